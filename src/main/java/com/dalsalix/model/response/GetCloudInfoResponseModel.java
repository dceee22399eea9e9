/*
 * Holds cloud information keyed by CID. It carries a plain privateKey beside its encrypted form
 * and hash hex, along with the password and three boxed flags. Most fields use upper-camel names,
 * so their setters assign without this. There is no constructor, so unlike
 * GetCameraCloudInfoResponseModel the cid has a setter, and every field starts null.
 */
package com.dalsalix.model.response;

public class GetCloudInfoResponseModel {
    private String CID;

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    private String CameraPassword;

    public String getCameraPassword() {
        return CameraPassword;
    }

    /**
     * The parameter is lower camel case and the field is upper camel case, so the bare name on the
     * left refers to the field.
     */
    public void setCameraPassword(String cameraPassword) {
        CameraPassword = cameraPassword;
    }

    /**
     * This is the only field spelled lower camel case, and it holds the unencrypted key beside
     * EncryptedPrivateKey.
     */
    private String privateKey;

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    private String EncryptedPrivateKey;

    public String getEncryptedPrivateKey() {
        return EncryptedPrivateKey;
    }

    public void setEncryptedPrivateKey(String encryptedPrivateKey) {
        EncryptedPrivateKey = encryptedPrivateKey;
    }

    private String PrivateKeyHashHex;

    public String getPrivateKeyHashHex() {
        return PrivateKeyHashHex;
    }

    public void setPrivateKeyHashHex(String privateKeyHashHex) {
        PrivateKeyHashHex = privateKeyHashHex;
    }


    private Boolean EnableEventRecord;

    public Boolean getEnableEventRecord() {
        return EnableEventRecord;
    }

    public void setEnableEventRecord(Boolean enableEventRecord) {
        EnableEventRecord = enableEventRecord;
    }

    private Boolean EnableEventSnapshot;

    public Boolean getEnableEventSnapshot() {
        return EnableEventSnapshot;
    }

    public void setEnableEventSnapshot(Boolean enableEventSnapshot) {
        EnableEventSnapshot = enableEventSnapshot;
    }

    /**
     * Boxed, so a missing value stays null and unboxing it throws.
     */
    private Boolean HoldSession;

    public Boolean getHoldSession() {
        return HoldSession;
    }

    public void setHoldSession(Boolean holdSession) {
        HoldSession = holdSession;
    }
}
