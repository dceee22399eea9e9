/*
 * Pairs a camera uid with its new password. The one-argument constructor leaves password null for
 * a later setPassword call, and the two-argument one sets both at once.
 */
package com.dalsalix.model.request;

/**
 * New password of one camera.
 */
public class ChangeCameraPasswordRequestModel {
    private String uid;
    private String password;

    public ChangeCameraPasswordRequestModel(String uid) {
        this.uid = uid;
    }

    public ChangeCameraPasswordRequestModel(String uid, String password) {
        this.uid = uid;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
