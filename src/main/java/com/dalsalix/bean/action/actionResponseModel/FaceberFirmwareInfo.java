/*
 * Holds the firmware version strings for three firmware parts plus a flag saying whether newer
 * firmware exists, as a value object. Equality and hashing both use all four fields, so two
 * instances built from the same data compare equal and hash alike. Clone gives an independent copy
 * because every field is a String or a primitive.
 */
package com.dalsalix.bean.action.actionResponseModel;

import java.util.Objects;

public class FaceberFirmwareInfo implements ICloneable<FaceberFirmwareInfo>,Cloneable{
    /**
     * 平台定制类型 版本号
     */
    private String customTypeVersion;
    /**
     * 供应类型 版本号
     */
    private String vendorTypeVersion;
    /**
     * 系统类型 版本号
     */
    private String systemTypeVersion;

    /**
     * 是否有新固件
     */
    private boolean hasNewFirmware;

    /**
     * The boolean comes first here, unlike the field order; the three String arguments share one
     * type, so passing them in the wrong order still compiles.
     */
    public FaceberFirmwareInfo(boolean hasNewFirmware,String customTypeVersion, String vendorTypeVersion, String systemTypeVersion) {
        this.customTypeVersion = customTypeVersion;
        this.vendorTypeVersion = vendorTypeVersion;
        this.systemTypeVersion = systemTypeVersion;
        this.hasNewFirmware = hasNewFirmware;
    }

    public String getCustomTypeVersion() {
        return customTypeVersion;
    }

    public void setCustomTypeVersion(String customTypeVersion) {
        this.customTypeVersion = customTypeVersion;
    }

    public String getVendorTypeVersion() {
        return vendorTypeVersion;
    }

    public void setVendorTypeVersion(String vendorTypeVersion) {
        this.vendorTypeVersion = vendorTypeVersion;
    }

    public String getSystemTypeVersion() {
        return systemTypeVersion;
    }

    public void setSystemTypeVersion(String systemTypeVersion) {
        this.systemTypeVersion = systemTypeVersion;
    }

    public boolean isHasNewFirmware() {
        return hasNewFirmware;
    }

    public void setHasNewFirmware(boolean hasNewFirmware) {
        this.hasNewFirmware = hasNewFirmware;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FaceberFirmwareInfo that = (FaceberFirmwareInfo) o;
        // Objects.equals treats two null versions as equal, so an instance with unset versions
        // matches another such instance with the same flag.
        return
                Objects.equals(customTypeVersion, that.customTypeVersion)
                &&Objects.equals(vendorTypeVersion, that.vendorTypeVersion)
                &&Objects.equals(systemTypeVersion, that.systemTypeVersion)
                &&hasNewFirmware==that.hasNewFirmware
                ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(customTypeVersion, vendorTypeVersion, systemTypeVersion, hasNewFirmware);
    }

    @Override
    public FaceberFirmwareInfo clone()  {
        FaceberFirmwareInfo faceberFirmwareInfo=null;
        try {
            // super.clone copies each field; since the class implements Cloneable the catch cannot
            // run and the result is never null.
            faceberFirmwareInfo=(FaceberFirmwareInfo) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return faceberFirmwareInfo;
    }
}
