/*
 * Exposes a device's video flip state as a Boolean getter/setter action. The constructor installs
 * an anonymous DeviceAction that forwards get and set to the device's action object and returns
 * the cached flip-state live data as the result.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class VideoModeFlipStateSettingAction extends DeviceGetterSetterAction<Boolean> {
    public VideoModeFlipStateSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getVideoModeFlipState(callback);
            }

            @Override
            public void set(Boolean settingParam, Callback callback) {
                // The Boolean goes to the device call unchanged.
                device.getDeviceAction().setVideoModeFlipState(settingParam,callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceVideoFlipStateLiveData();
            }
        };
    }
}
