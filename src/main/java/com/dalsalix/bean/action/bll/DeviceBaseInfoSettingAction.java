/*
 * Wires the shared getter/setter action to the device's base information as a query. get() asks
 * the device action for a DeviceInfoModel, and callers observe the answer through the base-info
 * live data kept in the device action's cache.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class DeviceBaseInfoSettingAction extends DeviceGetterSetterAction<DeviceInfoModel> {
    public DeviceBaseInfoSettingAction(IP2PDevice device) {
        super(device);

        // The anonymous class uses the constructor's device argument, not the mDevice field.
        mDeviceAction = new DeviceAction<DeviceInfoModel>() {
            @Override
            void get(Callback callback) {
                device.getDeviceAction().getDeviceBaseInfo(callback);
            }

            @Override
            void set(DeviceInfoModel deviceInfoModel, Callback callback) {

            }

            @Override
            TwsMutableLiveData<DeviceResponseData<DeviceInfoModel>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceBaseInfoLiveData();
            }
        };
    }
}
