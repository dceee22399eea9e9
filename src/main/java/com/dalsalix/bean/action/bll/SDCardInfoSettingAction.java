/*
 * Exposes a device's SD-card information and card formatting through one getter/setter action. get
 * reads the card info, set starts a format and test checks the format result. The cached SdInfo
 * live data serves as the result channel.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.SdInfo;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class SDCardInfoSettingAction extends DeviceGetterSetterAction<SdInfo> {
    public SDCardInfoSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<SdInfo>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getSDCardInfo(callback);
            }

            @Override
            public void set(SdInfo settingParam, Callback callback) {
                // The SdInfo argument is ignored; a set always triggers a format.
                device.getDeviceAction().formatSDCard(callback);
            }

            @Override
            void test(Callback callback) {
                // Runs the base test behaviour first and then asks the device for the format
                // result, using the same callback for both.
                super.test(callback);
                device.getDeviceAction().checkFormatSDCardResult(callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<SdInfo>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceSdInfoLiveData();
            }
        };
    }
}
