/*
 * Gives the storage settings screen eight LiveData holders and five lazily created device actions:
 * record mode, record state, SD card info, timed recording schedule and reboot. The holders are
 * created with the view model, and nothing in this class writes to them, so callers read and set
 * them through the getters. Each action is built on first request against the device's P2P
 * connection and reused until clearCallback releases it.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.SdInfo;
import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class StorageSettingViewModel extends BaseDeviceViewModel {
    /**
     * Created eagerly, so these getters never return null and observers can attach before any
     * value exists.
     */
    private TwsMutableLiveData<Boolean> recordStateLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Integer> recordModeLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<String> sdInfoLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Integer> sdMaxLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<Integer> sdUseLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<String> recordFromTime = new TwsMutableLiveData<>();
    private TwsMutableLiveData<String> recordToTime = new TwsMutableLiveData<>();
    /**
     * This is the only holder with a starting value, false; the others start without one.
     */
    private TwsMutableLiveData<Boolean> isRecordCross = new TwsMutableLiveData<>(false);

    private IBllAction<Integer> recordModeAction;
    private IBllAction<Boolean> recordStateAction;

    /**
     * These two fields are package-private, unlike the other actions, so classes in this package
     * can reach them directly and skip the lazy getters.
     */
    IBllAction<SdInfo> sdInfoAction;
    IBllAction<DeviceScheduleModel> timingRecordScheduleSettingAction;

    private IBllAction<Void> deviceRebootAction;


    public TwsMutableLiveData<Boolean> getRecordStateLiveData() {
        return recordStateLiveData;
    }

    public TwsMutableLiveData<Integer> getRecordModeLiveData() {
        return recordModeLiveData;
    }

    public TwsMutableLiveData<String> getSdInfoLiveData() {
        return sdInfoLiveData;
    }

    public TwsMutableLiveData<Integer> getSdMaxLiveData() {
        return sdMaxLiveData;
    }

    public TwsMutableLiveData<Integer> getSdUseLiveData() {
        return sdUseLiveData;
    }

    public TwsMutableLiveData<String> getRecordFromTime() {
        return recordFromTime;
    }

    public TwsMutableLiveData<String> getRecordToTime() {
        return recordToTime;
    }

    public TwsMutableLiveData<Boolean> getIsRecordCross() {
        return isRecordCross;
    }

    /**
     * A second call returns the same instance until clearCallback nulls the field; after that a
     * new action is built.
     */
    public IBllAction<Integer> getRecordModeAction() {
        if (this.recordModeAction == null) {
            this.recordModeAction = BllActionFactory.createRecordModeAction(getDevice().getP2PDevice());
        }
        return this.recordModeAction;
    }

    public IBllAction<Boolean> getRecordStateAction() {
        if (this.recordStateAction == null) {
            this.recordStateAction = BllActionFactory.createRecordStateAction(getDevice().getP2PDevice());
        }
        return this.recordStateAction;
    }

    /**
     * Builds the same kind of SD card info action as the SD card screen's view model, but this
     * instance belongs to this view model.
     */
    public IBllAction<SdInfo> getSdInfoAction() {
        if (this.sdInfoAction == null) {
            this.sdInfoAction = BllActionFactory.createSDCardInfoSettingAction(getDevice().getP2PDevice());
        }

        return this.sdInfoAction;
    }

    public IBllAction<DeviceScheduleModel> getTimingRecordScheduleSettingAction() {
        if (this.timingRecordScheduleSettingAction == null) {
            this.timingRecordScheduleSettingAction = BllActionFactory.createTimingRecordScheduleSettingAction(getDevice().getP2PDevice());
        }

        return this.timingRecordScheduleSettingAction;
    }

    public IBllAction<Void> getDeviceRebootAction() {
        if (this.deviceRebootAction == null) {
            this.deviceRebootAction = BllActionFactory.createDeviceRebootSettingAction(getDevice().getP2PDevice());
        }

        return this.deviceRebootAction;
    }

    @Override
    public void clearCallback() {
        // The base class clears first. Then each action is released and its field is nulled, so a
        // later getter builds a fresh action and never returns a released one.
        super.clearCallback();
        if (recordModeAction != null) {
            recordModeAction.release();
            recordModeAction = null;
        }

        if (recordStateAction != null) {
            recordStateAction.release();
            recordStateAction = null;
        }

        // Every action follows the same release-and-null pattern; a new action field needs its own
        // block here or it is never released.
        if (sdInfoAction != null) {
            sdInfoAction.release();
            sdInfoAction = null;
        }

        if (timingRecordScheduleSettingAction != null) {
            timingRecordScheduleSettingAction.release();
            timingRecordScheduleSettingAction = null;

        }

        if (deviceRebootAction != null) {
            deviceRebootAction.release();
            deviceRebootAction = null;

        }
    }

}
