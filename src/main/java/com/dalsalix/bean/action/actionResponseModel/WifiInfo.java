/*
 * Holds the SSID, password and four integer settings of a Wi-Fi connection. Instances are compared
 * by value across all six fields and can be copied with clone.
 */
package com.dalsalix.bean.action.actionResponseModel;

import java.util.Objects;

/**
 * The Wi-Fi the device is connected to, as reported by the device.
 */
public class WifiInfo implements ICloneable<WifiInfo>, Cloneable {
    private String ssid;
    private String password;
    private int mode;
    private int enctype;
    private int signal;
    private int status;

    public WifiInfo(String ssid, String password, int mode, int enctype, int signal, int status) {
        this.ssid = ssid;
        this.password = password;
        this.mode = mode;
        this.enctype = enctype;
        this.signal = signal;
        this.status = status;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getEnctype() {
        return enctype;
    }

    public void setEnctype(int enctype) {
        this.enctype = enctype;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        WifiInfo info = (WifiInfo) other;
        // Equality covers every field, including password and signal, so two reports that differ
        // only in signal strength are not equal.
        return mode == info.mode
                && enctype == info.enctype
                && signal == info.signal
                && status == info.status
                && Objects.equals(ssid, info.ssid)
                && Objects.equals(password, info.password);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(ssid, password, mode, enctype, signal, status);
    }

    @Override
    public WifiInfo clone() {
        try {
            // Object.clone copies each field; the Strings are shared but immutable, and setters on
            // the copy only replace the copy's own references.
            return (WifiInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
