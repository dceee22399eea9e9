/*
 * Central set of static creators for device setting actions. Each creator takes the IP2PDevice and
 * returns a new action bound to it, typed by the value it reads or writes: Boolean for on/off
 * switches, Integer for numeric levels and modes, model types for structured settings and Void for
 * commands without a value. The two record list creators return the concrete RecordListAction.
 * Each call yields a fresh instance, and nothing is cached or shared here.
 */
package com.dalsalix.bean.action.bll;

import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.EmailInfo;
import com.dalsalix.bean.action.actionResponseModel.FtpInfo;
import com.dalsalix.bean.action.actionResponseModel.GuardAreaModel;
import com.dalsalix.bean.action.actionResponseModel.NetInfoModel;
import com.dalsalix.bean.action.actionResponseModel.SdInfo;
import com.dalsalix.bean.device.IP2PDevice;

/**
 * Holds no state, so two calls for the same device give two separate action objects.
 */
public class BllActionFactory {
    /**
     * Input and output volume share the Integer value type but use separate action classes, so
     * each level is read and written on its own.
     */
    public static IBllAction<Integer> createInputVolumeAction(IP2PDevice device) {
        return new InputVolumeSettingAction(device);
    }

    public static IBllAction<Integer> createOutputVolumeAction(IP2PDevice device) {
        return new OutputVolumeSettingAction(device);
    }

    public static IBllAction<DeviceInfoModel> createDeviceBaseInfoAction(IP2PDevice device) {
        return new DeviceBaseInfoSettingAction(device);
    }

    public static IBllAction<NetInfoModel> createDeviceNetInfoAction(IP2PDevice device) {
        return new DeviceNetInfoSettingAction(device);
    }

    /**
     * Timing record schedules and guard schedules both use DeviceScheduleModel as the value type,
     * so one model class serves both.
     */
    public static IBllAction<DeviceScheduleModel> createTimingRecordScheduleSettingAction(IP2PDevice device) {
        return new TimingRecordScheduleSettingAction(device);
    }

    /**
     * Flip and mirror are separate Boolean actions, so each video transform is read and written
     * independently.
     */
    public static IBllAction<Boolean> createVideoModeFlipSettingAction(IP2PDevice device) {
        return new VideoModeFlipStateSettingAction(device);
    }

    public static IBllAction<Boolean> createVideoModeMirrorSettingAction(IP2PDevice device) {
        return new VideoModeMirrorStateSettingAction(device);
    }

    /**
     * Reset and reboot are typed Void because they carry no value to read or write.
     */
    public static IBllAction<Void> createDeviceResetSettingAction(IP2PDevice device) {
        return new DeviceResetSettingAction(device);
    }

    public static IBllAction<Void> createDeviceRebootSettingAction(IP2PDevice device) {
        return new DeviceRebootSettingAction(device);
    }

    public static IBllAction<Boolean> createEmailAlertStateSettingAction(IP2PDevice device) {
        return new EmailAlertStateSettingAction(device);
    }

    public static IBllAction<EmailInfo> createEmailInfoSettingAction(IP2PDevice device) {
        return new EmailInfoSettingAction(device);
    }

    public static IBllAction<Boolean> createEventSDCardRecordStateSettingAction(IP2PDevice device) {
        return new EventSDCardRecordStateSettingAction(device);
    }

    public static IBllAction<FtpInfo> createFtpInfoSettingAction(IP2PDevice device) {
        return new FtpInfoSettingAction(device);
    }

    public static IBllAction<Boolean> createFtpSnapshotStateSettingAction(IP2PDevice device) {
        return new FtpSnapshotStateSettingAction(device);
    }

    public static IBllAction<Boolean> createFtpRecordStateSettingAction(IP2PDevice device) {
        return new FtpRecordStateSettingAction(device);
    }

    /**
     * Motion sensitivity is an Integer, while the motion detection switch next to it is a Boolean.
     */
    public static IBllAction<Integer> createMotionAlertSensitivityAction(IP2PDevice device) {
        return new MotionAlertSensitivityAction(device);
    }

    public static IBllAction<Boolean> createMotionDetectStateSettingAction(IP2PDevice device) {
        return new MotionDetectStateSettingAction(device);
    }

    public static IBllAction<Boolean> createPushStateSettingAction(IP2PDevice device) {
        return new PushStateSettingAction(device);
    }

    public static IBllAction<SdInfo> createSDCardInfoSettingAction(IP2PDevice device) {
        return new SDCardInfoSettingAction(device);
    }

    /**
     * Time and time zone are exchanged as String values; the two daylight-saving flags below are
     * Booleans.
     */
    public static IBllAction<String> createTimeSettingAction(IP2PDevice device) {
        return new TimeSettingAction(device);
    }

    public static IBllAction<String> createTimeZoneSettingAction(IP2PDevice device) {
        return new TimeZoneSettingAction(device);
    }

    public static IBllAction<Boolean> createTimeZoneDstStateSettingAction(IP2PDevice device) {
        return new TimeZoneDstStateSettingAction(device);
    }

    public static IBllAction<Boolean> createTimeZoneHasDstStateSettingAction(IP2PDevice device) {
        return new TimeZoneHasDstStateSettingAction(device);
    }

    public static IBllAction<Integer> createTimingRecordDurationSettingAction(IP2PDevice device) {
        return new TimingRecordDurationSettingAction(device);
    }

    /**
     * The option list is typed int[], unlike the single Integer duration above.
     */
    public static IBllAction<int[]> createTimingRecordDurationOptionListSettingAction(IP2PDevice device) {
        return new TimingRecordDurationOptionListSettingAction(device);
    }

    public static IBllAction<Integer> createTimingRecordStreamTypeSettingAction(IP2PDevice device) {
        return new TimingRecordStreamTypeSettingAction(device);
    }

    public static IBllAction<DeviceScheduleModel> createGuardScheduleSettingAction(IP2PDevice device) {
        return new GuardScheduleSettingAction(device);
    }

    public static IBllAction<GuardAreaModel> createGuardAreaSettingAction(IP2PDevice device) {
        return new GuardAreaSettingAction(device);
    }

    /**
     * Open and close light sensitivities are separate Integer actions, each bound to the same
     * device.
     */
    public static IBllAction<Integer> createOpenLightSensAction(IP2PDevice device) {
        return new OpenLightSensSettingAction(device);
    }

    public static IBllAction<Integer> createCloseLightSensAction(IP2PDevice device) {
        return new CloseLightSensSettingAction(device);
    }

    public static IBllAction<Integer> createLightModeAction(IP2PDevice device) {
        return new LightModeSettingAction(device);
    }

    public static IBllAction<Boolean> createInfraLightStateAction(IP2PDevice device) {
        return new InfraLightStateSettingAction(device);
    }

    public static IBllAction<Boolean> createWhiteLightStateAction(IP2PDevice device) {
        return new WhiteLightStateSettingAction(device);
    }

    /**
     * Each of the five alarm creators from here returns a Boolean action whose set sends 1 for
     * Boolean.TRUE and 0 otherwise.
     */
    public static IBllAction<Boolean> createAlarmHumanTrackingAction(IP2PDevice device) {
        return new AlarmHumanTrackingAction(device);
    }

    public static IBllAction<Boolean> createAlarmAutoZoomAction(IP2PDevice device) {
        return new AlarmAutoZoomAction(device);
    }

    public static IBllAction<Boolean> createAlarmSirenAction(IP2PDevice device) {
        return new AlarmSirenAction(device);
    }

    public static IBllAction<Boolean> createAlarmLightAction(IP2PDevice device) {
        return new AlarmLightAction(device);
    }

    public static IBllAction<Boolean> createFaceCaptureAction(IP2PDevice device) {
        return new AlarmFaceCaptureAction(device);
    }

    public static IBllAction<Boolean> createRecordStateAction(IP2PDevice device) {
        return new RecordStateAction(device);
    }

    public static IBllAction<Integer> createRecordModeAction(IP2PDevice device) {
        return new RecordModeAction(device);
    }

    /**
     * Returns the concrete RecordListAction rather than IBllAction, so callers can reach its own
     * methods; event lists pass 2 as the second argument.
     */
    public static RecordListAction createEventRecordListAction(IP2PDevice device) {
        return new RecordListAction(device, 2);
    }

    /**
     * Timing lists use the same class; the only difference from the event list creator is the
     * second argument, 1.
     */
    public static RecordListAction createTimingRecordListAction(IP2PDevice device) {
        return new RecordListAction(device, 1);
    }

}
