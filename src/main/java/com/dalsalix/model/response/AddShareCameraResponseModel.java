package com.dalsalix.model.response;

/**
 * Reply of POST Api/CameraShare: the shared camera and the key that opens the QR payload.
 */
public class AddShareCameraResponseModel {
    private String cid;
    private String secretKey;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
