/*
 * Holds one device network configuration (address, mask, gateway, two DNS servers, port and the
 * two mode flags) as a mutable value that can be compared and copied. Values come in through the
 * constructor or the setters. equals and hashCode cover all eight fields, so two models match only
 * when every field matches. clone yields a field-by-field copy through Object.clone.
 */
package com.dalsalix.bean.action.actionResponseModel;

import java.util.Objects;

/**
 * Implements ICloneable for the typed clone used by callers and Cloneable, without which
 * super.clone would throw CloneNotSupportedException.
 */
public class NetInfoModel implements ICloneable<NetInfoModel>, Cloneable {
    private String ip;
    private String netMask;
    private String gateWay;
    private String dns1;
    private String dns2;
    private int port;
    private int dhcpFlag;        //0：非dhcp模式，1：dhcp模式
    private int dnsDynFlag;         //0: 非动态dns模式，1动态dns模式

    /**
     * All eight values are stored as given; nothing is checked or defaulted here.
     */
    public NetInfoModel(String ip, String netMask, String gateWay, String dns1, String dns2, int port, int dhcpFlag, int dnsDynFlag) {
        this.ip = ip;
        this.netMask = netMask;
        this.gateWay = gateWay;
        this.dns1 = dns1;
        this.dns2 = dns2;
        this.port = port;
        this.dhcpFlag = dhcpFlag;
        this.dnsDynFlag = dnsDynFlag;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public String getGateWay() {
        return gateWay;
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getDhcpFlag() {
        return dhcpFlag;
    }

    public void setDhcpFlag(int dhcpFlag) {
        this.dhcpFlag = dhcpFlag;
    }

    public int getDnsDynFlag() {
        return dnsDynFlag;
    }

    public void setDnsDynFlag(int dnsDynFlag) {
        this.dnsDynFlag = dnsDynFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NetInfoModel that = (NetInfoModel) o;
        // Compares the int fields first, then the strings by value by calling equals on this
        // object's fields, which requires each of those fields to be non-null when the ints
        // already match.
        return port == that.port &&
                dhcpFlag == that.dhcpFlag &&
                dnsDynFlag == that.dnsDynFlag &&
                this.ip.equals(that.ip) &&
                this.netMask.equals(that.netMask) &&
                this.gateWay.equals(that.gateWay) &&
                this.dns1.equals(that.dns1) &&
                this.dns2.equals(that.dns2);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields and hashes the same eight values that equals compares,
        // so equal models get equal hash codes.
        return Objects.hash(ip, netMask, gateWay, dns1, dns2, port, dhcpFlag, dnsDynFlag);
    }

    @Override
    public NetInfoModel clone() {
        try {
            // Object.clone copies every field directly; the String fields are shared with the
            // copy, and since strings are immutable the two objects stay independent.
            return (NetInfoModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable this branch is not reached in practice; if it
            // were, the caller would receive null.
            e.printStackTrace();
        }
        return null;
    }
}
