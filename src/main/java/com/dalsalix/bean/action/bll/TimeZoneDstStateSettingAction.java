/*
 * Exposes a device's daylight-saving on/off state as a Boolean getter/setter action. The
 * constructor installs an anonymous DeviceAction that reads it with getDst, writes it with setDst
 * and returns the cached DST-state live data.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class TimeZoneDstStateSettingAction extends DeviceGetterSetterAction<Boolean> {
    public TimeZoneDstStateSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getDst(callback);
            }

            @Override
            public void set(Boolean settingParam, Callback callback) {
                // The Boolean goes to the device call unchanged.
                device.getDeviceAction().setDst(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceTimeZoneDstStateLiveData();
            }
        };
    }
}
