/*
 * Holds the camera attributes a client sends when editing a camera: identifier, display name,
 * version strings, model, vendor and two MAC strings. These sit on top of whatever the parent
 * request model carries. Only cid is fixed by the constructor. Every other field stays null until
 * its setter is called. UpdateLocalCameraRequsetModel reuses all of these fields unchanged.
 */
package com.dalsalix.model.request;

public class EditCameraRequsetModel extends UserPhoneIdentityRequestModel {
    /**
     * The only field set by construction; there is no no-argument constructor, so a camera request
     * always starts with a cid, even if that cid is null.
     */
    private String cid;
    public String getCid() {
        return cid;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }
    private String ipcName;
    public String getIpcName() {
        return ipcName;
    }
    public void setIpcName(String ipcName) {
        this.ipcName = ipcName;
    }

    private String firmwareVersion;
    public String getFirmwareVersion() {
        return firmwareVersion;
    }
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
    private String cameraModel;
    public String getCameraModel() {
        return cameraModel;
    }
    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    private String cameraVendor;
    public String getCameraVendor() {
        return cameraVendor;
    }
    public void setCameraVendor(String cameraVendor) {
        this.cameraVendor = cameraVendor;
    }

    private String softwareVersion;
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    private String mac;
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Stored beside mac as a separate string; the two are never compared or derived from each
     * other here.
     */
    private String cableMAC;
    public String getCableMAC() {
        return cableMAC;
    }

    public void setCableMAC(String cableMAC) {
        this.cableMAC = cableMAC;
    }

    private String hardwareversion;
    public String getHardwareversion() {
        return hardwareversion;
    }

    public void setHardwareversion(String hardwareversion) {
        this.hardwareversion = hardwareversion;
    }

    /**
     * super() runs the parent's setup before cid is stored, so parent fields are ready first;
     * subclasses must pass a cid through.
     */
    public EditCameraRequsetModel(String cid) {
        super();
        this.cid=cid;
    }
}
