/*
 * Carries the details of a camera being added: its cid, fixed at construction, plus the password
 * or key, display name, vendor, model, firmware and software version strings, and an int version.
 * Every field except cid stays null, and version stays 0, until its setter runs. A caller must
 * therefore set whatever the server needs before sending.
 */
package com.dalsalix.model.request;

/**
 * Body of POST Api/Camera/. password is the camera password, or the cloud secret key when the
 * camera is added to an account.
 */
public class AddCameraRequestModel {
    private String cid;
    private String password;
    private String ipcName;
    private String vendor;
    private String cameraModel;
    private String firmwareVersion;
    private String softwareVersion;
    /**
     * This is a primitive int, so it always has a value, 0 by default, while the String fields
     * default to null.
     */
    private int version;

    public AddCameraRequestModel(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIpcName() {
        return ipcName;
    }

    public void setIpcName(String ipcName) {
        this.ipcName = ipcName;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
