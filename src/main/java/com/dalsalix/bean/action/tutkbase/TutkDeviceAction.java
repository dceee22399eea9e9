/*
 * Implements the device actions for a peer-to-peer camera by turning each request into an
 * IO-control message sent through the device's send thread, after registering the caller's
 * Callback under the response type the device is expected to answer with. Replies come in through
 * receiveIOCtrlData, which wraps them in a Message and passes them to handleMessage. handleMessage
 * removes the callbacks waiting on that type, parses the bytes, stores what it learned in the
 * TutkDeviceCache and then notifies the callbacks. Push state goes through the HTTP device
 * repository instead. The time-zone and DST setters work only after a time-zone reply has filled
 * the cache.
 */
package com.dalsalix.bean.action.tutkbase;

import android.os.Bundle;
import android.os.Message;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.L;
import com.tutk.IOTC.Packet;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DelayTask;
import com.dalsalix.bean.action.IDeviceAction;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.bean.device.IOCtlSendTimeoutThread;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.device.tutkbase.TkBaseCamera;
import com.dalsalix.bean.listener.IP2PIOTCListener;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.config.DeviceConst;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.CameraEventPushRequestModel;
import com.dalsalix.model.response.GetLocalDevicePushStateResponseModel;
import com.dalsalix.model.response.SetLocalDevicePushStateResponseModel;
import com.dalsalix.utils.data.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

public abstract class TutkDeviceAction extends IDeviceAction implements IP2PIOTCListener {

    /**
     * Holds the requested password between changeDevicePassword and a successful 819 reply, so the
     * device object only takes the new password once the camera has accepted it.
     */
    @SuppressWarnings("WeakerAccess")
    protected String newPassword;

    /**
     * Casts the device to TkBaseCamera, so a device of any other type makes every send here throw
     * ClassCastException.
     */
    protected IOCtlSendTimeoutThread getIoCtrlTimeoutThread() {
        return ((TkBaseCamera)getDevice()).getIoCtrlTimeoutThread();
    }

    /**
     * Narrows the generic cache to TutkDeviceCache, the shared store that the reply handlers below
     * write into and that the setters read back from.
     */
    public TutkDeviceCache getTutkCache() {
        return (TutkDeviceCache)getCache();
    }

    /**
     * Sends the current device password together with the new one. The device's stored password
     * changes only in handleMessage, once a 819 reply with code 0 arrives.
     */
    @Override
    public void changeDevicePassword(String newPassword, Callback callback) {
        super.changeDevicePassword(newPassword, callback);
        if (!setCallback(819, callback)) {
            return;
        }

        // Set only after the callback is registered; handleMessage clears it again after applying
        // it, so a later unrelated 819 success does not reapply it.
        this.newPassword = newPassword;
        getIoCtrlTimeoutThread().sendIOCtrl(0, 818,
                AVIOCTRLDEFs.SMsgAVIoctrlSetPasswdReq.parseContent(getDevice().getPassword(), newPassword), 819, 10000);
    }

    /**
     * Both strings are encoded with the platform default charset, and the two trailing bytes of
     * the request are always sent as zero. The reply is decoded by callbackSetWiFi.
     */
    @Override
    public void changeWiFi(String ssid, String password, Callback callback) {
        super.changeWiFi(ssid, password, callback);
        if (!setCallback(835, callback)) {
            return;
        }

        getIoCtrlTimeoutThread().sendIOCtrl(0, 834,
                AVIOCTRLDEFs.SMsgAVIoctrlSetWifiReq.parseContent(ssid.getBytes(), password.getBytes(),
                        (byte) 0x00, (byte) 0x00), 835, 10000);
    }

    /**
     * Runs its own super hook and then forwards to the three-argument form, so the request it
     * sends is the same one changeWiFi(ssid, password, callback) builds.
     */
    @Override
    public void changeWiFi(String ssid, String password, byte mode, byte enctype, Callback callback) {
        super.changeWiFi(ssid, password, mode, enctype, callback);
        changeWiFi(ssid, password, callback);
    }

    /**
     * The 837 reply is decoded in handleMessage: the Wi-Fi settings are cached and passed to
     * receiveWiFiInfo, then success or failure follows from the first reply byte.
     */
    @Override
    public void getWiFiInfo(Callback callback) {
        L.d("DeviceAction", "getWiFiInfo0");
        super.getWiFiInfo(callback);
        L.d("DeviceAction", "getWiFiInfo1");
        if (!setCallback(837, callback)) {
            return;
        }
        L.d("DeviceAction", "getWiFiInfo2");
        getIoCtrlTimeoutThread().sendIOCtrl(0, 836,
                AVIOCTRLDEFs.SMsgAVIoctrlGetWifiReq.parseContent(), 837, 10000);
    }

    /**
     * The 833 reply is parsed by setWifiList. handleMessage may also keep the callbacks registered
     * and delay the final receiveDataFinish by 5000 ms, depending on the count in the reply.
     */
    @Override
    public void getWiFiList(Callback callback) {
        super.getWiFiList(callback);
        if (!setCallback(833, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0, 832,
                AVIOCTRLDEFs.SMsgAVIoctrlListWifiApReq.parseContent(), 833, 10000);

    }

    /**
     * Sends no IO-control message. The HTTP result is turned into a synthetic Message with the
     * same layout receiveIOCtrlData builds, so it passes through the generic result-code branch of
     * handleMessage.
     */
    @Override
    public void setPushState(boolean enable, Callback callback) {
        super.setPushState(enable, callback);
        // Gives the two directions distinct callback keys, 10061943 for enable and 10061944 for
        // disable. Neither key matches a special branch in handleMessage.
        final int cmd = (enable ? 0 : 1) + 10061943;
        if (!setCallback(cmd, callback)) {
            return;
        }

        CameraEventPushRequestModel model = new CameraEventPushRequestModel(getDevice().getUid());
        model.setEnable(enable);
        model.setIpcName(getDevice().getNickName());

        RepositoryFactory.getRepositoryFactory().getDeviceRepository().setEventPushState(model,
                new HttpRequestCallBack<SetLocalDevicePushStateResponseModel>() {

                    @Override
                    public void onSuccess(SetLocalDevicePushStateResponseModel data) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sessionChannel" , 0);
                        // Four zero bytes read as little-endian code 0, which handleMessage
                        // reports as success. Any non-zero errcode or a null body becomes code 1,
                        // which is reported as failure.
                        bundle.putByteArray("data", (data != null && data.getErrcode() == 0) ? new byte[4] : Packet.intToByteArray_Little(1));
                        Message message = Message.obtain();
                        message.arg1 = cmd;
                        message.arg2 = 0;
                        message.what = 1;
                        message.setData(bundle);
                        handleMessage(message);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sessionChannel" , 0);
                        // Any byte pattern whose little-endian int is non-zero works here; this
                        // one makes handleMessage call receiveDataFailed on every registered
                        // callback.
                        bundle.putByteArray("data", new byte[]{0x01,0x01,0x01,0x01});
                        Message message = Message.obtain();
                        message.arg1 = cmd;
                        message.arg2 = 0;
                        message.what = 1;
                        message.setData(bundle);
                        handleMessage(message);
                    }
                });
    }

    /**
     * Uses no callback key. The HTTP callbacks talk to the caller directly and report the push as
     * enabled only when the returned value is exactly 1. Results for a callback already destroyed
     * are dropped.
     */
    @Override
    public void getPushState(Callback callback) {
        super.getPushState(callback);
        RepositoryFactory.getRepositoryFactory().getDeviceRepository().getDevicePushState(getDevice().getUid(),
                new HttpRequestCallBack<GetLocalDevicePushStateResponseModel>() {
                    @Override
                    public void onSuccess(GetLocalDevicePushStateResponseModel data) {
                        if (!callback.isDestroyed()){
                            callback.receiveDataSuccess(data.getValue() == 1);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (!callback.isDestroyed()) {
                            callback.receiveDataFailed(errorCode);
                        }
                    }
                });
    }

    /**
     * Shared by getSDCardInfo, checkFormatSDCardResult and getDeviceBaseInfo. All three wait on
     * reply 817, and callbackDevInfo answers each one according to the type set on its callback
     * (36, 37 or 38).
     */
    private void doGetSDCardInfo(Callback callback) {
        if (!setCallback(817, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0, 816,
                new byte[4], 817, 10000);
    }

    /**
     * Type 36 makes callbackDevInfo deliver the total and free values through receiveSDCardInfo
     * before it reports success.
     */
    @Override
    public void getSDCardInfo(Callback callback) {
        super.getSDCardInfo(callback);
        if (callback != null) {
            callback.setType(36);
        }
        doGetSDCardInfo(callback);
    }

    /**
     * The 883 reply is handled by callbackVideoMode. It answers mirror or flip queries depending
     * on the callback type, 26 or 27.
     */
    private void getVideoMode(Callback callback) {
        if (!setCallback(883, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0, 882,
                new byte[4], 883, 10000);

    }

	/**
	 * Writes the whole mode byte. The callers therefore combine the flip bit (0x01) and the mirror
	 * bit (0x02) from the cached mode before calling this.
	 */
	private void setVideoMode(int mode, Callback callback) {
        if (!setCallback(881, callback)) {
            return;
        }
		byte[] byteVideoMode = AVIOCTRLDEFs.SMsgAVIoctrlSetVideoModeReq.parseContent(0,
				(byte) mode);
		getIoCtrlTimeoutThread().sendIOCtrl(0,
				880,
				byteVideoMode, 881, 10000);
	}

    /**
     * Type 27 makes callbackVideoMode answer with bit 0x01 of the returned mode.
     */
    @Override
    public void getVideoModeFlipState(Callback callback) {
        super.getVideoModeFlipState(callback);
        if (callback != null) {
            callback.setType(27);
        }
        getVideoMode(callback);
    }

    /**
     * Type 26 makes callbackVideoMode answer with bit 0x02 of the returned mode.
     */
    @Override
    public void getVideoModeMirrorState(Callback callback) {
        super.getVideoModeMirrorState(callback);
        if (callback != null) {
            callback.setType(26);
        }
        getVideoMode(callback);
    }

    /**
     * Sets or clears bit 0x02 while keeping bit 0x01. The cache is updated before the device
     * answers, and a successful 881 reply only refreshes the live data.
     */
    @Override
    public void setVideoModeMirrorState(Boolean open, Callback callback) {
        super.setVideoModeMirrorState(open, callback);

        int videoMode = getTutkCache().getVideoMode();
        if (open) {
            videoMode |= 0x02;
        } else {
            // For example, cached mode 3 with mirror off becomes 3 & 0x01 = 1, so flip stays on.
            videoMode &= 0x01;
        }

        getTutkCache().setVideoMode(videoMode);
        setVideoMode(videoMode, callback);
    }

    /**
     * Same scheme as the mirror setter, but on bit 0x01, keeping bit 0x02.
     */
    @Override
    public void setVideoModeFlipState(Boolean open, Callback callback) {
        super.setVideoModeFlipState(open, callback);

        int videoMode = getTutkCache().getVideoMode();
        if (open) {
            videoMode |= 0x01;
        } else {
            // For example, cached mode 3 with flip off becomes 3 & 0x02 = 2, so mirror stays on.
            videoMode &= 0x02;
        }

        getTutkCache().setVideoMode(videoMode);
        setVideoMode(videoMode, callback);
    }

    /**
     * The 897 reply goes through the generic result-code branch. handleMessage then keeps the
     * callbacks registered and sends them receiveDataFinish only after a 5000 ms delay.
     */
    @Override
    public void formatSDCard(Callback callback) {
        super.formatSDCard(callback);
        if (!setCallback(897, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0, 896,
                new byte[8], 897, 10000);
    }

    /**
     * Type 37 makes callbackDevInfo compare the fresh free and total values with those cached
     * before this request, and report the outcome as a Boolean.
     */
    @Override
    public void checkFormatSDCardResult(Callback callback) {
        super.checkFormatSDCardResult(callback);
        if (callback != null) {
            callback.setType(37);
        }
        doGetSDCardInfo(callback);

    }

    /**
     * Type 38 makes callbackDevInfo only cache the reply and report success with no value.
     */
    @Override
    public void getDeviceBaseInfo(Callback callback) {
        super.getDeviceBaseInfo(callback);
        if (callback != null) {
            callback.setType(38);
        }
        doGetSDCardInfo(callback);
    }

    /**
     * Sends a PTZ command whose first field is the speed, with the other fields fixed. The
     * callback is registered under 4097 whatever setCallback returns, so the command is sent
     * either way.
     */
    @Override
    public void ptz(int dir, int speed, Callback callback) {
        super.ptz(dir, speed, callback);
        setCallback(4097, callback);
        getIoCtrlTimeoutThread().sendIOCtrl(0, 4097,
                AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd.parseContent((byte) (speed),
                        (byte) 4, (byte) 0, (byte) 0, (byte) 0, (byte) 0), 4097, 10000);
        // For dir 1 only, a second command with a zero first field follows 600 ms later on the
        // shared timer, the same payload ptzStop sends.
        if (dir == 1) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    getIoCtrlTimeoutThread().sendIOCtrl(
                            0,
                            4097,
                            AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd.parseContent((byte) 0, (byte) 4,
                                    (byte) 0, (byte) 0, (byte) 0, (byte) 0), 4097, 10000);
                }
            };
            getTimer().schedule(task, 600);
        }
    }

    /**
     * Sends the command with a zero first field, either after delay milliseconds on the shared
     * timer or at once when delay is zero or negative.
     */
    @Override
    public void ptzStop(int delay, Callback callback) {
        super.ptzStop(delay, callback);
        setCallback(4097, callback);
        if (delay > 0) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    getIoCtrlTimeoutThread().sendIOCtrl(
                            0,
                            4097,
                            AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd.parseContent((byte) 0, (byte) 4,
                                    (byte) 0, (byte) 0, (byte) 0, (byte) 0), 4097, 10000);
                }
            };
            getTimer().schedule(task, delay);
        } else {
            getIoCtrlTimeoutThread().sendIOCtrl(0, 4097,
                    AVIOCTRLDEFs.SMsgAVIoctrlPtzCmd.parseContent((byte) 0, (byte) 4, (byte) 0, (byte) 0, (byte) 0, (byte) 0), 4097, 10000);
        }
    }

    @Override
    public void zoom(int direction, int speed, Callback callback) {
        // The zoom and focus codes go out as PTZ control codes, as ptz sends its direction.
        ptz(direction, speed, callback);
    }

    /**
     * Ignores speed and stops at once by calling ptzStop with no delay.
     */
    @Override
    public void zoomStop(int speed, Callback callback) {
        ptzStop(0, callback);
    }

    /**
     * Here timeZone selects the kind of record rather than a zone. A value of 1 asks for device
     * record type 0 and anything else for type 1. A value of 2 fills the cached event list
     * (callback type 39), and any other value fills the timing list (type 40).
     */
    @Override
    public void getRecordList(long startts, long endts, int timeZone, Callback callback) {
        super.getRecordList(startts, endts, timeZone, callback);
        byte recordType = 1;
        if (timeZone == 1) {
            recordType = 0;
        }
        // Registered whatever setCallback returns. The list may arrive in several 793 pages, and
        // callbackEventList re-registers callbacks between pages.
        setCallback(793, callback);
        EventListModel event;
        if (timeZone == 2) {
            event = getTutkCache().getEventRecord();
            if (callback != null) {
                callback.setType(39);
            }
        } else {
            event = getTutkCache().getTimingRecord();
            if (callback != null) {
                callback.setType(40);
            }
        }

        // Resets the chosen cache record before sending, so pages from this query are appended to
        // an empty list and the page position starts at 0.
        event.setAccSegmengPos(0);
        event.setEnded(false);
        event.getEventInfoList().clear();
        event.setStartTime(startts);
        event.setEndTime(endts);

        byte[] byteEvent = AVIOCTRLDEFs.SMsgAVIoctrlListEventReq.parseConent(0, startts, endts,
                recordType, (byte)0);
        getIoCtrlTimeoutThread().sendIOCtrl(0,
                792,
                byteEvent, 793, 10000);
    }

    /**
     * Clears the cached time first so nothing stale remains while waiting. callbackTimeInfo stores
     * the parsed reply and passes its time string to the callbacks.
     */
    @Override
    public void getTime(Callback callback) {
        super.getTime(callback);
        if (!setCallback(8229, callback)) {
            return;
        }
        getTutkCache().setTimeParam(null);

        getIoCtrlTimeoutThread().sendIOCtrl(0,
                8228,
                AVIOCTRLDEFs.SMsgAVIoctrlGetTimeReq.parseContent(false),
                8229, 10000);
    }

    /**
     * Shared by getTimeZone, getDst and getDstZoneState. callbackTimeZoneInfo caches the 8233
     * reply and reports success to every callback the same way, whatever type 28, 29 or 30 each
     * one carries.
     */
    private void doGetTimeZoneInfo(Callback callback) {
        if (!setCallback(8233, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0, 8232,
                new byte[4], 8233, 10000);
    }

    @Override
    public void getTimeZone(Callback callback) {
        super.getTimeZone(callback);
        if (callback != null) {
            callback.setType(28);
        }
        doGetTimeZoneInfo(callback);
    }

    @Override
    public void getDst(Callback callback) {
        super.getDst(callback);
        if (callback != null) {
            callback.setType(29);
        }
        doGetTimeZoneInfo(callback);
    }

    @Override
    public void getDstZoneState(Callback callback) {
        super.getDstZoneState(callback);
        if (callback != null) {
            callback.setType(30);
        }
        doGetTimeZoneInfo(callback);
    }

    /**
     * Builds a time payload with an all-zero date part and a server host name. The cached time is
     * cleared only when the callback is accepted, and the 8231 reply goes through the generic
     * result-code branch.
     */
    @Override
    public void syncPhoneTime(Callback callback) {
        super.syncPhoneTime(callback);

        byte[] byteTime = AVIOCTRLDEFs.SMsgAVIoctrlTime.parseContent(AVIOCTRLDEFs.STimeDay
                .parseContent(0, 0, 0, 0, 0, 0, 0), 1, "pool.ntp.org", 0);
        if (!setCallback(8231, callback)) {
            return;
        }
        getTutkCache().setTimeParam(null);
        getIoCtrlTimeoutThread()
                .sendIOCtrl(0, 8230, byteTime,
                        8231, 10000);
    }

    /**
     * Sends the district ID and enable flag taken from the cached time-zone reply. Callers must
     * check that the cache holds one, because a null entry would throw here.
     */
    private void doSetTimeZone(Callback callback) {
        AVIOCTRLDEFs.SMsgAVIoctrlGetTZoneResp tzone = getTutkCache().getTimezone();

        String districtId = StringUtils.getString(tzone.dstDistrictInfo.dstDistId);
        byte[] data = AVIOCTRLDEFs.SMsgAVIoctrlSetTZoneReq.parseContent(districtId, tzone.enable);
        if (!setCallback(8235, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0, 8234,
                data, 8235, 10000);
    }

    /**
     * Changes only the enable byte of the cached time-zone reply and resends it with its current
     * district ID.
     */
    @Override
    public void setDst(Boolean enable, Callback callback) {
        super.setDst(enable, callback);

        AVIOCTRLDEFs.SMsgAVIoctrlGetTZoneResp tzone = getTutkCache().getTimezone();

        // No time zone has been fetched yet, so there is nothing to modify; the callback gets
        // receiveDataFailed(0) and nothing is sent.
        if (tzone == null) {
            if (callback != null) {
                callback.receiveDataFailed(0);
            }
            return;
        }
        tzone.enable = (byte) (enable ? 1 : 0);
        doSetTimeZone(callback);
    }

    /**
     * Replaces the district ID in the cached reply with the first column of row timeZoneIndex of
     * DeviceConst.TimeZoneField, and forces enable to 1. An index outside that table throws.
     */
    @Override
    public void setTimeZone(int timeZoneIndex, Callback callback) {
        super.setTimeZone(timeZoneIndex, callback);

        AVIOCTRLDEFs.SMsgAVIoctrlGetTZoneResp tzone = getTutkCache().getTimezone();
        if (tzone == null) {
            if (callback != null) {
                callback.receiveDataFailed(0);
            }
            return;
        }
        // Zeroing the buffer first keeps the tail of a longer previous ID from surviving after a
        // shorter one. An ID longer than the buffer makes arraycopy throw.
        Arrays.fill(tzone.dstDistrictInfo.dstDistId, (byte) 0);
        byte[] data = DeviceConst.TimeZoneField[timeZoneIndex][0].getBytes();
        System.arraycopy(data, 0, tzone.dstDistrictInfo.dstDistId, 0, data.length);
        tzone.enable = 1;
        doSetTimeZone(callback);
    }

    /**
     * The 8262 reply is parsed by callbackVolume into the cached volume config, and callbacks get
     * success with no value.
     */
    @Override
    public void getVolume(Callback callback) {
        super.getVolume(callback);
        if (!setCallback(8262, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0,
                8261,
                new byte[4], 8262, 10000);
    }

    /**
     * A successful 8264 reply refreshes the cached volume live data before the callbacks are told.
     */
    @Override
    public void setOutputVolume(int value, Callback callback) {
        super.setOutputVolume(value, callback);
        if (!setCallback(8264, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0,
                8263,
                AVIOCTRLDEFs.SMsgAVIoctrlCmdSpkCfgReq.parseContent(value),
                8264, 10000);
    }

    /**
     * A successful 8206 reply moves the device's connect state to WillReseting.
     */
    @Override
    public void reset(Callback callback) {
        super.reset(callback);
        if (!setCallback(8206, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0, 8205,
                new byte[4], 8206, 10000);
    }

    /**
     * A successful 8204 reply moves the device's connect state to WillRebooting.
     */
    @Override
    public void reboot(Callback callback) {
        super.reboot(callback);
        if (!setCallback(8204, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0, 8203,
                new byte[4], 8204, 10000);
    }

    /**
     * The 8194 reply is parsed by callbackPresetInfo into the cached preset list.
     */
    @Override
    public void getPreset(Callback callback) {
        super.getPreset(callback);
        if (!setCallback(8194, callback)) {
            return;
        }
        getIoCtrlTimeoutThread().sendIOCtrl(0, 8193,
                new byte[1], 8194, 10000);
    }

    /**
     * Names the preset "preset" followed by the point number, for example "preset3" for point 3.
     * The callback is registered without checking setCallback's result.
     */
    @Override
    public void setPreset(int point, Callback callback) {
        super.setPreset(point, callback);
        setCallback(8196, callback);
        byte[] byteData = AVIOCTRLDEFs.SMsgAVIoctrlGetPreListResp.parseContent(point, "preset" + point);
        getIoCtrlTimeoutThread().sendIOCtrl(0, 8195,
                byteData, 8196, 10000);

    }

    /**
     * callPreset and deletePreset send the same request and wait on the same 8198 reply. Only the
     * second field differs: 0 here, 2 in deletePreset.
     */
    @Override
    public void callPreset(int point, Callback callback) {
        super.callPreset(point, callback);
        setCallback(8198, callback);
        byte[] byteData = AVIOCTRLDEFs.SMsgAVIoctrlPointOprReq.parseContent(point, 0);
        getIoCtrlTimeoutThread().sendIOCtrl(0, 8197,
                byteData, 8198, 10000);
    }

    @Override
    public void deletePreset(int point, Callback callback) {
        super.deletePreset(point, callback);
        setCallback(8198, callback);
        byte[] byteData = AVIOCTRLDEFs.SMsgAVIoctrlPointOprReq.parseContent(point, 2);
        getIoCtrlTimeoutThread().sendIOCtrl(0, 8197,
                byteData, 8198, 10000);
    }

    /**
     * No callback is registered, so the 8300 reply finds none and only goes through the generic
     * branch.
     */
    @Override
    public void movePosition(int dx, int dy) {
        L.d("movePosition", "x:%d y:%d", dx, dy);
        byte[] byteData = AVIOCTRLDEFs.SMsgAVIoctrlMoveToPositionReq.parseContent(dx, dy);
        getIoCtrlTimeoutThread().sendIOCtrl(0, 8299,
                byteData, 8300, 10000);
    }

    /**
     * Like movePosition, this sends without a callback; its 8298 reply is only logged and checked.
     */
    @Override
    public void notifyScreenOrientation(boolean isLandscape) {
        L.d("notifyScreenOrientation", "landscape:%b ", isLandscape);
        byte[] byteData = AVIOCTRLDEFs.SMsgAVIoctrlScreenFlippingReq.parseContent(isLandscape);
        getIoCtrlTimeoutThread().sendIOCtrl(0, 8297,
                byteData, 8298, 10000);
    }

    /**
     * The reply holds a little-endian count at offset 0, then 36-byte records: a 32-byte SSID
     * followed by mode, enctype, signal and status bytes.
     */
    private void setWifiList(byte[] result, List<Callback> callbacks) {
        List<AVIOCTRLDEFs.SWifiAp> lstWiFis = new ArrayList<>();
        int wifiCount = Packet.byteArrayToInt_Little(result, 0);
        // Replies shorter than 40 bytes, the size of the header plus one record, give an empty
        // list, but the callbacks are still called with it.
        if (wifiCount > 0 && result.length >= 4 * 10) {
            // Stops at whichever comes first, the stated count or the end of the data. With count
            // 2 and 76 bytes, record 0 ends at 40 and record 1 at 76, so both are read; with 60
            // bytes only record 0 is read.
            for (int i = 0; i < wifiCount && 4 + (i + 1) * (4 + 32) <= result.length; i++) {
                byte[] ssid = new byte[32];
                int index = 4 + i * (4 + 32);
                System.arraycopy(result, index, ssid, 0, 32);
                byte mode = result[index + 32];
                byte enctype = result[index + 33];
                byte signal = result[index + 34];
                byte status = result[index + 35];
                lstWiFis.add(new AVIOCTRLDEFs.SWifiAp(ssid, mode, enctype, signal, status));
            }
        }
        L.i("handleMessage", "%s receive io type: receiveWiFiList", getDevice().getUid());
        if (callbacks != null && callbacks.size() > 0) {
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).receiveWiFiList(lstWiFis);
            }
        }
    }

    /**
     * Reads a little-endian result code. Code 0 reports success to the 835 callbacks, and any code
     * other than 0 or 1 reports failure to them.
     */
    private void callbackSetWiFi(byte[] result, List<Callback> callbacks) {
        int code = Packet.byteArrayToInt_Little(result, 0);
        if (code == 0) {
            if (callbacks != null && callbacks.size() > 0) {
                for (Callback callback : callbacks) {
                    callback.receiveDataSuccess(0);
                }
            }
        } else if (code == 1) {
            List<Callback> wifiCallbacks = getCallback(8236);
            if (wifiCallbacks != null) {
                for (Callback callback : wifiCallbacks) {
                    callback.receiveDataSuccess(0);
                }
            }
        } else {
            if (callbacks != null && callbacks.size() > 0) {
                for (Callback callback : callbacks) {
                    callback.receiveDataFailed(0);
                }
            }
        }
    }

    /**
     * Always replaces the cached reply. The previous one is read first because the format-check
     * result compares against it.
     */
    private void callbackDevInfo(byte[] result, List<Callback> callbacks) {
        AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoResp devInfo = getTutkCache().getDeviceInfoResp();

        AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoResp resp = new AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoResp(result);
        getTutkCache().setDeviceInfoResp(resp);

        Boolean success = true;
        if (devInfo != null) {
            // success is false only when free is at least 1024 away from total, free did not grow,
            // and free either changed or is at least 102400 away from total. For example, old free
            // 10000, new free 9000 and total 30000 give false; new free 29500 with total 30000
            // gives true.
            success = !(Math.abs(resp.free - resp.total) >= 1024 && (resp.free != devInfo.free || Math.abs(resp.free - resp.total) >= 1024 * 100) && resp.free <= devInfo.free);
        }
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                if (callback.getType() == 37) {
                    callback.receiveDataSuccess(success);
                } else if (callback.getType() == 36) {
                    callback.receiveSDCardInfo(resp.total, resp.free);
                    callback.receiveDataSuccess(null);
                } else if (callback.getType() == 38) {
                    callback.receiveDataSuccess(null);
                }
            }
        }
    }

    /**
     * Byte 4 of the reply is the mode. It is cached and the live data refreshed before callbacks
     * of type 26 get bit 0x02 and callbacks of type 27 get bit 0x01.
     */
    private void callbackVideoMode(byte[] result, List<Callback> callbacks) {
        byte mode = result[4];
        getTutkCache().setVideoMode(mode);
        getTutkCache().refreshVideoModelLiveData();
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                if (callback.getType() == 26) {
                    callback.receiveDataSuccess((mode & 0x02) > 0);
                } else if (callback.getType() == 27) {
                    callback.receiveDataSuccess((mode & 0x01) > 0);
                }
            }
        }
    }

    /**
     * Parses one page of the record list. The header is 12 bytes: a little-endian total count at
     * offset 4, the page index at 8, an end flag at 9 and the number of events in this page at 10.
     * SAvEvent-sized records follow.
     */
    private void callbackEventList(byte[] result, List<Callback> callbacks) {

        if (result.length >= 12) {
            int count = Packet.byteArrayToInt_Little(result, 4);
            int index = result[8] & 0x000000FF;
            int endFlag = result[9] & 0x000000FF;
            int getCount = result[10] & 0x000000FF;
            int offset = 12;
            int eventSize = AVIOCTRLDEFs.SAvEvent.getTotalSize();
            Boolean containEvent = null;
            Boolean containTiming = null;
            // Stops early if the data runs out before getCount records, so a short page never
            // reads past the array.
            for (int ii = 0; ii < getCount && offset + eventSize <= result.length; ii++) {
                byte[] btEvent = new byte[eventSize];
                System.arraycopy(result, offset, btEvent, 0, btEvent.length);
                offset += btEvent.length;
                final AVIOCTRLDEFs.STimeDay time = new AVIOCTRLDEFs.STimeDay(btEvent);

                int eventType = 1;

                // Byte 8 of a record decides the list. A value of 1 marks an event record (type
                // 2); any other value goes to the timing list (type 1).
                if (btEvent[8] == 1) {
                    eventType = 2;
                }
                int counts = btEvent[9];
                // The duration is a 16-bit little-endian count of seconds at bytes 10 and 11. For
                // example, 0x2C, 0x01 gives 300, so the end time is the start plus 300000 ms.
                int duration = ((btEvent[10] & 0x000000FF) + ((btEvent[11] & 0x000000FF) << 8)) * 1000;

                EventListModel.EventInfo info = new EventListModel.EventInfo(
                        getDevice().getUid(),
                        time.getTimeInMillis(),
                        time.getTimeInMillis() + duration, eventType, 0);

                if (eventType == 2) {
                    containEvent = true;
                    getTutkCache().getEventRecord().getEventInfoList().add(info);
                } else {
                    containTiming = true;
                    getTutkCache().getTimingRecord().getEventInfoList().add(info);
                }
            }

            // An empty page says nothing about its kind, so the type of the first waiting callback
            // decides which record gets the end flag and count: 39 means events, anything else
            // means timing.
            if (containEvent == null && containTiming == null && callbacks != null && callbacks.size() > 0) {
                if (callbacks.get(0).getType() == 39) {
                    containEvent = true;
                    containTiming = false;
                } else {
                    containTiming = true;
                    containEvent = false;
                }
            }

            if (containEvent == Boolean.TRUE) {
                getTutkCache().getEventRecord().setEnded(endFlag == 1);
                getTutkCache().getEventRecord().setTotalCount(count);
                // Records the position of this page's first item in the list, for example 60
                // collected minus 20 in this page gives 40.
                getTutkCache().getEventRecord().setAccSegmengPos(getTutkCache().getEventRecord().getEventInfoList().size() - getCount);
                getTutkCache().getEventRecord().setFirstSegment(index == 0);
                getTutkCache().refreshEventRecordListLiveData();

                // Callbacks were removed from the map when this reply arrived. The matching
                // callback is put back under 793 while more pages are due; callbacks of the other
                // type are always put back, so they still wait for their own list.
                if (callbacks != null) {
                    for (Callback callback : callbacks) {
                        if (callback.getType() == 39) {
                            if (endFlag != 1) {
                                setCallback(793, callback);
                            }
                            callback.receiveDataSuccess(getTutkCache().getEventRecord());
                        } else {
                            setCallback(793, callback);
                        }
                    }
                }
            }

            if (containTiming == Boolean.TRUE) {
                getTutkCache().getTimingRecord().setEnded(endFlag == 1);
                getTutkCache().getTimingRecord().setTotalCount(count);
                getTutkCache().getTimingRecord().setAccSegmengPos(getTutkCache().getTimingRecord().getEventInfoList().size() - getCount);
                getTutkCache().getTimingRecord().setFirstSegment(index == 0);
                getTutkCache().refreshTimingRecordListLiveData();

                if (callbacks != null) {
                    for (Callback callback : callbacks) {
                        if (callback.getType() == 40) {
                            if (endFlag != 1) {
                                setCallback(793, callback);
                            }
                            callback.receiveDataSuccess(getTutkCache().getTimingRecord());
                        } else {
                            setCallback(793, callback);
                        }
                    }
                }
            }
        }
    }

    /**
     * Caches the parsed volume config and reports success with no value, leaving callers to read
     * the values from the cache.
     */
    private void callbackVolume(byte[] result, List<Callback> callbacks) {
        AVIOCTRLDEFs.SMsgAVIoctrlCmdSpkVolCfgResp resp = new AVIOCTRLDEFs.SMsgAVIoctrlCmdSpkVolCfgResp(result);
        getTutkCache().setVolCfg(resp);
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                callback.receiveDataSuccess(null);
            }
        }
    }

    /**
     * Caches the parsed time-zone reply, which doSetTimeZone later edits and sends back.
     */
    private void callbackTimeZoneInfo(byte[] resultString, List<Callback> callbacks) {
        AVIOCTRLDEFs.SMsgAVIoctrlGetTZoneResp tzone = new AVIOCTRLDEFs.SMsgAVIoctrlGetTZoneResp(resultString);
        getTutkCache().setTimezone(tzone);
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                callback.receiveDataSuccess(null);
            }
        }
    }

    /**
     * Callbacks get the time as the string built by the reply's timeInfo.
     */
    private void callbackTimeInfo(byte[] result, List<Callback> callbacks) {
        AVIOCTRLDEFs.SMsgAVIoctrlTime timeResp = new AVIOCTRLDEFs.SMsgAVIoctrlTime(result);
        getTutkCache().setTimeParam(timeResp);
        String time = timeResp.timeInfo.getTime();
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                callback.receiveDataSuccess(time);
            }
        }
    }

    /**
     * Caches the parsed preset list; callbacks get only success.
     */
    private void callbackPresetInfo(byte[] result, List<Callback> callbacks) {
        AVIOCTRLDEFs.SMsgAVIoctrlGetPreListResp prelist = new AVIOCTRLDEFs.SMsgAVIoctrlGetPreListResp(result);
        getTutkCache().setPresetList(prelist);
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                callback.receiveDataSuccess(null);
            }
        }
    }


    @Override
    public void receiveSessionInfo(IP2PDevice ipCamera, int channel, int resultCode) {

    }

    /**
     * Every device reply is wrapped as a message with what 1, the type in arg1, the channel in
     * arg2 and the bytes under "data". handleMessage is then called directly on this thread rather
     * than posted to a Handler.
     */
    @Override
    public void receiveIOCtrlData(IP2PDevice ipCamera, int channel, int avIOCtrlMsgType, byte[] result) {
        Bundle bundle = new Bundle();
        bundle.putInt("sessionChannel", channel);
        bundle.putByteArray("data", result);
        Message message = Message.obtain();
        message.arg1 = avIOCtrlMsgType;
        message.arg2 = channel;
        message.what = 1;
        message.setData(bundle);
        handleMessage(message);
    }

    /**
     * Handles both device replies (what 1) and the delayed finish it schedules for itself (what
     * 2). It always removes the callbacks for the type first, so a callback gets at most one reply
     * unless it is registered again.
     */
    @Override
    protected void handleMessage(final Message msg) {
        final int type = msg.arg1;
        // Removing first means the branches below re-register with setCallback whatever must keep
        // waiting, such as paged record lists and delayed finishes.
        List<Callback> callbacks = getRemoveCallback(type);
        L.i("handleMessage", "%s receive io type: %d callback is %s", getDevice().getUid(), type, callbacks == null ? "null" : "exist");

        // A what of 2 comes from the DelayTask below; it only ends the callbacks that were
        // re-registered for the delay.
        if (msg.what != 1) {
            if (callbacks != null && callbacks.size() > 0) {
                for (Callback callback : callbacks) {
                    callback.receiveDataFinish(null);
                }
            }
            return;
        }
        byte[] result = msg.getData().getByteArray("data");

        // A null payload is treated as a timeout. Callbacks get receiveDataTimeout and, further
        // down, receiveDataFinish(null).
        if (result == null) {
            L.i("handleMessage", "%s receive io type: %d callback  timeout", getDevice().getUid(), type);
            if (callbacks != null && callbacks.size() > 0) {
                for (Callback callback : callbacks) {
                    callback.receiveDataTimeout();
                }
            }
        } else if (type == 837) {
            AVIOCTRLDEFs.SMsgAVIoctrlGetWifiResp resp = new AVIOCTRLDEFs.SMsgAVIoctrlGetWifiResp(result, 0);
            getTutkCache().setWifiCfg(resp);
            if (callbacks != null && callbacks.size() > 0) {
                for (Callback callback : callbacks) {
                    callback.receiveWiFiInfo(resp.getSsid(), resp.getPassword(), resp.getMode(), resp.getEnctype(), resp.getSignal(), resp.getStatus());
                }
            }
            // receiveWiFiInfo has already been called with the parsed values even when the first
            // byte marks a failure.
            if (result[0] != 0) {
                if (callbacks != null && callbacks.size() > 0) {
                    for (Callback callback : callbacks) {
                        callback.receiveDataFailed(0);
                    }
                }
            } else {
                if (callbacks != null && callbacks.size() > 0) {
                    for (Callback callback : callbacks) {
                        callback.receiveDataSuccess(0);
                    }
                }
            }
        } else if (type == 833) {
            L.i("handleMessage", "%s receive io type: %d callback", getDevice().getUid(), type);
            setWifiList(result, callbacks);
        } else if (type == 835) {
            callbackSetWiFi(result, callbacks);
        } else if (type == 817) {
            callbackDevInfo(result, callbacks);
        } else if (type == 883) {
            callbackVideoMode(result, callbacks);
        } else if (type == 793) {
            callbackEventList(result, callbacks);
        } else if (type == 8229) {
            callbackTimeInfo(result, callbacks);
        } else if (type == 8233) {
            callbackTimeZoneInfo(result, callbacks);
        } else if (type == 8262) {
            callbackVolume(result, callbacks);
        } else if (type == 8194) {
            callbackPresetInfo(result, callbacks);
        } else {
            // Any type without its own parser is read as a little-endian result code at offset 0,
            // where 0 means success. Side effects for specific types run before the callbacks hear
            // of the success.
            int code = Packet.byteArrayToInt_Little(result, 0);
            if (code == 0) {
                if (type == 881) {
                    getTutkCache().refreshVideoModelLiveData();
                } else if (type == 8235) {
                    getTutkCache().refreshTimeZoneLiveData();
                    // Reloads the device time after a time-zone change; it passes a null callback,
                    // so the result only lands in the cache.
                    getTime(null);
                } else if (type == 8264) {
                    getTutkCache().refreshVolumeLiveData();
                } else if (type == 8204) {
                    getDevice().getConnectStateInfo().setProcessState(IDeviceConnectStateInfo.ProcessState.WillRebooting);
                } else if (type == 8206) {
                    getDevice().getConnectStateInfo().setProcessState(IDeviceConnectStateInfo.ProcessState.WillReseting);
                } else if (type == 819 && newPassword != null) {
                    getDevice().setPassword(newPassword);
                    newPassword = null;
                }

                if (callbacks != null) {
                    for (Callback callback : callbacks) {
                        callback.receiveDataSuccess(0);
                    }
                }
            } else {
                if (callbacks != null) {
                    for (Callback callback : callbacks) {
                        callback.receiveDataFailed(0);
                    }
                }
            }
        }

        // Only Wi-Fi list (833) and format (897) replies may put off the final receiveDataFinish;
        // all other replies finish at once.
        boolean delay = false;
        if (result != null) {
            if (type == 833) {
                if (result != null && result.length > 4 && Packet.byteArrayToInt_Little(result, 0) < 4 * 7) {
                    // short Wi-Fi list: stop any pending delayed finish
                    if (delayTask != null) {
                        delayTask.cancel();
                    }
                    purgeTimer();
                    delay = false;
                } else {
                    delay = true;
                }
            } else if (type == 897) {
                // Formatting always waits 5000 ms before the callbacks are finished.
                delay = true;
            }
        }

        if (!delay) {
            if (callbacks != null) {
                for (Callback callback : callbacks) {
                    callback.receiveDataFinish(result);
                }
            }
            return;
        }

        // The delayed message keeps the same type and channel but has no data, so the what 2
        // branch finishes the callbacks with null.
        final Message msg2 = Message.obtain();
        msg2.arg1 = msg.arg1;
        msg2.arg2 = msg.arg2;
        msg2.what = 2;
        // The callbacks are registered again under the same type, so the delayed message or a
        // later reply can still find them.
        if (callbacks != null) {
            for (Callback callback : callbacks) {
                setCallback(msg.arg1, callback);
            }
        }
        if (delayTask != null) {
            delayTask.cancel();
        }
        getTimer().purge();
        // Only one delayed finish is kept: the previous task is cancelled and the timer purged
        // before a new one is scheduled 5000 ms later.
        delayTask = new DelayTask(new Runnable() {

            @Override
            public void run() {
                handleMessage(msg2);
            }
        });
        getTimer().schedule(delayTask, 5000);
    }

}
