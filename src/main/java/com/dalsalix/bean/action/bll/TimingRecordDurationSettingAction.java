/*
 * Exposes a device's timing-record duration as an integer getter/setter action. The constructor
 * installs an anonymous DeviceAction that forwards get and set to the device's action object and
 * returns the cached duration live data.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class TimingRecordDurationSettingAction extends DeviceGetterSetterAction<Integer> {
    public TimingRecordDurationSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Integer>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getTimingRecordDuration(callback);
            }

            @Override
            public void set(Integer settingParam, Callback callback) {
                // The chosen duration goes to the device unchanged; the list of allowed values
                // comes from TimingRecordDurationOptionListSettingAction.
                device.getDeviceAction().setTimingRecordDuration(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Integer>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceTimingRecordDurationLiveData();
            }
        };
    }
}
