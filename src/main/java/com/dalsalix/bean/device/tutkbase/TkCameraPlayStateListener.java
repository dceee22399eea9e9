/*
 * Passes play-state, playback-time and recording callbacks from a TkCamera to each listener in the
 * device's play-state register that is still present, giving them the device instead of the raw
 * camera. Before passing on a play state, it stores the stream's aspect ratio in the device's
 * feature support.
 */
package com.dalsalix.bean.device.tutkbase;

import com.tutk.IOTC.ITkCameraPlayStateCallback;
import com.tutk.IOTC.TkCamera;
import com.dalsalix.bean.device.IDevicePlayStateCallback;
import com.dalsalix.bean.device.IP2PDevice;

import java.lang.ref.WeakReference;

public class TkCameraPlayStateListener implements ITkCameraPlayStateCallback {
    private IP2PDevice mCamera;

    public TkCameraPlayStateListener(IP2PDevice camera) {
        this.mCamera = camera;
    }

    @Override
    public void callbackState(TkCamera Camera, int channel, int state, int width, int height, int streamType) {
        // update the stored aspect ratio of the stream when it changes noticeably
        if (state == 0 && width > 0 && height > 0) {
            // streamType 1 also marks a second stream as present and uses the second ratio slot;
            // any other type writes the main ratio.
            if (streamType==1){
                mCamera.getFeatureSupport().setHasSecondStream(true);
                // Example: a stored 1.78 against 1280x720 gives 1.777..., a gap under 0.1, so
                // nothing changes. 640x480 gives 1.333..., a gap of about 0.45, so the ratio is
                // replaced.
                if ((Math.abs(mCamera.getFeatureSupport().getVideoRatio2() - (((float) width) / height))>0.1)) {
                    mCamera.getFeatureSupport().setVideoRatio2(((float) width) / height);
                }
            } else {
                if ((Math.abs(mCamera.getFeatureSupport().getVideoRatio() - (((float) width) / height))>0.1)) {
                    mCamera.getFeatureSupport().setVideoRatio(((float) width) / height);
                }
            }
        }

        // The channel is not passed on here, unlike in the other two callbacks. The list is
        // locked, and entries whose get yields null are skipped.
        synchronized (mCamera.getPlayStateListenerRegister().getListeners()) {
            for (int i = 0; i < mCamera.getPlayStateListenerRegister().getListeners().size(); i++) {
                IDevicePlayStateCallback listener = mCamera.getPlayStateListenerRegister().getListeners().get(i).get();
                if (listener != null) {
                    listener.callbackState(mCamera, state, width, height,streamType);
                }
            }
        }
    }

    @Override
    public void callbackPlayUTC(TkCamera camera, int channel, int millionSecond, int utcFlag) {
        synchronized (mCamera.getPlayStateListenerRegister().getListeners()) {
            for (int i = 0; i < mCamera.getPlayStateListenerRegister().getListeners().size(); i++) {
                IDevicePlayStateCallback listener = mCamera.getPlayStateListenerRegister().getListeners().get(i).get();
                if (listener != null) {
                    listener.callbackPlayUTC(mCamera, channel, millionSecond, utcFlag);
                }
            }
        }
    }

    @Override
    public void callbackRecordingState(TkCamera camera, int channel, long time, String filename, int saved) {
        synchronized (mCamera.getPlayStateListenerRegister().getListeners()) {
            for (int i = 0; i < mCamera.getPlayStateListenerRegister().getListeners().size(); i++) {
                IDevicePlayStateCallback listener = mCamera.getPlayStateListenerRegister().getListeners().get(i).get();
                if (listener != null) {
                    listener.callbackRecordingState(mCamera, channel, time, filename, saved);
                }
            }
        }
    }
}
