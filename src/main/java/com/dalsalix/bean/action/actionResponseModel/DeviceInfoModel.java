/*
 * Holds one device's two MAC addresses, network type, software, hardware and firmware versions,
 * model and vendor, all set together by the constructor and changed one at a time by setters.
 * Equality and hashing both use all eight fields, so two instances built from the same values
 * compare equal and land in the same hash bucket.
 */
package com.dalsalix.bean.action.actionResponseModel;

import java.util.Objects;

/**
 * 设备信息的数据模型.
 */
public class DeviceInfoModel implements ICloneable<DeviceInfoModel>, Cloneable {
    private String cableMAC;
    private String wifiMAC;
    private int netType;
    private String softVersion;
    private String hardVersion;
    private String firmwareVersion;
    private String model;
    private String vendor;

    /**
     * Parameters follow the field order; swapping any of the six String arguments still compiles,
     * since they share one type.
     */
    public DeviceInfoModel(String cableMAC, String wifiMAC, int netType, String softVersion, String hardVersion, String firmwareVersion,
                           String model,String vendor) {
        this.cableMAC = cableMAC;
        this.wifiMAC = wifiMAC;
        this.netType = netType;
        this.softVersion = softVersion;
        this.hardVersion = hardVersion;
        this.firmwareVersion = firmwareVersion;
        this.model = model;
        this.vendor = vendor;
    }

    public String getCableMAC() {
        return cableMAC;
    }

    public void setCableMAC(String cableMAC) {
        this.cableMAC = cableMAC;
    }

    public String getWifiMAC() {
        return wifiMAC;
    }

    public void setWifiMAC(String wifiMAC) {
        this.wifiMAC = wifiMAC;
    }

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Compares all eight fields, including model and vendor, whose accessors sit after clone;
     * Objects.equals lets two null Strings match, so a partly filled instance still equals its
     * copy.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        DeviceInfoModel model = (DeviceInfoModel) other;
        return netType == model.netType
                && Objects.equals(cableMAC, model.cableMAC)
                && Objects.equals(wifiMAC, model.wifiMAC)
                && Objects.equals(softVersion, model.softVersion)
                && Objects.equals(hardVersion, model.hardVersion)
                && Objects.equals(firmwareVersion, model.firmwareVersion)
                && Objects.equals(this.model, model.model)
                && Objects.equals(vendor, model.vendor);
    }

    /**
     * Hashes the same eight fields that equals reads, which keeps equal instances on equal hash
     * codes; a field added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        return Objects.hash(cableMAC, wifiMAC, netType, softVersion, hardVersion, firmwareVersion, model, vendor);
    }

    /**
     * A field-by-field copy is enough here, because the fields are an int and Strings, which
     * cannot be changed in place, so setters on the copy leave the original alone. The class
     * implements Cloneable, so Object.clone does not throw, and the null branch is not reached.
     */
    @Override
    public DeviceInfoModel clone() {
        try {
            return (DeviceInfoModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
