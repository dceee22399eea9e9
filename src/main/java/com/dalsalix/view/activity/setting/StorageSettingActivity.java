/*
 * Shows and edits a camera's SD card and recording settings: storage usage, format or re-detect,
 * record on/off, event or timing mode, and one daily timing window. getData asks the view model's
 * actions for the record mode and timing schedule. The device's replies arrive in the cache
 * LiveData, which observeLiveData copies into the view model's LiveData for the layout. The get
 * and set progress streams of each action drive a shared loading dialog and toasts. Formatting is
 * a two-part exchange: the click sends the request and arms a timeout message, and either a pushed
 * event 23 or the timeout ends the wait, after which SD info is fetched again.
 */
package com.dalsalix.view.activity.setting;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TimePicker;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.EventPushInfoModel;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.bean.action.actionResponseModel.SdInfo;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindStorageSettingBinding;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.setting.StorageSettingViewModel;

/**
 * Description: SD卡设置页面
 */

public class StorageSettingActivity extends BaseDeviceCustomBindActivity<ActivityBindStorageSettingBinding, StorageSettingViewModel> {

    /**
     * How long the page waits for the format result push before message 1 reports the format as
     * failed.
     */
    private static final int FORMAT_TIMEOUT_MS = 120 * 1000;
    private static final int CHECK_FORMAT_DELAY_MS = 5 * 1000;

    /**
     * Set when the SD set request reports processing, and cleared by whichever comes first, the
     * timeout or the result push; the push shows a result dialog only while this is set, so a push
     * arriving after the timeout shows nothing.
     */
    private boolean isFormatting = false;

    /**
     * 判断是否接收到SD卡格式化响应
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 is the timeout armed by doClickFormat and doClickInit; reaching it means
            // no result push came in time, so the wait ends as a failure and SD info is read again
            // to show the card's actual state.
            if (msg.what == 1) {
                isFormatting = false;
                activityHelper.dismissLoadingProgress();
                getActivityHelper().showFailedDialog(getString(R.string.sd_format_failed), null);
                //检测SD卡的状态
                mViewModel.getSdInfoAction().get();
            }
            // Returning false lets the Handler's own handleMessage run as well, which for a plain
            // Handler does nothing.
            return false;
        }
    });
    private long beginFormatTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_storage_setting;
    }

    @Override
    protected void initViewModel(StorageSettingViewModel viewModel) {
        viewModel.setUid(getUid());
    }

    @Override
    protected void bindViewModel(ActivityBindStorageSettingBinding dataBinding, StorageSettingViewModel viewModel) {
        // Binding the page as well as the view model lets the layout call the public doClick
        // methods directly.
        dataBinding.setPage(this);
        dataBinding.setViewModel(viewModel);
    }

    @Override
    protected void getData() {
        //获取录像模式
        mViewModel.getRecordModeAction().get();
        //获取定时录像时间段数据
        mViewModel.getTimingRecordScheduleSettingAction().get();
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_storage;
    }

    @Override
    protected void observeLiveData() {
        // The GB and MB branches divide by 1024 squared and by 1024, so the raw sizes are read as
        // KB. Example: total 2,097,152 and left 524,288 give used 1,572,864 and the label
        // 1.50/2.00 GB. Total 2048 with left 1024 gives 1.00/2.00 MB.
        mViewModel.getCache().getDeviceSdInfoLiveData().observe(this, new Observer<DeviceResponseData<SdInfo>>() {
            @Override
            public void onChanged(DeviceResponseData<SdInfo> sdResponse) {
                SdInfo sdInfo = sdResponse.getData();
                int total = sdInfo.getU32Space();
                int used = total - sdInfo.getU32LeftSpace();

                mViewModel.getSdMaxLiveData().postValue(total);
                mViewModel.getSdUseLiveData().postValue(used);

                String sdDes = "";
                if (total > 1024 * 1024) {
                    sdDes = String.format("%.2f/%.2f GB", (float) used / (1024.0f * 1024), (float) total / (1024.0f * 1024));
                } else if (total > 1024) {
                    sdDes = String.format("%.2f/%.2f MB", (float) used / 1024.0f, (float) total / 1024.0f);
                }

                // A total of zero or less means there is no card, and the tip text replaces any
                // size label; a total from 1 to 1024 matches neither size branch, so the initial
                // text is posted.
                if (total <= 0) {
                    mViewModel.getSdInfoLiveData().postValue(getString(R.string.tips_no_sd_card));
                } else {
                    mViewModel.getSdInfoLiveData().postValue(sdDes);
                }
            }
        });

        // Cache values are copied into the view model's own LiveData, which the buttons also write
        // to directly so the UI changes before the device answers.
        mViewModel.getCache().getDeviceRecordModeLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
            @Override
            public void onChanged(DeviceResponseData<Integer> integerDeviceResponseData) {
                mViewModel.getRecordModeLiveData().postValue(integerDeviceResponseData.getData());
            }
        });

        mViewModel.getCache().getDeviceRecordStateLiveData().observe(this, new Observer<DeviceResponseData<Boolean>>() {
            @Override
            public void onChanged(DeviceResponseData<Boolean> booleanDeviceResponseData) {
                mViewModel.getRecordStateLiveData().postValue(booleanDeviceResponseData.getData());
            }
        });

        // Get and set progress for the mode and state actions go to one shared handler each, so a
        // single loading dialog and toast serve whichever request is running.
        mViewModel.getRecordModeAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                getProcessStateChanged(callbackState);
            }
        });

        mViewModel.getRecordStateAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                getProcessStateChanged(callbackState);
            }
        });

        mViewModel.getRecordModeAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                setProcessStateChanged(callbackState);
            }
        });

        mViewModel.getRecordStateAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                setProcessStateChanged(callbackState);
            }
        });

        mViewModel.getSdInfoAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                getProcessStateChanged(callbackState);
            }
        });

        // Only the processing state is handled here: finishing this request is not the format
        // result, which comes later by push or by timeout.
        mViewModel.getSdInfoAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isProcessing()) {
                    isFormatting = true;
                    activityHelper.showLoadingProgress(getString(R.string.process_formating));
                }
            }
        });

        // Splits the description at " - " into from and to labels, so 08:00 - 17:59 gives 08:00
        // and 17:59; a description of any other shape leaves the labels unchanged.
        mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().observe(this, new Observer<DeviceResponseData<DeviceScheduleModel>>() {
            @Override
            public void onChanged(DeviceResponseData<DeviceScheduleModel> modelDeviceResponseData) {
                String desc = modelDeviceResponseData.getData().getScheduleDesc();
                String[] times = desc.split(" - ");
                if (times.length == 2) {
                    mViewModel.getRecordFromTime().postValue(times[0]);
                    mViewModel.getRecordToTime().postValue(times[1]);
                }

                //如果为定制模式  schedule有数据
                if (modelDeviceResponseData.getData().isCustomType() && modelDeviceResponseData.getData().getScheduleCount() > 0) {
                    // Only the first schedule item decides the cross-day flag; schedules that are
                    // not custom are always reported as not crossing.
                    ScheduleItem scheduleItem = modelDeviceResponseData.getData().getScheduleItemList().get(0);
                    if (scheduleItem.isCrossDay()) {//跨天录像
                        mViewModel.getIsRecordCross().postValue(true);
                    } else {
                        mViewModel.getIsRecordCross().postValue(false);
                    }
                } else {
                    //时间段类型都为全开的 不为定制类型
                    mViewModel.getIsRecordCross().postValue(false);
                }
            }
        });

        // Reports the result of saving a timing window picked in either time dialog.
        mViewModel.getTimingRecordScheduleSettingAction().getSetProcessStateMutableLiveData().observe(StorageSettingActivity.this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isProcessing()) {
                    getActivityHelper().showLoadingProgress();
                } else if (callbackState.isFinish()) {
                    getActivityHelper().dismissLoadingProgress();
                    if (callbackState.isFailed()) {
                        ToastUtil.showToast(StorageSettingActivity.this, getString(R.string.operation_failed));
                        // Reload the device's schedule so the cached model and labels match it again.
                        mViewModel.getTimingRecordScheduleSettingAction().get();
                    } else if (callbackState.isSuccess()) {
                        ToastUtil.showToast(StorageSettingActivity.this, getString(R.string.success));
                    }
                }
            }
        });


        // Listens to the device's event push cache; only event id 23 is acted on, and a first
        // parameter of 0 counts as success.
        getP2PDevice().getDeviceAction().getEventPushFunction().getCacheData().observe(this, new Observer<DeviceResponseData<EventPushInfoModel>>() {
            @Override
            public void onChanged(DeviceResponseData<EventPushInfoModel> eventPushInfoModel) {
                if (eventPushInfoModel.getData() != null && eventPushInfoModel.getData().getEvent() == 23) {
                    // The timeout is cancelled on any event 23, and the isFormatting check then
                    // makes sure the result dialog appears at most once per request.
                    handler.removeMessages(1);
                    if (isFormatting) {
                        isFormatting = false;
                        if (eventPushInfoModel.getData().getParams()[0] == 0) {//结果成功
                            activityHelper.dismissLoadingProgress();
                            getActivityHelper().showSuccessDialog(getString(R.string.sd_format_success), null);
                        } else {//结果失败
                            activityHelper.dismissLoadingProgress();
                            getActivityHelper().showFailedDialog(getString(R.string.sd_format_failed), null);
                        }
                        //刷新SD卡信息
                        mViewModel.getSdInfoAction().get();
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending timeout so it cannot show a dialog or send a request after the page is
        // gone.
        handler.removeMessages(1);
    }

    /**
     * After the user confirms, sends the SD set request with a null argument and arms the timeout;
     * the loading dialog and isFormatting come from the set-progress observer once the request
     * reports processing.
     */
    public void doClickFormat(View v) {
        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_format_sd_card), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    //格式化SD卡
                    beginFormatTime = System.currentTimeMillis();
                    mViewModel.getSdInfoAction().set(null);
                    //等待提交响应
                    handler.sendEmptyMessageDelayed(1, FORMAT_TIMEOUT_MS);
                }
            }
        });
    }

    /**
     * Sends the same null SD set request and arms the same timeout as doClickFormat, so its end is
     * reported with the same format success or failure dialogs.
     */
    public void doClickInit(View v) {
        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_sd_card_init), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    //重新识别SD卡
                    beginFormatTime = System.currentTimeMillis();
                    mViewModel.getSdInfoAction().set(null);
                    //等待提交响应
                    handler.sendEmptyMessageDelayed(1, FORMAT_TIMEOUT_MS);

                }
            }
        });
    }

    /**
     * Posts the closed state first so the switch updates at once; progress of the set request is
     * then reported by setProcessStateChanged.
     */
    public void doClickCloseRecord(View v) {
        mViewModel.getRecordStateLiveData().postValue(false);
        mViewModel.getRecordStateAction().set(false);
    }

    /**
     * This page uses 1 for event recording and 0 for timing recording.
     */
    public void doClickEventRecord(View v) {
        mViewModel.getRecordModeLiveData().postValue(1);
        mViewModel.getRecordModeAction().set(1);
    }

    public void doClickTimingRecord(View v) {
        mViewModel.getRecordModeLiveData().postValue(0);
        mViewModel.getRecordModeAction().set(0);
    }



    /**
     * Opens a 24-hour picker preset to the current from time parsed from the schedule description,
     * so 08:30 - 17:59 presets 8:30; with no cached schedule the picker starts at 00:00.
     */
    public void doClickTimingRecordFromTime(View view) {
        int hour = 0;
        int minute = 0;
        if (mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().getValue() != null) {
            String desc = mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().getValue().getData().getScheduleDesc();
            String[] times = desc.split(" - ");
            if (times.length == 2) {
                String[] time = times[0].split(":");
                        hour = Integer.parseInt(time[0]);
                minute = Integer.parseInt(time[1]);
            }
        }
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // A from time equal to the shown to time is treated as a full-day request:
                        // the schedule type becomes 0 and the labels show 00:00 and 24:00.
                        boolean isCurrentMode = String.format("%02d:%02d", hour, minute).equals(mViewModel.getRecordToTime().getValue());
                        DeviceScheduleModel scheduleModel = null;
                        ScheduleItem item = null;
                        if (mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().getValue() != null) {
                            scheduleModel = mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().getValue().getData();
                            if (scheduleModel != null && scheduleModel.getScheduleItemList().size() > 0) {
                                item = scheduleModel.getScheduleItemList().get(0);
                                // Otherwise isBeforeToTime must confirm the new start falls before
                                // the item's end; if it does not, a toast explains and nothing is
                                // saved.
                                if (item != null && !isCurrentMode && !item.isBeforeToTime(hour, minute)) {
                                    ToastUtil.showToast(StorageSettingActivity.this, getString(R.string.time_range_can_not_cross_day));
                                    item = null;
                                }
                            }
                        }
                        if (item != null) {
                            // The first cached schedule item is edited in place and the whole
                            // model is sent; if the save fails, the observer reloads the schedule
                            // from the device.
                            item.setFromHour(hour);
                            item.setFromMin(minute);
                            item.setEnable(true);
                            if (isCurrentMode) {
                                scheduleModel.setScheduleType(0);
                                mViewModel.getRecordFromTime().postValue(String.format("%02d:%02d", 0, 0));
                                mViewModel.getRecordToTime().postValue(String.format("%02d:%02d", 24, 0));
                            } else {
                                scheduleModel.setScheduleType(1);
                                mViewModel.getRecordFromTime().postValue(String.format("%02d:%02d", hour, minute));
                            }
                            mViewModel.getTimingRecordScheduleSettingAction().set(scheduleModel);
                        }
                    }
                }, hour, minute, true);
        timePickerDialog.show();
    }

    /**
     * Opens a picker preset to the current to time taken from the schedule description, or 00:00
     * when nothing is cached.
     */
    public void doClickTimingRecordToTime(View view) {
        int hour = 0;
        int minute = 0;
        if (mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().getValue() != null) {
            String desc = mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().getValue().getData().getScheduleDesc();
            String[] times = desc.split(" - ");
            if (times.length == 2) {
                String[] time = times[1].split(":");
                hour = Integer.parseInt(time[0]);
                minute = Integer.parseInt(time[1]);
            }
        }
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // The picked time, before the adjustment below, is compared with the from
                        // label; a match means full day.
                        boolean isCurrentMode = String.format("%02d:%02d", hour, minute).equals(mViewModel.getRecordFromTime().getValue());
                        DeviceScheduleModel scheduleModel = null;
                        ScheduleItem item = null;
                        // The stored end is one minute before the picked time, borrowing an hour
                        // and wrapping below midnight: 18:00 becomes 17:59 and 00:00 becomes
                        // 23:59.
                        int toHour = hour;
                        int toMin = minute - 1;
                        if (toMin < 0){
                            toMin = 59;
                            toHour = hour - 1 ;
                            if (toHour < 0){
                                toHour = 23;
                            }
                        }

                        if (mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().getValue() != null) {
                            scheduleModel = mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().getValue().getData();
                            if (scheduleModel != null && scheduleModel.getScheduleItemList().size() > 0) {
                                item = scheduleModel.getScheduleItemList().get(0);
                                // isAfterFromTime must confirm the adjusted end comes after the
                                // item's start; if it does not, a toast is shown and nothing is
                                // saved.
                                if (item != null && !isCurrentMode && !item.isAfterFromTime(toHour, toMin)) {
                                    ToastUtil.showToast(StorageSettingActivity.this, getString(R.string.time_range_can_not_cross_day));
                                    item = null;
                                }
                            }
                        }
                        if (item != null) {
                            item.setToHour(toHour);
                            item.setToMin(toMin);
                            item.setEnable(true);
                            if (isCurrentMode) {
                                scheduleModel.setScheduleType(0);
                                mViewModel.getRecordFromTime().postValue(String.format("%02d:%02d", 0, 0));
                                mViewModel.getRecordToTime().postValue(String.format("%02d:%02d", 24, 0));
                            } else {
                                scheduleModel.setScheduleType(1);
                                // The label shows the adjusted end, so picking 18:00 displays
                                // 17:59.
                                mViewModel.getRecordToTime().postValue(String.format("%02d:%02d", toHour, toMin));
                            }
                            mViewModel.getTimingRecordScheduleSettingAction().set(scheduleModel);
                        }
                    }
                }, hour, minute, true);
        timePickerDialog.show();
    }

    /**
     * Shared progress handler for get requests: a loading dialog while running, a failure toast
     * when finished with a failure, and nothing more on success.
     */
    private void getProcessStateChanged(Callback.CallbackState callbackState) {
        if (callbackState.isProcessing()) {
            activityHelper.showLoadingProgress();
        } else if (callbackState.isFinish()) {
            activityHelper.dismissLoadingProgress();
            if (callbackState.isFailed()) {
                ToastUtil.showToast(StorageSettingActivity.this, getString(R.string.tips_request_failed));
            } else if (callbackState.isSuccess()) {

            }
        }
    }

    /**
     * Works like getProcessStateChanged but for set requests, with a setting message on the
     * loading dialog and a toast for both outcomes.
     */
    private void setProcessStateChanged(Callback.CallbackState callbackState) {
        if (callbackState.isProcessing()) {
            activityHelper.showLoadingProgress(getString(R.string.process_setting));
        } else if (callbackState.isFinish()) {
            activityHelper.dismissLoadingProgress();
            if (callbackState.isFailed()) {
                ToastUtil.showToast(StorageSettingActivity.this, getString(R.string.operation_failed));
            } else if (callbackState.isSuccess()) {
                ToastUtil.showToast(StorageSettingActivity.this, getString(R.string.success));
            }
        }
    }

}
