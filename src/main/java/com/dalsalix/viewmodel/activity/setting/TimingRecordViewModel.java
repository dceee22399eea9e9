/*
 * Offers lazily built actions for the timed-recording duration, its option list, the schedule and
 * the stream type. It also keeps one shared callback for writing all timing parameters in a single
 * request. setTimingRecord passes the schedule, interval option and channel to the device action,
 * and the result is reported through that callback's own process state live data. clearCallback
 * drops the callback and releases every built action. After that, the old callback reports itself
 * destroyed, and the next setTimingRecord creates a new one.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class TimingRecordViewModel extends BaseDeviceViewModel {
    private IBllAction<Integer> timingRecordDurationAction;
    private IBllAction<int[]> timingRecordDurationOptionListAction;
    private IBllAction<DeviceScheduleModel> timingRecordScheduleAction;
    private IBllAction<Integer> timingRecordStreamTypeAction;
    /**
     * Null means the callback has not been created yet or has been cleared. The anonymous callback
     * reads this field to decide whether it is destroyed.
     */
    private com.dalsalix.bean.action.Callback setTimingRecordCallback;

    public IBllAction<Integer> getTimingRecordDurationAction() {
        if (timingRecordDurationAction == null) {
            timingRecordDurationAction = BllActionFactory.createTimingRecordDurationSettingAction(getDevice().getP2PDevice());
        }
        return timingRecordDurationAction;
    }

    public IBllAction<int[]> getTimingRecordDurationOptionListAction() {
        if (timingRecordDurationOptionListAction == null) {
            timingRecordDurationOptionListAction = BllActionFactory.createTimingRecordDurationOptionListSettingAction(getDevice().getP2PDevice());
        }
        return timingRecordDurationOptionListAction;
    }

    public IBllAction<DeviceScheduleModel> getTimingRecordScheduleAction() {
        if (timingRecordScheduleAction == null) {
            timingRecordScheduleAction = BllActionFactory.createTimingRecordScheduleSettingAction(getDevice().getP2PDevice());
        }
        return timingRecordScheduleAction;
    }

    public IBllAction<Integer> getTimingRecordStreamTypeAction() {
        if (timingRecordStreamTypeAction == null) {
            timingRecordStreamTypeAction = BllActionFactory.createTimingRecordStreamTypeSettingAction(getDevice().getP2PDevice());
        }
        return timingRecordStreamTypeAction;
    }

    /**
     * Synchronized so that two concurrent first calls still produce one callback. The callback
     * gets its own process state live data, separate from the view model's.
     */
    public synchronized com.dalsalix.bean.action.Callback getSetTimingRecordCallback() {
        if (setTimingRecordCallback == null) {
            setTimingRecordCallback = new com.dalsalix.bean.action.Callback() {
                @Override
                public boolean isDestroyed() {
                    // Checks the field rather than this object. Once clearCallback sets the field
                    // to null, a request still holding this instance sees it as destroyed.
                    return super.isDestroyed() || setTimingRecordCallback == null;
                }
            };
            setTimingRecordCallback.setProcessStateMutableLiveData(new TwsMutableLiveData<>());
        }
        return setTimingRecordCallback;
    }

    public void setTimingRecord(int channel, int timeIntervalOpt, DeviceScheduleModel timeParam) {
        // Argument order is swapped for the device call: schedule first, then interval option,
        // then channel.
        getDevice().getP2PDevice().getDeviceAction().setTimingRecordMultipleParam(timeParam, timeIntervalOpt, channel, getSetTimingRecordCallback());
    }

    @Override
    public void clearCallback() {
        // Clearing the field first makes any outstanding callback report destroyed through its
        // isDestroyed check.
        setTimingRecordCallback = null;
        if (timingRecordDurationAction != null) {
            timingRecordDurationAction.release();
            timingRecordDurationAction = null;
        }
        if (timingRecordDurationOptionListAction != null) {
            timingRecordDurationOptionListAction.release();
            timingRecordDurationOptionListAction = null;
        }
        if (timingRecordScheduleAction != null) {
            timingRecordScheduleAction.release();
            timingRecordScheduleAction = null;
        }
        if (timingRecordStreamTypeAction != null) {
            timingRecordStreamTypeAction.release();
            timingRecordStreamTypeAction = null;
        }
    }
}
