/*
 * Adapts the getter/setter action to the guard schedule. get() fetches a DeviceScheduleModel and
 * set() passes the model to the device action unchanged, while the current schedule is read from
 * the alarm-schedule live data in the device action's cache.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class GuardScheduleSettingAction extends DeviceGetterSetterAction<DeviceScheduleModel> {
    public GuardScheduleSettingAction(IP2PDevice device) {
        super(device);

        mDeviceAction = new DeviceAction<DeviceScheduleModel>() {
            @Override
            void get(Callback callback) {
                device.getDeviceAction().getGuardScheduleSetting(callback);
            }

            @Override
            void set(DeviceScheduleModel param, Callback callback) {
                // Unlike the guard-area action, the whole model is handed over without unpacking.
                device.getDeviceAction().setGuardScheduleSetting(param, callback);
            }

            @Override
            TwsMutableLiveData<DeviceResponseData<DeviceScheduleModel>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceAlarmScheduleLiveData();
            }
        };
    }
}
