/*
 * Gives the custom event settings screen five setting actions: motion alert sensitivity, email,
 * FTP, guard schedule and guard area. BllActionFactory builds each one on first request, bound to
 * the device's P2P connection, and it is kept until clearCallback. clearCallback releases each
 * action that exists and clears its field, so the next getter call creates a new one.
 */
package com.dalsalix.viewmodel.activity.setting;

import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.EmailInfo;
import com.dalsalix.bean.action.actionResponseModel.FtpInfo;
import com.dalsalix.bean.action.actionResponseModel.GuardAreaModel;
import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class CustomEventSettingViewModel extends BaseDeviceViewModel {
    /**
     * Each field stays null until its getter first runs, and becomes null again after
     * clearCallback.
     */
    IBllAction<Integer> motionAlertSensitivityAction;
    IBllAction<EmailInfo> emailSettingAction;
    IBllAction<FtpInfo> ftpSettingAction;
    IBllAction<DeviceScheduleModel> guardScheduleSettingAction;
    IBllAction<GuardAreaModel> guardAreaSettingAction;

    /**
     * Built on the first call; later calls return the same instance until clearCallback clears it.
     */
    public IBllAction<Integer> getMotionAlertSensitivityAction() {
        if (motionAlertSensitivityAction == null) {
            motionAlertSensitivityAction = BllActionFactory.createMotionAlertSensitivityAction(getDevice().getP2PDevice());
        }
        return motionAlertSensitivityAction;
    }

    public IBllAction<EmailInfo> getEmailSettingAction() {
        if (emailSettingAction == null) {
            emailSettingAction = BllActionFactory.createEmailInfoSettingAction(getDevice().getP2PDevice());
        }
        return emailSettingAction;
    }

    public IBllAction<FtpInfo> getFtpSettingAction() {
        if (ftpSettingAction == null) {
            ftpSettingAction = BllActionFactory.createFtpInfoSettingAction(getDevice().getP2PDevice());
        }
        return ftpSettingAction;
    }

    /**
     * The same lazy pattern applies here: the schedule action is built once and then reused.
     */
    public IBllAction<DeviceScheduleModel> getGuardScheduleSettingAction() {
        if (guardScheduleSettingAction == null) {
            guardScheduleSettingAction = BllActionFactory.createGuardScheduleSettingAction(getDevice().getP2PDevice());
        }
        return guardScheduleSettingAction;
    }

    /**
     * The guard area action is also cached until clearCallback releases it.
     */
    public IBllAction<GuardAreaModel> getGuardAreaSettingAction() {
        if (guardAreaSettingAction == null) {
            guardAreaSettingAction = BllActionFactory.createGuardAreaSettingAction(getDevice().getP2PDevice());
        }
        return guardAreaSettingAction;
    }

    @Override
    public void clearCallback() {
        // Each action is released before its reference is dropped. Fields that are already null
        // are skipped, so calling this twice is harmless.
        if (motionAlertSensitivityAction != null) {
            motionAlertSensitivityAction.release();
            motionAlertSensitivityAction = null;
        }
        if (emailSettingAction != null) {
            emailSettingAction.release();
            emailSettingAction = null;
        }
        if (ftpSettingAction != null) {
            ftpSettingAction.release();
            ftpSettingAction = null;
        }
        if (guardScheduleSettingAction != null) {
            guardScheduleSettingAction.release();
            guardScheduleSettingAction = null;
        }
        if (guardAreaSettingAction != null) {
            guardAreaSettingAction.release();
            guardAreaSettingAction = null;
        }
    }
}
