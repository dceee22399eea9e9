/*
 * Wires the shared getter/setter action to the on/off state of email alarms. get() and set() pass
 * a Boolean through to the device action, and the current state is read from the email-alert live
 * data in the device action's cache.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class EmailAlertStateSettingAction extends DeviceGetterSetterAction<Boolean> {

    public EmailAlertStateSettingAction(IP2PDevice device) {
        super(device);

        // Set after super(), which leaves it null.
        mDeviceAction = new DeviceAction<Boolean>() {

            @Override
            void get(Callback callback) {
                device.getDeviceAction().getEmailAlarmState(callback);
            }

            @Override
            void set(Boolean param, Callback callback) {
                device.getDeviceAction().setEmailAlarmState(param, callback);
            }

            @Override
            TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceEmailAlertStateLiveData();
            }
        };
    }
}
