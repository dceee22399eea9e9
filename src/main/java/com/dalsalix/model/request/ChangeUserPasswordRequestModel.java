/*
 * Holds the current and new account passwords as strings, both null until set; nothing here checks
 * that they differ.
 */
package com.dalsalix.model.request;

/**
 * Body of POST Api/UserPassword/Change.
 */
public class ChangeUserPasswordRequestModel {
    private String oldPwd;
    private String newPwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
