/*
 * Describes one camera in a device list; GetDeviceListReponseModel holds a list of these as its
 * mine entries. Most fields are strings or boxed numbers, so values never given stay null. The
 * exceptions are createTimeStamp, pushState and shareState, which start at 0, and sourceType,
 * which starts at 2. Cloud settings are nested as a DeviceCloudInfoResponseModel. Through its
 * setters any boxed field can still be set back to null, so callers that unbox should check first.
 */
package com.dalsalix.model.response;

public class DeviceItemResponseModel {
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

    private String cPassword;
    public String getcPassword() {
        return cPassword;
    }
    public void setcPassword(String cPassword) {
        this.cPassword = cPassword;
    }

    /**
     * Boxed Integer with no default; unboxing a null into an int throws NullPointerException.
     */
    private Integer cameraType;
    public Integer getCameraType() {
        return cameraType;
    }
    public void setCameraType(Integer cameraType) {
        this.cameraType = cameraType;
    }

    private String cameraModel;
    public String getCameraModel() {
        return cameraModel;
    }
    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    /**
     * The getter returns the Boolean wrapper, but the setter takes a primitive boolean. The value
     * can be null only until setHasLamp runs, and using a null result of isHasLamp in a condition
     * throws.
     */
    private Boolean hasLamp;
    public Boolean isHasLamp() {
        return hasLamp;
    }
    public void setHasLamp(boolean hasLamp) {
        this.hasLamp = hasLamp;
    }

    private String hardVersion;
    public String getHardVersion() {
        return hardVersion;
    }
    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    /**
     * Kept separate from hardVersion above; each has its own accessors and neither is derived from
     * the other.
     */
    private String hardwareVersion;
    public String getHardwareVersion() {
        return hardwareVersion;
    }
    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    private String firmwareVersion;
    public String getFirmwareVersion() {
        return firmwareVersion;
    }
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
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

    private String cableMAC;
    public String getCableMAC() {
        return cableMAC;
    }

    public void setCableMAC(String cableMAC) {
        this.cableMAC = cableMAC;
    }

    private String cameraVendor;
    public String getCameraVendor() {
        return cameraVendor;
    }
    public void setCameraVendor(String cameraVendor) {
        this.cameraVendor = cameraVendor;
    }

    private String pid;
    public String getPid() {
        return pid;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Starts at 0L, so an unset time reads as 0 instead of null; setCreateTimeStamp(null) can
     * still make it null.
     */
    private Long createTimeStamp=0L;
    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }
    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    /**
     * Starts at 0, as does shareState below.
     */
    private Integer pushState=0;
    public Integer getPushState() {
        return pushState;
    }

    public void setPushState(Integer pushState) {
        this.pushState = pushState;
    }

    private Integer shareState=0;
    public Integer getShareState() {
        return shareState;
    }

    public void setShareState(Integer shareState) {
        this.shareState = shareState;
    }

    /**
     * Null unless it is set, so callers must check it before reading the nested cloud fields.
     */
    private DeviceCloudInfoResponseModel cameraCloudInfo;
    public DeviceCloudInfoResponseModel getCameraCloudInfo() {
        return cameraCloudInfo;
    }
    public void setCameraCloudInfo(DeviceCloudInfoResponseModel cameraCloudInfo) {
        this.cameraCloudInfo = cameraCloudInfo;
    }

    /**
     * Starts at 2 when no value is given; setSourceType can replace it, including with null.
     */
    private Integer sourceType=2;
    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * No default, so this is null when it is not supplied, unlike the counters above.
     */
    private Boolean supportCloudStorage;

    public Boolean getSupportCloudStorage() {
        return supportCloudStorage;
    }

    public void setSupportCloudStorage(Boolean supportCloudStorage) {
        this.supportCloudStorage = supportCloudStorage;
    }
}
