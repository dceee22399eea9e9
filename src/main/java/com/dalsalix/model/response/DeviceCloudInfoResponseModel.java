/*
 * Carries a camera's cloud settings as three nullable properties with plain getters and setters.
 */
package com.dalsalix.model.response;

/**
 * cameraCloudInfo of a device-list entry; fields are null when the camera has no cloud setup.
 */
public class DeviceCloudInfoResponseModel {
    /**
     * Boolean rather than boolean, so null, meaning no cloud setup, differs from false; callers
     * must check for null before unboxing.
     */
    private Boolean enableEventRecord;
    private Boolean enableEventSnapshot;
    /**
     * Stored as the hex text it arrives as; nothing here parses or checks it.
     */
    private String privateKeyHashHex;

    public Boolean getEnableEventRecord() {
        return enableEventRecord;
    }

    public void setEnableEventRecord(Boolean enableEventRecord) {
        this.enableEventRecord = enableEventRecord;
    }

    public Boolean getEnableEventSnapshot() {
        return enableEventSnapshot;
    }

    public void setEnableEventSnapshot(Boolean enableEventSnapshot) {
        this.enableEventSnapshot = enableEventSnapshot;
    }

    public String getPrivateKeyHashHex() {
        return privateKeyHashHex;
    }

    public void setPrivateKeyHashHex(String privateKeyHashHex) {
        this.privateKeyHashHex = privateKeyHashHex;
    }
}
