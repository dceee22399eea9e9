/*
 * Reads whether the device's time zone has daylight saving, as a Boolean action. get goes through
 * getDstZoneState, and the cached live data for that state is the result channel.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class TimeZoneHasDstStateSettingAction extends DeviceGetterSetterAction<Boolean> {
    public TimeZoneHasDstStateSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getDstZoneState(callback);
            }

            // The state is only read; set makes no device call and never calls the callback.
            @Override
            public void set(Boolean settingParam, Callback callback) {

            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceTimeZoneHasDstStateLiveData();
            }
        };
    }
}
