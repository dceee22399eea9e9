/*
 * Exposes a device's motion-alert sensitivity as an integer getter/setter action. The constructor
 * installs an anonymous DeviceAction that reads and writes the level through the device's action
 * object and returns the cached sensitivity live data as the result.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class MotionAlertSensitivityAction extends DeviceGetterSetterAction<Integer> {
    public MotionAlertSensitivityAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Integer>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getMotionAlertSensitivity(callback);
            }

            @Override
            public void set(Integer settingParam, Callback callback) {

                // Copies the requested level into the outer class's inherited settingParam field
                // before the device call, so the value is kept on the action itself as well as
                // sent to the device.
                MotionAlertSensitivityAction.this.settingParam = settingParam;
                device.getDeviceAction().setMotionAlertSensitivity(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Integer>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceMotionDetectionSenstivityLevelLiveData();
            }
        };
    }
}
