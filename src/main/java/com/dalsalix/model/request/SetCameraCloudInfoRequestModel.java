/*
 * Holds the cloud settings sent for one camera: camera password, public key, encrypted private
 * key, the private key's hash hex and two event flags. The cid is fixed by the constructor and has
 * no getter or setter, so the instance keeps the camera it was created for. The other fields start
 * null and are filled through setters.
 */
package com.dalsalix.model.request;

public class SetCameraCloudInfoRequestModel {
    /**
     * No accessor exists, so only the constructor can set this and only direct field access can
     * read it.
     */
    private String cid;

    private String cameraPassword;

    public String getCameraPassword() {
        return cameraPassword;
    }

    public void setCameraPassword(String cameraPassword) {
        this.cameraPassword = cameraPassword;
    }

    private String publicKey;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
    private String encryptedPrivateKey;

    public String getEncryptedPrivateKey() {
        return encryptedPrivateKey;
    }

    public void setEncryptedPrivateKey(String encryptedPrivateKey) {
        this.encryptedPrivateKey = encryptedPrivateKey;
    }
    /**
     * Stored as given; no hashing or hex check happens in this class.
     */
    private String privateKeyHashHex;

    public String getPrivateKeyHashHex() {
        return privateKeyHashHex;
    }

    public void setPrivateKeyHashHex(String privateKeyHashHex) {
        this.privateKeyHashHex = privateKeyHashHex;
    }
    /**
     * Boxed Boolean, so null can mean "not set" apart from an explicit false; callers unboxing a
     * null get a NullPointerException.
     */
    private Boolean enableEventRecord;

    public Boolean getEnableEventRecord() {
        return enableEventRecord;
    }

    public void setEnableEventRecord(Boolean enableEventRecord) {
        this.enableEventRecord = enableEventRecord;
    }
    private Boolean enableEventSnapshot;

    public Boolean getEnableEventSnapshot() {
        return enableEventSnapshot;
    }

    public void setEnableEventSnapshot(Boolean enableEventSnapshot) {
        this.enableEventSnapshot = enableEventSnapshot;
    }

    public SetCameraCloudInfoRequestModel(String cid) {
        this.cid = cid;
    }
}
