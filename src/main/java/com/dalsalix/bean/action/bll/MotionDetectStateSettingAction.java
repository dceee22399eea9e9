/*
 * Exposes a device's motion-detection on/off state as a Boolean getter/setter action. The
 * constructor installs an anonymous DeviceAction that forwards get and set to the device's action
 * object and returns the cached motion-detection-state live data.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class MotionDetectStateSettingAction extends DeviceGetterSetterAction<Boolean> {
    public MotionDetectStateSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getMotionDetectState(callback);
            }

            @Override
            public void set(Boolean settingParam, Callback callback) {
                // The Boolean goes to the device call unchanged; RecordStateAction instead
                // converts its Boolean to 1 or 0 first.
                device.getDeviceAction().setMotionDetectState(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceMotionDetectionStateLiveData();
            }
        };
    }
}
