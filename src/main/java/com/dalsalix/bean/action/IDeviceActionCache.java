/*
 * Keeps one lazily created TwsMutableLiveData holder for each device setting or query result:
 * alarm and recording schedules, recording options, Wi‑Fi, SD card, FTP and email settings, time
 * and time zone, volumes, lights and record lists. Every getter is synchronized on this instance.
 * Each one creates its holder on the first call and returns that same object on every later call,
 * so all callers asking for one setting share a single holder. Most holders carry a
 * DeviceResponseData wrapper, but the firmware upgrade check result is a bare Integer. The
 * protected createTimePeriod pair builds one AVIOCTRLDEFs.TimePeriod from one or two ranges within
 * a day, joining two ranges that meet at midnight into one range that crosses it.
 */
package com.dalsalix.bean.action;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.EmailInfo;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.action.actionResponseModel.FtpInfo;
import com.dalsalix.bean.action.actionResponseModel.GuardAreaModel;
import com.dalsalix.bean.action.actionResponseModel.NetInfoModel;
import com.dalsalix.bean.action.actionResponseModel.PresetSettingModel;
import com.dalsalix.bean.action.actionResponseModel.SdInfo;
import com.dalsalix.bean.action.actionResponseModel.WifiInfo;
import com.dalsalix.data.TwsMutableLiveData;

/**
 * Fields stay null until their getter runs. No setter or reset exists here, so once a holder is
 * created it lives as long as this cache instance. Every caller that asks for the same setting
 * receives that one object.
 */
public class IDeviceActionCache {

    //报警时间计划
    private TwsMutableLiveData<DeviceResponseData<DeviceScheduleModel>> deviceAlarmScheduleLiveData;

    //定时录像时间计划
    private TwsMutableLiveData<DeviceResponseData<DeviceScheduleModel>> deviceTimingRecordScheduleLiveData;

    //定时录像时长
    private TwsMutableLiveData<DeviceResponseData<Integer>> deviceTimingRecordDurationLiveData;

    //定时录像时长可选项列表
    private TwsMutableLiveData<DeviceResponseData<int[]>> deviceTimingRecordDurationOptionListLiveData;

    //WIFI信息
    private TwsMutableLiveData<DeviceResponseData<WifiInfo>> deviceWifiInfoLiveData;

    //移动侦测状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceMotionDetectionStateLiveData;

    //邮件报警状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceEmailAlertStateLiveData;

    //SD卡信息
    private TwsMutableLiveData<DeviceResponseData<SdInfo>> deviceSdInfoLiveData;

    //录像FTP状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceRecordFtpStateLiveData;

    //录像SD状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceRecordSdCardStateLiveData;

    //抓拍上传FTP状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceSnapFtpStateLiveData;

    //移动侦测灵敏度
    private TwsMutableLiveData<DeviceResponseData<Integer>> deviceMotionDetectionSenstivityLevelLiveData;

    //设备防区
    private TwsMutableLiveData<DeviceResponseData<GuardAreaModel>> deviceGuardAreaLiveData;

    //邮箱信息
    private TwsMutableLiveData<DeviceResponseData<EmailInfo>> deviceEmailInfoLiveData;

    //FTP信息
    private TwsMutableLiveData<DeviceResponseData<FtpInfo>> deviceFtpInfoLiveData;

    //录像码流类型
    private TwsMutableLiveData<DeviceResponseData<Integer>> deviceTimingRecordStreamTypeLiveData;

    //镜像状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceVideoMirrorStateLiveData;

    //翻转状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceVideoFlipStateLiveData;

    //时间
    private TwsMutableLiveData<DeviceResponseData<String>> deviceTimeLiveData;

    //时区
    private TwsMutableLiveData<DeviceResponseData<String>> deviceTimeZoneLiveData;

    //时区夏令时状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceTimeZoneDstStateLiveData;

    //时区是否有夏令时
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceTimeZoneHasDstStateLiveData;

    // 音频输出音量
    private TwsMutableLiveData<DeviceResponseData<Integer>> deviceOutputVolumeLiveData;

    // 音频输入音量
    private TwsMutableLiveData<DeviceResponseData<Integer>> deviceInputVolumeLiveData;

    // 设备基础信息
    private TwsMutableLiveData<DeviceResponseData<DeviceInfoModel>> deviceBaseInfoLiveData;

    // 设备网络信息
    private TwsMutableLiveData<DeviceResponseData<NetInfoModel>> deviceNetInfoLiveData;

    // 预置点设置
    private TwsMutableLiveData<DeviceResponseData<PresetSettingModel>> devicePresetSettingLiveData;

    //事件录像列表
    private TwsMutableLiveData<DeviceResponseData<EventListModel>> deviceEventRecordListLiveData;

    //定时录像列表
    private TwsMutableLiveData<DeviceResponseData<EventListModel>> deviceTimingRecordListLiveData;

    //检查固件是否升级结果
    private TwsMutableLiveData<Integer> deviceCheckUpgradeFMResultLiveData;

    //开灯灵敏度
    private TwsMutableLiveData<DeviceResponseData<Integer>> deviceOpenLightSensLiveData;

    //关灯灵敏度
    private TwsMutableLiveData<DeviceResponseData<Integer>> deviceCloseLightSensLiveData;

    //灯光模式
    private TwsMutableLiveData<DeviceResponseData<Integer>> deviceLightModeLiveData;

    //红外灯开关
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceInfraLightStateLiveData;

    //白光灯开关
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceWhiteLightStateLiveData;

    //警报声开关
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceSirenStateLiveData;

    //警报灯开关
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceAlarmLightStateLiveData;

    //人体跟随开关状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceHumTrackingStateLiveData;

    //自动缩放开关状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceAutoZoomStateLiveData;

    //抓拍开关状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceFaceCaptureStateLiveData;

    //录像模式
    private TwsMutableLiveData<DeviceResponseData<Integer>> deviceRecordModeLiveData;

    //录像状态
    private TwsMutableLiveData<DeviceResponseData<Boolean>> deviceRecordStateLiveData;

    //sd卡状态
    private TwsMutableLiveData<DeviceResponseData<Integer>> deviceSdStateLiveData;

    /**
     * Every getter below follows this shape: lock this instance, check for null, create if needed,
     * then return. Holding the monitor across both the check and the assignment means two threads
     * asking at once still end up with one holder. Without the lock, each thread could create its
     * own holder and one copy would be lost.
     */
    public synchronized TwsMutableLiveData<DeviceResponseData<DeviceScheduleModel>> getDeviceAlarmScheduleLiveData() {
        // Only the first call finds null. Later calls skip creation and return the stored holder,
        // so later callers get the very object that earlier callers already hold.
        if (deviceAlarmScheduleLiveData == null) {
            // Constructed with no argument, so no initial value is supplied here.
            deviceAlarmScheduleLiveData = new TwsMutableLiveData<>();
        }
        return deviceAlarmScheduleLiveData;
    }

    /**
     * Shares the DeviceScheduleModel payload type with the alarm schedule above, but it is a
     * separate holder, so the two schedules never share an object.
     */
    public synchronized TwsMutableLiveData<DeviceResponseData<DeviceScheduleModel>> getDeviceTimingRecordScheduleLiveData() {
        if (deviceTimingRecordScheduleLiveData == null) {
            deviceTimingRecordScheduleLiveData = new TwsMutableLiveData<>();
        }
        return deviceTimingRecordScheduleLiveData;
    }

    /**
     * Holds one chosen duration as an Integer. The choices it may take are kept in the next
     * holder.
     */
    public synchronized TwsMutableLiveData<DeviceResponseData<Integer>> getDeviceTimingRecordDurationLiveData() {
        if (deviceTimingRecordDurationLiveData == null) {
            deviceTimingRecordDurationLiveData = new TwsMutableLiveData<>();
        }
        return deviceTimingRecordDurationLiveData;
    }

    /**
     * Unlike the single-duration holder above, this one carries a whole int array of options,
     * wrapped the same way in DeviceResponseData.
     */
    public synchronized TwsMutableLiveData<DeviceResponseData<int[]>> getDeviceTimingRecordDurationOptionListLiveData() {
        if (deviceTimingRecordDurationOptionListLiveData == null) {
            deviceTimingRecordDurationOptionListLiveData = new TwsMutableLiveData<>();
        }
        return deviceTimingRecordDurationOptionListLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<WifiInfo>> getDeviceWifiInfoLiveData() {
        if (deviceWifiInfoLiveData == null) {
            deviceWifiInfoLiveData = new TwsMutableLiveData<>();
        }
        return deviceWifiInfoLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceMotionDetectionStateLiveData() {
        if (deviceMotionDetectionStateLiveData == null) {
            deviceMotionDetectionStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceMotionDetectionStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceEmailAlertStateLiveData() {
        if (deviceEmailAlertStateLiveData == null) {
            deviceEmailAlertStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceEmailAlertStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<SdInfo>> getDeviceSdInfoLiveData() {
        if (deviceSdInfoLiveData == null) {
            deviceSdInfoLiveData = new TwsMutableLiveData<>();
        }
        return deviceSdInfoLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceRecordFtpStateLiveData() {
        if (deviceRecordFtpStateLiveData == null) {
            deviceRecordFtpStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceRecordFtpStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceRecordSdCardStateLiveData() {
        if (deviceRecordSdCardStateLiveData == null) {
            deviceRecordSdCardStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceRecordSdCardStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceSnapFtpStateLiveData() {
        if (deviceSnapFtpStateLiveData == null) {
            deviceSnapFtpStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceSnapFtpStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Integer>> getDeviceMotionDetectionSenstivityLevelLiveData() {
        if (deviceMotionDetectionSenstivityLevelLiveData == null) {
            deviceMotionDetectionSenstivityLevelLiveData = new TwsMutableLiveData<>();
        }
        return deviceMotionDetectionSenstivityLevelLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<GuardAreaModel>> getDeviceGuardAreaLiveData() {
        if (deviceGuardAreaLiveData == null) {
            deviceGuardAreaLiveData = new TwsMutableLiveData<>();
        }
        return deviceGuardAreaLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<EmailInfo>> getDeviceEmailInfoLiveData() {
        if (deviceEmailInfoLiveData == null) {
            deviceEmailInfoLiveData = new TwsMutableLiveData<>();
        }
        return deviceEmailInfoLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<FtpInfo>> getDeviceFtpInfoLiveData() {
        if (deviceFtpInfoLiveData == null) {
            deviceFtpInfoLiveData = new TwsMutableLiveData<>();
        }
        return deviceFtpInfoLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Integer>> getDeviceTimingRecordStreamTypeLiveData() {
        if (deviceTimingRecordStreamTypeLiveData == null) {
            deviceTimingRecordStreamTypeLiveData = new TwsMutableLiveData<>();
        }
        return deviceTimingRecordStreamTypeLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceVideoMirrorStateLiveData() {
        if (deviceVideoMirrorStateLiveData == null) {
            deviceVideoMirrorStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceVideoMirrorStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceVideoFlipStateLiveData() {
        if (deviceVideoFlipStateLiveData == null) {
            deviceVideoFlipStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceVideoFlipStateLiveData;
    }

    /**
     * The time and the time zone are both kept as Strings and are not parsed here. Any format
     * rules belong to the code that fills or reads these holders.
     */
    public synchronized TwsMutableLiveData<DeviceResponseData<String>> getDeviceTimeLiveData() {
        if (deviceTimeLiveData == null) {
            deviceTimeLiveData = new TwsMutableLiveData<>();
        }
        return deviceTimeLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<String>> getDeviceTimeZoneLiveData() {
        if (deviceTimeZoneLiveData == null) {
            deviceTimeZoneLiveData = new TwsMutableLiveData<>();
        }
        return deviceTimeZoneLiveData;
    }

    /**
     * This holder and the next are created independently. One tracks the DST switch state and the
     * other tracks whether the zone has DST, and asking for one never creates the other.
     */
    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceTimeZoneDstStateLiveData() {
        if (deviceTimeZoneDstStateLiveData == null) {
            deviceTimeZoneDstStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceTimeZoneDstStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceTimeZoneHasDstStateLiveData() {
        if (deviceTimeZoneHasDstStateLiveData == null) {
            deviceTimeZoneHasDstStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceTimeZoneHasDstStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Integer>> getDeviceOutputVolumeLiveData() {
        if (deviceOutputVolumeLiveData == null) {
            deviceOutputVolumeLiveData = new TwsMutableLiveData<>();
        }
        return deviceOutputVolumeLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Integer>> getDeviceInputVolumeLiveData() {
        if (deviceInputVolumeLiveData == null) {
            deviceInputVolumeLiveData = new TwsMutableLiveData<>();
        }
        return deviceInputVolumeLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<DeviceInfoModel>> getDeviceBaseInfoLiveData() {
        if (deviceBaseInfoLiveData == null) {
            deviceBaseInfoLiveData = new TwsMutableLiveData<>();
        }
        return deviceBaseInfoLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<NetInfoModel>> getDeviceNetInfoLiveData() {
        if (deviceNetInfoLiveData == null) {
            deviceNetInfoLiveData = new TwsMutableLiveData<>();
        }
        return deviceNetInfoLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<PresetSettingModel>> getDevicePresetSettingLiveData() {
        if (devicePresetSettingLiveData == null) {
            devicePresetSettingLiveData = new TwsMutableLiveData<>();
        }
        return devicePresetSettingLiveData;
    }

    /**
     * The event record list and the timing record list both use EventListModel, but they are two
     * distinct holder objects.
     */
    public synchronized TwsMutableLiveData<DeviceResponseData<EventListModel>> getDeviceEventRecordListLiveData() {
        if (deviceEventRecordListLiveData == null) {
            deviceEventRecordListLiveData = new TwsMutableLiveData<>();
        }
        return deviceEventRecordListLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<EventListModel>> getDeviceTimingRecordListLiveData() {
        if (deviceTimingRecordListLiveData == null) {
            deviceTimingRecordListLiveData = new TwsMutableLiveData<>();
        }
        return deviceTimingRecordListLiveData;
    }

    /**
     * Breaks the naming pattern by dropping the Device prefix. It is also the only holder typed as
     * a bare Integer with no DeviceResponseData wrapper, so readers unwrap it differently from
     * every other getter here.
     */
    public synchronized TwsMutableLiveData<Integer> getCheckUpgradeFMResultLiveData() {
        if (deviceCheckUpgradeFMResultLiveData == null) {
            deviceCheckUpgradeFMResultLiveData = new TwsMutableLiveData<>();
        }
        return deviceCheckUpgradeFMResultLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Integer>> getDeviceOpenLightSensLiveData() {
        if (deviceOpenLightSensLiveData == null) {
            deviceOpenLightSensLiveData = new TwsMutableLiveData<>();
        }
        return deviceOpenLightSensLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Integer>> getDeviceCloseLightSensLiveData() {
        if (deviceCloseLightSensLiveData == null) {
            deviceCloseLightSensLiveData = new TwsMutableLiveData<>();
        }
        return deviceCloseLightSensLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Integer>> getDeviceLightModeLiveData() {
        if (deviceLightModeLiveData == null) {
            deviceLightModeLiveData = new TwsMutableLiveData<>();
        }
        return deviceLightModeLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceInfraLightStateLiveData() {
        if (deviceInfraLightStateLiveData == null) {
            deviceInfraLightStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceInfraLightStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceWhiteLightStateLiveData() {
        if (deviceWhiteLightStateLiveData == null) {
            deviceWhiteLightStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceWhiteLightStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceSirenStateLiveData() {
        if (deviceSirenStateLiveData == null) {
            deviceSirenStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceSirenStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceAlarmLightStateLiveData() {
        if (deviceAlarmLightStateLiveData == null) {
            deviceAlarmLightStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceAlarmLightStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceHumTrackingStateLiveData() {
        if (deviceHumTrackingStateLiveData == null) {
            deviceHumTrackingStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceHumTrackingStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceAutoZoomStateLiveData() {
        if (deviceAutoZoomStateLiveData == null) {
            deviceAutoZoomStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceAutoZoomStateLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceFaceCaptureStateLiveData() {
        if (deviceFaceCaptureStateLiveData == null) {
            deviceFaceCaptureStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceFaceCaptureStateLiveData;
    }

    /**
     * The record mode is an Integer code, while the record state just below is a Boolean switch.
     */
    public synchronized TwsMutableLiveData<DeviceResponseData<Integer>> getDeviceRecordModeLiveData() {
        if (deviceRecordModeLiveData == null) {
            deviceRecordModeLiveData = new TwsMutableLiveData<>();
        }
        return deviceRecordModeLiveData;
    }

    public synchronized TwsMutableLiveData<DeviceResponseData<Boolean>> getDeviceRecordStateLiveData() {
        if (deviceRecordStateLiveData == null) {
            deviceRecordStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceRecordStateLiveData;
    }

    /**
     * The last lazy getter. Like the record mode, it carries an Integer rather than a Boolean.
     */
    public synchronized TwsMutableLiveData<DeviceResponseData<Integer>> getDeviceSdStateLiveData() {
        if (deviceSdStateLiveData == null) {
            deviceSdStateLiveData = new TwsMutableLiveData<>();
        }
        return deviceSdStateLiveData;
    }

    // 两个时间段若首尾相接跨越午夜(一段到23:59:59结束、另一段从0点开始),合并为一个跨天时间段
    protected AVIOCTRLDEFs.TimePeriod createTimePeriod(boolean open, byte bWeek,
                                                       short startHour0, short startMinute0, short startSecond0,
                                                       short endHour0, short endMinute0, short endSecond0,
                                                       short startHour1, short startMinute1, short startSecond1,
                                                       short endHour1, short endMinute1, short endSecond1) {
        // Each bound becomes seconds since midnight so the two periods can be compared as plain
        // ints; the shorts are promoted to int before multiplying. For example, 22:30:15 gives
        // 22*3600 + 30*60 + 15 = 81015, and 23:59:59 gives 86399, the value tested below.
        int startTime0 = startHour0 * 60 * 60 + startMinute0 * 60 + startSecond0;
        int endTime0 = endHour0 * 60 * 60 + endMinute0 * 60 + endSecond0;

        int startTime1 = startHour1 * 60 * 60 + startMinute1 * 60 + startSecond1;
        int endTime1 = endHour1 * 60 * 60 + endMinute1 * 60 + endSecond1;
        // If either period is empty or reversed (its end is not after its start), no merge is
        // tried and period 0 is returned as passed in, even when period 0 is the reversed one. The
        // six-argument overload always lands here, because its all-zero second period gives
        // endTime1 = 0 <= startTime1 = 0.
        if (endTime0 <= startTime0 || endTime1 <= startTime1) {
            // TimePoint takes only an hour and a minute, so the seconds used in the comparisons
            // above are dropped from every result.
            AVIOCTRLDEFs.TimePoint timePoint0 = new AVIOCTRLDEFs.TimePoint(startHour0, startMinute0);
            AVIOCTRLDEFs.TimePoint timePoint1 = new AVIOCTRLDEFs.TimePoint(endHour0, endMinute0);
            // The open flag becomes 1 or 0, and bWeek passes through unchanged on every return
            // path.
            return new AVIOCTRLDEFs.TimePeriod(open ? 1 : 0, timePoint0, timePoint1, bWeek);
        } else {
            // From here on, both periods run forward within one day. This branch handles period 1
            // lying wholly after period 0. The else branch covers period 1 starting at or before
            // period 0's end, which includes overlapping periods and period 1 coming first.
            if (startTime1 > endTime0) {
                // Period 0 starts at midnight and period 1 runs to 23:59:59, so together they wrap
                // the night. For example, period 0 00:00:00–06:30:00 and period 1
                // 21:00:00–23:59:59 give a result that starts at 21:00 and ends at 06:30.
                if (startTime0 == 0 && endTime1 == 86399) {
                    // Only period 1's end is rewritten and its start is kept. The result's end
                    // therefore falls earlier on the clock than its start, which is how the range
                    // crossing midnight is expressed.
                    endHour1 = endHour0;
                    endMinute1 = endMinute0;
                } else {
                    // Any other pair in this order cannot be joined. All four period 1 fields are
                    // set to -1 together, marking period 1 as unused so the code falls back to
                    // period 0 below.
                    startHour1 = -1;
                    startMinute1 = -1;
                    endHour1 = -1;
                    endMinute1 = -1;
                }
            } else {
                // The mirror case with the order swapped. For example, period 0 20:00:00–23:59:59
                // (endTime0 86399) and period 1 00:00:00–05:00:00 (startTime1 0) become one range,
                // 20:00–05:00.
                if (startTime1 == 0 && endTime0 == 86399) {
                    // Here period 1's start is taken from period 0 and its end is kept.
                    startHour1 = startHour0;
                    startMinute1 = startMinute0;
                } else {
                    // Overlapping periods, or periods that do not meet at the day boundary, are
                    // not merged, and period 0 alone is used.
                    startHour1 = -1;
                    startMinute1 = -1;
                    endHour1 = -1;
                    endMinute1 = -1;
                }
            }
            // Testing startHour1 alone is enough. Every fallback path sets all four period 1
            // fields to -1 together, while both merge paths leave startHour1 as either its passed
            // value or period 0's start hour.
            if (startHour1 != -1) {
                AVIOCTRLDEFs.TimePoint timePoint0 = new AVIOCTRLDEFs.TimePoint(startHour1, startMinute1);
                AVIOCTRLDEFs.TimePoint timePoint1 = new AVIOCTRLDEFs.TimePoint(endHour1, endMinute1);
                return new AVIOCTRLDEFs.TimePeriod(open ? 1 : 0, timePoint0, timePoint1, bWeek);
            } else {
                // Fallback result: period 0 alone, with hours and minutes as passed in.
                AVIOCTRLDEFs.TimePoint timePoint0 = new AVIOCTRLDEFs.TimePoint(startHour0, startMinute0);
                AVIOCTRLDEFs.TimePoint timePoint1 = new AVIOCTRLDEFs.TimePoint(endHour0, endMinute0);
                return new AVIOCTRLDEFs.TimePeriod(open ? 1 : 0, timePoint0, timePoint1, bWeek);
            }
        }
    }

    /**
     * Single-range form. Seconds default to 0 and the second period is all zeros, which always
     * takes the first branch above. The result is therefore exactly start0–end0 with no merging,
     * and a reversed range such as 22:00–06:00 passes through as given.
     */
    protected AVIOCTRLDEFs.TimePeriod createTimePeriod(boolean open, byte bWeek,
                                                       short startHour0, short startMinute0,
                                                       short endHour0, short endMinute0) {
        return createTimePeriod(open, bWeek, startHour0, startMinute0, (short) 0, endHour0, endMinute0, (short) 0,
                (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0);
    }
}
