/*
 * Serves the device information screen with two lazily built actions, one for basic device info
 * and one for network info, both bound to the device's P2P connection. clearCallback releases both
 * and clears the fields, so the next getter call creates new ones.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.bean.action.actionResponseModel.NetInfoModel;
import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class DeviceInfoViewModel extends BaseDeviceViewModel {

    /**
     * Null until first requested, and null again after clearCallback.
     */
    private IBllAction<DeviceInfoModel> deviceBaseInfoAction;
    private IBllAction<NetInfoModel> deviceNetInfoAction;

    public IBllAction<DeviceInfoModel> getDeviceBaseInfoAction() {
        if (deviceBaseInfoAction == null) {
            deviceBaseInfoAction = BllActionFactory.createDeviceBaseInfoAction(getDevice().getP2PDevice());
        }
        return deviceBaseInfoAction;
    }

    public IBllAction<NetInfoModel> getDeviceNetInfoAction() {
        if (deviceNetInfoAction == null) {
            deviceNetInfoAction = BllActionFactory.createDeviceNetInfoAction(getDevice().getP2PDevice());
        }
        return deviceNetInfoAction;
    }

    @Override
    public void clearCallback() {
        // The base cleanup runs before this class releases its own actions.
        super.clearCallback();
        // A null check lets clearCallback run before the getters were ever called.
        if (deviceBaseInfoAction != null) {
            deviceBaseInfoAction.release();
            deviceBaseInfoAction = null;
        }
        if (deviceNetInfoAction != null) {
            deviceNetInfoAction.release();
            deviceNetInfoAction = null;
        }
    }
}
