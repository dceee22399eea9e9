/*
 * Holds an error code and an integer value, both primitive ints that read as 0 until set.
 */
package com.dalsalix.model.response;

public class GetLocalDevicePushStateResponseModel {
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
