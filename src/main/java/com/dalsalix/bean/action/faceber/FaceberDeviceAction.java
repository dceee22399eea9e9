/*
 * Drives a camera's settings through IO-control messages. Most getters tag their Callback with a
 * type number, register it under a reply type with setCallback, and send the matching request
 * through the camera's IOCtlSendTimeoutThread. handleMessage later routes each reply by type to a
 * parser, which fills FaceberDeviceCache and answers the callbacks. Setters that change device
 * state edit a config already held in the cache (alarm-in, timing-record or light) and send the
 * whole struct back. A matching getter must therefore have filled the cache first, or the setter
 * reports receiveDataFailed(0) and sends nothing. Firmware checks, upgrades and the caretaker,
 * record-list and event-push functions go to helper objects built in the constructor.
 */
package com.dalsalix.bean.action.faceber;

import android.os.Message;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.L;
import com.tutk.IOTC.Packet;
import com.dalsalix.app.App;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.IDeviceActionCache;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.FaceberFirmwareInfo;
import com.dalsalix.bean.action.actionResponseModel.FaceberFirmwareUpgradeUrlInfo;
import com.dalsalix.bean.action.actionResponseModel.FaceberUpgradeFirmwareInfo;
import com.dalsalix.bean.action.actionResponseModel.GuardAreaModel;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.bean.action.function.CareTakerFunction;
import com.dalsalix.bean.action.function.EventPushFunction;
import com.dalsalix.bean.action.function.FunctionContext;
import com.dalsalix.bean.action.function.IDeviceFunctionAction;
import com.dalsalix.bean.action.function.RecordListFunction;
import com.dalsalix.bean.action.tutkbase.TutkDeviceAction;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.bean.device.IOCtlSendTimeoutThread;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.device.faceber.FaceberTkCamera;
import com.dalsalix.bean.device.tutkbase.TkBaseCamera;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.data.StringUtils;

import java.util.HashSet;
import java.util.List;

/**
 * Setters change the cached config objects in place before sending them. A failed or timed-out set
 * leaves the cache holding the edited values until the next get reply replaces the object.
 */
public class FaceberDeviceAction extends TutkDeviceAction {


    private CareTakerFunction careTakerFunction;
    private EventPushFunction eventPushFunction;
    /**
     * Handles checkNewFirmware and upgradeFirmware for the same camera this action wraps.
     */
    private FaceberCheckNewFirmware faceberCheckNewFirmware;
    /**
     * Holds the last parsed alarm-in, timing-record, light and firmware replies. Setters read and
     * mutate these very objects, and getCache hands this instance out.
     */
    private FaceberDeviceCache mCache = new FaceberDeviceCache();
    private FaceberTkCamera mCamera;
    /**
     * One instance, shared by the three function objects created in initFunctions.
     */
    private FunctionContext functionContext;

    /**
     * Every request in this class is sent through mCamera.getIoCtrlTimeoutThread(). This override
     * gives the base class the same getter.
     */
    @Override
    protected IOCtlSendTimeoutThread getIoCtrlTimeoutThread() {
        return mCamera.getIoCtrlTimeoutThread();
    }

    private RecordListFunction recordListFunction;

    /**
     * Reply types that handleMessage processes itself. A message whose arg1 is not in this set is
     * passed unchanged to TutkDeviceAction.handleMessage. The set is static, so all instances
     * share it.
     */
    static HashSet<Integer> IotcTypeSet = new HashSet<>();

    static {
        IotcTypeSet.add(8236);//更新wifi状态通知
        IotcTypeSet.add(8238);
        IotcTypeSet.add(8240);
        IotcTypeSet.add(8280);//获取录像配置信息
        IotcTypeSet.add(8227);
        IotcTypeSet.add(8216);
        IotcTypeSet.add(8278);
        IotcTypeSet.add(8224);//升级设备固件
        IotcTypeSet.add(8305);
        IotcTypeSet.add(8306);
        IotcTypeSet.add(8307);
        IotcTypeSet.add(8308);
        IotcTypeSet.add(801);//开启视频
    }

    /**
     * mCamera is assigned first because the listener registration, the firmware checker and
     * initFunctions all read the camera.
     */
    public FaceberDeviceAction(FaceberTkCamera camera) {
        mCamera = camera;
        mCamera.getIotcListenerRegister().registerListener(this);
        faceberCheckNewFirmware = new FaceberCheckNewFirmware(mCamera);
        initFunctions(mCamera);
    }

    private void initFunctions(FaceberTkCamera camera) {
        functionContext = new FunctionContext();
        careTakerFunction = new CareTakerFunction(camera, functionContext);
        recordListFunction = new RecordListFunction(camera, functionContext);
        eventPushFunction = new EventPushFunction(camera, functionContext);
    }

    /**
     * Type 1 makes callbackAlarmCfg answer with a boolean that is true only when MdEnable is 1 and
     * RectArea[0].flag is 1. Request 8237 carries a GetMotionDetectReq built from 0 and waits up
     * to 10000 for reply 8238. The type 3, 9, 10 and 11 getters and getAlarmCfg reuse this exact
     * request.
     */
    @Override
    public void getMotionDetectState(Callback callback) {
        super.getMotionDetectState(callback);

        if (callback != null) {
            callback.setType(1);
        }
        // Nothing is sent when setCallback returns false.
        if (setCallback(8238, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8237, AVIOCTRLDEFs.SMsgAVIoctrlGetMotionDetectReq.parseContent(0), 8238, 10000);
        }
    }


    /**
     * These overrides, like the email, snapshot and FTP ones around them, add nothing beyond
     * TutkDeviceAction.
     */
    @Override
    public void getEmailSetting(Callback callback) {
        super.getEmailSetting(callback);
    }

    @Override
    public void getEmailAlarmState(Callback callback) {
        super.getEmailAlarmState(callback);
    }

    /**
     * Type 3 makes callbackAlarmCfg report true only when RecEnable is 1 and RectArea[0].flag is
     * 1. It uses the same alarm-in request as the motion getter.
     */
    @Override
    public void getEventRecordState(Callback callback) {
        super.getEventRecordState(callback);
        if (callback != null) {
            callback.setType(3);
        }
        if (setCallback(8238, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8237, AVIOCTRLDEFs.SMsgAVIoctrlGetMotionDetectReq.parseContent(0), 8238, 10000);
        }
    }

    @Override
    public void getEventSnapshotState(Callback callback) {
        super.getEventSnapshotState(callback);
    }

    @Override
    public void getFtpRecordState(Callback callback) {
        super.getFtpRecordState(callback);
    }

    @Override
    public void getFtpSnapshotState(Callback callback) {
        super.getFtpSnapshotState(callback);
    }

    /**
     * Needs the alarm-in config cached by an earlier 8238 reply. Without it the callback gets
     * receiveDataFailed(0) and no request is sent.
     */
    @Override
    public void setMotionDetectState(boolean enable, Callback callback) {
        super.setMotionDetectState(enable, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        if (cfg == null) {
            if (callback != null) {
                callback.receiveDataFailed(0);
            }
            return;
        }
        if (callback != null) {
            callback.setType(1);
        }
        cfg.MoveCell.MdEnable = enable ? 1 : 0;
        // Only RectArea[0] is left active, which is also the rectangle that the type 1 and type 3
        // readers check. For example, with three rectangles the flags become 1, 0, 0.
        for (int i = 0; i < cfg.MoveCell.RectArea.length; i++) {
            cfg.MoveCell.RectArea[i].flag = i == 0 ? 1 : 0;
        }
        // setInitRecordTime has to run before setAlarmParam, because parseContent serializes Week
        // exactly as it stands when sent.
        setInitRecordTime();
        setAlarmParam(callback);
    }


    /**
     * Serializes the whole cached alarm-in config as request 8239 and waits for 8240. A zero
     * result code on that reply makes handleMessage call refreshAlarmInCfgLiveData. Every caller
     * checks beforehand that the cached config is non-null.
     */
    private void setAlarmParam(Callback callback) {
        if (setCallback(8240, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8239, mCache.getAlarmInCfg().parseContent(), 8240, 10000);
        }
    }

    @Override
    public void setEmailAlarmState(boolean enable, Callback callback) {
        super.setEmailAlarmState(enable, callback);
    }

    /**
     * Follows the same pattern as setMotionDetectState, but changes the record-enable field and
     * tags the callback as type 3.
     */
    @Override
    public void setEventRecordState(boolean enable, Callback callback) {
        super.setEventRecordState(enable, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        if (callback != null) {
            callback.setType(3);
        }
        cfg.PolicyInfo.RecordInfo.RecEnable = enable ? 1 : 0;
        // A stored RecordTime of zero or less is replaced with 20 before sending. A positive value
        // is kept as it is.
        if (cfg.PolicyInfo.RecordInfo.RecordTime <= 0) {
            cfg.PolicyInfo.RecordInfo.RecordTime = 20;
        }
        setInitRecordTime();
        setAlarmParam(callback);
    }


    /**
     * Week[0] becomes an all-day default only when no later Week entry is flagged. If Week[2].flag
     * is 1, the loop stops there and Week[0] gets flag 0 with its times untouched. If Week[1..]
     * are all 0, Week[0] gets flag 1, slot 0 runs from 00:00:00 to 23:59:59, and slot 1 is zeroed.
     * The cached alarm-in config must be non-null, which every caller checks.
     */
    private void setInitRecordTime() {
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        boolean isSchedule = false;
        // The loop starts at 1 because Week[0] is the entry being decided.
        for (int i = 1; i < cfg.Week.length; i++) {
            if (cfg.Week[i].flag == 1) {
                isSchedule = true;
                break;
            }
        }
        AVIOCTRLDEFs.SMsgAVIoctrlPeriodTime time = cfg.Week[0];
        if (isSchedule) {
            time.flag = 0;
        } else {
            time.flag = 1;
            time.TimePeriod[0].Start.hour = 0;
            time.TimePeriod[0].Start.minute = 0;
            time.TimePeriod[0].Start.second = 0;
            time.TimePeriod[0].End.hour = 23;
            time.TimePeriod[0].End.minute = 59;
            time.TimePeriod[0].End.second = 59;

            time.TimePeriod[1].Start.hour = 0;
            time.TimePeriod[1].Start.minute = 0;
            time.TimePeriod[1].Start.second = 0;
            time.TimePeriod[1].End.hour = 0;
            time.TimePeriod[1].End.minute = 0;
            time.TimePeriod[1].End.second = 0;
        }

    }

    /**
     * For type 9, callbackAlarmCfg converts the stored Sensitive into a level, 4 - Sensitive, and
     * looks up that level's label.
     */
    @Override
    public void getMotionAlertSensitivity(Callback callback) {
        super.getMotionAlertSensitivity(callback);
        if (callback != null) {
            callback.setType(9);
        }
        if (setCallback(8238, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8237, AVIOCTRLDEFs.SMsgAVIoctrlGetMotionDetectReq.parseContent(0), 8238, 10000);
        }
    }

    /**
     * For type 10, callbackAlarmCfg delivers the cache's GuardAreaModel through both
     * receiveDataSuccess and receiveGuardArea.
     */
    @Override
    public void getGuardAreaSetting(Callback callback) {
        super.getGuardAreaSetting(callback);
        if (callback != null) {
            callback.setType(10);
        }
        if (setCallback(8238, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8237, AVIOCTRLDEFs.SMsgAVIoctrlGetMotionDetectReq.parseContent(0), 8238, 10000);
        }
    }

    /**
     * For type 11, callbackAlarmCfg delivers the cache's guard schedule model through both
     * receiveDataSuccess and receiveGuardSchedule.
     */
    @Override
    public void getGuardScheduleSetting(Callback callback) {
        super.getGuardScheduleSetting(callback);
        if (callback != null) {
            callback.setType(11);
        }
        if (setCallback(8238, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8237, AVIOCTRLDEFs.SMsgAVIoctrlGetMotionDetectReq.parseContent(0), 8238, 10000);
        }
    }

    /**
     * Stores 4 - sensitivity so that reading back through type 9 returns the same level. For
     * example, level 1 is stored as 3, and 3 reads back as 4 - 3 = 1.
     */
    @Override
    public void setMotionAlertSensitivity(int sensitivity, Callback callback) {
        super.setMotionAlertSensitivity(sensitivity, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        if (callback != null) {
            callback.setType(12);
        }
        cfg.MoveCell.Sensitive = 4 - sensitivity;
        if (cfg.PolicyInfo.RecordInfo.RecordTime <= 0) {
            cfg.PolicyInfo.RecordInfo.RecordTime = 20;
        }
        setInitRecordTime();
        setAlarmParam(callback);
    }

    /**
     * arg1 carries the reply type, and what == 1 marks a delivered reply. Inside such a message, a
     * null "data" byte array counts as a timeout and triggers receiveDataTimeout.
     */
    @Override
    protected void handleMessage(Message msg) {
        int type = msg.arg1;
        if (!IotcTypeSet.contains(type)) {
            super.handleMessage(msg);
            return;
        }

        // Collects the callbacks waiting on this reply type. The list may be null, so every loop
        // below checks it first.
        List<Callback> callback = getRemoveCallback(type);
        L.i("handleMessage", "%s receive io type: %d callback is %s", mCamera.getUid(), type, callback == null ? "null" : "exist");
        if (msg.what == 1) {
            byte[] data = msg.getData().getByteArray("data");
            if (data == null) {
                L.i("handleMessage", "%s receive io type: %d callback " + " timeout", mCamera.getUid(), type);
                if (callback != null && callback.size() > 0) {
                    for (Callback cb : callback) {
                        cb.receiveDataTimeout();
                    }
                }
            } else {
                // 8236, 8238, 8280, 8227, 8216 and 8308 carry payloads and go to parsers. 801 only
                // calls startVideo(0) on the connected camera. The remaining types (8240, 8278,
                // 8224, 8305, 8306, 8307) are treated as status replies.
                if (type == 8236) {
                    callbackUpdateWiFiStatus(data, callback);
                } else if (type == 8238) {
                    callbackAlarmCfg(data, callback);
                } else if (type == 8280) {
                    callbackTimingRecordInfo(data, callback);
                } else if (type == 8227) {
                    callbackFirmwareInfo(data, callback);
                } else if (type == 8216) {
                    callbackFirmwareUrlInfo(data, callback);
                } else if (type == 8308) {
                    callbackLightCfg(data, callback);
                } else if (type == 801) {
                    ((TkBaseCamera) getDevice()).getConnectCamera().startVideo(0);
                } else {
                    // The first little-endian int of a status reply is its result code. 0 counts
                    // as success. Any other value fails every waiting callback with
                    // receiveDataFailed(0), not with the code itself.
                    int resultCode = Packet.byteArrayToInt_Little(data, 0);
                    // On success, 8278 refreshes the timing-record live data, 8240 the alarm-in
                    // data and 8306 the light data, and 8224 marks the device WillUpgrading. These
                    // side effects happen even when no callback is waiting.
                    if (resultCode == 0) {
                        if (type == 8278) {
                            mCache.refreshTimingRecordCfgLiveData();
                        } else if (type == 8240) {
                            mCache.refreshAlarmInCfgLiveData();
                        } else if (type == 8306) {
                            mCache.refreshLightCfgLiveData();
                        } else if (type == 8224) {
                            getDevice().getConnectStateInfo().setProcessState(IDeviceConnectStateInfo.ProcessState.WillUpgrading);
                        }
                        if (callback != null) {
                            for (Callback cb : callback) {
                                cb.receiveDataSuccess(0);
                            }
                        }
                    } else {
                        if (callback != null) {
                            for (Callback cb : callback) {
                                cb.receiveDataFailed(0);
                            }
                        }
                    }
                }
            }

            //确保总是callback所有参数
            if (callback != null) {
                // receiveDataFinish receives the raw array, which is null when the reply timed
                // out.
                for (Callback cb : callback) {
                    cb.receiveDataFinish(data);
                }
            }
        } else {
            // When what is not 1, callbacks get only receiveDataFinish with a zeroed four-byte
            // array. No success, failure or timeout call is made.
            if (callback != null && callback.size() > 0) {
                for (Callback cb : callback) {
                    cb.receiveDataFinish(new byte[4]);
                }
            }
        }
    }

    /**
     * Acts only when localUrl is non-null. It converts the five byte fields to strings, caches a
     * FaceberFirmwareUpgradeUrlInfo and calls receiveDataSuccess(null). With a null localUrl,
     * nothing is cached or reported here, and the callbacks hear only the later receiveDataFinish.
     */
    private void callbackFirmwareUrlInfo(byte[] data, List<Callback> callbacks) {
        AVIOCTRLDEFs.SMsgAVIoctrlGetUpgradeResp firm = new AVIOCTRLDEFs.SMsgAVIoctrlGetUpgradeResp(data);
        if (null != firm.localUrl) {
            String localUrl = StringUtils.getString(firm.localUrl);
            String upgradeUrl = StringUtils.getString(firm.upgradeUrl);
            String systemType = StringUtils.getString(firm.systemType);
            String customType = StringUtils.getString(firm.customType);
            String vendorType = StringUtils.getString(firm.vendorType);

            FaceberFirmwareUpgradeUrlInfo urlInfo = new FaceberFirmwareUpgradeUrlInfo(localUrl, upgradeUrl, systemType, customType, vendorType);
            //缓存
            mCache.setFaceberFirmwareUpgradeUrlInfo(urlInfo);
            //回调
            if (null != callbacks) {
                for (Callback callback : callbacks) {
                    callback.receiveDataSuccess(null);
                }
            }
        }
    }

    /**
     * The result flag is true only when the reply's first little-endian int equals 1. A value of 0
     * or 2, for example, gives false.
     */
    private void callbackFirmwareInfo(byte[] data, List<Callback> callbacks) {
        String firwareVesion = StringUtils.getString(data, 4, 32);
        String usrCheck = "0.0.0";
        String systemCheck = "0.0.0";
        String webCheck = "0.0.0";
        firwareVesion.split("\\.");
        boolean result = Packet.byteArrayToInt_Little(data, 0) == 1;
        // The three check values stored are the literal "0.0.0" strings assigned above.
        FaceberFirmwareInfo firmwareInfo = new FaceberFirmwareInfo(result, usrCheck, systemCheck, webCheck);
        //缓存
        mCache.setFaceberFirmwareInfo(firmwareInfo);
        //回调
        if (null != callbacks) {
            for (Callback callback : callbacks) {
                callback.receiveDataSuccess(null);
            }
        }
    }

    /**
     * Caches the parsed config, then answers each callback by type. Type 17 gets
     * RecMinsOption[RecMins], type 18 the cache's schedule model, type 24 the option array, and
     * any other type receiveDataSuccess(null). For example, with RecMinsOption {5, 10, 20} and
     * RecMins 2, a type 17 callback receives 20. RecMins must index inside RecMinsOption.
     */
    private void callbackTimingRecordInfo(byte[] data, List<Callback> callbacks) {
        AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg cache = new AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg(data);
        mCache.setTimingRecordCfg(cache);
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                if (callback.getType() == 17) {
                    // Passes a clone, so a caller changing the array leaves the cached config as
                    // it was.
                    callback.receiveTimingRecordDuration(cache.RecMinsOption[cache.RecMins], cache.RecMinsOption.clone());
                    callback.receiveDataSuccess(cache.RecMinsOption[cache.RecMins]);
                    continue;
                }
                if (callback.getType() == 18) {
                    DeviceScheduleModel scheduleModel = mCache.getTimingRecordScheduleData();
                    callback.receiveTimingRecordSchedule(scheduleModel);
                    callback.receiveDataSuccess(scheduleModel);
                    continue;
                }
                if (callback.getType() == 24) {
                    callback.receiveDataSuccess(cache.RecMinsOption.clone());
                    continue;
                }
                callback.receiveDataSuccess(null);
            }
        }
    }

    /**
     * Status 0 reports receiveDataSuccess(0). Any other status is passed through, so status 3, for
     * example, becomes receiveDataFailed(3). This serves both requested replies and callbacks
     * added by registerUpdateWiFiStatusCallback.
     */
    private void callbackUpdateWiFiStatus(byte[] data, List<Callback> callbacks) {
        AVIOCTRLDEFs.SMsgAVIoctrlUpdateWifiStatus result = new AVIOCTRLDEFs.SMsgAVIoctrlUpdateWifiStatus(data);
        L.i("IOTYPE_USER_IPCAM_UPDATE_WIFI_STATUS", "%s %d", StringUtils.getString(result.ssid), result.status);
        if (result.status == 0) {
            if (callbacks != null && callbacks.size() > 0) {
                for (Callback callback : callbacks) {
                    callback.receiveDataSuccess(0);
                }
            }
        } else {
            if (callbacks != null && callbacks.size() > 0) {
                for (Callback callback : callbacks) {
                    callback.receiveDataFailed(result.status);
                }
            }
        }
    }

    /**
     * Caches first and then reads back through getAlarmInCfg, so the alarm setters that follow
     * edit this parsed object. Callbacks whose type is not 1, 3, 9, 10 or 11 get nothing from this
     * method, only the receiveDataFinish in handleMessage.
     */
    private void callbackAlarmCfg(byte[] data, List<Callback> callbacks) {
        mCache.setAlarmInCfg(new AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg(data));
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cache = mCache.getAlarmInCfg();
        if (callbacks != null && cache != null && cache.MoveCell != null) {
            for (Callback callback : callbacks) {
                if (callback.getType() == 1) {
                    callback.receiveDataSuccess(cache.MoveCell.MdEnable == 1 && cache.MoveCell.RectArea[0].flag == 1);
                    continue;
                }
                if (callback.getType() == 3) {
                    callback.receiveDataSuccess(cache.PolicyInfo.RecordInfo.RecEnable == 1 && cache.MoveCell.RectArea[0].flag == 1);
                    continue;
                }
                if (callback.getType() == 9) {
                    int sensitiveness = cache.MoveCell.Sensitive;
                    int sensitivityLevel = 4 - sensitiveness;
                    // The level indexes the motion_detection_sensitivity array, so 4 - Sensitive
                    // must be a valid index. For example, Sensitive 4 gives index 0.
                    callback.receiveMotionAlertSensitivity(sensitiveness, sensitivityLevel, App.getContext().getResources().getStringArray(R.array.motion_detection_sensitivity)[sensitivityLevel]);
                    callback.receiveDataSuccess(sensitivityLevel);
                    continue;
                }
                if (callback.getType() == 10) {
                    GuardAreaModel model = mCache.getGuardAreaData();
                    callback.receiveDataSuccess(model);
                    callback.receiveGuardArea(model.getAreaType(), model.getX(), model.getxLen(), model.getY(), model.getyLen());
                    continue;
                }
                if (callback.getType() == 11) {
                    DeviceScheduleModel model = mCache.getGuardScheduleData();
                    callback.receiveDataSuccess(model);
                    callback.receiveGuardSchedule(model);
                    continue;
                }
            }
        }
    }

    /**
     * Only parses and caches the light config that the light setters then edit. Callbacks waiting
     * on 8308 learn of the reply through the receiveDataFinish call in handleMessage.
     */
    private void callbackLightCfg(byte[] data, List<Callback> callbacks) {
        AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq cache = new AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq(data);
        mCache.setLightCfg(cache);
    }

    @Override
    public IDeviceActionCache getCache() {
        return mCache;
    }

    /**
     * Registers on 8236 without sending any request, so the callback waits for a later 8236
     * message. Both methods are synchronized on this instance.
     */
    @Override
    public synchronized void registerUpdateWiFiStatusCallback(Callback callback) {
        setCallback(8236, callback);
    }

    @Override
    public synchronized void unRegisterUpdateWiFiStatusCallback(Callback callback) {
        removeCallback(Integer.valueOf(8236), callback);
    }

    /**
     * Types 1 and 2 write fixed rectangles. Any other type maps percentages onto a 705 by 577
     * grid, rounding up. The cached alarm-in config must exist, as with the other alarm setters.
     */
    @Override
    public void setGuardAreaSetting(int type, int x, int y, int xLen, int yLen, Callback callback) {
        super.setGuardAreaSetting(type, x, y, xLen, yLen, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        if (callback != null) {
            callback.setType(15);
        }
        AVIOCTRLDEFs.SMsgAVIoctrlRectInfo data = cfg.MoveCell.RectArea[0];
        //类型1、2为预设区域，其余按百分比换算
        if (type == 1) {
            data.StartPoint.x = 117;
            data.StartPoint.y = 96;
            data.EndPoint.x = 587;
            data.EndPoint.y = 480;
        } else if (type == 2) {
            data.StartPoint.x = 0;
            data.StartPoint.y = 0;
            data.EndPoint.x = 705;
            data.EndPoint.y = 577;
        } else {
            // Example: x 10, xLen 50, y 20, yLen 30. Start x is ceil(70.5) = 71 and start y is
            // ceil(115.4) = 116. End x is ceil(423.0) = 423 and end y is ceil(288.5) = 289.
            data.StartPoint.x = (int) Math.ceil(x * 705 / 100.0f);
            data.StartPoint.y = (int) Math.ceil(y * 577 / 100.0f);
            data.EndPoint.x = (int) Math.ceil((x + xLen) * 705 / 100.0f);
            data.EndPoint.y = (int) Math.ceil((y + yLen) * 577 / 100.0f);
        }

        // As in setMotionDetectState, only RectArea[0] is flagged, which is the rectangle the
        // readers check.
        for (int i = 0; i < cfg.MoveCell.RectArea.length; i++) {
            cfg.MoveCell.RectArea[i].flag = i == 0 ? 1 : 0;
        }
        setInitRecordTime();
        setAlarmParam(callback);
    }

    /**
     * Writes every Week entry itself and does not call setInitRecordTime. Week[0] carries the
     * schedule, and the later entries are cleared.
     */
    @Override
    public void setGuardScheduleSetting(DeviceScheduleModel model, Callback callback) {
        super.setGuardScheduleSetting(model, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        if (callback != null) {
            callback.setType(16);
        }
        AVIOCTRLDEFs.SMsgAVIoctrlPeriodTime period = cfg.Week[0];

        int enable = 0;
        byte StartHour = -1;
        byte StartMinute = -1;
        byte EndHour = -1;
        byte EndMinute = -1;
        // A full-time model gives Week[0] flag 1 from 00:00:00 to 23:59:59. Any other model first
        // clears Week[0] slot 0 and sets its flag to 0, and slot 1 is zeroed either way.
        if (model.isFullTimeType()) {
            enable = 1;
            StartHour = 0;
            StartMinute = 0;
            EndHour = 23;
            EndMinute = 59;
        } else {
            enable = 0;
        }
        if (enable == 1) {
            period.flag = 1;
            period.TimePeriod[0].Start.hour = StartHour;
            period.TimePeriod[0].Start.minute = StartMinute;
            period.TimePeriod[0].Start.second = 0;
            period.TimePeriod[0].End.hour = EndHour;
            period.TimePeriod[0].End.minute = EndMinute;
            period.TimePeriod[0].End.second = 59;
        } else {
            period.flag = 0;
            period.TimePeriod[0].Start.hour = 0;
            period.TimePeriod[0].Start.minute = 0;
            period.TimePeriod[0].Start.second = 0;
            period.TimePeriod[0].End.hour = 0;
            period.TimePeriod[0].End.minute = 0;
            period.TimePeriod[0].End.second = 0;
        }
        period.TimePeriod[1].Start.hour = 0;
        period.TimePeriod[1].Start.minute = 0;
        period.TimePeriod[1].Start.second = 0;
        period.TimePeriod[1].End.hour = 0;
        period.TimePeriod[1].End.minute = 0;
        period.TimePeriod[1].End.second = 0;

        // Once Week[1..] are cleared, a later alarm setter that runs setInitRecordTime finds no
        // flagged entry and rewrites Week[0] as an all-day period with flag 1.
        for (int i = 1; i < cfg.Week.length; i++) {
            cfg.Week[i].flag = 0;
            cfg.Week[i].TimePeriod[0].Start.hour = 0;
            cfg.Week[i].TimePeriod[0].Start.minute = 0;
            cfg.Week[i].TimePeriod[0].Start.second = 0;
            cfg.Week[i].TimePeriod[0].End.hour = 0;
            cfg.Week[i].TimePeriod[0].End.minute = 0;
            cfg.Week[i].TimePeriod[0].End.second = 0;
            cfg.Week[i].TimePeriod[1].Start.hour = 0;
            cfg.Week[i].TimePeriod[1].Start.minute = 0;
            cfg.Week[i].TimePeriod[1].Start.second = 0;
            cfg.Week[i].TimePeriod[1].End.hour = 0;
            cfg.Week[i].TimePeriod[1].End.minute = 0;
            cfg.Week[i].TimePeriod[1].End.second = 0;
        }
        // The loop runs only for Week[0] and uses the first schedule item. An enabled item from
        // 08:30 to 18:00 gives flag 1 and 08:30:00 to 18:00:59. An empty list gives flag 0, and
        // the times stay zeroed from above.
        if (model.isCustomType()) {
            for (int i = 0; i < 1; i++) {
                AVIOCTRLDEFs.SMsgAVIoctrlPeriodTime week = cfg.Week[i];

                if (model.getScheduleItemList().size() > 0) {
                    ScheduleItem item = model.getScheduleItemList().get(0);
                    enable = item.isEnable() ? 1 : 0;
                    StartHour = (byte) item.getFromHour();
                    StartMinute = (byte) item.getFromMin();
                    EndHour = (byte) item.getToHour();
                    EndMinute = (byte) item.getToMin();
                } else {
                    enable = 0;
                    StartHour = -1;
                    StartMinute = -1;
                    EndHour = -1;
                    EndMinute = -1;
                }
                week.flag = enable;
                // The -1 values mark the empty-list case. Hours and minutes are cast to byte, so
                // they must fit in a byte.
                if (StartHour != -1 && StartMinute != -1 && EndHour != -1 && EndMinute != -1) {
                    week.TimePeriod[0].Start.hour = StartHour;
                    week.TimePeriod[0].Start.minute = StartMinute;
                    week.TimePeriod[0].Start.second = 0;
                    week.TimePeriod[0].End.hour = EndHour;
                    week.TimePeriod[0].End.minute = EndMinute;
                    week.TimePeriod[0].End.second = 59;
                }
            }
        }

        setAlarmParam(callback);
    }

    /**
     * Type 17 asks callbackTimingRecordInfo for the current duration. Request 8279 carries four
     * zero bytes and waits for 8280. The type 18 and 24 getters and getTimintRecordCfg send the
     * same request.
     */
    @Override
    public void getTimingRecordDuration(Callback callback) {
        super.getTimingRecordDuration(callback);
        if (callback != null) {
            callback.setType(17);
        }
        if (setCallback(8280, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8279, new byte[4], 8280, 10000);
        }
    }

    @Override
    public void getTimingRecordSchedule(Callback callback) {
        super.getTimingRecordSchedule(callback);
        if (callback != null) {
            callback.setType(18);
        }
        if (setCallback(8280, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8279, new byte[4], 8280, 10000);
        }
    }

    /**
     * Only the first RecMinsCnt options are searched. With options {5, 10, 20}, RecMinsCnt 3 and
     * duration 10, RecMins becomes 1. If nothing matches, RecMins keeps its value, but the config
     * is still sent.
     */
    @Override
    public void setTimingRecordDuration(int duration, Callback callback) {
        super.setTimingRecordDuration(duration, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg cfg = mCache.getTimingRecordCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        if (callback != null) {
            callback.setType(20);
        }
        for (int i = 0; i < cfg.RecMinsCnt; i++) {
            if (cfg.RecMinsOption[i] == duration) {
                cfg.RecMins = i;
                break;
            }
        }

        setTimingRecordParam(callback);
    }

    /**
     * A full-time model is written as in the guard schedule. An off model clears slot 0 with flag
     * 0. A custom model writes the first item. A model of none of these kinds keeps Week[0]'s
     * cached flag and slot 0, while slot 1 and Week[1..] are still cleared.
     */
    @Override
    public void setTimingRecordSchedule(DeviceScheduleModel model, Callback callback) {
        super.setTimingRecordSchedule(model, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg cfg = mCache.getTimingRecordCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        if (callback != null) {
            callback.setType(21);
        }
        AVIOCTRLDEFs.SMsgAVIoctrlPeriodTime period = cfg.Week[0];

        int enable = 0;
        byte StartHour = -1;
        byte StartMinute = -1;
        byte EndHour = -1;
        byte EndMinute = -1;
        if (model.isFullTimeType()) {
            enable = 1;
            StartHour = 0;
            StartMinute = 0;
            EndHour = 23;
            EndMinute = 59;
        } else if (model.isOffType()) {
            enable = 0;
        }

        if (enable == 1) {
            period.flag = 1;
            period.TimePeriod[0].Start.hour = StartHour;
            period.TimePeriod[0].Start.minute = StartMinute;
            period.TimePeriod[0].Start.second = 0;
            period.TimePeriod[0].End.hour = EndHour;
            period.TimePeriod[0].End.minute = EndMinute;
            period.TimePeriod[0].End.second = 59;
        } else if (model.isOffType()) {
            period.flag = 0;
            period.TimePeriod[0].Start.hour = 0;
            period.TimePeriod[0].Start.minute = 0;
            period.TimePeriod[0].Start.second = 0;
            period.TimePeriod[0].End.hour = 0;
            period.TimePeriod[0].End.minute = 0;
            period.TimePeriod[0].End.second = 0;
        }
        period.TimePeriod[1].Start.hour = 0;
        period.TimePeriod[1].Start.minute = 0;
        period.TimePeriod[1].Start.second = 0;
        period.TimePeriod[1].End.hour = 0;
        period.TimePeriod[1].End.minute = 0;
        period.TimePeriod[1].End.second = 0;

        for (int i = 1; i < cfg.Week.length; i++) {
            cfg.Week[i].flag = 0;
            cfg.Week[i].TimePeriod[0].Start.hour = 0;
            cfg.Week[i].TimePeriod[0].Start.minute = 0;
            cfg.Week[i].TimePeriod[0].Start.second = 0;
            cfg.Week[i].TimePeriod[0].End.hour = 0;
            cfg.Week[i].TimePeriod[0].End.minute = 0;
            cfg.Week[i].TimePeriod[0].End.second = 0;
            cfg.Week[i].TimePeriod[1].Start.hour = 0;
            cfg.Week[i].TimePeriod[1].Start.minute = 0;
            cfg.Week[i].TimePeriod[1].Start.second = 0;
            cfg.Week[i].TimePeriod[1].End.hour = 0;
            cfg.Week[i].TimePeriod[1].End.minute = 0;
            cfg.Week[i].TimePeriod[1].End.second = 0;
        }
        if (model.isCustomType()) {
            if (model.getScheduleItemList().size() > 0) {
                ScheduleItem item = model.getScheduleItemList().get(0);
                enable = item.isEnable() ? 1 : 0;
                StartHour = (byte) item.getFromHour();
                StartMinute = (byte) item.getFromMin();
                EndHour = (byte) item.getToHour();
                EndMinute = (byte) item.getToMin();
            } else {
                enable = 0;
                StartHour = -1;
                StartMinute = -1;
                EndHour = -1;
                EndMinute = -1;
            }
            // For any custom model, Week[0].flag becomes 1 whatever item.isEnable() gave, and the
            // end second is 0. With an empty item list, slot 0 keeps its cached times.
            period.flag = 1;
            if (StartHour != -1 && StartMinute != -1 && EndHour != -1 && EndMinute != -1) {
                period.TimePeriod[0].Start.hour = StartHour;
                period.TimePeriod[0].Start.minute = StartMinute;
                period.TimePeriod[0].Start.second = 0;
                period.TimePeriod[0].End.hour = EndHour;
                period.TimePeriod[0].End.minute = EndMinute;
                period.TimePeriod[0].End.second = 0;
            }
        }

        setTimingRecordParam(callback);
    }

    /**
     * Serializes the cached timing-record config as request 8277 and waits for 8278. A zero result
     * refreshes the timing-record live data. All four callers check the cache for null first.
     */
    private void setTimingRecordParam(Callback callback) {
        if (setCallback(8278, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8277, mCache.getTimingRecordCfg().parseContent(), 8278, 10000);
        }
    }

    /**
     * Type 24 makes callbackTimingRecordInfo return a copy of the whole option array.
     */
    @Override
    public void getTimingRecordDurationOptionList(Callback callback) {
        super.getTimingRecordDurationOptionList(callback);
        if (callback != null) {
            callback.setType(24);
        }
        if (setCallback(8280, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8279, new byte[4], 8280, 10000);
        }
    }

    /**
     * 获取固件信息
     */
    public void getFirmwareInfo(Callback callback) {
        // Request 8226 waits for 8227, which callbackFirmwareInfo parses into the cache. No
        // callback type is set here.
        if (setCallback(8227, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8226, new byte[4], 8227, 10000);
        }

    }

    /**
     * 获取固件升级url地址信息
     */
    public void getFirmwareUpgradeUrl(Callback callback) {
        // Request 8215 waits for 8216, which callbackFirmwareUrlInfo parses and caches only when
        // localUrl is present.
        if (setCallback(8216, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8215, new byte[4], 8216, 10000);
        }
    }

    /**
     * 发送升级命令
     */
    public void doUpgradeFirmware(FaceberUpgradeFirmwareInfo upgradeFirmwareInfo, Callback callback) {
        // The payload puts the net type first, then nested system, custom and vendor parts, each
        // with the version and check values from FaceberUpgradeFirmwareInfo. Reply 8224 with
        // result 0 sets WillUpgrading in handleMessage.
        byte[] data = AVIOCTRLDEFs.SMsgAVIoctrlSetUpgradeReq.parseContent(upgradeFirmwareInfo.getNetType()
                , AVIOCTRLDEFs.SMsgAVIoctrlSystemDatInfo.parseContent(upgradeFirmwareInfo.getSystemTypeVersion(), upgradeFirmwareInfo.getUsrCheck(), upgradeFirmwareInfo.getSystemCheck(), upgradeFirmwareInfo.getWebCheck())
                , AVIOCTRLDEFs.SMsgAVIoctrlCustomDatInfo.parseContent(upgradeFirmwareInfo.getCustomTypeVersion(), upgradeFirmwareInfo.getCustomTypeCheck())
                , AVIOCTRLDEFs.SMsgAVIoctrlVendorDatInfo.parseContent(upgradeFirmwareInfo.getVendorTypeVersion(), upgradeFirmwareInfo.getVendorTypeCheck()));
        if (setCallback(8224, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8217, data, 8224, 10000);
        }
    }

    /**
     * The base behaviour runs first, then faceberCheckNewFirmware reports into the same live data.
     */
    @Override
    public void checkNewFirmware(TwsMutableLiveData<Integer> twsMutableLiveData) {
        super.checkNewFirmware(twsMutableLiveData);
        faceberCheckNewFirmware.check(twsMutableLiveData);
    }

    @Override
    public void upgradeFirmware(TwsMutableLiveData<Integer> twsMutableLiveData) {
        super.upgradeFirmware(twsMutableLiveData);
        faceberCheckNewFirmware.upgrade(twsMutableLiveData);
    }

    @Override
    public void getOpenLightSens(Callback callback) {
        super.getOpenLightSens(callback);
        getLightCfg(callback);
    }

    /**
     * The light setters need the light config cached from an 8308 reply. Each one edits that
     * object and sends it whole through setLightCfg.
     */
    @Override
    public void setOpenLightSens(int sens, Callback callback) {
        super.setOpenLightSens(sens, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq cfg = mCache.getLightCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        mCache.getLightCfg().setTurnOnSensitivity(sens);
        setLightCfg(callback);
    }

    @Override
    public void getCloseLightSens(Callback callback) {
        super.getCloseLightSens(callback);
        getLightCfg(callback);
    }

    @Override
    public void setCloseLightSens(int sens, Callback callback) {
        super.setCloseLightSens(sens, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq cfg = mCache.getLightCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        mCache.getLightCfg().setTurnOffSensitivity(sens);
        setLightCfg(callback);
    }

    @Override
    public void getLightMode(Callback callback) {
        super.getLightMode(callback);
        getLightCfg(callback);
    }

    /**
     * Mode 1 turns the white light on and the IR light off. Any other mode, for example 0 or 2,
     * turns white off and IR on.
     */
    @Override
    public void setLightMode(int mode, Callback callback) {
        super.setLightMode(mode, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq cfg = mCache.getLightCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        mCache.getLightCfg().setLightMode(mode);

        if (mode == 1) {
            mCache.getLightCfg().setWhiteLightEnable(1);
            mCache.getLightCfg().setIrLightEnable(0);
        } else {
            mCache.getLightCfg().setWhiteLightEnable(0);
            mCache.getLightCfg().setIrLightEnable(1);
        }
        setLightCfg(callback);
    }

    @Override
    public void getInfraLightState(Callback callback) {
        super.getInfraLightState(callback);
        getLightCfg(callback);
    }

    @Override
    public void setInfraLightState(int state, Callback callback) {
        super.setInfraLightState(state, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq cfg = mCache.getLightCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        mCache.getLightCfg().setIrLightEnable(state);
        setLightCfg(callback);
    }

    @Override
    public void getWhiteLightState(Callback callback) {
        super.getWhiteLightState(callback);
        getLightCfg(callback);
    }

    @Override
    public void setWhiteLightState(int state, Callback callback) {
        super.setWhiteLightState(state, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq cfg = mCache.getLightCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        mCache.getLightCfg().setWhiteLightEnable(state);
        setLightCfg(callback);
    }

    /**
     * Request 8305 waits for 8306. A zero result refreshes the light live data.
     */
    private void setLightCfg(Callback callback) {
        if (setCallback(8306, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8305, mCache.getLightCfg().parseContent(), 8306, 10000);
        }
    }

    /**
     * Sends an empty payload, where the other getters here send four zero bytes. The four light
     * getters share this request.
     */
    private void getLightCfg(Callback callback) {
        if (setCallback(8308, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8307, new byte[]{}, 8308, 10000);
        }
    }

    /**
     * These getters share getAlarmCfg without setting a type. callbackAlarmCfg answers them only
     * if their type, set elsewhere, is 1, 3, 9, 10 or 11. Otherwise they get just
     * receiveDataFinish with the raw reply.
     */
    @Override
    public void getHumTrackingState(Callback callback) {
        super.getHumTrackingState(callback);
        getAlarmCfg(callback);
    }

    @Override
    public void setHumTrackingState(int state, Callback callback) {
        super.setHumTrackingState(state, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        // Goes to setAlarmParam without setInitRecordTime, so Week keeps its cached values.
        cfg.HumTracking.setHumTrackingEnable(state);
        setAlarmParam(callback);
    }

    @Override
    public void getAutoZoomState(Callback callback) {
        super.getAutoZoomState(callback);
        getAlarmCfg(callback);
    }


    @Override
    public void setAutoZoomState(int state, Callback callback) {
        super.setAutoZoomState(state, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        cfg.HumTracking.setAutoZoomEnable(state);
        setAlarmParam(callback);
    }

    @Override
    public void getFaceCaptureState(Callback callback) {
        super.getFaceCaptureState(callback);
        getAlarmCfg(callback);
    }

    @Override
    public void setFaceCaptureState(int state, Callback callback) {
        super.setFaceCaptureState(state, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        cfg.HumTracking.setFaceCaptureEnable(state);
        setAlarmParam(callback);
    }

    @Override
    public void getSirenState(Callback callback) {
        super.getSirenState(callback);
        getAlarmCfg(callback);
    }

    @Override
    public void setSirenState(int state, Callback callback) {
        super.setSirenState(state, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        // The siren state is written unchanged into AudioLinkEn and sent with the rest of the
        // alarm-in config.
        cfg.PolicyInfo.AudioInfo.AudioLinkEn = state;
        setAlarmParam(callback);
    }

    @Override
    public void getAlarmLightState(Callback callback) {
        super.getAlarmLightState(callback);
        getAlarmCfg(callback);
    }

    @Override
    public void setAlarmLightState(int state, Callback callback) {
        super.setAlarmLightState(state, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = mCache.getAlarmInCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        // The alarm light state is written unchanged into LampLinkEn and sent the same way.
        cfg.PolicyInfo.LampInfo.LampLinkEn = state;
        setAlarmParam(callback);
    }

    /**
     * Sends the same 8237 request as the motion and guard getters, answered on 8238.
     */
    private void getAlarmCfg(Callback callback) {
        if (setCallback(8238, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8237, AVIOCTRLDEFs.SMsgAVIoctrlGetMotionDetectReq.parseContent(0), 8238, 10000);
        }
    }

    @Override
    public void getRecordMode(Callback callback) {
        super.getRecordMode(callback);
        getTimintRecordCfg(callback);
    }

    @Override
    public void setRecordMode(int mode, Callback callback) {
        super.setRecordMode(mode, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg cfg = mCache.getTimingRecordCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        // A mode change also sets Week[0].flag to 1 in the same message.
        cfg.Week[0].flag = 1;
        cfg.RecMode = mode;
        setTimingRecordParam(callback);
    }

    @Override
    public void getRecordState(Callback callback) {
        super.getRecordState(callback);
        getTimintRecordCfg(callback);
    }

    @Override
    public void setRecordState(int state, Callback callback) {
        super.setRecordState(state, callback);
        AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg cfg = mCache.getTimingRecordCfg();
        if (cfg == null) {
            callback.receiveDataFailed(0);
            return;
        }
        // The state value is written directly into Week[0].flag without any mapping.
        cfg.Week[0].flag = state;
        setTimingRecordParam(callback);
    }

    /**
     * Callbacks are answered by type in callbackTimingRecordInfo. Any type other than 17, 18 or 24
     * receives receiveDataSuccess(null).
     */
    private void getTimintRecordCfg(Callback callback) {
        if (setCallback(8280, callback)) {
            mCamera.getIoCtrlTimeoutThread().sendIOCtrl(0, 8279, new byte[4], 8280, 10000);
        }
    }

    /**
     * These getters return the function objects created once in the constructor.
     */
    @Override
    public IDeviceFunctionAction<Boolean> getCareTakerFunction() {
        return careTakerFunction;
    }

    @Override
    public RecordListFunction getRecordListFunction() {
        return recordListFunction;
    }

    @Override
    public EventPushFunction getEventPushFunction() {
        return eventPushFunction;
    }

    @Override
    public IP2PDevice getDevice() {
        return mCamera;
    }
}
