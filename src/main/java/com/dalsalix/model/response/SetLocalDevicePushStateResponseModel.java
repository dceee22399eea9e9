package com.dalsalix.model.response;

/**
 * Raw reply of the LAN push server (setswitch, set); errcode 0 is success.
 */
public class SetLocalDevicePushStateResponseModel {
    private int errcode;
    private int value;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
