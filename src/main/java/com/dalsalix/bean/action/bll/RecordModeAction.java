/*
 * Exposes a device's recording mode as an integer getter/setter action. The constructor installs
 * an anonymous DeviceAction that forwards get and set to the device's action object and returns
 * the cached record-mode live data as the result.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class RecordModeAction extends DeviceGetterSetterAction<Integer> {
    public RecordModeAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Integer>() {
            @Override
            public void get(Callback callback) {
                // Reads and writes both target the device passed to the constructor.
                device.getDeviceAction().getRecordMode(callback);
            }

            @Override
            public void set(Integer settingParam, Callback callback) {
                device.getDeviceAction().setRecordMode(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Integer>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceRecordModeLiveData();
            }
        };
    }
}
