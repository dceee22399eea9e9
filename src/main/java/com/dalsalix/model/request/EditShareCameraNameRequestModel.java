/*
 * Identifies one share by its camera cid and share id, both given to the constructor, and carries
 * the new name, which stays null until setName is called. setCid and setId can still retarget the
 * object afterwards.
 */
package com.dalsalix.model.request;

/**
 * Body of POST Api/CameraShare/EditShareName: new name of one share (id) of a camera.
 */
public class EditShareCameraNameRequestModel {
    private String cid;
    private String id;
    private String name;

    public EditShareCameraNameRequestModel(String cid, String id) {
        this.cid = cid;
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
