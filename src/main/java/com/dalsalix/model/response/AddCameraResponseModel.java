/*
 * Holds the camera details returned after a camera is added: identifier, name, version strings,
 * model, password, lamp flag, pid, type, push state and creation time. The boolean, int and long
 * fields are primitives, so a value never set reads as false or 0 rather than null. This differs
 * from DeviceItemResponseModel, which describes the same kind of camera with boxed types.
 */
package com.dalsalix.model.response;

public class AddCameraResponseModel {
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

    /**
     * hardVersion and hardwareVersion are separate fields with their own accessors; neither is
     * filled from the other.
     */
    private String hardVersion;
    public String getHardVersion() {
        return hardVersion;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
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

    private String hardwareVersion;
    public String getHardwareVersion() {
        return hardwareVersion;
    }
    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }
    /**
     * The accessors keep the field's lower-case c, as getcPassword and setcPassword, so code
     * looking for getCPassword will not find them.
     */
    private String cPassword;
    public String getcPassword() {
        return cPassword;
    }
    public void setcPassword(String cPassword) {
        this.cPassword = cPassword;
    }


    /**
     * Primitive boolean with an is-style getter; an unset value reads as false.
     */
    private boolean hasLamp;
    public boolean isHasLamp() {
        return hasLamp;
    }
    public void setHasLamp(boolean hasLamp) {
        this.hasLamp = hasLamp;
    }

    private String pid;
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Plain int with no named values here; an unset value reads as 0.
     */
    private int cameraType;

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    private int pushState;
    public int getPushState() {
        return pushState;
    }

    public void setPushState(int pushState) {
        this.pushState = pushState;
    }

    /**
     * Primitive long, so a missing timestamp reads as 0.
     */
    private long createTimeStamp;
    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

}
