/*
 * Exposes a device's recording on/off state as a Boolean getter/setter action. The constructor
 * installs an anonymous DeviceAction that reads the state, writes it as an integer and returns the
 * cached record-state live data.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class RecordStateAction extends DeviceGetterSetterAction<Boolean> {
    public RecordStateAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getRecordState(callback);
            }

            @Override
            public void set(Boolean settingParam, Callback callback) {
                // Converts to the integer form: Boolean.TRUE is sent as 1, while false and null
                // are both sent as 0.
                device.getDeviceAction().setRecordState(settingParam==Boolean.TRUE?1:0,callback);
            }


            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceRecordStateLiveData();
            }
        };
    }
}
