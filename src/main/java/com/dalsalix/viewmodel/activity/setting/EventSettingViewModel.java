/*
 * Settings screens get their alarm-related actions here, each built from the current device's P2P
 * device through BllActionFactory on the first get. Later calls reuse that same instance, and
 * clearCallback releases every built action and resets its field. A device must be set before the
 * first getter call, because getDevice() is used without a null check. For example, two calls to
 * getSirenAction return one object, while a call after clearCallback builds a fresh one.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.GuardAreaSettingAction;
import com.dalsalix.bean.action.bll.GuardScheduleSettingAction;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.bean.action.bll.MotionAlertSensitivityAction;
import com.dalsalix.bean.action.bll.SDCardInfoSettingAction;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

/**
 * Event/alarm settings hub: each getter builds its action over the device's alarm configuration
 * once and returns the same instance until clearCallback.
 */
public class EventSettingViewModel extends BaseDeviceViewModel {
    /**
     * Each field is null while its action is not built yet or after clearCallback; otherwise it
     * holds the cached instance.
     */
    MotionAlertSensitivityAction motionAlertSensitivityAction;
    GuardScheduleSettingAction guardScheduleSettingAction;
    GuardAreaSettingAction guardAreaSettingAction;
    SDCardInfoSettingAction sdInfoSettingAction;
    IBllAction<Boolean> motionDetectStateSettingAction;
    IBllAction<Boolean> pushStateSettingAction;
    IBllAction<Boolean> humanTrackingAction;
    IBllAction<Boolean> autoZoomAction;
    IBllAction<Boolean> faceCaptureAction;
    IBllAction<Boolean> sirenAction;
    IBllAction<Boolean> lightAction;

    public MotionAlertSensitivityAction getMotionAlertSensitivityAction() {
        if (motionAlertSensitivityAction == null) {
            // The cast assumes the factory returns a MotionAlertSensitivityAction here; any other
            // type would throw ClassCastException on the first get.
            motionAlertSensitivityAction = (MotionAlertSensitivityAction) BllActionFactory.createMotionAlertSensitivityAction(getDevice().getP2PDevice());
        }
        return motionAlertSensitivityAction;
    }

    public GuardScheduleSettingAction getGuardScheduleSettingAction() {
        if (guardScheduleSettingAction == null) {
            // Built once per device session, like the other getters, so settings read or changed
            // through it stay in the same object until released.
            guardScheduleSettingAction = (GuardScheduleSettingAction) BllActionFactory.createGuardScheduleSettingAction(getDevice().getP2PDevice());
        }
        return guardScheduleSettingAction;
    }

    public GuardAreaSettingAction getGuardAreaSettingAction() {
        if (guardAreaSettingAction == null) {
            guardAreaSettingAction = (GuardAreaSettingAction) BllActionFactory.createGuardAreaSettingAction(getDevice().getP2PDevice());
        }
        return guardAreaSettingAction;
    }

    public SDCardInfoSettingAction getSdInfoSettingAction() {
        if (sdInfoSettingAction == null) {
            // The SD-card info action is cached the same way even though it is not an alarm
            // switch.
            sdInfoSettingAction = (SDCardInfoSettingAction) BllActionFactory.createSDCardInfoSettingAction(getDevice().getP2PDevice());
        }
        return sdInfoSettingAction;
    }

    public IBllAction<Boolean> getMotionDetectStateSettingAction() {
        if (motionDetectStateSettingAction == null) {
            // The on/off settings are used through IBllAction<Boolean> directly, so these getters
            // need no cast.
            motionDetectStateSettingAction = BllActionFactory.createMotionDetectStateSettingAction(getDevice().getP2PDevice());
        }
        return motionDetectStateSettingAction;
    }

    public IBllAction<Boolean> getPushStateSettingAction() {
        if (pushStateSettingAction == null) {
            pushStateSettingAction = BllActionFactory.createPushStateSettingAction(getDevice().getP2PDevice());
        }
        return pushStateSettingAction;
    }

    public IBllAction<Boolean> getHumanTrackingAction() {
        if (humanTrackingAction == null) {
            humanTrackingAction = BllActionFactory.createAlarmHumanTrackingAction(getDevice().getP2PDevice());
        }
        return humanTrackingAction;
    }

    public IBllAction<Boolean> getAutoZoomAction() {
        if (autoZoomAction == null) {
            autoZoomAction = BllActionFactory.createAlarmAutoZoomAction(getDevice().getP2PDevice());
        }
        return autoZoomAction;
    }

    public IBllAction<Boolean> getFaceCaptureAction() {
        if (faceCaptureAction == null) {
            faceCaptureAction = BllActionFactory.createFaceCaptureAction(getDevice().getP2PDevice());
        }
        return faceCaptureAction;
    }

    public IBllAction<Boolean> getSirenAction() {
        if (sirenAction == null) {
            sirenAction = BllActionFactory.createAlarmSirenAction(getDevice().getP2PDevice());
        }
        return sirenAction;
    }

    public IBllAction<Boolean> getLightAction() {
        if (lightAction == null) {
            lightAction = BllActionFactory.createAlarmLightAction(getDevice().getP2PDevice());
        }
        return lightAction;
    }

    /**
     * Releases every built action, so the next getter builds a new one from the device as it is
     * then.
     */
    @Override
    public void clearCallback() {
        // All eleven cached fields are gathered so that one loop can release them. This compiles
        // only because each typed field is also an IBllAction.
        IBllAction<?>[] actions = {motionAlertSensitivityAction, guardScheduleSettingAction, guardAreaSettingAction,
                sdInfoSettingAction, motionDetectStateSettingAction, pushStateSettingAction, humanTrackingAction,
                autoZoomAction, faceCaptureAction, sirenAction, lightAction};
        for (IBllAction<?> action : actions) {
            // Actions that were never requested are still null and are skipped.
            if (action != null) {
                action.release();
            }
        }
        // The fields are reset after release so that a later getter builds a new action instead of
        // returning a released one.
        motionAlertSensitivityAction = null;
        guardScheduleSettingAction = null;
        guardAreaSettingAction = null;
        sdInfoSettingAction = null;
        motionDetectStateSettingAction = null;
        pushStateSettingAction = null;
        humanTrackingAction = null;
        autoZoomAction = null;
        faceCaptureAction = null;
        sirenAction = null;
        lightAction = null;
    }
}
