/*
 * Integer state codes 0 to 4 for an RDT channel, and one callback that delivers a state together
 * with a byte payload.
 */
package com.tutk.IOTC;

public interface ITkCameraRdtCallback {
    public static final int RDT_STATE_CREATE_FAILED = 1;
    public static final int RDT_STATE_CREATE_SUCCESS = 2;
    public static final int RDT_STATE_EDN = 3;
    public static final int RDT_STATE_RECEIVE_DATA = 4;
    public static final int RDT_STATE_START = 0;

    void callbackRdtState(TkCamera tkCamera, int i, int i2, byte[] bArr, int i3);
}
