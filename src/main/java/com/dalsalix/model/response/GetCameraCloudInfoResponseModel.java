/*
 * Holds the cloud settings read back for one camera. It has the same password, key, hash and
 * event-flag fields as SetCameraCloudInfoRequestModel, plus holdSession. The cid is fixed by the
 * constructor and has no accessor. The Boolean fields are boxed, so a missing flag stays null
 * rather than false.
 */
package com.dalsalix.model.response;

public class GetCameraCloudInfoResponseModel {
    private String cid;

    /**
     * This is the only constructor; there is no no-argument form, so every instance names a cid.
     */
    public GetCameraCloudInfoResponseModel(String cid){
        this.cid=cid;
    }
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
     * Kept as the string it is given; nothing here checks it against encryptedPrivateKey.
     */
    private String privateKeyHashHex;

    public String getPrivateKeyHashHex() {
        return privateKeyHashHex;
    }

    public void setPrivateKeyHashHex(String privateKeyHashHex) {
        this.privateKeyHashHex = privateKeyHashHex;
    }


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

    /**
     * Boxed like the event flags; a null result must not be unboxed directly.
     */
    private Boolean holdSession;

    public Boolean getHoldSession() {
        return holdSession;
    }

    public void setHoldSession(Boolean holdSession) {
        this.holdSession = holdSession;
    }
}
