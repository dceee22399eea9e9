/*
 * Exposes a device's timing-record stream type as an integer getter/setter action. The constructor
 * installs an anonymous DeviceAction that forwards get and set to the device's action object and
 * returns the cached stream-type live data as the result.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class TimingRecordStreamTypeSettingAction extends DeviceGetterSetterAction<Integer> {
    public TimingRecordStreamTypeSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Integer>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getTimingRecordStreamType(callback);
            }

            @Override
            public void set(Integer settingParam, Callback callback) {
                // The integer goes to the device unchanged; any range check is left to the device
                // action.
                device.getDeviceAction().setTimingRecordStreamType(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Integer>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceTimingRecordStreamTypeLiveData();
            }
        };
    }
}
