/*
 * Base for per-device command actions on a P2P camera. Most request methods here do nothing but
 * call receiveDataBegin() on a non-null callback, so subclasses override them to send real
 * requests. The class also keeps a registry of weakly held callbacks, keyed by the device UID
 * followed by a request type number, and every registry method is synchronized on the instance. It
 * also builds a schedule TimePeriod from two time ranges and lazily creates one shared Timer.
 * getDevice() must return a device with a UID before any registry method runs, because each key is
 * built from it.
 */
package com.dalsalix.bean.action;

import android.os.Message;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.L;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.function.EventPushFunction;
import com.dalsalix.bean.action.function.IDeviceFunctionAction;
import com.dalsalix.bean.action.function.RecordListFunction;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.data.TwsMutableLiveData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;

/**
 * Subclasses supply the device and cache and override the request methods they support. Methods
 * left as they are still tell the caller that a request began, but they never deliver a result or
 * a completion.
 */
public abstract class IDeviceAction {
    private static final String TAG = "IDeviceAction";

    protected static final int CALLBACK_FINISH_IMMEDIATELY = 0x01;
    protected static final int CALLBACK_FINISH_DELAY = 0x02;

    /**
     * The TYPE_ values are the type arguments for the callback registry. Each is appended to the
     * device UID as decimal text, so TYPE_GUARD_AREA (0x0A) makes the key uid + "10". The values
     * are distinct, even though 0x1F and 0x20 are declared out of order.
     */
    protected static final int TYPE_MOTION_DETECT_STATE = 0x01;
    protected static final int TYPE_EMAIL_ALARM_STATE = 0x02;
    protected static final int TYPE_EVENT_RECORD_STATE = 0x03;
    protected static final int TYPE_EVENT_SNAPSHOT_STATE = 0x04;
    protected static final int TYPE_FTP_SNAPSHOT_STATE = 0x05;
    protected static final int TYPE_FTP_RECORD_STATE = 0x06;
    protected static final int TYPE_CHECK_PARAM_EMAIL = 0x07;
    protected static final int TYPE_CHECK_PARAM_FTP = 0x08;
    protected static final int TYPE_MOTION_DETECT_SENSITIVITY = 0x09;
    protected static final int TYPE_GUARD_AREA = 0x0A;
    protected static final int TYPE_GUARD_SCHEDULE = 0x0B;
    protected static final int TYPE_MOTION_DETECT_SENS = 0x0C;
    protected static final int TYPE_SET_PARAM_EMAIL = 0x0D;
    protected static final int TYPE_SET_PARAM_FTP = 0x0E;
    protected static final int TYPE_SET_GUARD_AREA = 0x0F;
    protected static final int TYPE_SET_GUARD_SCHEDULE = 0x10;
    protected static final int TYPE_GET_TIMING_RECORD_DURATION = 0x11;
    protected static final int TYPE_GET_TIMING_RECORD_SCHEDULE = 0x12;
    protected static final int TYPE_GET_TIMING_RECORD_STREAM = 0x13;
    protected static final int TYPE_SET_TIMING_RECORD_DURATION = 0x14;
    protected static final int TYPE_SET_TIMING_RECORD_SCHEDULE_NEED_CHANGE_PARAM = 0x15;
    protected static final int TYPE_SET_TIMING_RECORD_SCHEDULE_NOT_NEED_CHANGE_PARAM = 0x16;
    protected static final int TYPE_SET_TIMING_RECORD_STREAM = 0x17;
    protected static final int TYPE_GET_TIMING_RECORD_DURATION_OPTION_LIST = 0x18;
    protected static final int TYPE_SET_TIMING_RECORD_MULTIPLE_PARAM = 0x19;
    protected static final int TYPE_GET_VIDEO_MODE_MIRROR = 0x1A;
    protected static final int TYPE_GET_VIDEO_MODE_FLIP = 0x1B;
    protected static final int TYPE_GET_TIMEZONE_INFO = 0x1C;
    protected static final int TYPE_GET_TIMEZONE_DST = 0x1D;
    protected static final int TYPE_GET_TIMEZONE_HAS_DST = 0x1E;
    protected static final int TYPE_SET_DST = 0x20;
    protected static final int TYPE_SYNC_PHONE_TIME = 0x1F;
    protected static final int TYPE_SET_TIMEZONE = 0x21;
    protected static final int TYPE_SET_VOLUME_INPUT = 0x22;
    protected static final int TYPE_SET_VOLUME_OUTPUT = 0x23;
    protected static final int TYPE_GET_SDCARD_INFO = 0x24;
    protected static final int TYPE_CHECK_SDCARD_INFO = 0x25;
    protected static final int TYPE_GET_DEVICE_BASE_INFO = 0x26;
    protected static final int TYPE_GET_RECORD_TYPE_EVENT = 0X27;
    protected static final int TYPE_GET_RECORD_TYPE_TIMING = 0X28;
    protected static final int TYPE_GET_PUSH_STATE = 0X29;
    protected static final int TYPE_GET_LIGHT_OPEN_SENS = 0X2A;
    protected static final int TYPE_GET_LIGHT_CLOSE_SENS = 0X2B;
    protected static final int TYPE_GET_LIGHT_MODE = 0X2C;
    protected static final int TYPE_GET_LIGHT_STATE_INFRA = 0X2D;
    protected static final int TYPE_GET_LIGHT_STATE_WHITE = 0X2E;

    /**
     * Each registry method calls getUid() on this result, so it must not be null once callbacks
     * are stored or looked up.
     */
    abstract public IP2PDevice getDevice();

    abstract public IDeviceActionCache getCache();

    /**
     * The base ignores newPassword and only marks the request as started.
     */
    public void changeDevicePassword(String newPassword, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 修改wifi设置
     *
     * @param name     wifi名字
     * @param password wifi密码
     * @param callback 回调
     */
    public void changeWiFi(String name, String password, Callback callback) {
        // 发送修改wifi名字、密码请求
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * Overload that also takes a mode and an encryption type byte. The base ignores every
     * argument, the same as the two-argument form.
     */
    public void changeWiFi(String name, String password, byte mode, byte enctype, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * Like the other getters here, the base sends nothing. A caller that waits for data after
     * receiveDataBegin() depends on a subclass override to get any.
     */
    public void getWiFiInfo(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getWiFiList(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取移动检测状态
     *
     * @param callback 回调
     */
    public void getMotionDetectState(Callback callback) {
        // Only the start notification is made. No result or finish call follows in this class.
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getEmailSetting(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getEmailAlarmState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getEventRecordState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getEventSnapshotState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getFtpRecordState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getFtpSnapshotState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 设置移动检测状态
     *
     * @param opened   是否打开
     * @param callback 回调
     */
    public void setMotionDetectState(boolean opened, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setEmailAlarmState(boolean opened, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setEventRecordState(boolean opened, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setEventSnapshotState(boolean opened, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setFtpRecordState(boolean opened, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setFtpSnapshotState(boolean opened, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * The boolean is ignored here. Subclasses decide how the push state is applied.
     */
    public void setPushState(boolean opened, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getPushState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 发送邮件
     *
     * @param callback 回调
     */
    public void checkEmailAlarmParam(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取SD卡信息 格式 总:可用
     *
     * @param callback 回调
     */
    public void getSDCardInfo(Callback callback) {

        // The documented total:available format is produced only by overrides. The base returns no
        // data.
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 格式化SD卡
     *
     * @param callback 回调
     */
    public void formatSDCard(Callback callback) {

        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取格式化SD卡结果
     *
     * @param callback 回调
     */
    public void checkFormatSDCardResult(Callback callback) {

        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getFtpSetting(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 发送FTP检测结果
     *
     * @param callback 回调
     */
    public void checkFtpParam(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取移动侦测灵敏度
     *
     * @param callback 回调
     */
    public void getMotionAlertSensitivity(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取布撤防区域
     *
     * @param callback 回调
     */
    public void getGuardAreaSetting(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 设置布撤防区域
     *
     * @param x0       区域坐标x0
     * @param y0       区域坐标y0
     * @param x1       区域坐标x1
     * @param y1       区域坐标y1
     * @param callback 回调
     */
    public void setGuardAreaSetting(int month, int x0, int y0, int x1, int y1, Callback callback) {
        // The base ignores month and all four coordinates.
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setGuardScheduleSetting(DeviceScheduleModel schedule, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getGuardScheduleSetting(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 设置移动侦测灵敏度
     *
     * @param level    灵敏度等级
     * @param callback 回调
     */
    public void setMotionAlertSensitivity(int level, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 设置邮件报警参数
     *
     * @param callback 回调
     */
    public void setEmailAlarmParam(String smtp, String account,
                                   String password, String recipient, int interval, int enctype, String sendId, String recvId, Callback callback) {

        // None of the mail parameters are used or checked in the base.
        if (callback != null) {
            callback.receiveDataBegin();
        }

    }

    /**
     * ftp 主动抓拍上传
     *
     * @param callback 回调
     */
    public void setFtpAlarmParam(String Ip,
                                 int port, String userName, String passWord, String dir, boolean mode, Callback callback) {

        // The address, port, credentials, directory and mode are all ignored here.
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 发送FTP
     *
     * @param callback 回调
     */
    public void checkFtpAlarmParam(String Ip,
                                   int port, String userName, String passWord, String dir, boolean mode, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 发送邮件设置
     *
     * @param callback 回调
     */
    public void checkEmailAlarmParam(String smtp, String account,
                                     String password, String recipient, int interval, int enctype, String sendId, String recvId, Callback callback) {

        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * Empty hook for an Android Message. Nothing in this class calls it, so subclasses decide when
     * it runs.
     */
    protected void handleMessage(Message message) {

    }

    public void getTimingRecordDuration(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getTimingRecordDurationOptionList(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getTimingRecordStreamType(Callback callback) {
        // 发送获取 录像流类型
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getTimingRecordSchedule(Callback callback) {
        // 发送获取 定时录像计划排程
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setTimingRecordDuration(int duration, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setTimingRecordStreamType(int type, Callback callback) {
        // 发送设置 定时录像流类型
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setTimingRecordSchedule(DeviceScheduleModel schedule, Callback callback) {
        // 发送设置 定时录像计划排程
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * Combines schedule, duration and stream type in one call. The base ignores all three.
     */
    public void setTimingRecordMultipleParam(DeviceScheduleModel schedule, int duration, int type, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取视频视频镜像状态
     *
     * @param callback 回调
     */
    public void getVideoModeMirrorState(Callback callback) {

        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取视频翻转状态
     *
     * @param callback 回调
     */
    public void getVideoModeFlipState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 设置视频镜像状态
     *
     * @param callback 回调
     */
    public void setVideoModeMirrorState(Boolean open, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 设置视频翻转
     *
     * @param callback 回调
     */
    public void setVideoModeFlipState(Boolean open, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取时间
     *
     * @param callback 回调
     */
    public void getTime(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getTimeZone(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取 是否使用夏令时
     *
     * @param callback 回调
     */

    public void getDst(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 设置是否使用夏令时
     *
     * @param use      是否使用
     * @param callback 回调
     */
    public void setDst(Boolean use, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * timeZoom is passed through unchanged to overrides. The base does nothing with it.
     */
    public void setTimeZone(int timeZoom, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取时区信息，是否使用夏令时
     *
     * @param callback 回调
     */
    public void getDstZoneState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 同步手机时间
     *
     * @param callback 回调
     */
    public void syncPhoneTime(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void reboot(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void reset(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 获取音量大小
     *
     * @param callback 回调
     */
    public void getVolume(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }

    }

    /**
     * 设置输入音量大小
     *
     * @param value    0~100
     * @param callback 回调
     */
    public void setInputVolume(int value, Callback callback) {
        // The documented 0~100 range is not enforced here. Any int is accepted and ignored.
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 设置输出音量大小
     *
     * @param value    0~100
     * @param callback 回调
     */
    public void setOutputVolume(int value, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * 网络指令的 刷新设备变更设备信息
     *
     * @param callback 回调
     */
    public void getDeviceBaseInfo(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getNetInfo(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void ptz(int direction, int speed, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void ptzStop(int bits, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * Unlike most methods here, this takes no callback and has an empty body, so the base gives no
     * feedback at all.
     */
    public void movePosition(int x, int y) {

    }

    /**
     * Empty notification hook. The fullscreen flag has no effect unless a subclass overrides it.
     */
    public void notifyScreenOrientation(boolean isFullScreen) {

    }

    public void zoom(int direction, int speed, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void zoomStop(int speed, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getPreset(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setPreset(int type, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void callPreset(int type, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void deletePreset(int type, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * The time range and record type are ignored by the base.
     */
    public void getRecordList(long startTime, long endTime, int recordType, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * Path and file name are not touched here. A subclass must create or write any file.
     */
    public void startDownloadRecording(long startTime, long endTime, int recordType, String path, String fileName, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void stopDownloadRecording(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getOpenLightSens(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setOpenLightSens(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getCloseLightSens(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setCloseLightSens(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getLightMode(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setLightMode(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getInfraLightState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setInfraLightState(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getWhiteLightState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setWhiteLightState(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getHumTrackingState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setHumTrackingState(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getAutoZoomState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setAutoZoomState(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getFaceCaptureState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setFaceCaptureState(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getSirenState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setSirenState(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getAlarmLightState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setAlarmLightState(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getRecordMode(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setRecordMode(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void getRecordState(Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    public void setRecordState(int sens, Callback callback) {
        if (callback != null) {
            callback.receiveDataBegin();
        }
    }

    /**
     * Does not add anything to the callback registry below. Registration happens only in an
     * override.
     */
    public void registerUpdateWiFiStatusCallback(Callback callback) {

    }

    public void unRegisterUpdateWiFiStatusCallback(Callback callback) {

    }

    /**
     * Returns null in the base, so callers must check for null before using the function object.
     */
    public RecordListFunction getRecordListFunction() {
        return null;
    }

    /**
     * 创建定时录像的单个 TimePeriod  一般只用于调用和时间有关的命令
     */
    public AVIOCTRLDEFs.TimePeriod createTimePeriod(
            boolean enable, byte weekdays,
            short hour1, short minute1, short second1,
            short hour2, short minute2, short second2,
            short hour3, short minute3, short second3,
            short hour4, short minute4, short second4) {
        // 转为秒
        int iStartSecond1 = hour1 * 60 * 60 + minute1 * 60 + second1;
        // Each time is turned into seconds since midnight, for example 06:00:00 becomes 21600 and
        // 23:59:59 becomes 86399.
        int iEndSecond1 = hour2 * 60 * 60 + minute2 * 60 + second2;
        int iStartSecond2 = hour3 * 60 * 60 + minute3 * 60 + second3;
        int iEndSecond2 = hour4 * 60 * 60 + minute4 * 60 + second4;

        // 整理时间有效区间，没有时间的时候做为未定义的参数传递，让外部不做处理
        // 参数不合法的时候，也只取有效的时间区间，其他的忽略
        if (iEndSecond1 > iStartSecond1 && iEndSecond2 > iStartSecond2) {
            // 开始、结束时间，整理区间
            // 默认-1，表示无法连接
            short freeStartHour = -1;
            // -1 means the two ranges could not be joined into one period. Only freeStartHour is
            // tested afterwards, so all four values are set together or not at all.
            short freeStartMinute = -1;
            short freeEndHour = -1;
            short freeEndMinute = -1;
            // Joining is tried only when both ranges end after they start. Equal boundaries, such
            // as range 2 starting exactly when range 1 ends, go to the else branch.
            if (iStartSecond2 > iEndSecond1) {    // 区间2在区间1后面，需要判断是否可以连接成一天，而不是含2天以上
                // Example: range 1 is 00:00:00-06:00:00 and range 2 is 22:00:00-23:59:59. Then
                // 79200 > 21600, range 1 starts at 0 and range 2 ends at 86399, so the period
                // becomes 22:00 to 06:00, wrapping past midnight.
                if (iStartSecond1 == 0 && iEndSecond2 == 23 * 60 * 60 + 59 * 60 + 59) {    // 区间1从0开始，区间2到23:59:59结束
                    freeStartHour = hour3;
                    freeStartMinute = minute3;
                    freeEndHour = hour2;
                    freeEndMinute = minute2;
                }
            } else { // 区间2在区间1前面，需要判断是否可以连接成一天，而不是含2天以上
                // Mirror case: range 2 starts at 0 and range 1 ends at 23:59:59, so the period
                // runs from range 1's start to range 2's end. Example: ranges 00:00:00-12:00:00
                // and 12:00:00-23:59:59 reach this branch because 43200 is not greater than 43200.
                // Range 2 does not start at 0, so they are not joined.
                if (iStartSecond2 == 0 && iEndSecond1 == 23 * 60 * 60 + 59 * 60 + 59) {    // 区间2从0开始，区间1到23:59:59结束
                    freeStartHour = hour1;
                    freeStartMinute = minute1;
                    freeEndHour = hour4;
                    freeEndMinute = minute4;
                }
            }

            // 说明参数是合法的，能使用
            if (freeStartHour != -1) {
                // Only hour and minute go into TimePoint, so the seconds used for the checks above
                // are dropped from the result.
                AVIOCTRLDEFs.TimePoint freeTimeStart = new AVIOCTRLDEFs.TimePoint(freeStartHour, freeStartMinute);
                AVIOCTRLDEFs.TimePoint freeTimeEnd = new AVIOCTRLDEFs.TimePoint(freeEndHour, freeEndMinute);
                return new AVIOCTRLDEFs.TimePeriod(enable ? 1 : 0, freeTimeStart, freeTimeEnd, weekdays);
            }
        }

        // 连接后不是一天或参数不合法，尝试使用区间1
        if (hour1 + minute1 + second1 + hour2 + minute2 + second2 > 0) {
            // Reached when joining failed or was not tried. Range 1 is used whenever any of its
            // six fields is non-zero, even if its end is before its start. Example: 09:00-17:00
            // with 18:00-20:00 cannot be joined because range 1 does not start at 0, so
            // 09:00-17:00 is returned and range 2 is discarded.
            AVIOCTRLDEFs.TimePoint freeTimeStart = new AVIOCTRLDEFs.TimePoint(hour1, minute1);
            AVIOCTRLDEFs.TimePoint freeTimeEnd = new AVIOCTRLDEFs.TimePoint(hour2, minute2);
            return new AVIOCTRLDEFs.TimePeriod(enable ? 1 : 0, freeTimeStart, freeTimeEnd, weekdays);
        }
        // 区间1不合法，尝试使用区间2
        else if (hour3 + minute3 + second3 + hour4 + minute4 + second4 > 0) {
            // Range 2 is used only when the fields of range 1 add up to zero.
            AVIOCTRLDEFs.TimePoint freeTimeStart = new AVIOCTRLDEFs.TimePoint(hour3, minute3);
            AVIOCTRLDEFs.TimePoint freeTimeEnd = new AVIOCTRLDEFs.TimePoint(hour4, minute4);
            return new AVIOCTRLDEFs.TimePeriod(enable ? 1 : 0, freeTimeStart, freeTimeEnd, weekdays);
        } else {
            // Both ranges are all zero, so callers must handle a null period.
            return null;
        }
    }

    /**
     * 升级更改设备
     */
    public void upgradeFirmware(TwsMutableLiveData<Integer> twsMutableLiveData) {

    }

    /**
     * 检查是否有新固件 获取现在的版本和新的版本
     */
    public void checkNewFirmware(TwsMutableLiveData<Integer> twsMutableLiveData) {

    }

    /**
     * Base returns null. Callers must check before using it.
     */
    public IDeviceFunctionAction<Boolean> getCareTakerFunction() {
        return null;
    }

    public EventPushFunction getEventPushFunction() {
        return null;
    }

    /**
     * Creates the Timer on first use and reuses it afterwards. This is not synchronized, unlike
     * the callback registry.
     */
    public Timer getTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }

    private Timer timer;

    protected DelayTask delayTask;

    /**
     * purge() only drops cancelled tasks from the queue and does not cancel the timer. If no timer
     * was ever created, this does nothing.
     */
    public void purgeTimer() {
        if (timer != null) {
            timer.purge();
        }
    }


    /**
     * Maps uid + type to a list of weak references. A callback that nothing else holds can be
     * garbage collected, and its entry then reads as null until getCallback prunes it.
     */
    private Hashtable<String, List<WeakReference<Callback>>> callbackHashtable;

    /**
     * Lazily creates the table. It returns the live table itself, so changes by callers affect the
     * registry.
     */
    public synchronized Hashtable<String, List<WeakReference<Callback>>> getCallbackHashtable() {
        if (callbackHashtable == null) {
            callbackHashtable = new Hashtable<>();
        }
        return callbackHashtable;
    }

    /**
     * Registers the callback for a type and returns true when it is the first one, so the caller
     * should send the request; later callers just join the wait. Trace: A on an empty registry
     * makes list [A] and returns true. Then B sees size 1, is appended, and returns false. A again
     * is found, not added, and returns false. A null callback registers nothing and returns true
     * only if no list exists. An existing but empty list also returns true.
     */
    protected synchronized boolean setCallback(Integer type, Callback callback) {
        boolean firstCallback = false;
        boolean hasCallback = false;
        if (callback != null) {
            L.d(TAG, "set callback %d", type);
            List<WeakReference<Callback>> list = getWeakCallback(type);
            if (list != null) {
                firstCallback = list.size() == 0;
                int index = 0;
                for (index = 0; index < list.size(); index++) {
                    final WeakReference<Callback> callbackWeakReference = list.get(index);
                    Callback c = callbackWeakReference.get();
                    // Matching is by identity, not equals(), so two equal but distinct callback
                    // objects are both stored.
                    if (c != null && c == callback) {
                        hasCallback = true;
                        break;
                    }
                }
                if (!hasCallback) {
                    list.add(new WeakReference<Callback>(callback));
                }
            } else {
                firstCallback = true;
                list = new ArrayList<>();
                // Integer concatenation gives the decimal form of type. This must match the key
                // built in the other registry methods.
                String key = getDevice().getUid() + type;
                getCallbackHashtable().put(key, list);
                final WeakReference<Callback> callbackWeakReference = new WeakReference<>(callback);
                list.add(callbackWeakReference);
            }
        } else {
            firstCallback = getWeakCallback(type) == null;
        }
        return firstCallback;
    }

    /**
     * Drops the whole list for the type, so every callback waiting on it is forgotten at once.
     */
    protected synchronized void removeCallback(Integer type) {
        String key = getDevice().getUid() + type;
        if (getCallbackHashtable().containsKey(key)) {
            L.d(TAG, "removeCallback %d", type);
            getCallbackHashtable().remove(key);
        }
    }

    /**
     * Removes each entry that refers to this exact callback and leaves the list in the table even
     * if it ends up empty. A later setCallback then sees size 0 and reports itself as first.
     */
    protected synchronized void removeCallback(Integer type, Callback callback) {
        String key = getDevice().getUid() + type;
        if (getCallbackHashtable().containsKey(key)) {
            L.d(TAG, "removeCallback %s", key);
            List<WeakReference<Callback>> list = getCallbackHashtable().get(key);
            if (list != null) {
                int i = 0;
                while (i < list.size()) {
                    final WeakReference<Callback> callbackWeakReference = list.get(i);
                    Callback c = callbackWeakReference.get();
                    if (c != null) {
                        if (c == callback) {
                            list.remove(i);
                            // Stepping back one place cancels the i++ below, so the element that
                            // moved into slot i after the removal is still checked.
                            i--;
                        }
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Returns a new list of callbacks that are still reachable and not destroyed. Cleared or
     * destroyed entries are removed from the stored list in place. The result is null when the
     * type has no key and empty when every entry was pruned; the key stays registered either way.
     */
    protected synchronized List<Callback> getCallback(Integer type) {
        String key = getDevice().getUid() + type;
        if (getCallbackHashtable().containsKey(key)) {
            L.d(TAG, "getCallback has %s", key);
            List<WeakReference<Callback>> list = getCallbackHashtable().get(key);
            if (list != null) {
                L.d(TAG, "getCallback has %d, list size:%d", type, list.size());
                List<Callback> newList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    final WeakReference<Callback> callbackWeakReference = list.get(i);
                    Callback callback = callbackWeakReference.get();
                    if (callback != null && !callback.isDestroyed()) {
                        newList.add(callback);
                    } else {
                        // Removing while looping, with i-- to match, keeps the index on the
                        // element that shifted into this slot.
                        list.remove(i);
                        i--;
                    }
                }
                L.d(TAG, "getCallback has %d, active list size:%d", type, list.size());
                return newList;
            }
        } else {
            L.d(TAG, "getCallback not has %d", type);
        }

        return null;
    }

    /**
     * Returns the stored list itself, not a copy. setCallback relies on this to append directly
     * into the registry.
     */
    protected synchronized List<WeakReference<Callback>> getWeakCallback(Integer type) {
        String key = getDevice().getUid() + type;
        if (getCallbackHashtable().containsKey(key)) {
            L.d(TAG, "getCallback has %d", type);
            return getCallbackHashtable().get(key);
        } else {
            L.d(TAG, "getCallback not has %d", type);
        }

        return null;
    }

    /**
     * Takes a snapshot of the live callbacks, then removes the type's key entirely, so each
     * waiting callback receives one response and the next request starts fresh. Both inner calls
     * re-enter the same monitor, which synchronized methods allow.
     */
    protected synchronized List<Callback> getRemoveCallback(Integer type) {
        String key = getDevice().getUid() + type;
        if (getCallbackHashtable().containsKey(key)) {
            L.d(TAG, "getCallback has %s", key);
            // Can be null only if the stored list is null, in which case the key is still removed
            // on the next line.
            List<Callback> callback = getCallback(type);
            removeCallback(type);
            return callback;
        } else {
            L.d(TAG, "getCallback not has %d", type);
        }

        return null;
    }
}
