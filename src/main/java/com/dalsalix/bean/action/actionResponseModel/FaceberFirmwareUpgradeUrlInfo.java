/*
 * Bundles a local link, an upgrade link and three per-type download location links into a
 * comparable, clonable value object. All five fields are Strings and take part in both equals and
 * hashCode, keeping the two consistent for hash-based collections. Clone copies the references,
 * which is enough because Strings cannot change.
 */
package com.dalsalix.bean.action.actionResponseModel;

import java.util.Objects;

public class FaceberFirmwareUpgradeUrlInfo implements ICloneable<FaceberFirmwareUpgradeUrlInfo>,Cloneable{

    /**
     * 本地链接
     */
    private String localUrl;
    /**
     * 升级链接
     */
    private String upgradeUrl;
    /**
     * 系统类型下载位置链接
     */
    private String systemType;
    /**
     * 客户类型下载位置链接
     */
    private String customType;
    /**
     * 供应类型下载位置链接
     */
    private String vendorType;

    /**
     * Five String parameters in a row: a swapped argument compiles without warning, so callers
     * must keep the order localUrl, upgradeUrl, systemType, customType, vendorType.
     */
    public FaceberFirmwareUpgradeUrlInfo(String localUrl, String upgradeUrl, String systemType, String customType, String vendorType) {
        this.localUrl = localUrl;
        this.upgradeUrl = upgradeUrl;
        this.systemType = systemType;
        this.customType = customType;
        this.vendorType = vendorType;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FaceberFirmwareUpgradeUrlInfo that = (FaceberFirmwareUpgradeUrlInfo) o;
        // Fields are compared with Objects.equals, so null matches only null and no comparison
        // throws.
        return Objects.equals(localUrl, that.localUrl)
                &&Objects.equals(upgradeUrl, that.upgradeUrl)
                &&Objects.equals(systemType, that.systemType)
                &&Objects.equals(customType, that.customType)
                &&Objects.equals(vendorType, that.vendorType);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares; adding a field to one means adding it
        // to the other.
        return Objects.hash(localUrl, upgradeUrl, systemType, customType, vendorType);
    }

    @Override
    public FaceberFirmwareUpgradeUrlInfo clone()  {
        FaceberFirmwareUpgradeUrlInfo faceberFirmwareUpgradeUrlInfo=null;
        try {
            // Cannot throw here because the class implements Cloneable, so the returned copy is
            // never null.
            faceberFirmwareUpgradeUrlInfo=(FaceberFirmwareUpgradeUrlInfo) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return faceberFirmwareUpgradeUrlInfo;
    }
}
