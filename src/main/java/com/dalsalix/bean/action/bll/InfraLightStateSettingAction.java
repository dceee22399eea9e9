/*
 * Wires the shared getter/setter action to the infrared light state. A Boolean is read from the
 * device and, on set, converted to 1 or 0 for the device action.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class InfraLightStateSettingAction extends DeviceGetterSetterAction<Boolean> {

    public InfraLightStateSettingAction(IP2PDevice device) {
        super(device);

        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            void get(Callback callback) {
                device.getDeviceAction().getInfraLightState(callback);
            }

            @Override
            void set(Boolean param, Callback callback) {
                // Compares by identity with Boolean.TRUE, so autoboxed true gives 1, while false
                // or null gives 0 without throwing.
                device.getDeviceAction().setInfraLightState(param == Boolean.TRUE ? 1 : 0, callback);
            }

            @Override
            TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceInfraLightStateLiveData();
            }
        };
    }
}
