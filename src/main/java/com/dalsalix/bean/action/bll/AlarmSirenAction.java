/*
 * Exposes the device's siren switch as a Boolean get/set action. The anonymous DeviceAction
 * forwards reads and writes to the device's action object and supplies the cached siren LiveData,
 * where results are observed.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class AlarmSirenAction extends DeviceGetterSetterAction<Boolean> {
    public AlarmSirenAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getSirenState(callback);
            }

            @Override
            public void set(Boolean state, Callback callback) {
                // The device takes an int, so Boolean.TRUE becomes 1 and false or null become 0.
                device.getDeviceAction().setSirenState(state == Boolean.TRUE ? 1 : 0, callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceSirenStateLiveData();
            }
        };
    }
}
