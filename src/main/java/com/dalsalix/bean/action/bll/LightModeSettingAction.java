/*
 * Exposes a device's light-mode setting as an integer getter/setter action. The constructor
 * installs an anonymous DeviceAction in mDeviceAction that forwards get and set to the device's
 * action object and returns the cached light-mode live data as the result.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class LightModeSettingAction extends DeviceGetterSetterAction<Integer> {
    public LightModeSettingAction(IP2PDevice device) {
        super(device);
        // The anonymous action captures the constructor's device parameter, so every read and
        // write targets the device given at construction.
        mDeviceAction = new DeviceAction<Integer>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getLightMode(callback);
            }

            @Override
            public void set(Integer settingParam, Callback callback) {
                device.getDeviceAction().setLightMode(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Integer>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceLightModeLiveData();
            }
        };
    }
}
