/*
 * Receives YUV frame data from a TkCamera, and reports a video channel number through
 * videoChannel.
 */
package com.tutk.IOTC;

public interface ITkCameraYUVCallback extends DeviceListenerRegister.IRegisterCallback {
    void callbackYUVData(TkCamera tkCamera, int i, byte[] bArr, int i2, int i3, int fmt);

    int videoChannel();
}
