/*
 * Exposes a device's light-sensitivity value, read and written by getOpenLightSens and
 * setOpenLightSens, as an integer getter/setter action. The constructor installs an anonymous
 * DeviceAction in mDeviceAction for those calls and returns the matching cached live data.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class OpenLightSensSettingAction extends DeviceGetterSetterAction<Integer> {
    public OpenLightSensSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Integer>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getOpenLightSens(callback);
            }

            @Override
            public void set(Integer settingParam, Callback callback) {
                device.getDeviceAction().setOpenLightSens(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Integer>> getResultLiveData() {
                // Results are read from the device cache's live data, not from this action's own
                // state.
                return device.getDeviceAction().getCache().getDeviceOpenLightSensLiveData();
            }
        };
    }
}
