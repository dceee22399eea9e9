/*
 * Wraps the single cid of the camera to remove, set at construction and changeable through setCid.
 */
package com.dalsalix.model.request;

/**
 * Body of POST Api/Camera/Delete.
 */
public class DeleteCameraRequestModel {
    private String cid;

    public DeleteCameraRequestModel(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
