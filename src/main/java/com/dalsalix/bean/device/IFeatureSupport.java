/*
 * Answers which features a device supports. Most answers are abstract and supplied by subclasses.
 * This base class keeps a function-flag byte array, two video aspect ratios and a second-stream
 * flag, each loaded lazily from the local dictionary store keyed by getDevice().getUid() and
 * replaced by a default when nothing is stored. Setters write to the store and, except for
 * setFunctionFlag, to the cached field, and getDevice must return a device before any of these
 * members are used.
 */
package com.dalsalix.bean.device;

import com.dalsalix.config.DeviceConst;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;

public abstract class IFeatureSupport {
	public abstract IP2PDevice getDevice();

	/**
	 *  是否支持SD卡录像到FTP
	 *
	 */
	public abstract Boolean isSupportFtpRecord();

	/**
	 *  是否支持SD卡快照到FTP
	 *
	 */
	public abstract Boolean isSupportFtpSnapshot();

	/**
	 *  是否支持SD卡录像/快照到FTP设置
	 *
	 */
	public Boolean isSupportFtp(){
		// Short-circuits, so isSupportFtpRecord is not called when snapshots are supported;
		// neither may return null, because the result is unboxed.
		return isSupportFtpSnapshot()||isSupportFtpRecord();
	}

	/**
	 * 格式化SD卡是否会重启设备
	 */
	public abstract Boolean formatSDCardWillRebootDevice();

	/**
	 * 更改时区是否会重启设备
	 */
	public abstract Boolean isChangedTimeZoneNeedRestartDevice();

	/**
	 * 是否支持定时录像画质修改
	 */
	public abstract Boolean isSupportChangeTimingRecordQuality();

	/**
	 * 是否支持定时录像时长修改
	 */
	public abstract Boolean isSupportChangeTimingRecordDuration();

	/**
	 * A stored array shorter than the default is padded and saved back. If nothing is stored, the
	 * field stays null and the store is queried again on the next call. Any array whose length
	 * differs from the default, including a longer one, is ignored and DEFAULT_DEVICE_FUNCTION is
	 * returned.
	 */
	public byte[] getFunctionFlag(){
		if (functionFlag == null){
			functionFlag = DaoUtilsStore.getInstance().getDictEntityDaoUtils().getDeviceFunction(getDevice().getUid());
			if (functionFlag != null && functionFlag.length < DeviceConst.DEFAULT_DEVICE_FUNCTION.length){
				functionFlag = setFunctionFlag(functionFlag);
			}
		}

		if (!hasSetFunctionFlag())//未设置时返回默认功能标志
			return DeviceConst.DEFAULT_DEVICE_FUNCTION;

		return functionFlag;
	}

	public byte[] setFunctionFlag(byte[] functionFlag){
		//长度不足时在前面补齐
		if (functionFlag != null && functionFlag.length < DeviceConst.DEFAULT_DEVICE_FUNCTION.length){
			// Pads on the left: with an 8-byte default and 5 stored bytes, startIndex is 3, so the
			// bytes land at 3..7. Positions 0..2 stay zero, which never equals '1' and so reads as
			// unsupported.
			int startIndex = DeviceConst.DEFAULT_DEVICE_FUNCTION.length - functionFlag.length;
			byte[] tmp = new byte[DeviceConst.DEFAULT_DEVICE_FUNCTION.length];
			System.arraycopy(functionFlag,0,tmp,startIndex,functionFlag.length);
			functionFlag = tmp;
		}
		// Saves whatever array results, padded or not, but does not touch the cached field; only
		// getFunctionFlag assigns the return value to it.
		DaoUtilsStore.getInstance().getDictEntityDaoUtils().setDeviceFunction(getDevice().getUid(),functionFlag);
		return functionFlag;
	}

	/**
	 * Each byte is a character code; the isSupport checks below read fixed indexes and treat '1'
	 * as supported.
	 */
	private byte[] functionFlag;//字符的ASCII码

	public boolean hasSetFunctionFlag(){
		if (functionFlag == null) return false;
		if (functionFlag.length != DeviceConst.DEFAULT_DEVICE_FUNCTION.length) return false;

		return true;
	}

	public abstract Boolean isSupportZoneExt();

	/**
	 * 是否支持布防区域设置
	 */
	public abstract Boolean isSupportGuardAreaSetting();

	/**
	 * 是否支持布防日程设置管理
	 */
	public abstract Boolean isSupportGuardSchduleSetting();

	/**
	 * 布防时间设置最小时间间隔
	 */
	public abstract Integer SupportedMinimumScheduleTimeInterval();

	/**
	 * 是否支持邮件告警开关
	 */
	public abstract Boolean isSupportEmailAlert();

	/**
	 * 是否支持设备录像文件下载
	 */
	public abstract Boolean isSupportDownloadDeviceRecord();

	/**
	 * 是否支持设置输入音量
	 */
	public abstract	Boolean isSupportSetInputVolume();

	/**
	 * 支持的最大音量输出值
	 */
	public abstract Integer supportMaxOutputVolume();

	/**
	 * 支持的最大音量输入值
	 */
	public abstract Integer supportMaxInputVolume();

	/**
	 * 是否支持设备详细信息查看
	 */
	public abstract Boolean isSupportDeviceDetailInfo();

	/**
	 * 是否支持云存储
	 */
	public abstract Boolean isSupportCloudStorage();

	public abstract void setSupportCloudStorage(Boolean supportCloudStorage);

	/**
	 * 是否支持设置布/撤防状态
	 */
	public abstract Boolean isSupportSetScheduleState();

	/**
	 * 是否支持自由设定定时录像时间
	 */
	public abstract Boolean isSupportFreeSetTimingRecordDuration();

	/**
	 * 定时录像时长UI的单位
	 */
	public abstract Integer supportFreeSetTimingRecordDurationUnit();

	/**
	 * 定时录像最大时长
	 */
	public abstract Integer supportMaxTimingRecordDuration();

	private Float videoRatio;

	/**
	 * Read from the store until it yields a value. With nothing stored, 16/9f (about 1.78, float
	 * division because of 9f) is cached but not saved.
	 */
	public Float getVideoRatio() {
		if (videoRatio == null){
			videoRatio = DaoUtilsStore.getInstance().getDictEntityDaoUtils().getVideoRatio( getDevice().getUid());
			if (videoRatio == null)
				videoRatio = 16/9f;
		}
		return videoRatio;
	}

	public void setVideoRatio(Float videoRatio) {
		DaoUtilsStore.getInstance().getDictEntityDaoUtils().setVideoRatio( getDevice().getUid(),videoRatio);
		this.videoRatio = videoRatio;
	}

	private Float videoRatio2;

	public Float getVideoRatio2() {
		if (videoRatio2 == null){
			videoRatio2 = DaoUtilsStore.getInstance().getDictEntityDaoUtils().getVideoRatio2( getDevice().getUid());
			if (videoRatio2 == null)
				videoRatio2 = 16/9f;
		}
		return videoRatio2;
	}

	public void setVideoRatio2(Float videoRatio2) {
		DaoUtilsStore.getInstance().getDictEntityDaoUtils().setVideoRatio2( getDevice().getUid(),videoRatio2);
		this.videoRatio2 = videoRatio2;
	}

	//功能标志位为字符'1'表示支持
	public Boolean isSupportPT(){
		return getFunctionFlag()[1] == '1';
	}

	public Boolean isSupportZoom(){
		return getFunctionFlag()[4] == '1';
	}

	public Boolean isSupportListenning(){
		return getFunctionFlag()[2] == '1';
	}

	/**
	 * Reads the same index 2 as isSupportListenning, so the two answers always agree.
	 */
	public Boolean isSupportTalk(){
		return getFunctionFlag()[2] == '1';
	}

	public Boolean isSupportPreset(){
		return getFunctionFlag()[3] == '1';
	}

	private Boolean hasSeoncondStream;

	/**
	 * Same lazy pattern as the ratios, defaulting to false; the default is cached but not stored.
	 */
	public Boolean getHasSecondStream() {
		if (hasSeoncondStream == null){
			hasSeoncondStream = DaoUtilsStore.getInstance().getDictEntityDaoUtils().getHasSecondStream( getDevice().getUid());
			if (hasSeoncondStream == null)
				hasSeoncondStream = false;
		}
		return hasSeoncondStream;
	}

	public void setHasSecondStream(Boolean hasSecondStream) {
		DaoUtilsStore.getInstance().getDictEntityDaoUtils().setHasSecondStream( getDevice().getUid(),hasSecondStream);
		this.hasSeoncondStream = hasSecondStream;
	}
}
