/*
 * Answers IFeatureSupport capability queries for one FaceberTkCamera with fixed values. Guard area
 * and schedule settings, schedule state, timing record duration changes and extended zones are
 * reported supported. Email, FTP, record download, detail info and input volume setting are
 * reported unsupported. Only the cloud storage answer can change at run time.
 */
package com.dalsalix.bean.device.faceber;

import com.dalsalix.bean.device.IFeatureSupport;
import com.dalsalix.bean.device.IP2PDevice;

public class FaceberFeatureSupport extends IFeatureSupport {

    /**
     * Starts true until setSupportCloudStorage is called.
     */
    boolean supportCloudStorage = true;
    FaceberTkCamera device;

    public FaceberFeatureSupport(FaceberTkCamera device) {
        this.device = device;
    }

    @Override
    public IP2PDevice getDevice() {
        return this.device;
    }

    @Override
    public Boolean isSupportGuardAreaSetting() {
        return true;
    }

    @Override
    public Boolean isSupportGuardSchduleSetting() {
        return true;
    }

    @Override
    public Boolean isSupportEmailAlert() {
        return false;
    }

    @Override
    public Boolean isSupportFtpRecord() {
        return false;
    }

    @Override
    public Boolean isSupportFtpSnapshot() {
        return false;
    }

    @Override
    public Integer SupportedMinimumScheduleTimeInterval() {
        return 5;
    }

    @Override
    public Boolean isSupportCloudStorage() {
        return supportCloudStorage;
    }

    @Override
    public void setSupportCloudStorage(Boolean supportCloudStorage) {
        // A null argument turns support off instead of failing.
        this.supportCloudStorage = supportCloudStorage == Boolean.TRUE;
    }

    @Override
    public Boolean isSupportSetScheduleState() {
        return true;
    }


    @Override
    public Boolean isSupportFreeSetTimingRecordDuration() {
        return false;
    }

    @Override
    public Integer supportFreeSetTimingRecordDurationUnit() {
        // Returns null rather than a unit, so callers must handle a null value here.
        return null;
    }

    @Override
    public Integer supportMaxTimingRecordDuration() {
        // Zero goes with the false answer above for freely setting the timing record duration.
        return 0;
    }

    @Override
    public Boolean isSupportChangeTimingRecordDuration() {
        return true;
    }

    @Override
    public Boolean isSupportChangeTimingRecordQuality() {
        return false;
    }

    @Override
    public Boolean isSupportDownloadDeviceRecord() {
        return false;
    }

    @Override
    public Boolean isSupportDeviceDetailInfo() {
        return false;
    }

    @Override
    public Integer supportMaxInputVolume() {
        // Both volume limits are 100, though setting the input volume is reported as unsupported.
        return 100;
    }

    @Override
    public Integer supportMaxOutputVolume() {
        return 100;
    }

    @Override
    public Boolean isSupportSetInputVolume() {
        return false;
    }

    @Override
    public Boolean formatSDCardWillRebootDevice() {
        return false;
    }

    @Override
    public Boolean isSupportZoneExt() {
        return true;
    }

    @Override
    public Boolean isChangedTimeZoneNeedRestartDevice() {
        return false;
    }

}
