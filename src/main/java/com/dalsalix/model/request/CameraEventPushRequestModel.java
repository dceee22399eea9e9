package com.dalsalix.model.request;

/**
 * Body of POST Api/Camera/PushOpen and PushClose; enable picks which of the two is called.
 */
public class CameraEventPushRequestModel {
    private String cid;
    private boolean enable;
    private String ipcName;

    public CameraEventPushRequestModel(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getIpcName() {
        return ipcName;
    }

    public void setIpcName(String ipcName) {
        this.ipcName = ipcName;
    }
}
