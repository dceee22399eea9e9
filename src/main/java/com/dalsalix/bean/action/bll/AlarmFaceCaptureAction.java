/*
 * Exposes the device's face-capture switch as a Boolean get/set action. Reads and writes are
 * forwarded through the device's action object, and the result is observed through the cached
 * face-capture LiveData that getResultLiveData hands to the base class.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class AlarmFaceCaptureAction extends DeviceGetterSetterAction<Boolean> {
    public AlarmFaceCaptureAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getFaceCaptureState(callback);
            }

            @Override
            public void set(Boolean state, Callback callback) {
                // The Boolean is converted to the device's int form: Boolean.TRUE gives 1, and
                // false or null give 0.
                device.getDeviceAction().setFaceCaptureState(state == Boolean.TRUE ? 1 : 0, callback);
            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceFaceCaptureStateLiveData();
            }
        };
    }
}
