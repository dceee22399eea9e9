/*
 * Exposes the device's human-tracking switch as a Boolean get/set action. The anonymous
 * DeviceAction forwards get and set to the device's action object and points the base class at the
 * cached human-tracking LiveData for results.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class AlarmHumanTrackingAction extends DeviceGetterSetterAction<Boolean> {
    public AlarmHumanTrackingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getHumTrackingState(callback);
            }

            @Override
            public void set(Boolean state, Callback callback) {
                // Sends 1 only for Boolean.TRUE; false and null are written as 0.
                device.getDeviceAction().setHumTrackingState(state == Boolean.TRUE ? 1 : 0, callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceHumTrackingStateLiveData();
            }
        };
    }
}
