/*
 * Exposes the device's alarm-light switch as a Boolean get/set action. Reads and writes go through
 * the device's action object, and the outcome is observed on the cached alarm-light LiveData
 * returned by getResultLiveData.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class AlarmLightAction extends DeviceGetterSetterAction<Boolean> {
    public AlarmLightAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getAlarmLightState(callback);
            }

            @Override
            public void set(Boolean state, Callback callback) {
                // Boolean.TRUE maps to 1; false and null map to 0.
                device.getDeviceAction().setAlarmLightState(state == Boolean.TRUE ? 1 : 0, callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceAlarmLightStateLiveData();
            }
        };
    }
}
