/*
 * Exposes a device's time zone as a String getter/setter action. get reads it through the device's
 * action object, set converts the string to an integer before sending it, and the cached time-zone
 * live data is the result.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class TimeZoneSettingAction extends DeviceGetterSetterAction<String> {
    public TimeZoneSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<String>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getTimeZone(callback);
            }

            @Override
            public void set(String timeZone, Callback callback) {
                // Integer.parseInt turns "-5" into -5 but throws NumberFormatException for null or
                // non-numeric text such as "GMT+8", so callers must pass a plain integer string.
                device.getDeviceAction().setTimeZone(Integer.parseInt(timeZone),callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<String>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceTimeZoneLiveData();
            }
        };
    }
}
