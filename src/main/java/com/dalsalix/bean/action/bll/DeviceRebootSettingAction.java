/*
 * Uses the getter/setter action as a trigger: get() asks the device to reboot, with Void as the
 * parameter type. No result live data exists, so getResultLiveData() returns null and progress is
 * followed only through the get process-state live data.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class DeviceRebootSettingAction extends DeviceGetterSetterAction<Void>{

    public DeviceRebootSettingAction(IP2PDevice device) {
        super(device);

        mDeviceAction = new DeviceAction<Void>() {
            @Override
            void get(Callback callback) {
                device.getDeviceAction().reboot(callback);
            }

            @Override
            void set(Void param, Callback callback) {

            }

            @Override
            TwsMutableLiveData<DeviceResponseData<Void>> getResultLiveData() {
                return null;
            }
        };
    }
}
