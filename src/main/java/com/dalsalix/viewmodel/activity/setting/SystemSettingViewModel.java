/*
 * Serves the system settings screen by lazily building device base info, reset and reboot actions
 * on the P2P connection. It hands lazily created LiveData to the device action for firmware checks
 * and upgrades, and it can ask the device to refresh its view state. clearCallback calls the base
 * class first and then releases and drops the three actions.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class SystemSettingViewModel extends BaseDeviceViewModel {
    private TwsMutableLiveData<Integer> checkFirmwareLiveData;
    private TwsMutableLiveData<Integer> upgradeFirmwareLiveData;
    private IBllAction<DeviceInfoModel> deviceBaseInfoAction;
    private IBllAction<Void> deviceResetAction;
    private IBllAction<Void> deviceRebootAction;

    public IBllAction<DeviceInfoModel> getDeviceBaseInfoAction() {
        if (deviceBaseInfoAction == null) {
            deviceBaseInfoAction = BllActionFactory.createDeviceBaseInfoAction(getDevice().getP2PDevice());
        }
        return deviceBaseInfoAction;
    }


    public IBllAction<Void> getDeviceResetAction() {
        if (deviceResetAction == null) {
            deviceResetAction = BllActionFactory.createDeviceResetSettingAction(getDevice().getP2PDevice());
        }
        return deviceResetAction;
    }

    public IBllAction<Void> getDeviceRebootAction() {
        if (deviceRebootAction == null) {
            deviceRebootAction = BllActionFactory.createDeviceRebootSettingAction(getDevice().getP2PDevice());
        }
        return deviceRebootAction;
    }

    /**
     * Delegates to the device; no state of this view model changes.
     */
    public void refreshListView() {
        getDevice().refreshViewState();
    }

    /**
     * Uses synchronized lazy creation, so the firmware calls and their observers share one
     * instance.
     */
    public synchronized TwsMutableLiveData<Integer> getCheckFirmwareLiveData() {
        if (checkFirmwareLiveData == null) {
            checkFirmwareLiveData = new TwsMutableLiveData<>();
        }
        return checkFirmwareLiveData;
    }

    public synchronized TwsMutableLiveData<Integer> getUpgradeFirmwareLiveData() {
        if (upgradeFirmwareLiveData == null) {
            upgradeFirmwareLiveData = new TwsMutableLiveData<>();
        }
        return upgradeFirmwareLiveData;
    }


    public void checkNewFirmware() {
        // The LiveData is handed over so the device action can report into the same instance the
        // screen observes through getCheckFirmwareLiveData.
        getDevice().getP2PDevice().getDeviceAction().checkNewFirmware(getCheckFirmwareLiveData());
    }

    /**
     * 升级固件
     */
    public void upradeFirmware() {
        // Follows the same pattern as the check, but with its own LiveData, so upgrade reports
        // stay apart from check reports.
        getDevice().getP2PDevice().getDeviceAction().upgradeFirmware(getUpgradeFirmwareLiveData());
    }


    @Override
    public void clearCallback() {
        super.clearCallback();
        // Each action is released and nulled so its getter rebuilds it on next use.
        if (deviceBaseInfoAction != null) {
            deviceBaseInfoAction.release();
            deviceBaseInfoAction = null;
        }
        if (deviceResetAction != null) {
            deviceResetAction.release();
            deviceResetAction = null;
        }

        if (deviceRebootAction != null) {
            deviceRebootAction.release();
            deviceRebootAction = null;
        }
    }
}
