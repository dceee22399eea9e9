/*
 * Caches the latest device responses (video mode, Wi-Fi, device info, speaker volume, time zone,
 * time, preset list and two event lists) and republishes each one as a DeviceResponseData value on
 * the matching live-data holder from the parent class. Most setters store the raw response and
 * then call their refresh method, which turns it into a model object. setVideoMode only stores the
 * value, so refreshVideoModelLiveData has to be called separately. The refresh methods compare the
 * new model with the value already held. When the two are equal, only a new receive time is
 * stamped on the existing wrapper; otherwise a fresh wrapper is posted, so observers get a new
 * value only when the content differs.
 */
package com.dalsalix.bean.action.tutkbase;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.dalsalix.app.App;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.IDeviceActionCache;
import com.dalsalix.bean.action.actionResponseModel.DeviceInfoModel;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.action.actionResponseModel.PresetSettingModel;
import com.dalsalix.bean.action.actionResponseModel.SdInfo;
import com.dalsalix.bean.action.actionResponseModel.WifiInfo;
import com.dalsalix.commonlib.R;
import com.dalsalix.config.DeviceConst;
import com.dalsalix.utils.data.StringUtils;

public class TutkDeviceCache extends IDeviceActionCache {

    /**
     * Raw video mode bits. refreshVideoModelLiveData reads this only when it is non-negative.
     */
    private int videoMode;

    /**
     * Creates the event-record list on first use. The method is synchronized so that concurrent
     * first calls share one instance. It is built with 2, and the timing list below with 1.
     */
    public synchronized EventListModel getEventRecord() {
        if (eventRecord == null) {
            eventRecord = new EventListModel(2);
        }
        return eventRecord;
    }

    public synchronized EventListModel getTimingRecord() {
        if (timingRecord == null) {
            timingRecord = new EventListModel(1);
        }
        return timingRecord;
    }

    /**
     * Both lists are created on demand by the synchronized getters above and may still be null, so
     * read them through those getters.
     */
    private EventListModel eventRecord, timingRecord;

    int getVideoMode() {
        return videoMode;
    }

    /**
     * Stores the mode without publishing anything; call refreshVideoModelLiveData afterwards to
     * push the mirror and flip states.
     */
    void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    void refreshVideoModelLiveData() {
        // Example: videoMode 3 gives mirror and flip both true, 2 gives mirror only, and 0 gives
        // both false. Negative values skip publishing entirely.
        if (videoMode >= 0) {
            // bit 1: mirror, bit 0: flip
            Boolean mirror = (videoMode & 2) > 0;
            Boolean flip = (videoMode & 1) > 0;
            // An unchanged value only gets its receive time refreshed in place; a new wrapper is
            // posted only when the value differs.
            DeviceResponseData<Boolean> liveDataMirror = getDeviceVideoMirrorStateLiveData().getValue();
            if (liveDataMirror != null && liveDataMirror.getData() == mirror) {
                liveDataMirror.setReceiveTime(System.currentTimeMillis());
            } else {
                getDeviceVideoMirrorStateLiveData().postValue(new DeviceResponseData<>(mirror));
            }
            DeviceResponseData<Boolean> liveDataFlip = getDeviceVideoFlipStateLiveData().getValue();
            if (liveDataFlip != null && liveDataFlip.getData() == flip) {
                liveDataFlip.setReceiveTime(System.currentTimeMillis());
            } else {
                getDeviceVideoFlipStateLiveData().postValue(new DeviceResponseData<>(flip));
            }
        }
    }

    private AVIOCTRLDEFs.SMsgAVIoctrlGetWifiResp wifiCfg;

    public AVIOCTRLDEFs.SMsgAVIoctrlGetWifiResp getWifiCfg() {
        return wifiCfg;
    }

    /**
     * Storing the response triggers an immediate republish of the Wi-Fi info.
     */
    public void setWifiCfg(AVIOCTRLDEFs.SMsgAVIoctrlGetWifiResp wifiCfg) {
        this.wifiCfg = wifiCfg;
        refreshWifiCfgLiveData();
    }

    void refreshWifiCfgLiveData() {
        if (wifiCfg != null) {
            DeviceResponseData<WifiInfo> liveData = getDeviceWifiInfoLiveData().getValue();
            // A new WifiInfo is built from all six response fields on every refresh. The held
            // wrapper is reused only when it equals this object.
            WifiInfo newWifiInfo = new WifiInfo(wifiCfg.getSsid(), wifiCfg.getPassword(), wifiCfg.getMode(), wifiCfg.getEnctype(), wifiCfg.getSignal(), wifiCfg.getStatus());
            if (liveData != null && liveData.getData().equals(newWifiInfo)) {
                liveData.setReceiveTime(System.currentTimeMillis());
            } else {
                getDeviceWifiInfoLiveData().postValue(new DeviceResponseData<>(newWifiInfo));
            }
        }
    }

    private AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoResp deviceInfoResp;

    AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoResp getDeviceInfoResp() {
        return deviceInfoResp;
    }

    void setDeviceInfoResp(AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoResp deviceInfoResp) {
        this.deviceInfoResp = deviceInfoResp;
        refreshDeviceInfoLiveData();
    }

    void refreshDeviceInfoLiveData() {
        if (deviceInfoResp != null) {
            // SD info takes only total and free from the response; the first two fields are always
            // 0.
            SdInfo sdInfo = new SdInfo(0, 0, deviceInfoResp.total, deviceInfoResp.free);
            DeviceResponseData<SdInfo> liveData = getDeviceSdInfoLiveData().getValue();
            if (liveData != null && sdInfo.equals(liveData.getData())) {
                liveData.setReceiveTime(System.currentTimeMillis());
            } else {
                getDeviceSdInfoLiveData().postValue(new DeviceResponseData<>(sdInfo));
            }
            int version = deviceInfoResp.version;
            String versionStr = String.format("%d.%d.%d.%d", (byte) (version >> 24) & 0xff, (byte) (version >> 16) & 0xff, (byte) (version >> 8) & 0xff, (byte) (version) & 0xff);
            String model = StringUtils.getString(deviceInfoResp.model);
            String vendor = StringUtils.getString(deviceInfoResp.vendor);
            // Only version, model and vendor come from the response. The same version string fills
            // two fields, and the rest are empty strings or 0.
            DeviceInfoModel deviceInfoModel = new DeviceInfoModel("", "", 0, versionStr, "", versionStr, model, vendor);
            DeviceResponseData<DeviceInfoModel> liveData2 = getDeviceBaseInfoLiveData().getValue();
            if (liveData2 != null && deviceInfoModel.equals(liveData2.getData())) {
                liveData2.setReceiveTime(System.currentTimeMillis());
            } else {
                getDeviceBaseInfoLiveData().postValue(new DeviceResponseData<>(deviceInfoModel));
            }
        }
    }

    /**
     * Republishes the event-record list, creating it first through getEventRecord if needed.
     */
    public void refreshEventRecordListLiveData() {
        DeviceResponseData<EventListModel> liveData = getDeviceEventRecordListLiveData().getValue();
        if (liveData != null && liveData.equals(getEventRecord())) {
            liveData.setReceiveTime(System.currentTimeMillis());
        } else {
            getDeviceEventRecordListLiveData().postValue(new DeviceResponseData<>(getEventRecord()));
        }
    }

    /**
     * Republishes the timing-record list, creating it first through getTimingRecord if needed.
     */
    public void refreshTimingRecordListLiveData() {
        DeviceResponseData<EventListModel> liveData = getDeviceTimingRecordListLiveData().getValue();
        if (liveData != null && liveData.equals(getTimingRecord())) {
            liveData.setReceiveTime(System.currentTimeMillis());
        } else {
            getDeviceTimingRecordListLiveData().postValue(new DeviceResponseData<>(getTimingRecord()));
        }
    }


    private AVIOCTRLDEFs.SMsgAVIoctrlCmdSpkVolCfgResp volCfg;

    AVIOCTRLDEFs.SMsgAVIoctrlCmdSpkVolCfgResp getVolCfg() {
        return volCfg;
    }

    void setVolCfg(AVIOCTRLDEFs.SMsgAVIoctrlCmdSpkVolCfgResp volCfg) {
        this.volCfg = volCfg;
        refreshVolumeLiveData();
    }

    /**
     * A null volCfg publishes nothing; otherwise getVol is compared with the held integer before
     * posting.
     */
    void refreshVolumeLiveData() {
        if (volCfg != null) {
            DeviceResponseData<Integer> liveData = getDeviceOutputVolumeLiveData().getValue();
            if (liveData != null && volCfg.getVol() == liveData.getData()) {
                liveData.setReceiveTime(System.currentTimeMillis());
            } else {
                getDeviceOutputVolumeLiveData().postValue(new DeviceResponseData<>(volCfg.getVol()));
            }
        }
    }

    private AVIOCTRLDEFs.SMsgAVIoctrlGetTZoneResp timezone;

    AVIOCTRLDEFs.SMsgAVIoctrlGetTZoneResp getTimezone() {
        return timezone;
    }

    void setTimezone(AVIOCTRLDEFs.SMsgAVIoctrlGetTZoneResp timezone) {
        this.timezone = timezone;
        refreshTimeZoneLiveData();
    }

    void refreshTimeZoneLiveData() {
        if (timezone != null) {
            // Each entry is split on ';' and its first part is the displayed zone name. The array
            // is indexed in parallel with DeviceConst.TimeZoneField.
            String[] strings = App.getResourceStringArray(R.array.device_timezone_new);
            int index = 0;

            // Picks the first row whose first column is a prefix of the device's DST district id.
            // If no row matches, index stays 0 and the first zone is used.
            for (int i = 0; i < DeviceConst.TimeZoneField.length; i++) {
                if (StringUtils.getString(timezone.dstDistrictInfo.dstDistId).indexOf(DeviceConst.TimeZoneField[i][0]) == 0) {
                    index = i;
                    break;
                }
            }

            String timezoneName = strings[index].split(";")[0];
            Boolean hasDst = false;
            Boolean isEnableDst = false;
            // A zone counts as having DST only when its third column is "1". Only then does the
            // enabled flag follow timezone.enable == 1; otherwise both flags stay false whatever
            // enable holds.
            if (DeviceConst.TimeZoneField[index][2] == "1") {
                hasDst = true;
                isEnableDst = (timezone.enable == 1) ? true : false;
            }
            // Zone name, DST enabled and has-DST are compared and published independently, so one
            // can change without reposting the others.
            DeviceResponseData<String> liveData = getDeviceTimeZoneLiveData().getValue();
            if (liveData != null && timezoneName.equals(liveData.getData())) {
                liveData.setReceiveTime(System.currentTimeMillis());
            } else {
                getDeviceTimeZoneLiveData().postValue(new DeviceResponseData<>(timezoneName));
            }
            DeviceResponseData<Boolean> liveData2 = getDeviceTimeZoneDstStateLiveData().getValue();
            if (liveData2 != null && isEnableDst.equals(liveData2.getData())) {
                liveData2.setReceiveTime(System.currentTimeMillis());
            } else {
                getDeviceTimeZoneDstStateLiveData().postValue(new DeviceResponseData<>(isEnableDst));
            }
            DeviceResponseData<Boolean> liveData3 = getDeviceTimeZoneHasDstStateLiveData().getValue();
            if (liveData3 != null && liveData3.getData().equals(hasDst)) {
                liveData3.setReceiveTime(System.currentTimeMillis());
            } else {
                getDeviceTimeZoneHasDstStateLiveData().postValue(new DeviceResponseData<>(hasDst));
            }
        }
    }

    private AVIOCTRLDEFs.SMsgAVIoctrlTime timeParam;

    AVIOCTRLDEFs.SMsgAVIoctrlTime getTimeParam() {
        return timeParam;
    }

    void setTimeParam(AVIOCTRLDEFs.SMsgAVIoctrlTime timeParam) {
        this.timeParam = timeParam;
        refreshTimeParamLiveData();
    }

    /**
     * A null timeParam clears the published time. A wrapper with null data is posted unless the
     * held wrapper already carries null.
     */
    void refreshTimeParamLiveData() {
        if (timeParam != null) {
            String timeString = timeParam.timeInfo.getTime();
            DeviceResponseData<String> liveData = getDeviceTimeLiveData().getValue();
            if (liveData != null && timeString.equals(liveData.getData())) {
                liveData.setReceiveTime(System.currentTimeMillis());
            } else {
                getDeviceTimeLiveData().postValue(new DeviceResponseData<>(timeString));
            }
        } else {
            // Empty branch: the held wrapper already carries null data, so nothing is posted.
            if (getDeviceTimeLiveData().getValue() != null && getDeviceTimeLiveData().getValue().getData() == null) {
            } else {
                getDeviceTimeLiveData().postValue(new DeviceResponseData<>(null));
            }
        }
    }

    private AVIOCTRLDEFs.SMsgAVIoctrlGetPreListResp presetList;

    AVIOCTRLDEFs.SMsgAVIoctrlGetPreListResp getPresetList() {
        return presetList;
    }

    void setPresetList(AVIOCTRLDEFs.SMsgAVIoctrlGetPreListResp presetList) {
        this.presetList = presetList;
        refreshPresetListLiveData();
    }

    void refreshPresetListLiveData() {
        if (presetList != null) {
            DeviceResponseData<PresetSettingModel> liveData = getDevicePresetSettingLiveData().getValue();
            PresetSettingModel presetSettingModel = new PresetSettingModel();
            // Copies the BitID of the first PointsCount entries into a new array, so the model's
            // length follows PointsCount rather than the length of Points.
            presetSettingModel.setPresetList(new int[presetList.PointsCount]);
            for (int i = 0; i < presetSettingModel.getPresetList().length; i++) {
                presetSettingModel.getPresetList()[i] = presetList.Points[i].BitID;
            }
            if (liveData != null && presetSettingModel.equals(liveData.getData())) {
                liveData.setReceiveTime(System.currentTimeMillis());
            } else {
                getDevicePresetSettingLiveData().postValue(new DeviceResponseData<>(presetSettingModel));
            }
        }
    }
}
