/*
 * Builds the device system settings list with reset, reboot and firmware-check rows, and turns the
 * view model's action results into screen feedback. getData asks for the device base info, and its
 * software version fills the firmware row. Row clicks open confirmation dialogs or start the
 * firmware check. Observers registered in observeLiveData turn each action's progress into loading
 * indicators, toasts, dialogs and a return to the root screen. The row ids declared here link the
 * list, the click handling and the version update, so they must stay distinct.
 */
package com.dalsalix.view.activity.setting;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.viewmodel.activity.setting.SystemSettingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统设置界面
 */
public class SystemSettingActivity extends BaseDeviceBindActivity<SystemSettingViewModel> {
    /**
     * Row ids used when building the list and when dispatching clicks in onClickListItem; the
     * firmware row id is also used to find the row that shows the software version.
     */
    private static final int SYSTEM_SETTING_RESET = 1;
    private static final int SYSTEM_SETTING_REBOOT = 2;
    private static final int SYSTEM_SETTING_CHECKFIRMWARE = 3;

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> items = new ArrayList<>();

        items.add(ListItemFactory.createLinkListItem()
                .setTitleTextSource(R.string.reset)
                .setId(SYSTEM_SETTING_RESET)
                .setHasValue(false)
                .setListener(this));

        // Each row is followed by a 1-unit light gray divider with 15-unit side insets, and each
        // later row is preceded by a 15-unit gap, so the list reads row, divider, gap, row,
        // divider, gap, row, divider.
        items.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        items.add(ListItemFactory.createSeperation(15));
        items.add(ListItemFactory.createLinkListItem()
                .setTitleTextSource(R.string.reboot)
                .setId(SYSTEM_SETTING_REBOOT)
                .setHasValue(false)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));

        items.add(ListItemFactory.createSeperation(15));
        // Only this row has a value slot, which the device info observer fills with the software
        // version.
        items.add(ListItemFactory.createLinkListItem()
                .setTitleTextSource(R.string.check_firmware)
                .setId(SYSTEM_SETTING_CHECKFIRMWARE)
                .setHasValue(true)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        return items;
    }

    @Override
    protected void getData() {
        // The result is not returned here; it arrives through the device info observer registered
        // in observeLiveData.
        mViewModel.getDeviceBaseInfoAction().get();
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_system;
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        mViewModel.getDeviceBaseInfoAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<DeviceInfoModel>>() {
            @Override
            public void onChanged(DeviceResponseData<DeviceInfoModel> deviceInfoModelDeviceResponseData) {
                // Looks up the firmware row by its id and sets its value to the software version
                // the device reported.
                mAdapter.getItemById(SYSTEM_SETTING_CHECKFIRMWARE).setValue(deviceInfoModelDeviceResponseData.getData().getSoftVersion());
            }
        });

        // The reset and reboot observers follow the same pattern: processing shows a loading text,
        // failure shows a toast, and success refreshes the online device list before leaving for
        // the root screen.
        mViewModel.getDeviceResetAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state.isProcessing()) {
                    activityHelper.showLoadingProgress(getString(R.string.process_reseting));
                } else if (state.isFailed()) {
                    ToastUtil.showToast(SystemSettingActivity.this, getString(R.string.operation_failed));
                } else if (state.isSuccess()) {
                    //刷新在线设备列表
                    mViewModel.refreshListView();
                    activityHelper.back2Root();
                }

                // This check sits outside the if-else chain, so the loading dialog shown while
                // processing is closed on a final state even when that state also showed a toast
                // or navigated away.
                if (state.isFinish()) {
                    activityHelper.dismissLoadingProgress();
                }
            }
        });
        // Same handling as the reset observer, with the rebooting text.
        mViewModel.getDeviceRebootAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state.isProcessing()) {
                    activityHelper.showLoadingProgress(getString(R.string.process_rebooting));
                } else if (state.isFailed()) {
                    ToastUtil.showToast(SystemSettingActivity.this, getString(R.string.operation_failed));
                } else if (state.isSuccess()) {
                    //刷新在线设备列表
                    mViewModel.refreshListView();
                    activityHelper.back2Root();
                }

                if (state.isFinish()) {
                    activityHelper.dismissLoadingProgress();
                }
            }
        });

        // For the firmware check, 0 shows the checking progress. Any other value first closes the
        // progress; then 3 and 4 both show the connection timeout toast, 1 offers the upgrade
        // dialog and 2 shows a dialog saying the firmware is the latest. Other values only close
        // the progress.
        mViewModel.getCheckFirmwareLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                if (state == 0) {
                    activityHelper.showLoadingProgress(getString(R.string.checking));
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (state == 3) {
                        ToastUtil.showToast(SystemSettingActivity.this, getString(R.string.toast_connect_timeout));
                    } else if (state == 4) {
                        ToastUtil.showToast(SystemSettingActivity.this, getString(R.string.toast_connect_timeout));
                    } else if (state == 1){
                        showNewFmDialog();
                    } else if (state == 2) {
                        activityHelper.showSuccessDialog(getString(R.string.title_latest_fw_version), null);
                    }
                }

            }
        });

        // For the upgrade, 0 shows the upgrading progress. Any nonzero value closes it; then 1
        // shows the timeout toast, and 2 shows the update message and goes back to the root
        // screen.
        mViewModel.getUpgradeFirmwareLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                if (state == 0) {
                    activityHelper.showLoadingProgress(getString(R.string.process_upgrading));
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (state == 1) {
                        ToastUtil.showToast(SystemSettingActivity.this, getString(R.string.toast_connect_timeout));
                    } else if (state == 2) {
                        ToastUtil.showToast(SystemSettingActivity.this, getString(R.string.dialog_msg_new_firmware_update));
                        activityHelper.back2Root();
                    }
                }
            }
        });
    }

    /**
     * Only the positive button starts the upgrade, whose progress is then reported through the
     * upgrade observer.
     */
    private void showNewFmDialog() {
        activityHelper.showYesNoDialog(
                getString(R.string.title_new_fw_available),
                getString(R.string.prompt),
                getString(R.string.upgrade_now),
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mViewModel.upradeFirmware();
                        }
                    }
                });
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        // The base class gets the first chance at the click; when it handles it, this method stops
        // there.
        if(super.onClickListItem(view, listItem)){
            return true;
        }
        // Dispatches by row id, and ids outside the three do nothing. The method returns false
        // even after handling one of these rows.
        if (listItem.getId() == SYSTEM_SETTING_RESET) {
            doClickReset();
        } else if (listItem.getId() == SYSTEM_SETTING_REBOOT) {
            doClickReboot();
        } else if (listItem.getId() == SYSTEM_SETTING_CHECKFIRMWARE) {
            doClickCheckNewFirmware();
        }
        return false;
    }

    private void doClickReset() {
        // A confirmation is required before the reset, and only the positive button triggers the
        // action, whose state goes to the reset observer.
        activityHelper.showYesNoDialog(
                getString(R.string.dialog_msg_restore_factory_settings),
                true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mViewModel.getDeviceResetAction().get();
                        }
                    }
                });
    }

    private void doClickReboot() {
        // Same confirmation step for the reboot, feeding the reboot observer.
        activityHelper.showYesNoDialog(
                getString(R.string.dialog_msg_reboot_camera),
                true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mViewModel.getDeviceRebootAction().get();
                        }
                    }
                });
    }

    private void doClickCheckNewFirmware() {
        // Shows progress at once; the check observer then replaces or dismisses it depending on
        // the state it reports.
        activityHelper.showLoadingProgress(getString(R.string.process_upgrading_check));
        mViewModel.checkNewFirmware();
    }
}
