/*
 * Wires the shared getter/setter action to the device's close-light sensitivity, an Integer. get()
 * and set() forward to the device action with the base class's callbacks. The current value is
 * read from the live data kept in the device action's cache.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class CloseLightSensSettingAction extends DeviceGetterSetterAction<Integer> {

    public CloseLightSensSettingAction(IP2PDevice device) {
        super(device);

        // Set after super(), because the base constructor leaves it null.
        mDeviceAction = new DeviceAction<Integer>() {
            @Override
            void get(Callback callback) {
                device.getDeviceAction().getCloseLightSens(callback);
            }

            @Override
            void set(Integer param, Callback callback) {
                device.getDeviceAction().setCloseLightSens(param, callback);
            }

            @Override
            TwsMutableLiveData<DeviceResponseData<Integer>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceCloseLightSensLiveData();
            }
        };
    }
}
