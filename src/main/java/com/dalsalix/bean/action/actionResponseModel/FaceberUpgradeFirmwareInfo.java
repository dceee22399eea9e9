/*
 * Carries a network type number plus version and check strings for the system, user, web, custom
 * and vendor firmware parts. They are set through the constructor and read or changed through
 * plain accessors. Unlike its neighbouring models it defines no equals, hashCode or clone, so two
 * instances compare equal only when they are the same object.
 */
package com.dalsalix.bean.action.actionResponseModel;

public class FaceberUpgradeFirmwareInfo {
    /**
     * No range is enforced; any int the caller passes is stored as is.
     */
    private int netType;
    private String systemTypeVersion;
    /**
     * Check values are kept as opaque Strings; nothing here validates them or compares them with
     * the versions.
     */
    private String usrCheck;
    private String systemCheck;
    private String webCheck;
    private String customTypeVersion;
    private String customTypeCheck;
    private String vendorTypeVersion;
    private String vendorTypeCheck;



    /**
     * Arguments follow the field declaration order; eight of them are Strings, so a misplaced
     * version or check value compiles and is stored silently in the wrong field.
     */
    public FaceberUpgradeFirmwareInfo(int netType, String systemTypeVersion, String usrCheck, String systemCheck,String webCheck, String customTypeVersion, String customTypeCheck, String vendorTypeVersion, String vendorTypeCheck) {
        this.netType = netType;
        this.systemTypeVersion = systemTypeVersion;
        this.usrCheck = usrCheck;
        this.systemCheck = systemCheck;
        this.webCheck = webCheck;
        this.customTypeVersion = customTypeVersion;
        this.customTypeCheck = customTypeCheck;
        this.vendorTypeVersion = vendorTypeVersion;
        this.vendorTypeCheck = vendorTypeCheck;
    }

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public String getSystemTypeVersion() {
        return systemTypeVersion;
    }

    public void setSystemTypeVersion(String systemTypeVersion) {
        this.systemTypeVersion = systemTypeVersion;
    }

    public String getUsrCheck() {
        return usrCheck;
    }

    public void setUsrCheck(String usrCheck) {
        this.usrCheck = usrCheck;
    }

    public String getSystemCheck() {
        return systemCheck;
    }

    public void setSystemCheck(String systemCheck) {
        this.systemCheck = systemCheck;
    }

    public String getWebCheck() {
        return webCheck;
    }

    public void setWebCheck(String webCheck) {
        this.webCheck = webCheck;
    }

    public String getCustomTypeVersion() {
        return customTypeVersion;
    }

    public void setCustomTypeVersion(String customTypeVersion) {
        this.customTypeVersion = customTypeVersion;
    }

    public String getCustomTypeCheck() {
        return customTypeCheck;
    }

    public void setCustomTypeCheck(String customTypeCheck) {
        this.customTypeCheck = customTypeCheck;
    }

    public String getVendorTypeVersion() {
        return vendorTypeVersion;
    }

    public void setVendorTypeVersion(String vendorTypeVersion) {
        this.vendorTypeVersion = vendorTypeVersion;
    }

    public String getVendorTypeCheck() {
        return vendorTypeCheck;
    }

    public void setVendorTypeCheck(String vendorTypeCheck) {
        this.vendorTypeCheck = vendorTypeCheck;
    }
}
