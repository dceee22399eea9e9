/*
 * Keeps the status value from the most recent RDT callback in the package-visible state field,
 * overwriting it on each call.
 */
package com.dalsalix.bean.device.tutkbase;

import com.tutk.IOTC.ITkCameraRdtCallback;
import com.tutk.IOTC.TkCamera;

public class TkRdtListener implements ITkCameraRdtCallback {
    private TkBaseCamera mCamera;
    int state;
    public TkRdtListener(TkBaseCamera camera) {
        mCamera = camera;

    }

    @Override
    public void callbackRdtState(TkCamera camera , int doCallBackRet, int rdtStatus, byte[] buf, int bufLen) {

        state = doCallBackRet;
    }
}
