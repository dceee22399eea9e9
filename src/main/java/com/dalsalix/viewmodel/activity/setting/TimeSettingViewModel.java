/*
 * Keeps one lazily built device action each for the clock, the time zone, the two DST flags and
 * reboot. Each action is built from the current device's P2P device on first request and reused
 * until clearCallback releases it. Two live data fields carry time and time zone strings for
 * observers, but this class never writes to them. getDevice must return a device before any action
 * getter is first called, because each getter dereferences it.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class TimeSettingViewModel extends BaseDeviceViewModel {
    /**
     * Created eagerly, unlike the actions, so the getter never returns null, and clearCallback
     * leaves it in place.
     */
    private TwsMutableLiveData<String> deviceTimeLiveData = new TwsMutableLiveData<>();
    private TwsMutableLiveData<String> deviceTimeZoneLiveData = new TwsMutableLiveData<>();
    private IBllAction<String> timeAction;
    private IBllAction<String> timeZoneAction;
    private IBllAction<Boolean> timeZoneDstAction;
    private IBllAction<Boolean> timeZoneHasDstAction;
    private IBllAction<Void> rebootAction;

    public TimeSettingViewModel() {
    }

    /**
     * Builds the action only on the first call and returns the same instance after that. Once
     * clearCallback nulls the field, the next call builds a fresh action from whatever device is
     * current then.
     */
    public IBllAction<String> getTimeAction() {
        if (timeAction == null) {
            timeAction = BllActionFactory.createTimeSettingAction(getDevice().getP2PDevice());
        }
        return timeAction;
    }

    public IBllAction<String> getTimeZoneAction() {
        if (timeZoneAction == null) {
            timeZoneAction = BllActionFactory.createTimeZoneSettingAction(getDevice().getP2PDevice());
        }
        return timeZoneAction;
    }

    public IBllAction<Boolean> getTimeZoneDstAction() {
        if (timeZoneDstAction == null) {
            timeZoneDstAction = BllActionFactory.createTimeZoneDstStateSettingAction(getDevice().getP2PDevice());
        }
        return timeZoneDstAction;
    }

    public IBllAction<Boolean> getTimeZoneHasDstAction() {
        if (timeZoneHasDstAction == null) {
            timeZoneHasDstAction = BllActionFactory.createTimeZoneHasDstStateSettingAction(getDevice().getP2PDevice());
        }
        return timeZoneHasDstAction;
    }


    public IBllAction<Void> getRebootAction() {
        if (rebootAction == null) {
            rebootAction = BllActionFactory.createDeviceRebootSettingAction(getDevice().getP2PDevice());
        }
        return rebootAction;
    }

    @Override
    public void clearCallback() {
        // Releases only the actions that were built, then nulls each field. A later getter call
        // then creates a new action instead of handing out a released one.
        if (timeAction != null) {
            timeAction.release();
            timeAction = null;
        }
        if (timeZoneAction != null) {
            timeZoneAction.release();
            timeZoneAction = null;
        }
        if (timeZoneDstAction != null) {
            timeZoneDstAction.release();
            timeZoneDstAction = null;
        }
        if (timeZoneHasDstAction != null) {
            timeZoneHasDstAction.release();
            timeZoneHasDstAction = null;
        }
        if (rebootAction != null) {
            rebootAction.release();
            rebootAction = null;
        }
    }

    public TwsMutableLiveData<String> getDeviceTimeLiveData() {
        return deviceTimeLiveData;
    }

    public TwsMutableLiveData<String> getDeviceTimeZoneLiveData() {
        return deviceTimeZoneLiveData;
    }
}
