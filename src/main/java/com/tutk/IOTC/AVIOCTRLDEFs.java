package com.tutk.IOTC;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * IO-control command types and the payload structs sent over them. All integers are
 * little-endian; strings are fixed-size, zero-padded byte fields. Each struct notes its layout.
 */
public class AVIOCTRLDEFs {

	public static final int IOTYPE_USER_IPCAM_START = 0x01FF;
	public static final int IOTYPE_USER_IPCAM_STOP = 0x02FF;
	public static final int IOTYPE_USER_IPCAM_AUDIOSTART = 0x0300;
	public static final int IOTYPE_USER_IPCAM_AUDIOSTOP = 0x0301;
	public static final int IOTYPE_USER_IPCAM_SPEAKERSTART = 0x0350;
	public static final int IOTYPE_USER_IPCAM_SPEAKERSTOP = 0x0351;

	public static final int IOTYPE_USER_IPCAM_SETSTREAMCTRL_REQ = 0x0320;
	public static final int IOTYPE_USER_IPCAM_SETSTREAMCTRL_RESP = 0x0321;
	public static final int IOTYPE_USER_IPCAM_GET_AUDIOOUTFORMAT_REQ = 0x032A;
	public static final int IOTYPE_USER_IPCAM_GET_AUDIOOUTFORMAT_RESP = 0x032B;
	public static final int IOTYPE_USER_IPCAM_DEVINFO_REQ = 0x0330;
	public static final int IOTYPE_USER_IPCAM_DEVINFO_RESP = 0x0331;
	public static final int IOTYPE_USER_IPCAM_SETPASSWORD_REQ = 0x0332;
	public static final int IOTYPE_USER_IPCAM_SETPASSWORD_RESP = 0x0333;
	public static final int IOTYPE_USER_IPCAM_LISTWIFIAP_REQ = 0x0340;
	public static final int IOTYPE_USER_IPCAM_LISTWIFIAP_RESP = 0x0341;
	public static final int IOTYPE_USER_IPCAM_SETWIFI_REQ = 0x0342;
	public static final int IOTYPE_USER_IPCAM_SETWIFI_RESP = 0x0343;
	public static final int IOTYPE_USER_IPCAM_GETWIFI_REQ = 0x0344;
	public static final int IOTYPE_USER_IPCAM_GETWIFI_RESP = 0x0345;
	public static final int IOTYPE_USER_IPCAM_SET_VIDEOMODE_REQ = 0x0370;
	public static final int IOTYPE_USER_IPCAM_SET_VIDEOMODE_RESP = 0x0371;
	public static final int IOTYPE_USER_IPCAM_GET_VIDEOMODE_REQ = 0x0372;
	public static final int IOTYPE_USER_IPCAM_GET_VIDEOMODE_RESP = 0x0373;
	public static final int IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_REQ = 0x0380;
	public static final int IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_RESP = 0x0381;
	public static final int IOTYPE_USER_IPCAM_GET_FLOWINFO_REQ = 0x0390;
	public static final int IOTYPE_USER_IPCAM_GET_FLOWINFO_RESP = 0x0391;
	public static final int IOTYPE_USER_IPCAM_LISTEVENT_REQ = 0x0318;
	public static final int IOTYPE_USER_IPCAM_LISTEVENT_RESP = 0x0319;
	public static final int IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL = 0x031A;
	public static final int IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL_RESP = 0x031B;
	public static final int IOTYPE_USER_IPCAM_PTZ_COMMAND = 0x1001;
	public static final int IOTYPE_USER_IPCAM_EVENT_REPORT = 0x1FFF;

	public static final int IOTYPE_USER_IPCAM_GETPRESET_REQ = 8193;
	public static final int IOTYPE_USER_IPCAM_GETPRESET_RESP = 8194;
	public static final int IOTYPE_USER_IPCAM_SETPRESET_REQ = 8195;
	public static final int IOTYPE_USER_IPCAM_SETPRESET_RESP = 8196;
	public static final int IOTYPE_USER_IPCAM_PRESET_OPR_REQ = 8197;
	public static final int IOTYPE_USER_IPCAM_PRESET_OPR_RESP = 8198;
	public static final int IOTYPE_USER_IPCAM_REBOOT_REQ = 8203;
	public static final int IOTYPE_USER_IPCAM_REBOOT_RESP = 8204;
	public static final int IOTYPE_USER_IPCAM_RESET_REQ = 8205;
	public static final int IOTYPE_USER_IPCAM_RESET_RESP = 8206;
	public static final int IOTYPE_USER_IPCAM_GET_UPGRADE_URL_REQ = 8215;
	public static final int IOTYPE_USER_IPCAM_GET_UPGRADE_URL_RESP = 8216;
	public static final int IOTYPE_USER_IPCAM_SET_UPGRADE_REQ = 8217;
	public static final int IOTYPE_USER_IPCAM_SET_UPGRADE_RESP = 8224;
	public static final int IOTYPE_USER_IPCAM_UPGRADE_STATUS = 8225;
	public static final int IOTYPE_USER_IPCAM_GET_FIRMWARE_INFO_REQ = 8226;
	public static final int IOTYPE_USER_IPCAM_GET_FIRMWARE_INFO_RESP = 8227;
	public static final int IOTYPE_USER_IPCAM_GET_TIME_REQ = 8228;
	public static final int IOTYPE_USER_IPCAM_GET_TIME_RESP = 8229;
	public static final int IOTYPE_USER_IPCAM_SET_TIME_REQ = 8230;
	public static final int IOTYPE_USER_IPCAM_SET_TIME_RESP = 8231;
	public static final int IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ = 8232;
	public static final int IOTYPE_USER_IPCAM_GET_TIMEZONE_RESP = 8233;
	public static final int IOTYPE_USER_IPCAM_SET_TIMEZONE_REQ = 8234;
	public static final int IOTYPE_USER_IPCAM_SET_TIMEZONE_RESP = 8235;
	public static final int IOTYPE_USER_IPCAM_UPDATE_WIFI_STATUS = 8236;
	public static final int IOTYPE_USER_IPCAM_GET_ALARMIN_CFG_REQ = 8237;
	public static final int IOTYPE_USER_IPCAM_GET_ALARMIN_CFG_RESP = 8238;
	public static final int IOTYPE_USER_IPCAM_SET_ALARMIN_CFG_REQ = 8239;
	public static final int IOTYPE_USER_IPCAM_SET_ALARMIN_CFG_RESP = 8240;
	public static final int IOTYPE_USER_IPCAM_GET_SPK_VOL_REQ = 8261;
	public static final int IOTYPE_USER_IPCAM_GET_SPK_VOL_RESP = 8262;
	public static final int IOTYPE_USER_IPCAM_SET_SPK_VOL_REQ = 8263;
	public static final int IOTYPE_USER_IPCAM_SET_SPK_VOL_RESP = 8264;
	public static final int IOTYPE_USER_IPCAM_SET_REC_CFG_REQ = 8277;
	public static final int IOTYPE_USER_IPCAM_SET_REC_CFG_RESP = 8278;
	public static final int IOTYPE_USER_IPCAM_GET_REC_CFG_REQ = 8279;
	public static final int IOTYPE_USER_IPCAM_GET_REC_CFG_RESP = 8280;
	public static final int IOTYPE_USER_IPCAM_SCREEN_FLIPPING_REQ = 8297;
	public static final int IOTYPE_USER_IPCAM_SCREEN_FLIPPING_RESP = 8298;
	public static final int IOTYPE_USER_IPCAM_MOVE_TO_POSITION_REQ = 8299;
	public static final int IOTYPE_USER_IPCAM_MOVE_TO_POSITION_RESP = 8300;
	public static final int IOTYPE_USER_IPCAM_SET_CARETAKER_REQ = 8301;
	public static final int IOTYPE_USER_IPCAM_SET_CARETAKER_RESP = 8302;
	public static final int IOTYPE_USER_IPCAM_GET_CARETAKER_REQ = 8303;
	public static final int IOTYPE_USER_IPCAM_GET_CARETAKER_RESP = 8304;
	public static final int IOTYPE_USER_IPCAM_SET_LIGHT_CFG_REQ = 8305;
	public static final int IOTYPE_USER_IPCAM_SET_LIGHT_CFG_RESP = 8306;
	public static final int IOTYPE_USER_IPCAM_GET_LIGHT_CFG_REQ = 8307;
	public static final int IOTYPE_USER_IPCAM_GET_LIGHT_CFG_RESP = 8308;
	public static final int IOTYPE_USER_IPCAM_UPGRADE_PROGRESS = 24600;

	/** Record play-control commands (SMsgAVIoctrlPlayRecord.command). */
	public static final int AVIOCTRL_RECORD_PLAY_PAUSE = 0;
	public static final int AVIOCTRL_RECORD_PLAY_STOP = 1;
	public static final int AVIOCTRL_RECORD_PLAY_SEEKTIME = 6;
	public static final int AVIOCTRL_RECORD_PLAY_END = 7;
	public static final int AVIOCTRL_RECORD_PLAY_START = 16;

	/** Event types of SAvEvent and SMsgAVIoctrlListEventReq; ALL only in requests. */
	public static final int AVIOCTRL_EVENT_ALL = 0;
	public static final int AVIOCTRL_EVENT_MOTIONDECT = 1;

	static void putInt(byte[] dst, int offset, int value) {
		System.arraycopy(Packet.intToByteArray_Little(value), 0, dst, offset, 4);
	}

	static void putString(byte[] dst, int offset, int size, String value) {
		if (value != null) {
			putBytes(dst, offset, size, value.getBytes(Charset.forName("UTF-8")));
		}
	}

	/** Copies at most size-1 bytes, so the field always ends with a zero. */
	static void putBytes(byte[] dst, int offset, int size, byte[] value) {
		if (value != null) {
			System.arraycopy(value, 0, dst, offset, Math.min(value.length, size - 1));
		}
	}

	static int getInt(byte[] src, int offset) {
		return Packet.byteArrayToInt_Little(src, offset);
	}

	static byte getByte(byte[] src, int offset) {
		return src != null && offset < src.length ? src[offset] : 0;
	}

	static byte[] getBytes(byte[] src, int offset, int size) {
		byte[] out = new byte[size];
		if (src != null && offset < src.length) {
			System.arraycopy(src, offset, out, 0, Math.min(size, src.length - offset));
		}
		return out;
	}

	static String getString(byte[] src, int offset, int size) {
		byte[] bytes = getBytes(src, offset, size);
		int len = 0;
		while (len < bytes.length && bytes[len] != 0) {
			len++;
		}
		return new String(bytes, 0, len, Charset.forName("UTF-8"));
	}

	/**
	 * Calendar time, 8 bytes: year short, month (1-12), day, weekday (0 = Sunday), hour, minute,
	 * second. Conversions to and from milliseconds use UTC.
	 */
	public static class STimeDay {
		public static final int SIZE = 8;
		public short year;
		public byte month;
		public byte day;
		public byte wday;
		public byte hour;
		public byte minute;
		public byte second;

		public STimeDay(byte[] data) {
			year = Packet.byteArrayToShort_Little(data, 0);
			month = getByte(data, 2);
			day = getByte(data, 3);
			wday = getByte(data, 4);
			hour = getByte(data, 5);
			minute = getByte(data, 6);
			second = getByte(data, 7);
		}

		public STimeDay(long millis) {
			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			cal.setTimeInMillis(millis);
			year = (short) cal.get(Calendar.YEAR);
			month = (byte) (cal.get(Calendar.MONTH) + 1);
			day = (byte) cal.get(Calendar.DAY_OF_MONTH);
			wday = (byte) (cal.get(Calendar.DAY_OF_WEEK) - 1);
			hour = (byte) cal.get(Calendar.HOUR_OF_DAY);
			minute = (byte) cal.get(Calendar.MINUTE);
			second = (byte) cal.get(Calendar.SECOND);
		}

		public long getTimeInMillis() {
			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			cal.clear();
			cal.set(year, month - 1, day, hour, minute, second);
			return cal.getTimeInMillis();
		}

		public byte[] parseContent() {
			return parseContent(year, month, day, wday, hour, minute, second);
		}

		public static byte[] parseContent(int year, int month, int day, int wday, int hour, int minute, int second) {
			byte[] result = new byte[SIZE];
			System.arraycopy(Packet.shortToByteArray_Little((short) year), 0, result, 0, 2);
			result[2] = (byte) month;
			result[3] = (byte) day;
			result[4] = (byte) wday;
			result[5] = (byte) hour;
			result[6] = (byte) minute;
			result[7] = (byte) second;
			return result;
		}
	}

	/**
	 * One SD-card record, 12 bytes: STimeDay start, event type @8 (1 = motion event, 0 = timed
	 * recording), status @9, duration in seconds as a short @10.
	 */
	public static class SAvEvent {
		public static int getTotalSize() {
			return 12;
		}
	}

	/**
	 * FRAMEINFO, 16 bytes: codec id short @0, flags @2, camera index @3, online count @4,
	 * timestamp int @12.
	 */
	public static class SFrameInfo {
		public static byte[] parseContent(short codecId, byte flags, byte camIndex, byte onlineNum, int timestamp) {
			byte[] result = new byte[16];
			System.arraycopy(Packet.shortToByteArray_Little(codecId), 0, result, 0, 2);
			result[2] = flags;
			result[3] = camIndex;
			result[4] = onlineNum;
			putInt(result, 12, timestamp);
			return result;
		}
	}

	/** AV channel number, 8 bytes: channel int, 4 reserved. Used to start and stop talk. */
	public static class SMsgAVIoctrlAVStream {
		public static byte[] parseContent(int channel) {
			byte[] result = new byte[8];
			putInt(result, 0, channel);
			return result;
		}
	}

	/** 8 bytes: channel int, quality byte (1 = best .. 5 = lowest), 3 reserved. */
	public static class SMsgAVIoctrlSetStreamCtrlReq {
		public static byte[] parseContent(int channel, byte quality) {
			byte[] result = new byte[8];
			putInt(result, 0, channel);
			result[4] = quality;
			return result;
		}
	}

	/** 8 zero bytes. Answered with channel int @0 and audio codec id int @4. */
	public static class SMsgAVIoctrlGetAudioOutFormatReq {
		public static byte[] parseContent() {
			return new byte[8];
		}
	}

	/** Answer to a flow-info report, 8 bytes: channel int, collect interval int (s). */
	public static class SMsgAVIoctrlGetFlowInfoResp {
		public static byte[] parseContent(int channel, int interval) {
			byte[] result = new byte[8];
			putInt(result, 0, channel);
			putInt(result, 4, interval);
			return result;
		}
	}

	/** 64 bytes: old password[32], new password[32]. */
	public static class SMsgAVIoctrlSetPasswdReq {
		public static byte[] parseContent(String oldPwd, String newPwd) {
			byte[] result = new byte[64];
			putString(result, 0, 32, oldPwd);
			putString(result, 32, 32, newPwd);
			return result;
		}
	}

	/** 4 zero bytes. */
	public static class SMsgAVIoctrlListWifiApReq {
		public static byte[] parseContent() {
			return new byte[4];
		}
	}

	/** One access point, 36 bytes: ssid[32], mode, enctype, signal (0-100), status. */
	public static class SWifiAp {
		public byte[] ssid;
		public byte mode;
		public byte enctype;
		public byte signal;
		public byte status;

		public SWifiAp(byte[] ssid, byte mode, byte enctype, byte signal, byte status) {
			this.ssid = ssid;
			this.mode = mode;
			this.enctype = enctype;
			this.signal = signal;
			this.status = status;
		}
	}

	/** 76 bytes: ssid[32], password[32], mode @64, enctype @65, 10 reserved. */
	public static class SMsgAVIoctrlSetWifiReq {
		public static final int SIZE = 76;

		public static byte[] parseContent(byte[] ssid, byte[] password, byte mode, byte enctype) {
			byte[] result = new byte[SIZE];
			putBytes(result, 0, 32, ssid);
			putBytes(result, 32, 32, password);
			result[64] = mode;
			result[65] = enctype;
			return result;
		}
	}

	/** 4 zero bytes. */
	public static class SMsgAVIoctrlGetWifiReq {
		public static byte[] parseContent() {
			return new byte[4];
		}
	}

	/**
	 * 72 bytes: result byte @0 (0 = ok), 3 reserved, ssid[32] @4, password[32] @36, mode @68,
	 * enctype @69, signal @70, status @71 (1 = connected).
	 */
	public static class SMsgAVIoctrlGetWifiResp {
		public static final int SIZE = 72;
		public byte result;
		public byte[] ssid;
		public byte[] password;
		public byte mode;
		public byte enctype;
		public byte signal;
		public byte status;

		public SMsgAVIoctrlGetWifiResp(byte[] data, int offset) {
			result = getByte(data, offset);
			ssid = getBytes(data, offset + 4, 32);
			password = getBytes(data, offset + 36, 32);
			mode = getByte(data, offset + 68);
			enctype = getByte(data, offset + 69);
			signal = getByte(data, offset + 70);
			status = getByte(data, offset + 71);
		}

		public String getSsid() {
			return getString(ssid, 0, ssid.length);
		}

		public String getPassword() {
			return getString(password, 0, password.length);
		}

		public int getMode() {
			return mode & 0xFF;
		}

		public int getEnctype() {
			return enctype & 0xFF;
		}

		public int getSignal() {
			return signal & 0xFF;
		}

		public int getStatus() {
			return status & 0xFF;
		}
	}

	/** Wi-Fi join result pushed by the device, 36 bytes: ssid[32], status int @32 (0 = joined). */
	public static class SMsgAVIoctrlUpdateWifiStatus {
		public byte[] ssid;
		public int status;

		public SMsgAVIoctrlUpdateWifiStatus(byte[] data) {
			ssid = getBytes(data, 0, 32);
			status = getInt(data, 32);
		}
	}

	/**
	 * 56 bytes: model[16], vendor[16], version int @32 (one byte per part, major first), channel
	 * int @36, total int @40 and free int @44 (SD card, KB), 8 reserved.
	 */
	public static class SMsgAVIoctrlDeviceInfoResp {
		public static final int SIZE = 56;
		public byte[] model;
		public byte[] vendor;
		public int version;
		public int channel;
		public int total;
		public int free;

		public SMsgAVIoctrlDeviceInfoResp(byte[] data) {
			model = getBytes(data, 0, 16);
			vendor = getBytes(data, 16, 16);
			version = getInt(data, 32);
			channel = getInt(data, 36);
			total = getInt(data, 40);
			free = getInt(data, 44);
		}
	}

	/** 8 bytes: channel int, mode byte (bit 0 flip, bit 1 mirror), 3 reserved. */
	public static class SMsgAVIoctrlSetVideoModeReq {
		public static byte[] parseContent(int channel, byte mode) {
			byte[] result = new byte[8];
			putInt(result, 0, channel);
			result[4] = mode;
			return result;
		}
	}

	/**
	 * 8 bytes: control (1 up, 2 down, 3 left, 6 right, 0 stop), speed, point, limit, aux,
	 * channel, 2 reserved.
	 */
	public static class SMsgAVIoctrlPtzCmd {
		public static byte[] parseContent(byte control, byte speed, byte point, byte limit, byte aux, byte channel) {
			return new byte[]{control, speed, point, limit, aux, channel, 0, 0};
		}
	}

	/**
	 * 24 bytes: channel int, start STimeDay @4, end STimeDay @12, event type @20 (0 = all, 1 =
	 * motion), status @21, 2 reserved.
	 */
	public static class SMsgAVIoctrlListEventReq {
		public static byte[] parseConent(int channel, long startMillis, long endMillis, byte event, byte status) {
			byte[] result = new byte[24];
			putInt(result, 0, channel);
			System.arraycopy(new STimeDay(startMillis).parseContent(), 0, result, 4, 8);
			System.arraycopy(new STimeDay(endMillis).parseContent(), 0, result, 12, 8);
			result[20] = event;
			result[21] = status;
			return result;
		}
	}

	/**
	 * 24 bytes: channel int, command int @4, param int @8, STimeDay @12, reserved byte @20 (the
	 * stream to play), 3 reserved. Answered with command int @0 and result int @4 (for START the
	 * AV channel the device opened).
	 */
	public static class SMsgAVIoctrlPlayRecord {
		public static byte[] parseContent(int channel, int command, int param, byte[] time, byte reserved) {
			byte[] result = new byte[24];
			putInt(result, 0, channel);
			putInt(result, 4, command);
			putInt(result, 8, param);
			if (time != null) {
				System.arraycopy(time, 0, result, 12, Math.min(time.length, 8));
			}
			result[20] = reserved;
			return result;
		}
	}

	/** 4 bytes: int 1 asks for the time after an NTP sync, 0 for the device clock as it is. */
	public static class SMsgAVIoctrlGetTimeReq {
		public static byte[] parseContent(boolean sync) {
			return Packet.intToByteArray_Little(sync ? 1 : 0);
		}
	}

	/** Wall-clock time of the device, in its own time zone. */
	public static class STimeInfo {
		public int year;
		public int month;
		public int day;
		public int hour;
		public int minute;
		public int second;

		STimeInfo(STimeDay time) {
			year = time.year;
			month = time.month;
			day = time.day;
			hour = time.hour;
			minute = time.minute;
			second = time.second;
		}

		public String getTime() {
			return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
		}
	}

	/**
	 * 80 bytes: STimeDay (local time), NTP enable int @8, NTP server[64] @12, time-zone offset in
	 * minutes int @76. Sent to set the time (all-zero time with NTP enabled asks for a sync) and
	 * returned for a time query.
	 */
	public static class SMsgAVIoctrlTime {
		public static final int SIZE = 80;
		public STimeInfo timeInfo;
		public int ntpEnable;
		public String ntpServer;
		public int gmtOffset;

		public SMsgAVIoctrlTime(byte[] data) {
			timeInfo = new STimeInfo(new STimeDay(data));
			ntpEnable = getInt(data, 8);
			ntpServer = getString(data, 12, 64);
			gmtOffset = getInt(data, 76);
		}

		public static byte[] parseContent(byte[] time, int ntpEnable, String ntpServer, int gmtOffset) {
			byte[] result = new byte[SIZE];
			if (time != null) {
				System.arraycopy(time, 0, result, 0, Math.min(time.length, 8));
			}
			putInt(result, 8, ntpEnable);
			putString(result, 12, 64, ntpServer);
			putInt(result, 76, gmtOffset);
			return result;
		}
	}

	/** Time-zone district id, zero padded, 64 bytes. */
	public static class SDstDistrictInfo {
		public byte[] dstDistId = new byte[64];
	}

	/** 68 bytes: district id[64], DST enable int @64. */
	public static class SMsgAVIoctrlGetTZoneResp {
		public SDstDistrictInfo dstDistrictInfo = new SDstDistrictInfo();
		public int enable;

		public SMsgAVIoctrlGetTZoneResp(byte[] data) {
			dstDistrictInfo.dstDistId = getBytes(data, 0, 64);
			enable = getInt(data, 64);
		}
	}

	/** Same layout as SMsgAVIoctrlGetTZoneResp. */
	public static class SMsgAVIoctrlSetTZoneReq {
		public static byte[] parseContent(String districtId, int enable) {
			byte[] result = new byte[68];
			putString(result, 0, 64, districtId);
			putInt(result, 64, enable);
			return result;
		}
	}

	/** 8 bytes: volume int (0-100), 4 reserved. */
	public static class SMsgAVIoctrlCmdSpkCfgReq {
		public static byte[] parseContent(int volume) {
			byte[] result = new byte[8];
			putInt(result, 0, volume);
			return result;
		}
	}

	/** Same layout as SMsgAVIoctrlCmdSpkCfgReq. */
	public static class SMsgAVIoctrlCmdSpkVolCfgResp {
		private int vol;

		public SMsgAVIoctrlCmdSpkVolCfgResp(byte[] data) {
			vol = getInt(data, 0);
		}

		public int getVol() {
			return vol;
		}
	}

	/** One preset, 36 bytes: BitID int (preset number), name[32]. */
	public static class SPresetPoint {
		public static final int SIZE = 36;
		public int BitID;
		public String name;
	}

	/**
	 * Preset list: count int, then count SPresetPoint entries. parseContent builds the 36-byte
	 * request that saves the current position as a preset.
	 */
	public static class SMsgAVIoctrlGetPreListResp {
		public int PointsCount;
		public SPresetPoint[] Points;

		public SMsgAVIoctrlGetPreListResp(byte[] data) {
			int count = Math.max(getInt(data, 0), 0);
			int fit = data == null ? 0 : Math.max((data.length - 4) / SPresetPoint.SIZE, 0);
			PointsCount = Math.min(count, fit);
			Points = new SPresetPoint[PointsCount];
			for (int i = 0; i < PointsCount; i++) {
				int offset = 4 + i * SPresetPoint.SIZE;
				Points[i] = new SPresetPoint();
				Points[i].BitID = getInt(data, offset);
				Points[i].name = getString(data, offset + 4, 32);
			}
		}

		public static byte[] parseContent(int point, String name) {
			byte[] result = new byte[SPresetPoint.SIZE];
			putInt(result, 0, point);
			putString(result, 4, 32, name);
			return result;
		}
	}

	/** 8 bytes: preset number int, operation int (0 = go to, 2 = delete). */
	public static class SMsgAVIoctrlPointOprReq {
		public static byte[] parseContent(int point, int operation) {
			byte[] result = new byte[8];
			putInt(result, 0, point);
			putInt(result, 4, operation);
			return result;
		}
	}

	/** 8 bytes: x int, y int, per mille of the picture. */
	public static class SMsgAVIoctrlMoveToPositionReq {
		public static byte[] parseContent(int x, int y) {
			byte[] result = new byte[8];
			putInt(result, 0, x);
			putInt(result, 4, y);
			return result;
		}
	}

	/** 4 bytes: int 1 = landscape, 0 = portrait. */
	public static class SMsgAVIoctrlScreenFlippingReq {
		public static byte[] parseContent(boolean landscape) {
			return Packet.intToByteArray_Little(landscape ? 1 : 0);
		}
	}

	/**
	 * Guard position, 12 bytes: enable int, x int @4, y int @8 (per mille). The set request only
	 * fills enable; the device keeps its current position as the guard position.
	 */
	public static class SMsgAVIoctrlCareTakerCfgReq {
		private int enable;
		private int xPiont;
		private int yPiont;

		public SMsgAVIoctrlCareTakerCfgReq(byte[] data) {
			enable = getInt(data, 0);
			xPiont = getInt(data, 4);
			yPiont = getInt(data, 8);
		}

		public int getEnable() {
			return enable;
		}

		public int getxPiont() {
			return xPiont;
		}

		public int getyPiont() {
			return yPiont;
		}

		public static byte[] parseContent(int enable) {
			byte[] result = new byte[12];
			putInt(result, 0, enable);
			return result;
		}
	}

	/** 8 bytes: channel int, 4 reserved. */
	public static class SMsgAVIoctrlGetMotionDetectReq {
		public static byte[] parseContent(int channel) {
			byte[] result = new byte[8];
			putInt(result, 0, channel);
			return result;
		}
	}

	/** A point, 8 bytes: x int, y int. */
	public static class SPoint {
		public int x;
		public int y;
	}

	/** A detection rectangle, 20 bytes: flag int (1 = active), start point, end point. */
	public static class SMsgAVIoctrlRectInfo {
		public static final int SIZE = 20;
		public int flag;
		public SPoint StartPoint = new SPoint();
		public SPoint EndPoint = new SPoint();

		void read(byte[] data, int offset) {
			flag = getInt(data, offset);
			StartPoint.x = getInt(data, offset + 4);
			StartPoint.y = getInt(data, offset + 8);
			EndPoint.x = getInt(data, offset + 12);
			EndPoint.y = getInt(data, offset + 16);
		}

		void write(byte[] data, int offset) {
			putInt(data, offset, flag);
			putInt(data, offset + 4, StartPoint.x);
			putInt(data, offset + 8, StartPoint.y);
			putInt(data, offset + 12, EndPoint.x);
			putInt(data, offset + 16, EndPoint.y);
		}
	}

	/**
	 * Motion detection, 88 bytes: MdEnable int, Sensitive int (1 = most .. 4 = least sensitive),
	 * RectArea[4] on a 705x577 grid.
	 */
	public static class SMoveCell {
		public static final int SIZE = 8 + 4 * SMsgAVIoctrlRectInfo.SIZE;
		public int MdEnable;
		public int Sensitive;
		public SMsgAVIoctrlRectInfo[] RectArea = new SMsgAVIoctrlRectInfo[4];

		SMoveCell() {
			for (int i = 0; i < RectArea.length; i++) {
				RectArea[i] = new SMsgAVIoctrlRectInfo();
			}
		}
	}

	/** Hour, minute and second, 4 bytes (one byte each, then 1 reserved). */
	public static class SHms {
		public int hour;
		public int minute;
		public int second;
	}

	/** A time span of one day, 8 bytes: Start, End. */
	public static class SPeriodTimeSpan {
		public SHms Start = new SHms();
		public SHms End = new SHms();
	}

	/**
	 * One day of a schedule, 20 bytes: flag int (1 = on), TimePeriod[2]. Week[0] is every day,
	 * Week[1..7] single days.
	 */
	public static class SMsgAVIoctrlPeriodTime {
		public static final int SIZE = 20;
		public static final int WEEK_COUNT = 8;
		public int flag;
		public SPeriodTimeSpan[] TimePeriod = {new SPeriodTimeSpan(), new SPeriodTimeSpan()};

		void read(byte[] data, int offset) {
			flag = getInt(data, offset);
			for (int i = 0; i < TimePeriod.length; i++) {
				int o = offset + 4 + i * 8;
				TimePeriod[i].Start.hour = getByte(data, o) & 0xFF;
				TimePeriod[i].Start.minute = getByte(data, o + 1) & 0xFF;
				TimePeriod[i].Start.second = getByte(data, o + 2) & 0xFF;
				TimePeriod[i].End.hour = getByte(data, o + 4) & 0xFF;
				TimePeriod[i].End.minute = getByte(data, o + 5) & 0xFF;
				TimePeriod[i].End.second = getByte(data, o + 6) & 0xFF;
			}
		}

		void write(byte[] data, int offset) {
			putInt(data, offset, flag);
			for (int i = 0; i < TimePeriod.length; i++) {
				int o = offset + 4 + i * 8;
				data[o] = (byte) TimePeriod[i].Start.hour;
				data[o + 1] = (byte) TimePeriod[i].Start.minute;
				data[o + 2] = (byte) TimePeriod[i].Start.second;
				data[o + 4] = (byte) TimePeriod[i].End.hour;
				data[o + 5] = (byte) TimePeriod[i].End.minute;
				data[o + 6] = (byte) TimePeriod[i].End.second;
			}
		}

		static SMsgAVIoctrlPeriodTime[] readWeek(byte[] data, int offset) {
			SMsgAVIoctrlPeriodTime[] week = new SMsgAVIoctrlPeriodTime[WEEK_COUNT];
			for (int i = 0; i < week.length; i++) {
				week[i] = new SMsgAVIoctrlPeriodTime();
				week[i].read(data, offset + i * SIZE);
			}
			return week;
		}

		static void writeWeek(SMsgAVIoctrlPeriodTime[] week, byte[] data, int offset) {
			for (int i = 0; i < week.length && i < WEEK_COUNT; i++) {
				week[i].write(data, offset + i * SIZE);
			}
		}
	}

	public static class SRecordInfo {
		public int RecEnable;
		/** Seconds recorded per event. */
		public int RecordTime;
	}

	public static class SAudioInfo {
		/** Siren on alarm. */
		public int AudioLinkEn;
	}

	public static class SLampInfo {
		/** Light on alarm. */
		public int LampLinkEn;
	}

	/** Alarm actions, 16 bytes: RecEnable, RecordTime, AudioLinkEn, LampLinkEn (ints). */
	public static class SPolicyInfo {
		public SRecordInfo RecordInfo = new SRecordInfo();
		public SAudioInfo AudioInfo = new SAudioInfo();
		public SLampInfo LampInfo = new SLampInfo();
	}

	/** Human tracking, 12 bytes: tracking, auto zoom, face capture (ints, 1 = on). */
	public static class SHumTracking {
		private int humTrackingEnable;
		private int autoZoomEnable;
		private int faceCaptureEnable;

		public int getHumTrackingEnable() {
			return humTrackingEnable;
		}

		public void setHumTrackingEnable(int humTrackingEnable) {
			this.humTrackingEnable = humTrackingEnable;
		}

		public int getAutoZoomEnable() {
			return autoZoomEnable;
		}

		public void setAutoZoomEnable(int autoZoomEnable) {
			this.autoZoomEnable = autoZoomEnable;
		}

		public int getFaceCaptureEnable() {
			return faceCaptureEnable;
		}

		public void setFaceCaptureEnable(int faceCaptureEnable) {
			this.faceCaptureEnable = faceCaptureEnable;
		}
	}

	/**
	 * Alarm configuration, 276 bytes: SMoveCell @0 (88), Week[8] @88 (160), SPolicyInfo @248 (16),
	 * SHumTracking @264 (12). Read with 8237/8238 and written back whole with 8239.
	 */
	public static class SMsgAVIoctrlAlarmInCfg {
		public static final int SIZE = SMoveCell.SIZE + SMsgAVIoctrlPeriodTime.WEEK_COUNT * SMsgAVIoctrlPeriodTime.SIZE + 16 + 12;
		private static final int WEEK_OFFSET = SMoveCell.SIZE;
		private static final int POLICY_OFFSET = WEEK_OFFSET + SMsgAVIoctrlPeriodTime.WEEK_COUNT * SMsgAVIoctrlPeriodTime.SIZE;
		private static final int TRACKING_OFFSET = POLICY_OFFSET + 16;

		public SMoveCell MoveCell = new SMoveCell();
		public SMsgAVIoctrlPeriodTime[] Week;
		public SPolicyInfo PolicyInfo = new SPolicyInfo();
		public SHumTracking HumTracking = new SHumTracking();

		public SMsgAVIoctrlAlarmInCfg(byte[] data) {
			MoveCell.MdEnable = getInt(data, 0);
			MoveCell.Sensitive = getInt(data, 4);
			for (int i = 0; i < MoveCell.RectArea.length; i++) {
				MoveCell.RectArea[i].read(data, 8 + i * SMsgAVIoctrlRectInfo.SIZE);
			}
			Week = SMsgAVIoctrlPeriodTime.readWeek(data, WEEK_OFFSET);
			PolicyInfo.RecordInfo.RecEnable = getInt(data, POLICY_OFFSET);
			PolicyInfo.RecordInfo.RecordTime = getInt(data, POLICY_OFFSET + 4);
			PolicyInfo.AudioInfo.AudioLinkEn = getInt(data, POLICY_OFFSET + 8);
			PolicyInfo.LampInfo.LampLinkEn = getInt(data, POLICY_OFFSET + 12);
			HumTracking.setHumTrackingEnable(getInt(data, TRACKING_OFFSET));
			HumTracking.setAutoZoomEnable(getInt(data, TRACKING_OFFSET + 4));
			HumTracking.setFaceCaptureEnable(getInt(data, TRACKING_OFFSET + 8));
		}

		public byte[] parseContent() {
			byte[] result = new byte[SIZE];
			putInt(result, 0, MoveCell.MdEnable);
			putInt(result, 4, MoveCell.Sensitive);
			for (int i = 0; i < MoveCell.RectArea.length; i++) {
				MoveCell.RectArea[i].write(result, 8 + i * SMsgAVIoctrlRectInfo.SIZE);
			}
			SMsgAVIoctrlPeriodTime.writeWeek(Week, result, WEEK_OFFSET);
			putInt(result, POLICY_OFFSET, PolicyInfo.RecordInfo.RecEnable);
			putInt(result, POLICY_OFFSET + 4, PolicyInfo.RecordInfo.RecordTime);
			putInt(result, POLICY_OFFSET + 8, PolicyInfo.AudioInfo.AudioLinkEn);
			putInt(result, POLICY_OFFSET + 12, PolicyInfo.LampInfo.LampLinkEn);
			putInt(result, TRACKING_OFFSET, HumTracking.getHumTrackingEnable());
			putInt(result, TRACKING_OFFSET + 4, HumTracking.getAutoZoomEnable());
			putInt(result, TRACKING_OFFSET + 8, HumTracking.getFaceCaptureEnable());
			return result;
		}
	}

	/**
	 * Timed-recording configuration, 208 bytes: RecMode int, RecMins int @4 (index into
	 * RecMinsOption), RecMinsCnt int @8, RecMinsOption[8] @12 (minutes per file), Week[8] @44,
	 * SDStatus int @204 (0 = no card, 1 = ready). Read with 8279/8280, written back whole with 8277.
	 */
	public static class SMsgAVIoctrlCommomRecCfg {
		public static final int OPTION_COUNT = 8;
		private static final int WEEK_OFFSET = 12 + OPTION_COUNT * 4;
		private static final int SD_OFFSET = WEEK_OFFSET + SMsgAVIoctrlPeriodTime.WEEK_COUNT * SMsgAVIoctrlPeriodTime.SIZE;
		public static final int SIZE = SD_OFFSET + 4;

		public int RecMode;
		public int RecMins;
		public int RecMinsCnt;
		public int[] RecMinsOption = new int[OPTION_COUNT];
		public SMsgAVIoctrlPeriodTime[] Week;
		public int SDStatus;

		public SMsgAVIoctrlCommomRecCfg(byte[] data) {
			RecMode = getInt(data, 0);
			RecMinsCnt = Math.min(Math.max(getInt(data, 8), 0), OPTION_COUNT);
			for (int i = 0; i < OPTION_COUNT; i++) {
				RecMinsOption[i] = getInt(data, 12 + i * 4);
			}
			RecMins = Math.min(Math.max(getInt(data, 4), 0), OPTION_COUNT - 1);
			Week = SMsgAVIoctrlPeriodTime.readWeek(data, WEEK_OFFSET);
			SDStatus = getInt(data, SD_OFFSET);
		}

		public byte[] parseContent() {
			byte[] result = new byte[SIZE];
			putInt(result, 0, RecMode);
			putInt(result, 4, RecMins);
			putInt(result, 8, RecMinsCnt);
			for (int i = 0; i < OPTION_COUNT; i++) {
				putInt(result, 12 + i * 4, RecMinsOption[i]);
			}
			SMsgAVIoctrlPeriodTime.writeWeek(Week, result, WEEK_OFFSET);
			putInt(result, SD_OFFSET, SDStatus);
			return result;
		}
	}

	/**
	 * Light configuration, 20 bytes: turn-on sensitivity, turn-off sensitivity, light mode (1 =
	 * white light, otherwise infrared), IR enable, white-light enable (ints).
	 */
	public static class SMsgAVIoctrlLightCfgReq {
		public static final int SIZE = 20;
		private int turnOnSensitivity;
		private int turnOffSensitivity;
		private int lightMode;
		private int irLightEnable;
		private int whiteLightEnable;

		public SMsgAVIoctrlLightCfgReq(byte[] data) {
			turnOnSensitivity = getInt(data, 0);
			turnOffSensitivity = getInt(data, 4);
			lightMode = getInt(data, 8);
			irLightEnable = getInt(data, 12);
			whiteLightEnable = getInt(data, 16);
		}

		public byte[] parseContent() {
			byte[] result = new byte[SIZE];
			putInt(result, 0, turnOnSensitivity);
			putInt(result, 4, turnOffSensitivity);
			putInt(result, 8, lightMode);
			putInt(result, 12, irLightEnable);
			putInt(result, 16, whiteLightEnable);
			return result;
		}

		public int getTurnOnSensitivity() {
			return turnOnSensitivity;
		}

		public void setTurnOnSensitivity(int turnOnSensitivity) {
			this.turnOnSensitivity = turnOnSensitivity;
		}

		public int getTurnOffSensitivity() {
			return turnOffSensitivity;
		}

		public void setTurnOffSensitivity(int turnOffSensitivity) {
			this.turnOffSensitivity = turnOffSensitivity;
		}

		public int getLightMode() {
			return lightMode;
		}

		public void setLightMode(int lightMode) {
			this.lightMode = lightMode;
		}

		public int getIrLightEnable() {
			return irLightEnable;
		}

		public void setIrLightEnable(int irLightEnable) {
			this.irLightEnable = irLightEnable;
		}

		public int getWhiteLightEnable() {
			return whiteLightEnable;
		}

		public void setWhiteLightEnable(int whiteLightEnable) {
			this.whiteLightEnable = whiteLightEnable;
		}
	}

	/**
	 * Firmware URLs, 352 bytes: localUrl[128], upgradeUrl[128] @128, systemType[32] @256,
	 * customType[32] @288, vendorType[32] @320.
	 */
	public static class SMsgAVIoctrlGetUpgradeResp {
		public static final int SIZE = 352;
		public byte[] localUrl;
		public byte[] upgradeUrl;
		public byte[] systemType;
		public byte[] customType;
		public byte[] vendorType;

		public SMsgAVIoctrlGetUpgradeResp(byte[] data) {
			if (data == null || data.length < SIZE) {
				return;
			}
			localUrl = getBytes(data, 0, 128);
			upgradeUrl = getBytes(data, 128, 128);
			systemType = getBytes(data, 256, 32);
			customType = getBytes(data, 288, 32);
			vendorType = getBytes(data, 320, 32);
		}
	}

	/** System part of an upgrade request, 128 bytes: version, usr check, system check, web check ([32] each). */
	public static class SMsgAVIoctrlSystemDatInfo {
		public static final int SIZE = 128;

		public static byte[] parseContent(String version, String usrCheck, String systemCheck, String webCheck) {
			byte[] result = new byte[SIZE];
			putString(result, 0, 32, version);
			putString(result, 32, 32, usrCheck);
			putString(result, 64, 32, systemCheck);
			putString(result, 96, 32, webCheck);
			return result;
		}
	}

	/** Custom part of an upgrade request, 64 bytes: version[32], check[32]. */
	public static class SMsgAVIoctrlCustomDatInfo {
		public static final int SIZE = 64;

		public static byte[] parseContent(String version, String check) {
			byte[] result = new byte[SIZE];
			putString(result, 0, 32, version);
			putString(result, 32, 32, check);
			return result;
		}
	}

	/** Vendor part of an upgrade request, 64 bytes: version[32], check[32]. */
	public static class SMsgAVIoctrlVendorDatInfo {
		public static final int SIZE = 64;

		public static byte[] parseContent(String version, String check) {
			byte[] result = new byte[SIZE];
			putString(result, 0, 32, version);
			putString(result, 32, 32, check);
			return result;
		}
	}

	/** Upgrade request, 260 bytes: net type int, system part @4, custom part @132, vendor part @196. */
	public static class SMsgAVIoctrlSetUpgradeReq {
		public static final int SIZE = 4 + SMsgAVIoctrlSystemDatInfo.SIZE + SMsgAVIoctrlCustomDatInfo.SIZE + SMsgAVIoctrlVendorDatInfo.SIZE;

		public static byte[] parseContent(int netType, byte[] system, byte[] custom, byte[] vendor) {
			byte[] result = new byte[SIZE];
			putInt(result, 0, netType);
			copy(system, result, 4, SMsgAVIoctrlSystemDatInfo.SIZE);
			copy(custom, result, 4 + SMsgAVIoctrlSystemDatInfo.SIZE, SMsgAVIoctrlCustomDatInfo.SIZE);
			copy(vendor, result, 4 + SMsgAVIoctrlSystemDatInfo.SIZE + SMsgAVIoctrlCustomDatInfo.SIZE, SMsgAVIoctrlVendorDatInfo.SIZE);
			return result;
		}

		private static void copy(byte[] src, byte[] dst, int offset, int size) {
			if (src != null) {
				System.arraycopy(src, 0, dst, offset, Math.min(src.length, size));
			}
		}
	}

	/** Upgrade progress pushed by the device, 4 bytes: percent int. */
	public static class SMsgAVIoctrlUpgradeStatus {
		public int p;

		public SMsgAVIoctrlUpgradeStatus(byte[] data) {
			p = getInt(data, 0);
		}
	}

	/** Hour and minute of a schedule. */
	public static class TimePoint {
		private final short hour;
		private final short minute;

		public TimePoint(short hour, short minute) {
			this.hour = hour;
			this.minute = minute;
		}

		public int getHour() {
			return hour;
		}

		public int getMinute() {
			return minute;
		}
	}

	/** A schedule entry: enable flag, begin and end, and the weekdays it applies to (a bit mask). */
	public static class TimePeriod {
		private final int enable;
		private final TimePoint begin;
		private final TimePoint end;
		private byte week;

		public TimePeriod(int enable, TimePoint begin, TimePoint end, byte week) {
			this.enable = enable;
			this.begin = begin;
			this.end = end;
			this.week = week;
		}

		public int getEnable() {
			return enable;
		}

		public TimePoint getBegin() {
			return begin;
		}

		public TimePoint getEnd() {
			return end;
		}

		public byte getWeek() {
			return week;
		}

		public void setWeek(byte week) {
			this.week = week;
		}

		/** True when both have the same enable flag, begin and end; the weekdays are not compared. */
		public boolean equalTime(TimePeriod other) {
			return other != null && enable == other.enable
					&& begin.getHour() == other.begin.getHour() && begin.getMinute() == other.begin.getMinute()
					&& end.getHour() == other.end.getHour() && end.getMinute() == other.end.getMinute();
		}
	}
}
