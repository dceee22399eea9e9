/*
 * Holds the parameters for requesting a share secret for one camera: the cid from the constructor,
 * a share name, an int type and the token timeout.
 */
package com.dalsalix.model.request;

/**
 * Query of GET Api/CameraShare/ShareSecret. timeout is the life of the share token in minutes.
 */
public class GetShareCameraSecretRequestModel {
    private String cid;
    private String name;
    /**
     * type and timeout are primitives, so an unset value reads as 0 rather than null, and a
     * forgotten setTimeout gives a timeout of 0.
     */
    private int type;
    private int timeout;

    public GetShareCameraSecretRequestModel(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
