/*
 * Wires the shared getter/setter action to the on/off FTP snapshot state. get() and set() pass a
 * Boolean straight through to the device action, and the state is read from the FTP snapshot live
 * data in the device action's cache.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class FtpSnapshotStateSettingAction extends DeviceGetterSetterAction<Boolean> {

    public FtpSnapshotStateSettingAction(IP2PDevice device) {
        super(device);

        // Set after super(), which leaves it null.
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            void get(Callback callback) {
                device.getDeviceAction().getFtpSnapshotState(callback);
            }

            @Override
            void set(Boolean param, Callback callback) {
                device.getDeviceAction().setFtpSnapshotState(param, callback);
            }

            @Override
            TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceSnapFtpStateLiveData();
            }
        };
    }
}
