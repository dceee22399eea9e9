/*
 * Exposes a device's input-volume setting as a getter/setter action. The constructor puts an
 * anonymous DeviceAction into the inherited mDeviceAction field. That action sends reads and
 * writes to the device's action object and returns the cached input-volume live data as its result
 * channel.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class InputVolumeSettingAction extends DeviceGetterSetterAction<Integer> {
    public InputVolumeSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Integer>() {
            @Override
            public void get(Callback callback) {
                // The read goes through getVolume, the same read call that
                // OutputVolumeSettingAction uses; only the write and the result live data differ
                // between the two.
                device.getDeviceAction().getVolume(callback);
            }

            @Override
            public void set(Integer settingParam, Callback callback) {
                device.getDeviceAction().setInputVolume(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Integer>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceInputVolumeLiveData();
            }
        };
    }
}
