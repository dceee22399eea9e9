/*
 * Exposes a device's clock as a String getter/setter action. get reads the device time, set pushes
 * the phone's time to the device, and the cached time live data is the result channel.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class TimeSettingAction extends DeviceGetterSetterAction<String> {
    public TimeSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<String>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getTime(callback);
            }

            @Override
            public void set(String settingParam, Callback callback) {
                // The string argument is ignored; the device is synchronised to the phone's own
                // time.
                device.getDeviceAction().syncPhoneTime(callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<String>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceTimeLiveData();
            }
        };
    }
}
