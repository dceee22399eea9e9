/*
 * Exposes a device's output-volume setting as an integer getter/setter action. The constructor
 * installs an anonymous DeviceAction that reads through getVolume, writes through setOutputVolume
 * and returns the cached output-volume live data.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class OutputVolumeSettingAction extends DeviceGetterSetterAction<Integer> {
    public OutputVolumeSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Integer>() {
            @Override
            public void get(Callback callback) {
                // This is the same getVolume call that InputVolumeSettingAction uses to read.
                device.getDeviceAction().getVolume(callback);
            }

            @Override
            public void set(Integer settingParam, Callback callback) {
                device.getDeviceAction().setOutputVolume(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Integer>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceOutputVolumeLiveData();
            }
        };
    }
}
