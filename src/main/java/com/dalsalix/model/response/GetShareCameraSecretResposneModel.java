package com.dalsalix.model.response;

/**
 * Reply of GET Api/CameraShare/ShareSecret: a share token valid until expireAt (epoch ms), ts the
 * server time, and the secret key that encrypts the QR payload.
 */
public class GetShareCameraSecretResposneModel {
    private String token;
    private long ts;
    private long expireAt;
    private String secretKey;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
