/*
 * Lets the user choose the device's timed-recording mode from three rows: off, all day, or one
 * custom time range. The choice is sent through the view model's schedule action. getData requests
 * the current schedule, and each update of the cached schedule live data runs refreshUI, which
 * sets each row's check from the schedule type and, for a custom schedule, fills in the custom
 * row's range. Tapping off or all-day clones the cached model, sets its type and sends it at once.
 * Tapping custom opens a bottom time picker whose save handler writes the chosen range into the
 * schedule. A successful set closes the screen; a failed one redraws from the cache.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.TimingRecordScheduleListItem;
import com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind;
import com.dalsalix.viewmodel.activity.setting.TimingRecordViewModel;
import com.dalsalix.widget.dialog.TwsPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class TimingRecordTimeSettingActivity extends BaseDeviceBindActivity<TimingRecordViewModel> implements
        SimpleScheduleTimeSettingViewBind.SimpleScheduleTimeSettingClickListener {
    /**
     * These are row ids used as keys for mAdapter.getItemById. They are not the schedule type
     * values sent to the device, which are 2 for off, 0 for all day and 1 for custom.
     */
    private static final int TIMINGRECORD_STATE_OFF = 1;
    private static final int TIMINGRECORD_STATE_FULLTIME = 2;
    private static final int TIMINGRECORD_STATE_CUSTOM = 3;
    /**
     * Created on the first custom tap and reused for every later one, together with
     * scheduleSettingViewBind.
     */
    TwsPopupWindow popupEditWindow;
    SimpleScheduleTimeSettingViewBind scheduleSettingViewBind;

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> result = new ArrayList<>();
        // Each selectable row carries one of the state constants as its id and this activity as
        // its listener, so taps on it reach onClickListItem.
        result.add(ListItemFactory.createTimingScheduleTitleItem().setTitleString(getString(R.string.off))
                .setDescString(getString(R.string.tips_recordtime_none_desc))
                .setValue(getString(R.string.off))
                .setId(TIMINGRECORD_STATE_OFF)
                .setListener(this));
        result.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        result.add(ListItemFactory.createTimingScheduleTitleItem().setTitleString(getString(R.string.tips_recordtime_allday_title))
                .setDescString(getString(R.string.tips_recordtime_allday_desc))
                .setValue("00:00 - 24:00")
                .setId(TIMINGRECORD_STATE_FULLTIME)
                .setListener(this));
        result.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        // The custom row starts with a zero-length range. refreshUI replaces its value and time
        // once a custom schedule with at least one item is reported.
        result.add(ListItemFactory.createTimingScheduleTitleItem().setTitleString(getString(R.string.tips_recordtime_custom_title))
                .setDescString(getString(R.string.tips_recordtime_custom_desc))
                .setValue("00:00 - 00:00")
                .setId(TIMINGRECORD_STATE_CUSTOM)
                .setListener(this));
        result.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        return result;
    }

    @Override
    protected void getData() {
        // This only starts the request. The reply reaches the screen through the cache live data
        // observed in observeLiveData.
        mViewModel.getTimingRecordScheduleAction().get();
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_record_timing;
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        // Each new cached schedule redraws the check state of all three rows.
        mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().observe(this, new Observer<DeviceResponseData<DeviceScheduleModel>>() {
            @Override
            public void onChanged(DeviceResponseData<DeviceScheduleModel> deviceScheduleModelDeviceResponseData) {
                refreshUI(deviceScheduleModelDeviceResponseData.getData());
            }
        });
        // For the read, the spinner shows while processing and a toast reports failure or timeout.
        // The spinner is dismissed whenever state.isFinish() reports a terminal state.
        mViewModel.getTimingRecordScheduleAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else if (state == Callback.CallbackState.Failed || state == Callback.CallbackState.Timeout) {
                    ToastUtil.showToast(TimingRecordTimeSettingActivity.this, getString(R.string.tips_request_failed));
                }
                if (state.isFinish()) {
                    activityHelper.dismissLoadingProgress();
                }
            }
        });
        // For the write, success closes the screen, while failure or timeout puts the rows back to
        // the cached schedule.
        mViewModel.getTimingRecordScheduleAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.process_setting));
                } else if (state == Callback.CallbackState.Success) {
                    ToastUtil.showToast(TimingRecordTimeSettingActivity.this, getString(R.string.success));
                    finish();
                } else if (state == Callback.CallbackState.Failed || state == Callback.CallbackState.Timeout) {
                    ToastUtil.showToast(TimingRecordTimeSettingActivity.this, getString(R.string.alert_setting_fail));
                    // The rows must be reverted because onClickListItem already redrew them from
                    // the edited clone before the device answered.
                    refreshUI(mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().getValue().getData());
                }
                if (state.isFinish()) {
                    activityHelper.dismissLoadingProgress();
                }
            }
        });
    }

    /**
     * Expects all three rows to exist in the adapter, as built by buildItemList, and a non-null
     * model.
     */
    private void refreshUI(DeviceScheduleModel data) {
        ((TimingRecordScheduleListItem) mAdapter.getItemById(TIMINGRECORD_STATE_OFF)).setChecked(data.isOffType());
        ((TimingRecordScheduleListItem) mAdapter.getItemById(TIMINGRECORD_STATE_FULLTIME)).setChecked(data.isFullTimeType());
        ((TimingRecordScheduleListItem) mAdapter.getItemById(TIMINGRECORD_STATE_CUSTOM)).setChecked(data.isCustomType());

        // Only the first schedule item is shown. Its description text becomes the custom row's
        // value, and its start and end hour and minute seed the row's time for the picker.
        if (data.isCustomType() && data.getScheduleCount() > 0) {
            TimingRecordScheduleListItem timingListItem = (TimingRecordScheduleListItem) mAdapter.getItemById(TIMINGRECORD_STATE_CUSTOM);
            ScheduleItem scheduleItem = data.getScheduleItemList().get(0);
            timingListItem.setValue(data.getScheduleItemList().get(0).getTimeDesc());
            timingListItem.setTime(scheduleItem.getFromHour(), scheduleItem.getFromMin(), scheduleItem.getToHour(), scheduleItem.getToMin());
        }
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if (super.onClickListItem(view, item)) {
            return true;
        }

        // Works on a clone so the cached model keeps the device's last reported state until a set
        // succeeds or fails. It expects the cache to hold a schedule already.
        DeviceScheduleModel deviceScheduleModel = mViewModel.getCache().getDeviceTimingRecordScheduleLiveData().getValue().getData().clone();

        if (item.getId() == TIMINGRECORD_STATE_OFF) {
            // Off sends type 2 and all-day sends type 0. refreshUI runs before the reply, so the
            // check moves at once and is reverted by the set observer on failure.
            deviceScheduleModel.setScheduleType(2);
            mViewModel.getTimingRecordScheduleAction().set(deviceScheduleModel);
            refreshUI(deviceScheduleModel);
        } else if (item.getId() == TIMINGRECORD_STATE_FULLTIME) {
            deviceScheduleModel.setScheduleType(0);
            mViewModel.getTimingRecordScheduleAction().set(deviceScheduleModel);
            refreshUI(deviceScheduleModel);
        } else {
            // The custom row sends nothing yet; the schedule is only set when the picker's save is
            // clicked.
            popTimeSelector((TimingRecordScheduleListItem) item);
        }
        // Returns true for every click that reaches this point, marking it as handled.
        return true;
    }

    /**
     * Seeds the picker from the row's current range, or from an all-zero item when no row is
     * given.
     */
    private void popTimeSelector(TimingRecordScheduleListItem item) {
        ScheduleItem scheduleItem;

        if (item != null) {
            scheduleItem = item.toScheduleItem();
        } else {
            scheduleItem = new ScheduleItem(0, 0, 0, 0, true, (byte) 0);
        }

        // The first call builds the binding, wires this activity as its click listener and applies
        // the device's minimum schedule interval before showing it. Later calls only reload the
        // data and show the same window again.
        if (popupEditWindow == null) {
            scheduleSettingViewBind = new SimpleScheduleTimeSettingViewBind();
            scheduleSettingViewBind.setListener(this);
            scheduleSettingViewBind.setMinimumScheduleTimeInterval(mViewModel.getDevice().getP2PDevice().getFeatureSupport().SupportedMinimumScheduleTimeInterval());
            scheduleSettingViewBind.loadData(scheduleItem);
            popupEditWindow = activityHelper.popupViewFromBottom(scheduleSettingViewBind, null, true);
            if (popupEditWindow != null) {
                // The lifecycle owner is set only when the helper returned a window.
                popupEditWindow.setLifecycleOwner(this);
            }
        } else {
            scheduleSettingViewBind.loadData(scheduleItem);
            activityHelper.popupViewFromBottom(popupEditWindow);
        }
    }

    @Override
    public void doClickCancel(SimpleScheduleTimeSettingViewBind viewBind) {
        if (popupEditWindow != null) {
            popupEditWindow.dismiss();
        }
    }

    @Override
    public void doClickSave(SimpleScheduleTimeSettingViewBind viewBind) {
        // Edits the model read from the action's result live data directly, without cloning it as
        // onClickListItem does. Nothing is sent if no result has arrived.
        DeviceScheduleModel deviceScheduleModel = mViewModel.getTimingRecordScheduleAction().getResultLiveData().getValue().getData();
        if (deviceScheduleModel == null) {
            return;
        }

        ScheduleItem scheduleItem;
        // Only the first schedule item is edited. An empty list gets a new all-zero item appended,
        // so it then holds exactly one.
        if (deviceScheduleModel.getScheduleItemList().size() > 0) {
            scheduleItem = deviceScheduleModel.getScheduleItemList().get(0);
        } else {
            scheduleItem = new ScheduleItem(0, 0, 0, 0, true, (byte) 0);
            deviceScheduleModel.getScheduleItemList().add(scheduleItem);
        }
        ScheduleItem result = viewBind.toScheduleItem();
        // Copies start time, end time and week from the picker into the existing item, leaving any
        // further items untouched.
        scheduleItem.loadData(result.getFromHour(), result.getFromMin(), result.getToHour(), result.getToMin(), result.getWeek());
        // Type 1 marks the schedule as custom; the set observer then closes the screen on success.
        deviceScheduleModel.setScheduleType(1);
        mViewModel.getTimingRecordScheduleAction().set(deviceScheduleModel);
    }
}
