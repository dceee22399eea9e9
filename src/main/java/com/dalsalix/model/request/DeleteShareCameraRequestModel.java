package com.dalsalix.model.request;

import java.util.List;

/**
 * Body of POST Api/CameraShare/Delete: the share ids to revoke on one camera.
 */
public class DeleteShareCameraRequestModel {
    private String cid;
    private List<String> ids;

    public DeleteShareCameraRequestModel(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
