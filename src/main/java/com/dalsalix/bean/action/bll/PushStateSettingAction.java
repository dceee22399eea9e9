/*
 * Exposes a device's push-notification state as a Boolean getter/setter action. The constructor
 * installs an anonymous DeviceAction that refuses to write when no push registration id is stored.
 * Results are published into this action's own live data rather than the device cache. The
 * overridden read callback turns whatever the device returns, null, Integer or Boolean, into a
 * Boolean and stores it there before passing the data on to the base callback.
 */
package com.dalsalix.bean.action.bll;

import android.text.TextUtils;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TokenManager;
import com.dalsalix.data.TwsMutableLiveData;

public class PushStateSettingAction extends DeviceGetterSetterAction<Boolean> {
    /**
     * The result channel for this action, filled only by the read callback below;
     * getResultLiveData returns this field.
     */
    private TwsMutableLiveData<DeviceResponseData<Boolean>> pushStateLiveData = new TwsMutableLiveData<>();

    public PushStateSettingAction(IP2PDevice device) {
        super(device);
        mDeviceAction = new DeviceAction<Boolean>() {
            @Override
            public void get(Callback callback) {
                device.getDeviceAction().getPushState(callback);
            }

            @Override
            public void set(Boolean settingParam, Callback callback) {
                // TextUtils.isEmpty treats both null and "" as empty, so a missing registration id
                // blocks the write.
                if (TextUtils.isEmpty(TokenManager.getJgRegisterId())) {
                    if (callback != null) {
                        // Fakes a complete failed exchange, begin, then failure code 0, then
                        // finish with null, so listeners see the same call order a real request
                        // produces; with a null callback nothing happens at all.
                        callback.receiveDataBegin();
                        callback.receiveDataFailed(0);
                        callback.receiveDataFinish(null);
                    }

                } else {
                    device.getDeviceAction().setPushState(settingParam, callback);
                }


            }

            @Override
            public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
                return pushStateLiveData;
            }
        };


    }

    @Override
    protected Callback getGetParamCallback() {
        // Created lazily on first request and then reused, so later reads share one callback
        // instance.
        if (null == getParamCallback) {
            getParamCallback = new Callback() {

                @Override
                public boolean isDestroyed() {
                    // Clearing the getParamCallback field marks this callback as destroyed even
                    // when the base class does not.
                    return super.isDestroyed() || null == getParamCallback;
                }

                @Override
                public void receiveDataSuccess(Object data) {
                    // Normalises the reply: null becomes false, Integer 1 becomes true and any
                    // other integer false, and a Boolean is kept as is; any other type leaves the
                    // live data unchanged.
                    if(data ==null){
                        pushStateLiveData.setValue(new DeviceResponseData<>(false));
                    }
                    else if (data instanceof Integer) {
                        pushStateLiveData.setValue(new DeviceResponseData<>((int) data == 1));
                    } else if (data instanceof Boolean) {
                        pushStateLiveData.setValue(new DeviceResponseData<>((boolean) data));
                    }
                    // Passes the raw data to the base handling after the live data has been set.
                    super.receiveDataSuccess(data);
                }
            };
        }

        return getParamCallback;
    }
}
