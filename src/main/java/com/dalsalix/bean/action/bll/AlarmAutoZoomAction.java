/*
 * Exposes the device's auto-zoom on/off state as a Boolean get/set action. An anonymous
 * DeviceAction stored in the inherited mDeviceAction forwards reads and writes to the device's
 * action object, and results are observed through the cached auto-zoom LiveData.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class AlarmAutoZoomAction extends DeviceGetterSetterAction<Boolean> {
    public AlarmAutoZoomAction(IP2PDevice device) {
        super(device);
        // mDeviceAction is assigned after super(device) returns; the anonymous class captures the
        // constructor's device parameter.
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getAutoZoomState(callback);
            }

            @Override
            public void set(Boolean state, Callback callback) {
                // Only Boolean.TRUE sends 1; false and null both send 0.
                device.getDeviceAction().setAutoZoomState(state == Boolean.TRUE ? 1 : 0, callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceAutoZoomStateLiveData();
            }
        };
    }
}
