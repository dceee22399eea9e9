package com.dalsalix.model.repository.local.greendao.Entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "device")
public class DeviceEntity {
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "dev_nickname")
    private String nickName;
    @Property(nameInDb = "dev_uid")
    private String uid;
    @Property(nameInDb = "dev_name")
    private String username;
    @Property(nameInDb = "dev_pwd")
    private String password;
    @Property(nameInDb = "view_acc")
    private String viewAcc;
    @Property(nameInDb = "view_pwd")
    private String viewPwd;
    @Property(nameInDb = "event_notification")
    private Integer eventCount;
    @Property(nameInDb = "camera_channel")
    private Integer channel;
    private String owner;
    private Integer pushState;
    private Long createTime;
    private Long modifyTime;
    @Property(nameInDb = "dev_model_name")
    private String model;
    private String supplier;
    private String softwareVersion;
    private String firmwareVersion;
    private String hardwareVersion;
    private String wifiMAC;
    private String cableMAC;
    private String vendor;
    @Generated(hash = 1122826814)
    public DeviceEntity(Long id, String nickName, String uid, String username, String password, String viewAcc, String viewPwd, Integer eventCount, Integer channel, String owner, Integer pushState, Long createTime, Long modifyTime, String model, String supplier, String softwareVersion, String firmwareVersion, String hardwareVersion, String wifiMAC, String cableMAC, String vendor) {
        this.id = id;
        this.nickName = nickName;
        this.uid = uid;
        this.username = username;
        this.password = password;
        this.viewAcc = viewAcc;
        this.viewPwd = viewPwd;
        this.eventCount = eventCount;
        this.channel = channel;
        this.owner = owner;
        this.pushState = pushState;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.model = model;
        this.supplier = supplier;
        this.softwareVersion = softwareVersion;
        this.firmwareVersion = firmwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.wifiMAC = wifiMAC;
        this.cableMAC = cableMAC;
        this.vendor = vendor;
    }
    @Generated(hash = 1213164633)
    public DeviceEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getNickName() {
        return this.nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getUid() {
        return this.uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getUsername() {
        return this.username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getPassword() {
        return this.password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public String getViewAcc() {
        return this.viewAcc;
    }
    public void setViewAcc(String viewAcc) {
        this.viewAcc = viewAcc;
    }
    public String getViewPwd() {
        return this.viewPwd;
    }
    public void setViewPwd(String viewPwd) {
        this.viewPwd = viewPwd;
    }
    public Integer getEventCount() {
        return this.eventCount;
    }
    public void setEventCount(Integer eventCount) {
        this.eventCount = eventCount;
    }
    public Integer getChannel() {
        return this.channel;
    }
    public void setChannel(Integer channel) {
        this.channel = channel;
    }
    public String getOwner() {
        return this.owner;
    }
    public void setOwner(String owner) {
        this.owner = owner;
    }
    public Integer getPushState() {
        return this.pushState;
    }
    public void setPushState(Integer pushState) {
        this.pushState = pushState;
    }
    public Long getCreateTime() {
        return this.createTime;
    }
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
    public Long getModifyTime() {
        return this.modifyTime;
    }
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }
    public String getModel() {
        return this.model;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public String getSupplier() {
        return this.supplier;
    }
    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
    public String getSoftwareVersion() {
        return this.softwareVersion;
    }
    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
    public String getHardwareVersion() {
        return this.hardwareVersion;
    }
    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }
    public String getWifiMAC() {
        return this.wifiMAC;
    }
    public void setWifiMAC(String wifiMAC) {
        this.wifiMAC = wifiMAC;
    }
    public String getCableMAC() {
        return this.cableMAC;
    }
    public void setCableMAC(String cableMAC) {
        this.cableMAC = cableMAC;
    }
    public String getVendor() {
        return this.vendor;
    }
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
