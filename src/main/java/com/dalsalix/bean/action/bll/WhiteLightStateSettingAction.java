/*
 * Adapts the device's white light switch to the shared get/set action shape. The setter turns the
 * Boolean into the integer mode the device call takes, and results come from the white-light live
 * data in the device cache.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class WhiteLightStateSettingAction extends DeviceGetterSetterAction<Boolean> {
	public WhiteLightStateSettingAction(IP2PDevice device) {
		super(device);
		mDeviceAction = new DeviceAction<Boolean>() {
			@Override
			public void get(Callback callback) {
				device.getDeviceAction().getWhiteLightState(callback);
			}

			@Override
			public void set(Boolean aBoolean, Callback callback) {
				// Only Boolean.TRUE yields 1; false and null both yield 0, so a null never reaches
				// the device call.
				int lightMode = aBoolean == Boolean.TRUE ? 1 : 0;
				device.getDeviceAction().setWhiteLightState(lightMode, callback);
			}

			@Override
			public TwsMutableLiveData<DeviceResponseData<Boolean>> getResultLiveData() {
				return device.getDeviceAction().getCache().getDeviceWhiteLightStateLiveData();
			}

		};

	}
}
