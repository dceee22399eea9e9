/*
 * Exposes a device's timing-record schedule as a DeviceScheduleModel getter/setter action. The
 * constructor installs an anonymous DeviceAction that reads and writes the schedule through the
 * device's action object and returns the cached schedule live data as the result.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class TimingRecordScheduleSettingAction extends DeviceGetterSetterAction<DeviceScheduleModel> {
    public TimingRecordScheduleSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<DeviceScheduleModel>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getTimingRecordSchedule(callback);
            }

            @Override
            public void set(DeviceScheduleModel settingParam, Callback callback) {
                // The schedule model goes to the device call as it is, without conversion or
                // checks here.
                device.getDeviceAction().setTimingRecordSchedule(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<DeviceScheduleModel>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceTimingRecordScheduleLiveData();
            }
        };
    }
}
