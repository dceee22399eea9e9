/*
 * Pairs a display name with a camera setup method, and offers one boolean test per method.
 * ConfigType.valueOf(int) maps 0 to 4 to the constants in declaration order. Every other integer,
 * including negatives, maps to SHARE.
 */
package com.dalsalix.bean;

public class AddCameraConfigType {
    public String name;
    public ConfigType value;

    public AddCameraConfigType(String name, ConfigType value) {
        this.name = name;
        this.value = value;
    }

    public boolean isWirelessConfig() {
        return this.value == ConfigType.WIRELESS;
    }

    public boolean isAPConfig() {
        return this.value == ConfigType.AP;
    }

    public boolean isWiredConfig() {
        return this.value == ConfigType.WIRED;
    }

    public boolean isQRCodeConfig() {
        return this.value == ConfigType.SCAN_QRCODE;
    }

    public boolean isShareConfig() {
        return this.value == ConfigType.SHARE;
    }

    public enum ConfigType {
        WIRELESS,
        WIRED,
        AP,
        SCAN_QRCODE,
        SHARE;

        /**
         * This overloads the built-in valueOf(String) rather than replacing it. For example,
         * valueOf(2) returns AP, while valueOf(9) and valueOf(-1) both reach default and return
         * SHARE.
         */
        public static ConfigType valueOf(int value) {
            switch (value) {
                case 0:
                    return WIRELESS;
                case 1:
                    return WIRED;
                case 2:
                    return AP;
                case 3:
                    return SCAN_QRCODE;
                case 4:
                default:
                    return SHARE;
            }
        }
    }
}
