/*
 * Adapts the getter/setter action to the guard area. get() fetches a GuardAreaModel, and set()
 * flattens it into area type, position and size for the device action. The current area is read
 * from the guard-area live data in the device action's cache.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.GuardAreaModel;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

public class GuardAreaSettingAction extends DeviceGetterSetterAction<GuardAreaModel> {
    public GuardAreaSettingAction(IP2PDevice device) {
        super(device);

        mDeviceAction = new DeviceAction<GuardAreaModel>() {
            @Override
            void get(Callback callback) {
                device.getDeviceAction().getGuardAreaSetting(callback);
            }

            @Override
            void set(GuardAreaModel param, Callback callback) {

                int areaType = param.getAreaType();
                int x = param.getX();
                int y = param.getY();
                // The model's xLen and yLen become the width and height arguments; a null param
                // throws before any device call.
                int width = param.getxLen();
                int height = param.getyLen();

                device.getDeviceAction().setGuardAreaSetting(areaType, x, y,
                        width, height, callback);

            }

            @Override
            TwsMutableLiveData<DeviceResponseData<GuardAreaModel>> getResultLiveData() {
                return device.getDeviceAction().getCache().getDeviceGuardAreaLiveData();
            }
        };
    }
}
