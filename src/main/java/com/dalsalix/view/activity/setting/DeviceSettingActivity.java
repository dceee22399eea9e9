/*
 * Root device-settings screen: it builds a fixed list of setting rows, sends each tapped row to a
 * sub-screen or a device action, and writes device replies back into the rows. getData asks the
 * view model for base info, mirror state and flip state. The LiveData observers registered in
 * observeLiveData receive those replies and find their rows by the integer IDs below, so each ID
 * must match across buildItemList, onClickListItem and the observers. Delete, reset, reboot,
 * firmware check and upgrade report progress through LiveData states that open and close a shared
 * loading dialog.
 */
package com.dalsalix.view.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.bean.action.actionResponseModel.WifiInfo;
import com.dalsalix.bean.device.faceber.FaceberTkCamera;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityListLinearBindingPageBinding;
import com.dalsalix.config.SecurityConst;
import com.dalsalix.data.CacheManager;
import com.dalsalix.utils.network.BroadcastUtils;
import com.dalsalix.utils.security.AESUtil;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.DeviceSettingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备设置-根页面
 */
public class DeviceSettingActivity extends BaseDeviceBindActivity<DeviceSettingViewModel> {

    /**
     * Row IDs: each value must be unique, because the adapter looks rows up by ID and
     * onClickListItem switches on it. The numbers do not follow display order.
     */
    public final static int DEVICE_SETTING_ITEM_NICKNAME = 1;
    public final static int DEVICE_SETTING_ITEM_PASSWORD = 2;
    public final static int DEVICE_SETTING_ITEM_INFO = 3;
    public final static int DEVICE_SETTING_ITEM_NETWORK = 4;
    public final static int DEVICE_SETTING_ITEM_EVENT = 5;
    // 定时录制
    public final static int DEVICE_SETTING_ITEM_TIMING_RECORD = 6;
    public final static int DEVICE_SETTING_ITEM_OTHER = 7;
    // 系统设置
    public final static int DEVICE_SETTING_ITEM_SYSTEM = 8;
    public final static int DEVICE_SETTING_ITEM_DELETE = 9;
    public final static int DEVICE_SETTING_ITEM_NAVIGATION = 10;
    public final static int DEVICE_SETTING_ITEM_HEADER = 11;
    public static final int DEVICE_SETTING_ITEM_SHARE = 12;
    public static final int DEVICE_SETTING_ITEM_DEBUG = 22;
    public static final int DEVICE_SETTING_ITEM_REBOOT = 21;
    public final static int DEVICE_SETTING_ITEM_RESET = 20;
    public final static int DEVICE_SETTING_ITEM_FIRMWARE = 19;
    // 存储设置
    public final static int DEVICE_SETTING_ITEM_STORAGE = 18;
    // 时间设置
    public final static int DEVICE_SETTING_ITEM_TIME = 17;
    // 声音设置
    public final static int DEVICE_SETTING_ITEM_AUDIO = 16;
    // 灯光设置
    public final static int DEVICE_SETTING_ITEM_LIGHT = 15;
    /**
     * Private IDs for the two toggle rows. They share one numeric space with the public IDs above,
     * so a new public ID must not reuse 13 or 14.
     */
    private static final int OTHER_SETTING_MIRROR_SETTING = 13;
    private static final int OTHER_SETTING_FLIP_SETTING = 14;

    /**
     * Fires three requests whose replies come back later through the result LiveData observed in
     * observeLiveData; nothing here waits for them.
     */
    @Override
    protected void getData() {
        mViewModel.getDeviceBaseInfoAction().get();
        mViewModel.getMirroStateAction().get();
        mViewModel.getFlipStateAction().get();
    }

    /**
     * Adds no behaviour after the adapter is bound; the rows are filled in later by the observers.
     */
    @Override
    protected void afterBindAdatper(ListViewAdapter adapter) {
    }

    @Override
    protected void observeLiveData() {
        // Keeps whatever the base class observes before this screen adds its own observers.
        super.observeLiveData();
        // 删除设备
        mViewModel.getDeleteStateLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                // Processing opens the loading dialog, while Failed and Success both close it. Any
                // other state leaves the dialog as it is.
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.process_setting));
                } else if (state == Callback.CallbackState.Failed) {
                    activityHelper.dismissLoadingProgress();
                    ToastUtil.showToast(DeviceSettingActivity.this, getString(R.string.tips_request_failed));
                } else if (state == Callback.CallbackState.Success) {
                    activityHelper.dismissLoadingProgress();
                    // On success this announces a list refresh, returns to the root screen and
                    // then shows the success toast, in that order.
                    BroadcastUtils.refreshListStart();
                    activityHelper.back2Root();
                    ToastUtil.showToast(DeviceSettingActivity.this, getString(R.string.success));
                }
            }
        });
        // 未登录或设备不是分享状态时才显示网络与定时录制信息
        if (!CacheManager.isUserLogined() || mViewModel.getDevice().getShareState() != 1) {
            // WIFI信息
            mViewModel.getCache().getDeviceWifiInfoLiveData().observe(this, new Observer<DeviceResponseData<WifiInfo>>() {
                @Override
                public void onChanged(DeviceResponseData<WifiInfo> wifiInfoDeviceResponseData) {
                    // The network row is found by ID and may be missing, and the list built in
                    // buildItemList has no network row. The null check lets the update pass over a
                    // missing row.
                    ListItem item = (ListItem) mAdapter.getItemById(DEVICE_SETTING_ITEM_NETWORK);
                    if (item != null) {
                        item.setValue(wifiInfoDeviceResponseData.getData().getSsid());
                    }

                }
            });
            // 定时录制
            mViewModel.getTimingRecordScheduleAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<DeviceScheduleModel>>() {
                @Override
                public void onChanged(DeviceResponseData<DeviceScheduleModel> deviceScheduleModelDeviceResponseData) {
                    // Passes the schedule model to showTimingRecordSchedule, which picks a
                    // description from the schedule's mode.
                    showTimingRecordSchedule(deviceScheduleModelDeviceResponseData.getData());
                }
            });
        }
        // 设备基础信息
        mViewModel.getDeviceBaseInfoAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<DeviceInfoModel>>() {
            @Override
            public void onChanged(DeviceResponseData<DeviceInfoModel> deviceInfoModelDeviceResponseData) {
                // Writes the firmware version into the firmware row's value slot. buildItemList
                // always adds that row, so the lookup by ID finds it.
                mAdapter.getItemById(DEVICE_SETTING_ITEM_FIRMWARE).setValue(deviceInfoModelDeviceResponseData.getData().getSoftVersion());
            }
        });
        // Reset state: Processing shows reset progress, Failed shows a toast, and Success
        // refreshes the list view and returns to the root screen.
        mViewModel.getDeviceResetAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isProcessing()) {
                    // 重置中
                    activityHelper.showLoadingProgress(getString(R.string.process_reseting));
                } else if (callbackState.isFailed()) {
                    ToastUtil.showToast(DeviceSettingActivity.this, getString(R.string.operation_failed));
                } else if (callbackState.isSuccess()) {
                    mViewModel.refreshListView();
                    activityHelper.back2Root();
                }
                // This check sits outside the else-if chain, so the dialog closes on any finished
                // state, whichever branch above ran.
                if (callbackState.isFinish()) {
                    activityHelper.dismissLoadingProgress();
                }
            }
        });
        // Same flow as reset, but with the reboot progress text; it relies on the same separate
        // isFinish check to close the dialog.
        mViewModel.getDeviceRebootAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isProcessing()) {
                    // 重启中
                    activityHelper.showLoadingProgress(getString(R.string.process_rebooting));
                } else if (callbackState.isFailed()) {
                    ToastUtil.showToast(DeviceSettingActivity.this, getString(R.string.operation_failed));
                } else if (callbackState.isSuccess()) {
                    mViewModel.refreshListView();
                    activityHelper.back2Root();
                }
                if (callbackState.isFinish()) {
                    activityHelper.dismissLoadingProgress();
                }
            }
        });
        // Firmware-check status as handled here: 0 shows the checking dialog, 1 offers the
        // upgrade, 2 shows the latest-version notice, and 3 and 4 both show the connection-timeout
        // toast. Every nonzero value first closes the loading dialog, so any other code only
        // closes it.
        mViewModel.getCheckFirmwareLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == 0) {
                    activityHelper.showLoadingProgress(getString(R.string.checking));
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (status == 3) {
                        ToastUtil.showToast(DeviceSettingActivity.this, getString(R.string.toast_connect_timeout));
                    } else if (status == 4) {
                        ToastUtil.showToast(DeviceSettingActivity.this, getString(R.string.toast_connect_timeout));
                    } else if (status == 1) {
                        // Choosing upgrade in this dialog calls upradeFirmware. Its progress then
                        // arrives through the upgrade LiveData observed below.
                        showNewFmDialog();
                    } else if (status == 2) {
                        activityHelper.showSuccessDialog(getString(R.string.title_latest_fw_version), null);
                    }
                }
            }
        });
        // Upgrade status: 0 shows the upgrading dialog, 1 shows the timeout toast, and 2 shows the
        // confirmation dialog. Every nonzero value closes the loading dialog first.
        mViewModel.getUpgradeFirmwareLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == 0) {
                    activityHelper.showLoadingProgress(getString(R.string.process_upgrading));
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (status == 1) {
                        ToastUtil.showToast(DeviceSettingActivity.this, getString(R.string.toast_connect_timeout));
                    } else if (status == 2) {
                        showUpgradeFmDialog();
                    }
                }
            }
        });
        // The mirror reply sets the mirror row's toggle. When the reply is true, a long toast also
        // shows the connected camera's status info. That needs the bound device to be a
        // FaceberTkCamera for the cast to succeed.
        mViewModel.getMirroStateAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<Boolean>>() {
            @Override
            public void onChanged(DeviceResponseData<Boolean> booleanDeviceResponseData) {
                mAdapter.getItemById(OTHER_SETTING_MIRROR_SETTING).setEnable(booleanDeviceResponseData.getData());
                if (booleanDeviceResponseData.getData()) {
                    Toast.makeText(DeviceSettingActivity.this,
                            ((FaceberTkCamera) getP2PDevice()).getConnectCamera().getStSInfo().toString(),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        // The flip reply sets the flip row's toggle; buildItemList always adds that row, so the
        // lookup by ID finds it.
        mViewModel.getFlipStateAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<Boolean>>() {
            @Override
            public void onChanged(DeviceResponseData<Boolean> booleanDeviceResponseData) {
                mAdapter.getItemById(OTHER_SETTING_FLIP_SETTING).setEnable(booleanDeviceResponseData.getData());
            }
        });
    }

    /**
     * Shown after a successful upgrade request. Only the positive button has a label, and pressing
     * it returns to the root screen.
     */
    private void showUpgradeFmDialog() {
        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_new_firmware_update), null, getString(R.string.ok), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activityHelper.back2Root();
                }
            }
        });
    }

    /**
     * Offers an immediate upgrade. Only the positive button starts it; cancel just closes the
     * dialog.
     */
    private void showNewFmDialog() {
        activityHelper.showYesNoDialog(getString(R.string.title_new_fw_available), getString(R.string.prompt), getString(R.string.upgrade_now), getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mViewModel.upradeFirmware();
                }
            }
        });
    }

    @Override
    public boolean onClickListItem(View parent, ListItem item) {
        // Dispatches a tapped row by ID. Navigation, nickname, password, network and event return
        // true. Every other case, and any unknown ID, reaches the final return false.
        switch (item.getId()) {
            case DEVICE_SETTING_ITEM_NAVIGATION:
                finish();
                return true;
            case DEVICE_SETTING_ITEM_NICKNAME:
                activityHelper.go2Activity(ChangeDeviceNameActivity.class);
                return true;
            case DEVICE_SETTING_ITEM_PASSWORD:
                activityHelper.go2Activity(ChangeDevicePasswordActivity.class);
                return true;
            case DEVICE_SETTING_ITEM_INFO:
                activityHelper.go2Activity(DeviceInfoActivity.class);
                break;
            case DEVICE_SETTING_ITEM_NETWORK:
                activityHelper.go2Activity(WiFiListActivity.class);
                return true;
            case DEVICE_SETTING_ITEM_EVENT:
                activityHelper.go2Activity(EventSettingActivity.class);
                return true;
            case DEVICE_SETTING_ITEM_TIMING_RECORD:
                // Chooses one of three timing-record screens from the device's feature flags. If
                // both duration flags are true, the advanced screen opens. If only change-duration
                // is true, the standard screen opens. Otherwise the time-setting screen opens. The
                // free-set flag is read only when change-duration is supported.
                if (mViewModel.getDevice().getP2PDevice().getFeatureSupport().isSupportChangeTimingRecordDuration()) {
                    if (mViewModel.getDevice().getP2PDevice().getFeatureSupport().isSupportFreeSetTimingRecordDuration()) {
                        activityHelper.go2Activity(TimingRecordAdvanceActivity.class);
                    } else {
                        activityHelper.go2Activity(TimingRecordActivity.class);
                    }
                } else {
                    activityHelper.go2Activity(TimingRecordTimeSettingActivity.class);
                }
                break;
            case DEVICE_SETTING_ITEM_OTHER:
                activityHelper.go2Activity(OtherSettingActivity.class);
                break;
            case DEVICE_SETTING_ITEM_SYSTEM:
                activityHelper.go2Activity(SystemSettingActivity.class);
                break;
            case DEVICE_SETTING_ITEM_DELETE:
                // Deletion starts only after the user confirms with the remove button. Its
                // progress and result come back through the delete-state observer.
                activityHelper.showYesNoDialog(getText(R.string.dialog_msg_remove_camera_confirm).toString(), "", getString(R.string.remove), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            mViewModel.deleteDevice();
                        }
                    }
                });
                break;
            case DEVICE_SETTING_ITEM_RESET:
                doClickReset();
                break;
            case DEVICE_SETTING_ITEM_REBOOT:
                doClickReboot();
                break;
            case DEVICE_SETTING_ITEM_FIRMWARE:
                doClickCheckNewFirmware();
                break;
            case OTHER_SETTING_MIRROR_SETTING:
                // Toggle rows flip the row's current Boolean first and then send the new value to
                // the device. For example, a row showing false is set to true and set(true) is
                // sent.
                Boolean value = (Boolean) item.getEnable().getValue();
                item.getEnable().setValue(Boolean.valueOf(!value));
                mViewModel.getMirroStateAction().set(!value);
                break;

            case OTHER_SETTING_FLIP_SETTING:
                // Reuses the value variable declared in the mirror case, because all cases share
                // one switch scope. The flip row uses the same read, invert, send order.
                value = (Boolean) item.getEnable().getValue();
                item.getEnable().setValue(Boolean.valueOf(!value));
                mViewModel.getFlipStateAction().set(!value);
                break;
            case DEVICE_SETTING_ITEM_LIGHT:
                activityHelper.go2Activity(LightSettingActivity.class);
                break;
            case DEVICE_SETTING_ITEM_AUDIO:
                activityHelper.go2Activity(AudioSettingActivity.class);
                break;
            case DEVICE_SETTING_ITEM_TIME:
                activityHelper.go2Activity(TimeSettingActivity.class);
                break;
            case DEVICE_SETTING_ITEM_STORAGE:
                activityHelper.go2Activity(StorageSettingActivity.class);
                break;

            case DEVICE_SETTING_ITEM_SHARE:
                // Copies encrypted share information for this camera to the clipboard.
                copyCameraInfo();
                break;
        }
        return false;
    }

    /**
     * 拷贝摄像机分享信息
     */
    private void copyCameraInfo() {
        // Builds the text uid|password and encrypts it with AESUtil.encryptCBC, using the utf-8
        // charset and the share key and IV from SecurityConst. For example, uid ABC and password
        // pw give ABC|pw before encryption. The result goes on the clipboard under the label
        // camerainfo.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The success dialog appears only when encryption and the clipboard write both finish. An
        // exception from either step is printed and shown as an operation-failed toast instead.
        try {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("camerainfo",
                    AESUtil.encryptCBC(String.format("%s|%s", getP2PDevice().getUid(), getP2PDevice().getPassword()), "utf-8", SecurityConst.SHARE_CBC_KEY, SecurityConst.SHARE_CBC_IV)));
            getActivityHelper().showSuccessDialog(getString(R.string.tip_copy_share), null);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this, getString(R.string.operation_failed));
        }
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting;
    }

    @Override
    public void initView() {
        // Calls the base setup, then sets the list margins to 20 on the left and right.
        super.initView();
        getLayoutParameters()
                .setMarginLeft(20)
                .setMarginRight(20);
        ((ActivityListLinearBindingPageBinding) getViewDataBinding()).container.setFitsSystemWindows(false);
        ((ActivityListLinearBindingPageBinding) getViewDataBinding()).container.setClipToPadding(false);
        // With fitsSystemWindows and clipToPadding turned off, the container's content can draw
        // into its padding area instead of being inset by it. The navigation area gets a white
        // background, 30 top padding and 20 bottom margin.
        getLayoutNavigationParameters()
                .setBackgroundColorSource(R.color.white)
                .setPaddingTop(30)
                .setMarginBottom(20);
    }

    @Override
    public List<ListItem> buildItemList() {
        // Rows are added in display order with separators between them. Ordinary rows are 5 apart,
        // and a 30 separator comes before the reboot and delete buttons and after the last one.
        List<ListItem> items = new ArrayList<>();
        // The nickname value is read from the device once, when the list is built.
        items.add(ListItemFactory.createLinkListItem()
                .setHasValue(true)
                .setId(DEVICE_SETTING_ITEM_NICKNAME)
                .setTitleTextSource(R.string.lab_setting_camera_name)
                .setListener(this)
                .addValueSource(mViewModel.getDevice().getNickName()));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createLinkListItem()
                .setHasValue(false)
                .setId(DEVICE_SETTING_ITEM_PASSWORD)
                .setTitleTextSource(R.string.lab_setting_change_password)
                .setListener(this));

        items.add(ListItemFactory.createSeperation(5));
        // Only the nickname, share and firmware rows have a value slot. The share row shows a
        // fixed description.
        items.add(ListItemFactory.createLinkListItem()
                .setHasValue(true)
                .setId(DEVICE_SETTING_ITEM_SHARE)
                .setTitleTextSource(R.string.camera_share)
                .setValue(getString(R.string.camera_share_desc))
                .setListener(this));
        items.add(ListItemFactory.createSeperation(5));
        // Mirror toggle row. Its first state comes from the mirror-state reply requested in
        // getData.
        items.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_camera_setting_debug)
                .setId(OTHER_SETTING_MIRROR_SETTING)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_camera_setting__other_flip)
                .setId(OTHER_SETTING_FLIP_SETTING)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createLinkListItem()
                .setId(DEVICE_SETTING_ITEM_LIGHT)
                .setTitleTextSource(R.string.lab_setting_camera_light)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createLinkListItem()
                .setId(DEVICE_SETTING_ITEM_AUDIO)
                .setTitleTextSource(R.string.title_camera_setting_audio)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createLinkListItem()
                .setId(DEVICE_SETTING_ITEM_TIME)
                .setTitleTextSource(R.string.title_camera_setting_time)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createLinkListItem()
                .setId(DEVICE_SETTING_ITEM_EVENT)
                .setTitleTextSource(R.string.title_camera_setting_event)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createLinkListItem()
                .setId(DEVICE_SETTING_ITEM_STORAGE)
                .setTitleTextSource(R.string.title_camera_setting_storage)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createLinkListItem()
                .setId(DEVICE_SETTING_ITEM_INFO)
                .setTitleTextSource(R.string.lab_camera_setting_other_info)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(5));
        // The firmware row starts with no value; the base-info observer fills it with the device's
        // software version.
        items.add(ListItemFactory.createLinkListItem()
                .setHasValue(true)
                .setId(DEVICE_SETTING_ITEM_FIRMWARE)
                .setTitleTextSource(R.string.lab_camera_setting_check_firmware)
                .setListener(this));

        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createLinkListItem()
                .setId(DEVICE_SETTING_ITEM_RESET)
                .setTitleTextSource(R.string.lab_camera_setting_reset)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(30));
        // Reboot and delete use the delete-button style, but they still go through onClickListItem
        // by ID.
        items.add(ListItemFactory.createListItem(ListItemType.BtnDelete)
                .setId(DEVICE_SETTING_ITEM_REBOOT)
                .setTitleTextSource(R.string.reboot)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(5));
        items.add(ListItemFactory.createListItem(ListItemType.BtnDelete)
                .setId(DEVICE_SETTING_ITEM_DELETE)
                .setTitleTextSource(R.string.title_del_camera)
                .setListener(this));
        items.add(ListItemFactory.createSeperation(30));
        return items;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs the teardown under a fixed tag after the base onDestroy has run.
        L.d("HichipDeviceAction", "devicesetting onDestroy");
    }

    /**
     * Picks a description by schedule mode, checked in order: off first, then full-time. For any
     * other mode with at least one item, it takes the first item's time description; with an empty
     * item list it picks nothing.
     */
    private void showTimingRecordSchedule(DeviceScheduleModel model) {
        if (model.isOffType()) {
            getString(R.string.off);
        } else if (model.isFullTimeType()) {
            getString(R.string.tips_recordtime_allday_title);
        } else if (model.getScheduleItemList().size() > 0) {
            // 显示全周的开始时间，就是第一个开启的时间
            ScheduleItem firstitem = (ScheduleItem) model.getScheduleItemList().get(0);
            firstitem.getTimeDesc();
        }
    }

    /**
     * The reset request is sent only on the positive button. Its progress is reported through the
     * reset observer in observeLiveData.
     */
    private void doClickReset() {
        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_restore_factory_settings), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // 重置
                    mViewModel.getDeviceResetAction().get();
                }
            }
        });
    }

    /**
     * The reboot request is sent only on the positive button. Its progress is reported through the
     * reboot observer in observeLiveData.
     */
    private void doClickReboot() {
        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_reboot_camera), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // 重启
                    mViewModel.getDeviceRebootAction().get();
                }
            }
        });
    }

    /**
     * Opens the loading dialog before the check starts. The first status from the check observer
     * then replaces it or closes it.
     */
    private void doClickCheckNewFirmware() {
        activityHelper.showLoadingProgress(getString(R.string.process_upgrading_check));
        mViewModel.checkNewFirmware();
    }

}
