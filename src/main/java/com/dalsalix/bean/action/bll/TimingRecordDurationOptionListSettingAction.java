/*
 * Reads the list of timing-record durations a device offers, as an int[] action. get fetches the
 * list through the device's action object, and the cached option-list live data is the result
 * channel.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class TimingRecordDurationOptionListSettingAction extends DeviceGetterSetterAction<int[]> {
    public TimingRecordDurationOptionListSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<int[]>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getTimingRecordDurationOptionList(callback);
            }

            // The option list is only read; set makes no device call and never calls the callback.
            @Override
            public void set(int[] settingParam, Callback callback) {

            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<int[]>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceTimingRecordDurationOptionListLiveData();
            }
        };
    }
}
