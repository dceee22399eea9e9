/*
 * Wires the shared getter/setter action to the device's network information as a query. get() asks
 * the device action for a NetInfoModel, and callers read the reply from the net-info live data
 * kept in the device action's cache.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.NetInfoModel;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class DeviceNetInfoSettingAction extends DeviceGetterSetterAction<NetInfoModel> {
    public DeviceNetInfoSettingAction(IP2PDevice device) {
        super(device);
        // Assigned after super(), because the base constructor leaves it null.
        mDeviceAction = new DeviceAction<NetInfoModel>() {
            @Override
            void get(Callback callback) {
                device.getDeviceAction().getNetInfo(callback);
            }

            @Override
            void set(NetInfoModel info, Callback callback) {

            }

            @Override
            TwsMutableLiveData<DeviceResponseData<NetInfoModel>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceNetInfoLiveData();
            }
        };
    }
}
