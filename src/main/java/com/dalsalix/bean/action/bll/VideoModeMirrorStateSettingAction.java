/*
 * Adapts the device's video mirror flag to the shared get/set action shape. Reads and writes go
 * straight to the device's action object with the caller's callback, and the Boolean passes
 * through unchanged. Results are read back from the mirror-state live data in that action's cache.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class VideoModeMirrorStateSettingAction extends DeviceGetterSetterAction<Boolean> {
    public VideoModeMirrorStateSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getVideoModeMirrorState(callback);
            }

            @Override
            public void set(Boolean aBoolean, Callback callback) {
                device.getDeviceAction().setVideoModeMirrorState(aBoolean, callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                // The live data comes from the device action's cache, so whatever stores the
                // mirror state there decides what callers observe.
                return device.getDeviceAction().getCache().getDeviceVideoMirrorStateLiveData();
            }

        };

    }
}
