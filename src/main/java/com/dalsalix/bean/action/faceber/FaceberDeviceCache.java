/*
 * Holds the last light, alarm and timed-recording configurations read from the camera and turns
 * each into per-setting live data values. Each setter stores its raw struct and at once calls its
 * refresh method, which derives the individual values. For most values the refresh compares with
 * the current live data value: a differing value is posted as a new response, while an equal one
 * only gets its receive time stamped. The schedule and area builders rebuild view models from the
 * stored structs and are reached from the refresh methods after those have checked the struct is
 * non-null. Firmware info and upgrade-URL info are plain stored fields with no live data.
 */
package com.dalsalix.bean.action.faceber;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.FaceberFirmwareInfo;
import com.dalsalix.bean.action.actionResponseModel.FaceberFirmwareUpgradeUrlInfo;
import com.dalsalix.bean.action.actionResponseModel.GuardAreaModel;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.bean.action.tutkbase.TutkDeviceCache;

import java.util.ArrayList;
import java.util.List;

public class FaceberDeviceCache extends TutkDeviceCache {

	private AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoResp deviceInfoResp;

	private AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq lightCfg;

	AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq getLightCfg() {
		return lightCfg;
	}

	/**
	 * Storing a config immediately republishes its derived values; storing null leaves every live
	 * data value as it was.
	 */
	void setLightCfg(AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq lightCfg) {
		this.lightCfg = lightCfg;
		refreshLightCfgLiveData();
	}

	/**
	 * Returns at once when no light config is stored. For each of the five values, an unchanged
	 * value keeps the existing response object and only updates its receive time, so no new value
	 * is published but the time shows the latest read.
	 */
	void refreshLightCfgLiveData() {
		if (lightCfg == null)
			return;

		Integer turnOnSensitivity = lightCfg.getTurnOnSensitivity();
		DeviceResponseData<Integer> preDeviceOpenLightSensData = getDeviceOpenLightSensLiveData().getValue();
		if (preDeviceOpenLightSensData == null || preDeviceOpenLightSensData.getData() != turnOnSensitivity) {
			getDeviceOpenLightSensLiveData().postValue(new DeviceResponseData<>(turnOnSensitivity));
		 } else {
			preDeviceOpenLightSensData.setReceiveTime(System.currentTimeMillis());
		 }

		Integer turnOffSensitivity = lightCfg.getTurnOffSensitivity();
		DeviceResponseData<Integer> preDeviceCloseLightSensData = getDeviceCloseLightSensLiveData().getValue();
		if (preDeviceCloseLightSensData == null || preDeviceCloseLightSensData.getData() != turnOffSensitivity) {
			getDeviceCloseLightSensLiveData().postValue(new DeviceResponseData<>(turnOffSensitivity));
		 } else {
			preDeviceCloseLightSensData.setReceiveTime(System.currentTimeMillis());
		 }

		Integer lightMode = lightCfg.getLightMode();
		DeviceResponseData<Integer> preDeviceLightMode = getDeviceLightModeLiveData().getValue();
		if (preDeviceLightMode == null || preDeviceLightMode.getData() != lightMode) {
			getDeviceLightModeLiveData().postValue(new DeviceResponseData<>(lightMode));
		 } else {
			preDeviceLightMode.setReceiveTime(System.currentTimeMillis());
		 }

		// The device sends enable flags as ints; only 1 maps to true, so any other value, such as
		// 2, reads as off.
		Boolean irLightEnable = lightCfg.getIrLightEnable() == 1;
		DeviceResponseData<Boolean> preDeviceInfraLightStateData = getDeviceInfraLightStateLiveData().getValue();
		if (preDeviceInfraLightStateData == null || preDeviceInfraLightStateData.getData() != irLightEnable) {
			getDeviceInfraLightStateLiveData().postValue(new DeviceResponseData<>(irLightEnable));
		 } else {
			preDeviceInfraLightStateData.setReceiveTime(System.currentTimeMillis());
		 }

		Boolean whiteLightEnable = lightCfg.getWhiteLightEnable() == 1;
		DeviceResponseData<Boolean> preDeviceWhiteLightStateData = getDeviceWhiteLightStateLiveData().getValue();
		if (preDeviceWhiteLightStateData == null || preDeviceWhiteLightStateData.getData() != whiteLightEnable) {
			getDeviceWhiteLightStateLiveData().postValue(new DeviceResponseData<>(whiteLightEnable));
		 } else {
			preDeviceWhiteLightStateData.setReceiveTime(System.currentTimeMillis());
		 }
	}

	private FaceberFirmwareUpgradeUrlInfo faceberFirmwareUpgradeUrlInfo;

	FaceberFirmwareUpgradeUrlInfo getFaceberFirmwareUpgradeUrlInfo() {
		return faceberFirmwareUpgradeUrlInfo;
	}

	void setFaceberFirmwareUpgradeUrlInfo(FaceberFirmwareUpgradeUrlInfo faceberFirmwareUpgradeUrlInfo) {
		this.faceberFirmwareUpgradeUrlInfo = faceberFirmwareUpgradeUrlInfo;
	}

	private FaceberFirmwareInfo faceberFirmwareInfo;

	FaceberFirmwareInfo getFaceberFirmwareInfo() {
		return faceberFirmwareInfo;
	}

	/**
	 * Read by the firmware check callback in this package to pick its result code.
	 */
	void setFaceberFirmwareInfo(FaceberFirmwareInfo faceberFirmwareInfo) {
		this.faceberFirmwareInfo = faceberFirmwareInfo;
	}


	private AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg alarmInCfg;

	AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg getAlarmInCfg() {
		return alarmInCfg;
	}

	/**
	 * As with the light config, storing null skips the refresh and keeps the previous live data
	 * values.
	 */
	void setAlarmInCfg(AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg alarmInCfg) {
		this.alarmInCfg = alarmInCfg;
		refreshAlarmInCfgLiveData();
	}

	/**
	 * Returns at once when no alarm config is stored; otherwise nine values are refreshed in turn,
	 * each using the same post-or-restamp rule as the light config.
	 */
	void refreshAlarmInCfgLiveData() {
		if (alarmInCfg == null)
			return;

		Boolean trackingStatus = alarmInCfg.HumTracking.getHumTrackingEnable() == 1;
		DeviceResponseData<Boolean> preDeviceHumTrackingState = getDeviceHumTrackingStateLiveData().getValue();
		if (preDeviceHumTrackingState == null || preDeviceHumTrackingState.getData() != trackingStatus) {
			getDeviceHumTrackingStateLiveData().postValue(new DeviceResponseData<>(trackingStatus));
		 } else {
			preDeviceHumTrackingState.setReceiveTime(System.currentTimeMillis());
		 }

		Boolean autoZoom = alarmInCfg.HumTracking.getAutoZoomEnable() == 1;
		DeviceResponseData<Boolean> preDeviceAutoZoomState = getDeviceAutoZoomStateLiveData().getValue();
		if (preDeviceAutoZoomState == null || preDeviceAutoZoomState.getData() != autoZoom) {
			getDeviceAutoZoomStateLiveData().postValue(new DeviceResponseData<>(autoZoom));
		 } else {
			preDeviceAutoZoomState.setReceiveTime(System.currentTimeMillis());
		 }

		Boolean faceCaptureStatus = alarmInCfg.HumTracking.getFaceCaptureEnable() == 1;
		DeviceResponseData<Boolean> preDeviceFaceCaptureState = getDeviceFaceCaptureStateLiveData().getValue();
		if (preDeviceFaceCaptureState == null || preDeviceFaceCaptureState.getData() != faceCaptureStatus) {
			getDeviceFaceCaptureStateLiveData().postValue(new DeviceResponseData<>(faceCaptureStatus));
		 } else {
			preDeviceFaceCaptureState.setReceiveTime(System.currentTimeMillis());
		 }

		// The siren live data follows the audio link flag and the alarm light live data follows
		// the lamp link flag of the policy info.
		Boolean abnormalSound = alarmInCfg.PolicyInfo.AudioInfo.AudioLinkEn == 1;
		DeviceResponseData<Boolean> preDeviceSirenState = getDeviceSirenStateLiveData().getValue();
		if (preDeviceSirenState == null || preDeviceSirenState.getData() != abnormalSound) {
			getDeviceSirenStateLiveData().postValue(new DeviceResponseData<>(abnormalSound));
		 } else {
			preDeviceSirenState.setReceiveTime(System.currentTimeMillis());
		 }

		Boolean abnormalLight = alarmInCfg.PolicyInfo.LampInfo.LampLinkEn == 1;
		DeviceResponseData<Boolean> preDeviceAlarmLightState = getDeviceAlarmLightStateLiveData().getValue();
		if (preDeviceAlarmLightState == null || preDeviceAlarmLightState.getData() != abnormalLight) {
			getDeviceAlarmLightStateLiveData().postValue(new DeviceResponseData<>(abnormalLight));
		 } else {
			preDeviceAlarmLightState.setReceiveTime(System.currentTimeMillis());
		 }

		Boolean motionDetectionState = alarmInCfg.MoveCell.MdEnable == 1;
		DeviceResponseData<Boolean> preDeviceMoveDectionState = getDeviceMotionDetectionStateLiveData().getValue();
		if (preDeviceMoveDectionState == null || preDeviceMoveDectionState.getData() != motionDetectionState) {
			getDeviceMotionDetectionStateLiveData().postValue(new DeviceResponseData<>(motionDetectionState));
		 } else {
			preDeviceMoveDectionState.setReceiveTime(System.currentTimeMillis());
		 }

		// The schedule is rebuilt from the stored config on every refresh, so it is compared with
		// equals rather than by reference.
		DeviceScheduleModel data = getGuardScheduleData();
		DeviceResponseData<DeviceScheduleModel> preDeviceGuardSchedule = getDeviceAlarmScheduleLiveData().getValue();
		if (preDeviceGuardSchedule == null || !(preDeviceGuardSchedule.getData().equals(data))) {
			getDeviceAlarmScheduleLiveData().postValue(new DeviceResponseData<>(data));
		 } else {
			preDeviceGuardSchedule.setReceiveTime(System.currentTimeMillis());
		 }

		// The level is inverted against 4: a device Sensitive of 1 becomes 3, and 3 becomes 1.
		int value = 4 - alarmInCfg.MoveCell.Sensitive;
		DeviceResponseData<Integer> preDeviceGuardSensData = getDeviceMotionDetectionSenstivityLevelLiveData().getValue();
		if (preDeviceGuardSensData == null || preDeviceGuardSensData.getData() != value) {
			getDeviceMotionDetectionSenstivityLevelLiveData().postValue(new DeviceResponseData<>(value));
		 } else {
			preDeviceGuardSensData.setReceiveTime(System.currentTimeMillis());
		 }

		// The guard area is rebuilt the same way and also compared with equals.
		DeviceResponseData<GuardAreaModel> preDeviceGuardAreaData = getDeviceGuardAreaLiveData().getValue();
		GuardAreaModel guardAreaData = getGuardAreaData();
		if (preDeviceGuardAreaData == null || !preDeviceGuardAreaData.getData().equals(guardAreaData)) {
			getDeviceGuardAreaLiveData().postValue(new DeviceResponseData<>(guardAreaData));
		 } else {
			preDeviceGuardAreaData.setReceiveTime(System.currentTimeMillis());
		 }
	}

	private AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg timingRecordCfg;

	AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg getTimingRecordCfg() {
		return timingRecordCfg;
	}

	void setTimingRecordCfg(AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg timingRecordCfg) {
		this.timingRecordCfg = timingRecordCfg;
		refreshTimingRecordCfgLiveData();
	}

	/**
	 * Returns at once when no recording config is stored.
	 */
	void refreshTimingRecordCfgLiveData() {
		if (timingRecordCfg == null)
			return;

		// The schedule is posted on every call, without the change test used for the other fields.
		DeviceScheduleModel data = getTimingRecordScheduleData();
		getDeviceTimingRecordScheduleLiveData().postValue(new DeviceResponseData<>(data));

		int recordMode = timingRecordCfg.RecMode;
		DeviceResponseData<Integer> preDeviceRecordMode = getDeviceRecordModeLiveData().getValue();
		if (preDeviceRecordMode == null || preDeviceRecordMode.getData() != recordMode) {
			getDeviceRecordModeLiveData().postValue(new DeviceResponseData<>(recordMode));
		 } else {
			preDeviceRecordMode.setReceiveTime(System.currentTimeMillis());
		 }

		// The record state comes only from the flag of the first Week entry; 1 means true.
		Boolean webState = timingRecordCfg.Week[0].flag == 1;
		DeviceResponseData<Boolean> preDeviceRecordState = getDeviceRecordStateLiveData().getValue();
		if (preDeviceRecordState == null || preDeviceRecordState.getData() != webState) {
			getDeviceRecordStateLiveData().postValue(new DeviceResponseData<>(webState));
		 } else {
			preDeviceRecordState.setReceiveTime(System.currentTimeMillis());
		 }

		int sdState = timingRecordCfg.SDStatus;
		DeviceResponseData<Integer> preDeviceSdState = getDeviceSdStateLiveData().getValue();
		if (preDeviceSdState == null || preDeviceSdState.getData() != sdState) {
			getDeviceSdStateLiveData().postValue(new DeviceResponseData<>(sdState));
		 } else {
			preDeviceSdState.setReceiveTime(System.currentTimeMillis());
		 }

		// RecMins is an index into RecMinsOption, so the posted duration is the option at that
		// position; like the schedule, both duration values are posted on every call without a
		// change test.
		getDeviceTimingRecordDurationLiveData().postValue(new DeviceResponseData<>(timingRecordCfg.RecMinsOption[timingRecordCfg.RecMins]));
		// Only the first RecMinsCnt options go into the list; a count of 3 yields the first three
		// entries.
		getDeviceTimingRecordDurationOptionListLiveData().postValue(new DeviceResponseData<>(java.util.Arrays.copyOf(timingRecordCfg.RecMinsOption, timingRecordCfg.RecMinsCnt)));
	}

	/**
	 * Builds a one-item schedule from the first Week entry only, packing its first two periods and
	 * its flag into a single segment with week byte 0. It needs a stored recording config, which
	 * the refresh method checks first. For example, flag 1 with period 0 from 08:00:00 to 18:00:00
	 * gives type 1, while 00:00:00 to 23:59:59 gives type 0.
	 */
	DeviceScheduleModel getTimingRecordScheduleData() {
		DeviceScheduleModel scheduleModel = new DeviceScheduleModel();
		List<AVIOCTRLDEFs.TimePeriod> segList = new ArrayList<>();

		AVIOCTRLDEFs.SMsgAVIoctrlPeriodTime weekDays = getTimingRecordCfg().Week[0];

		//进行转换
		short startHour0 = (short) weekDays.TimePeriod[0].Start.hour;
		short startMin0 = (short) weekDays.TimePeriod[0].Start.minute;
		short startSec0 = (short) weekDays.TimePeriod[0].Start.second;
		short endHour0 = (short) weekDays.TimePeriod[0].End.hour;
		short endMin0 = (short) weekDays.TimePeriod[0].End.minute;
		short endSec0 = (short) weekDays.TimePeriod[0].End.second;

		short startHour1 = (short) weekDays.TimePeriod[1].Start.hour;
		short startMin1 = (short) weekDays.TimePeriod[1].Start.minute;
		short startSec1 = (short) weekDays.TimePeriod[1].Start.second;
		short endHour1 = (short) weekDays.TimePeriod[1].End.hour;
		short endMin1 = (short) weekDays.TimePeriod[1].End.minute;
		short endSec1 = (short) weekDays.TimePeriod[1].End.second;

		AVIOCTRLDEFs.TimePeriod seg = createTimePeriod(weekDays.flag == 1, (byte) 0, startHour0, startMin0, startSec0, endHour0, endMin0, endSec0, startHour1, startMin1, startSec1, endHour1, endMin1, endSec1);
		segList.add(seg);

		// 0: all day, 1: custom time, 2: disabled
		int scheduleType = weekDays.flag == 0 ? 2 : (weekDays.TimePeriod[0].Start.hour == 0 && weekDays.TimePeriod[0].Start.minute == 0 && weekDays.TimePeriod[0].Start.second == 0 && weekDays.TimePeriod[0].End.hour == 23 && weekDays.TimePeriod[0].End.minute == 59 && weekDays.TimePeriod[0].End.second == 59) ? 0 : 1;


		//遍历每个时间段
		for (int index = 0; index < segList.size(); index++) {
			AVIOCTRLDEFs.TimePeriod tempTimeSeg = segList.get(index);
			scheduleModel.getScheduleItemList().add(new ScheduleItem(tempTimeSeg));
		}

		scheduleModel.setScheduleType(scheduleType);


		return scheduleModel;

	}


	/**
	 * Walks every day entry of the alarm config and turns each into a time segment tagged with a
	 * week bit. Days whose times are equal are merged into one segment by OR-ing their bits. Entry
	 * 0 produces no segment when its first period starts at 00:00:00 and ends at 23:59:59 or
	 * 24:00:00; it only sets the all-day flag from its enable flag. A full-day span on any other
	 * entry becomes an ordinary segment. This needs a stored alarm config.
	 */
	DeviceScheduleModel getGuardScheduleData() {
		DeviceScheduleModel scheduleModel = new DeviceScheduleModel();
		List<AVIOCTRLDEFs.TimePeriod> segList = new ArrayList<>();

		AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg alarmInCfg = getAlarmInCfg();


		boolean hasAllDay = false;


		//遍历每天的时间段
		for (int dIndex = 0; dIndex < alarmInCfg.Week.length; dIndex++) {
			// Worked bits: entry 1 gives 0b01000000, entry 7 gives 0b00000001, and entry 0 carries
			// all seven low bits.
			AVIOCTRLDEFs.SMsgAVIoctrlPeriodTime weekDays = alarmInCfg.Week[dIndex];

			//进行周日期转换：dIndex 为 0 时取 0b01111111，否则为 1 << (7 - dIndex)
			byte week = dIndex == 0 ? 0b01111111 : (byte) (1 << (7 - dIndex));


			//进行时间转换周期时间
			short startHour0 = (short) weekDays.TimePeriod[0].Start.hour;
			short startMin0 = (short) weekDays.TimePeriod[0].Start.minute;
			short startSec0 = (short) weekDays.TimePeriod[0].Start.second;
			short endHour0 = (short) weekDays.TimePeriod[0].End.hour;
			short endMin0 = (short) weekDays.TimePeriod[0].End.minute;
			short endSec0 = (short) weekDays.TimePeriod[0].End.second;

			short startHour1 = (short) weekDays.TimePeriod[1].Start.hour;
			short startMin1 = (short) weekDays.TimePeriod[1].Start.minute;
			short startSec1 = (short) weekDays.TimePeriod[1].Start.second;
			short endHour1 = (short) weekDays.TimePeriod[1].End.hour;
			short endMin1 = (short) weekDays.TimePeriod[1].End.minute;
			short endSec1 = (short) weekDays.TimePeriod[1].End.second;


			//判断是否是全天布防
			if (dIndex == 0 && weekDays.TimePeriod[0].Start.hour == 0 && weekDays.TimePeriod[0].Start.minute == 0 && weekDays.TimePeriod[0].Start.second == 0
					&& ((weekDays.TimePeriod[0].End.hour == 23 && weekDays.TimePeriod[0].End.minute == 59 && weekDays.TimePeriod[0].End.second == 59)
					|| (weekDays.TimePeriod[0].End.hour == 24 && weekDays.TimePeriod[0].End.minute == 0 && weekDays.TimePeriod[0].End.second == 0))
			) {
				//是否是全天布防
				hasAllDay = weekDays.flag == 1;
			} else {

				//创建实体
				AVIOCTRLDEFs.TimePeriod segItem = createTimePeriod(weekDays.flag == 1, week, startHour0, startMin0, startSec0, endHour0, endMin0, endSec0, startHour1, startMin1, startSec1, endHour1, endMin1, endSec1);


				// A null segment from createTimePeriod is dropped, so that day contributes nothing
				// to the list.
				if (segItem != null) {

					//查找列表是否有与当前日期的时间段相同的元素
					boolean hasSame = false;
					for (AVIOCTRLDEFs.TimePeriod tempTimeSeg : segList) {
						//判断时间段是否相同，相同则进行日期数据合并
						if (tempTimeSeg.equalTime(segItem)) {

							// If entries 1 and 2 share a span, the stored week becomes 0b01000000
							// | 0b00100000 = 0b01100000 and no second segment is added.
							byte dateValue = tempTimeSeg.getWeek();
							dateValue |= week;
							tempTimeSeg.setWeek(dateValue);
							hasSame = true;
							break;
						}
					}

					//不存在时间段相同的列表，则创建新元素
					if (!hasSame) {
						segList.add(segItem);
					}

				}
			}


		}

		// 0: all day, 1: custom time
		int scheduleType = hasAllDay == true ? 0 : 1;


		//遍历每个时间段
		for (int index = 0; index < segList.size(); index++) {
			AVIOCTRLDEFs.TimePeriod tempTimeSeg = segList.get(index);
			scheduleModel.getScheduleItemList().add(new ScheduleItem(tempTimeSeg));
		}

		scheduleModel.setScheduleType(scheduleType);


		return scheduleModel;
	}


	/**
	 * Converts only the first motion rectangle, and only when its flag is 1; otherwise the model
	 * keeps its defaults. Coordinates are scaled by 100/705 horizontally and 100/577 vertically
	 * with integer division, and lengths count both end points. This needs a stored alarm config.
	 */
	GuardAreaModel getGuardAreaData() {
		GuardAreaModel guardAreaModel = new GuardAreaModel();

		AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg alarmInCfg = getAlarmInCfg();

		if (alarmInCfg.MoveCell.RectArea[0].flag == 1) {
			int startX = alarmInCfg.MoveCell.RectArea[0].StartPoint.x * 100 / 705;
			int startY = alarmInCfg.MoveCell.RectArea[0].StartPoint.y * 100 / 577;
			// Example: a start x of 0 and an end x of 704 give (704 - 0 + 1) * 100 / 705 = 100.
			int lenX = (alarmInCfg.MoveCell.RectArea[0].EndPoint.x - alarmInCfg.MoveCell.RectArea[0].StartPoint.x + 1) * 100 / 705;
			int lenY = (alarmInCfg.MoveCell.RectArea[0].EndPoint.y - alarmInCfg.MoveCell.RectArea[0].StartPoint.y + 1) * 100 / 577;
			guardAreaModel.setX(startX);
			guardAreaModel.setY(startY);
			guardAreaModel.setxLen(lenX);
			guardAreaModel.setyLen(lenY);

			// 2: full view, 1: centered area, 0: other
			if (lenX == 100 && lenY == 100) {
				guardAreaModel.setAreaType(2);
			} else if (lenX == 66 && lenY == 66 && startX == 16 && startY == 16) {
				// Truncation widens this test: a start of 113 gives 113 * 100 / 705 = 16, and so
				// does 114.
				guardAreaModel.setAreaType(1);
			} else {
				guardAreaModel.setAreaType(0);
			}
		}


		return guardAreaModel;
	}


}
