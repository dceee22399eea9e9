// Stand-in camera for the TUTK SDK stand-in (IOTCAPIs, AVAPIs, RDTAPIs): an in-process IP camera
// that accepts "admin" with its password, answers the app's IO-control commands from the state it
// keeps, streams H.264 video and PCM audio, lists and plays back SD-card records and answers LAN
// searches. UIDs and password come from the system properties dalsalix.camera.uids
// (comma-separated) and dalsalix.camera.password.
package com.tutk.IOTC;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class StandInCamera {
	public static final String PROP_UIDS = "dalsalix.camera.uids";
	public static final String PROP_PASSWORD = "dalsalix.camera.password";
	public static final String DEFAULT_UIDS = "DLSXSTANDINCAM000001,DLSXSTANDINCAM000002";
	public static final String DEFAULT_PASSWORD = "admin";
	static final String ACCOUNT = "admin";
	static final String LAN_IP = "127.0.0.1";

	private static final int AUDIO_CODEC = AVFrame.MEDIA_CODEC_AUDIO_PCM;
	private static final int EVENTS_PER_REPLY = 50;
	private static final int REBOOT_MS = 3000;

	private static Map<String, StandInCamera> cameras;
	private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "StandInCamera");
			t.setDaemon(true);
			return t;
		}
	});

	/** A message queued for the app. */
	static final class IoMsg {
		final int type;
		final byte[] data;

		IoMsg(int type, byte[] data) {
			this.type = type;
			this.data = data;
		}
	}

	/** A frame for the app: payload, 16-byte FRAMEINFO and frame number. */
	static final class MediaFrame {
		final byte[] data;
		final byte[] info;
		final int frameNo;

		MediaFrame(byte[] data, byte[] info, int frameNo) {
			this.data = data;
			this.info = info;
			this.frameNo = frameNo;
		}
	}

	/** A record on the SD card; type 1 = motion event, 0 = timed recording. */
	static final class SdRecord {
		final long startMillis;
		final int durationSec;
		final int type;

		SdRecord(long startMillis, int durationSec, int type) {
			this.startMillis = startMillis;
			this.durationSec = durationSec;
			this.type = type;
		}
	}

	/** A playback the camera serves on its own session channel. */
	static final class Playback {
		final IOTCAPIs.Session session;
		final int channel;
		volatile SdRecord record;
		volatile long offsetMs;
		volatile boolean paused;
		volatile boolean stopped;

		Playback(IOTCAPIs.Session session, int channel, SdRecord record, long offsetMs) {
			this.session = session;
			this.channel = channel;
			this.record = record;
			this.offsetMs = offsetMs;
		}

		/** Where the record starts in its day: a card's frames carry the time of day (the phone's zone, which the stand-in shares). */
		long dayMs() {
			Calendar day = Calendar.getInstance();
			day.setTimeInMillis(record.startMillis);
			day.set(Calendar.HOUR_OF_DAY, 0);
			day.set(Calendar.MINUTE, 0);
			day.set(Calendar.SECOND, 0);
			day.set(Calendar.MILLISECOND, 0);
			return record.startMillis - day.getTimeInMillis();
		}
	}

	/** The camera's side of one AV client connection. */
	static final class Link {
		final StandInCamera camera;
		final IOTCAPIs.Session session;
		final int channel;
		final int avIndex;
		final Playback playback;
		private final LinkedBlockingQueue<IoMsg> io = new LinkedBlockingQueue<>();
		private volatile boolean closed;

		private boolean videoOn;
		private boolean lowQuality;
		private long videoStart;
		private long videoBase;
		private int videoCount;
		private int videoFrameNo;
		private long pausedAt;
		/** Live view also carries the sub-stream (video channel 1): its frame follows each main frame. */
		private MediaFrame subFrame;
		private int subFrameNo;

		private boolean audioOn;
		private long audioStart;
		private int audioCount;
		private int audioFrameNo;

		Link(StandInCamera camera, IOTCAPIs.Session session, int channel, int avIndex, Playback playback) {
			this.camera = camera;
			this.session = session;
			this.channel = channel;
			this.avIndex = avIndex;
			this.playback = playback;
		}

		boolean isClosed() {
			return closed;
		}

		void send(int type, byte[] data) {
			if (!closed) {
				io.add(new IoMsg(type, data));
			}
		}

		IoMsg pollIo(int timeoutMs) {
			try {
				return timeoutMs > 0 ? io.poll(timeoutMs, TimeUnit.MILLISECONDS) : io.poll();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			}
		}

		synchronized void startVideo(boolean low) {
			videoOn = true;
			lowQuality = low;
			videoStart = System.currentTimeMillis();
			videoBase = playback != null ? playback.offsetMs : 0;
			videoCount = 0;
			pausedAt = 0;
			subFrame = null;
		}

		synchronized void stopVideo() {
			videoOn = false;
		}

		synchronized void seek(long offsetMs) {
			videoStart = System.currentTimeMillis();
			videoBase = offsetMs;
			videoCount = 0;
		}

		synchronized void setPaused(boolean paused) {
			long now = System.currentTimeMillis();
			if (paused) {
				pausedAt = now;
			} else if (pausedAt != 0) {
				videoStart += now - pausedAt;
				pausedAt = 0;
			}
		}

		/** Drops what is due now, as the SDK's buffer clean does. */
		synchronized void cleanVideo() {
			if (videoOn) {
				long due = (System.currentTimeMillis() - videoStart) / StandInMedia.VIDEO_FRAME_MS;
				videoBase += (due - videoCount) * StandInMedia.VIDEO_FRAME_MS;
				videoStart += (due - videoCount) * StandInMedia.VIDEO_FRAME_MS;
			}
		}

		synchronized void startAudio() {
			audioOn = true;
			audioStart = System.currentTimeMillis();
			audioCount = 0;
		}

		synchronized void stopAudio() {
			audioOn = false;
		}

		synchronized void cleanAudio() {
			if (audioOn) {
				audioStart = System.currentTimeMillis();
				audioCount = 0;
			}
		}

		/** The frame due now, or null. The camera is asked for its viewer count outside the link's lock. */
		MediaFrame nextVideoFrame() {
			int viewers = camera.liveViewers();
			boolean[] ended = new boolean[1];
			MediaFrame frame = takeVideoFrame(viewers, ended);
			if (ended[0]) {
				camera.playbackEnded(playback);
			}
			return frame;
		}

		private synchronized MediaFrame takeVideoFrame(int viewers, boolean[] ended) {
			if (!videoOn || closed || pausedAt != 0 || (playback != null && (playback.paused || playback.stopped))) {
				return null;
			}
			if (subFrame != null) {
				MediaFrame sub = subFrame;
				subFrame = null;
				return sub;
			}
			long due = (System.currentTimeMillis() - videoStart) / StandInMedia.VIDEO_FRAME_MS;
			if (videoCount > due) {
				return null;
			}
			if (due - videoCount > 5) {
				// A reader that fell far behind loses the old frames, as on a real link.
				videoCount = (int) due;
			}
			long timestamp = videoBase + (long) videoCount * StandInMedia.VIDEO_FRAME_MS;
			if (playback != null && timestamp >= playback.record.durationSec * 1000L) {
				videoOn = false;
				ended[0] = true;
				return null;
			}
			byte[][] frames = StandInMedia.videoFrames(lowQuality);
			byte[] data = frames[videoCount % frames.length];
			if (playback == null) {
				subFrame = new MediaFrame(StandInMedia.videoFrames(true)[videoCount % frames.length],
						videoInfo(viewers, timestamp, 1), subFrameNo++);
			}
			videoCount++;
			return new MediaFrame(data, videoInfo(viewers, playback != null ? playback.dayMs() + timestamp : timestamp, 0), videoFrameNo++);
		}

		/** FRAMEINFO of an H.264 I frame; byte 6: video channel (0 = main stream, 1 = sub-stream). */
		private static byte[] videoInfo(int viewers, long timestamp, int videoChannel) {
			byte[] info = AVIOCTRLDEFs.SFrameInfo.parseContent((short) AVFrame.MEDIA_CODEC_VIDEO_H264, (byte) 1,
					(byte) 0, (byte) viewers, (int) timestamp);
			info[6] = (byte) videoChannel;
			return info;
		}

		MediaFrame nextAudioFrame() {
			return takeAudioFrame(camera.liveViewers());
		}

		private synchronized MediaFrame takeAudioFrame(int viewers) {
			if (!audioOn || closed || pausedAt != 0 || (playback != null && (playback.paused || playback.stopped))) {
				return null;
			}
			long due = (System.currentTimeMillis() - audioStart) / StandInMedia.AUDIO_FRAME_MS;
			if (audioCount > due) {
				return null;
			}
			if (due - audioCount > 10) {
				audioCount = (int) due;
			}
			int timestamp = audioCount * StandInMedia.AUDIO_FRAME_MS;
			byte[] data = StandInMedia.audioFrame(audioCount);
			audioCount++;
			byte[] info = AVIOCTRLDEFs.SFrameInfo.parseContent((short) AUDIO_CODEC, StandInMedia.AUDIO_FLAGS,
					(byte) 0, (byte) viewers, timestamp);
			return new MediaFrame(data, info, audioFrameNo++);
		}
	}

	private static final class WifiAp {
		final String ssid;
		final String password;
		final byte enctype;
		final byte signal;

		WifiAp(String ssid, String password, int enctype, int signal) {
			this.ssid = ssid;
			this.password = password;
			this.enctype = (byte) enctype;
			this.signal = (byte) signal;
		}
	}

	private final String uid;
	private final String factoryPassword;
	private final int lanPort;
	private volatile boolean online = true;

	private final Set<Link> links = new HashSet<>();
	private final Set<String> speakerRequests = new HashSet<>();
	private final Map<String, Playback> playbacks = new HashMap<>();
	private final List<WifiAp> wifiAps = new ArrayList<>();

	private String password;
	private int videoMode;
	private int quality;
	private String wifiSsid;
	private String wifiPassword;
	private String tzDistrict;
	private int dstEnable;
	private long clockOffsetMs;
	private int ntpEnable;
	private String ntpServer;
	private int volume;
	private int ptzX;
	private int ptzY;
	/** Zoom step of the lens, 0 (wide) to 10. */
	private int zoom;
	private boolean landscape;
	private final TreeMap<Integer, int[]> presets = new TreeMap<>();
	private final Map<Integer, String> presetNames = new HashMap<>();
	private int caretakerEnable;
	private int caretakerX;
	private int caretakerY;
	private byte[] alarmCfg;
	private byte[] recCfg;
	private byte[] lightCfg;
	/** A 32 GB card, in KB. */
	private final int sdTotalKb = 29800 * 1024;
	private final List<SdRecord> records = new ArrayList<>();
	/**
	 * a.b.c.d, one byte a field. The last field is the function word that the app reads from an FB camera's
	 * version: 120 is 0b01111000, i.e. pan/tilt, listen/talk, presets and zoom, which this camera serves. An
	 * upgrade raises the third field and keeps the word.
	 */
	private int firmwareVersion;
	private static final int UPGRADE_STEP = 0x100;
	private boolean newFirmware;
	private boolean upgrading;
	private long talkBytes;
	/** The control byte of each PTZ command received, in order (0 stops). */
	private final List<Integer> ptzCommands = new ArrayList<>();

	private StandInCamera(String uid, String password, int lanPort) {
		this.uid = uid;
		this.factoryPassword = password;
		this.lanPort = lanPort;
		wifiAps.add(new WifiAp("HomeNet", "homenet123", 4, 85));
		wifiAps.add(new WifiAp("Office-2G", "office2024", 4, 60));
		wifiAps.add(new WifiAp("GuestNet", "", 0, 35));
		factoryReset();
		fillSdCard();
	}

	// ---------------------------------------------------------------- registry

	private static synchronized Map<String, StandInCamera> registry() {
		if (cameras == null) {
			cameras = new LinkedHashMap<>();
			String uids = System.getProperty(PROP_UIDS, DEFAULT_UIDS);
			String pwd = System.getProperty(PROP_PASSWORD, DEFAULT_PASSWORD);
			int port = 32761;
			for (String uid : uids.split(",")) {
				uid = uid.trim();
				if (!uid.isEmpty() && !cameras.containsKey(uid)) {
					cameras.put(uid, new StandInCamera(uid, pwd, port++));
				}
			}
		}
		return cameras;
	}

	/** The camera with this UID, or null when none is configured. */
	public static synchronized StandInCamera find(String uid) {
		return uid == null ? null : registry().get(uid.trim());
	}

	public static synchronized List<StandInCamera> all() {
		return new ArrayList<>(registry().values());
	}

	/** Builds the cameras again from the system properties; existing sessions keep their camera. */
	public static synchronized void reload() {
		cameras = null;
		registry();
	}

	// ---------------------------------------------------------------- public controls (tests)

	public String getUid() {
		return uid;
	}

	public boolean isOnline() {
		return online;
	}

	/** Powers the camera on or off. Going offline drops every session, as a power cut does. */
	public void setOnline(boolean online) {
		this.online = online;
		if (!online) {
			dropSessions();
		}
	}

	public synchronized String getPassword() {
		return password;
	}

	public synchronized long getTalkBytes() {
		return talkBytes;
	}

	public synchronized int getRecordCount() {
		return records.size();
	}

	/** The record mode in the record config: 0 timing, 1 event (a factory reset brings back 0). */
	public synchronized int getRecordMode() {
		return new AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg(recCfg).RecMode;
	}

	/** A request/answer command sent by a second client (e.g. GET_ALARMIN_CFG_REQ): the camera's reply payload. */
	public synchronized byte[] ioctl(int type, byte[] data) {
		return answer(null, type, data);
	}

	/** Where the camera looks: x, y on the 0..1000 scale of MOVE_TO_POSITION. */
	public synchronized int[] getPtzPosition() {
		return new int[]{ptzX, ptzY};
	}

	public synchronized List<Integer> getPtzCommands() {
		return new ArrayList<>(ptzCommands);
	}

	public synchronized int getZoom() {
		return zoom;
	}

	/** Motion in front of the camera: records an event (when detection and recording are on) and reports it. */
	public void triggerMotion() {
		AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg;
		synchronized (this) {
			cfg = new AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg(alarmCfg);
			if (cfg.MoveCell.MdEnable != 1) {
				return;
			}
			if (cfg.PolicyInfo.RecordInfo.RecEnable == 1 && sdStatus() == 1) {
				int seconds = cfg.PolicyInfo.RecordInfo.RecordTime > 0 ? cfg.PolicyInfo.RecordInfo.RecordTime : 20;
				records.add(new SdRecord(now() / 1000 * 1000, seconds, AVIOCTRLDEFs.AVIOCTRL_EVENT_MOTIONDECT));
			}
		}
		byte[] report = new byte[24];
		System.arraycopy(new AVIOCTRLDEFs.STimeDay(now()).parseContent(), 0, report, 0, 8);
		AVIOCTRLDEFs.putInt(report, 12, 0);
		AVIOCTRLDEFs.putInt(report, 16, AVIOCTRLDEFs.AVIOCTRL_EVENT_MOTIONDECT);
		for (IOTCAPIs.Session session : IOTCAPIs.sessionsOf(this)) {
			pushToSession(session, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_EVENT_REPORT, report);
		}
	}

	// ---------------------------------------------------------------- state

	private synchronized void factoryReset() {
		password = factoryPassword;
		videoMode = 0;
		quality = 1;
		wifiSsid = wifiAps.get(0).ssid;
		wifiPassword = wifiAps.get(0).password;
		tzDistrict = "Europe/London";
		dstEnable = 1;
		clockOffsetMs = 0;
		ntpEnable = 1;
		ntpServer = "pool.ntp.org";
		volume = 60;
		ptzX = 500;
		ptzY = 500;
		zoom = 0;
		presets.clear();
		presetNames.clear();
		caretakerEnable = 0;
		caretakerX = 500;
		caretakerY = 500;
		alarmCfg = defaultAlarmCfg();
		recCfg = defaultRecCfg();
		lightCfg = defaultLightCfg();
		firmwareVersion = 0x01000078;
		newFirmware = Boolean.parseBoolean(System.getProperty("dalsalix.camera.newfirmware", "false"));
		upgrading = false;
	}

	private static byte[] defaultAlarmCfg() {
		AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg cfg = new AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg(new byte[0]);
		cfg.MoveCell.MdEnable = 1;
		cfg.MoveCell.Sensitive = 2;
		cfg.MoveCell.RectArea[0].flag = 1;
		cfg.MoveCell.RectArea[0].EndPoint.x = 704;
		cfg.MoveCell.RectArea[0].EndPoint.y = 576;
		allDay(cfg.Week[0]);
		cfg.PolicyInfo.RecordInfo.RecEnable = 1;
		cfg.PolicyInfo.RecordInfo.RecordTime = 20;
		return cfg.parseContent();
	}

	private static byte[] defaultRecCfg() {
		AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg cfg = new AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg(new byte[0]);
		cfg.RecMode = 0;
		cfg.RecMinsCnt = 4;
		cfg.RecMinsOption[0] = 1;
		cfg.RecMinsOption[1] = 3;
		cfg.RecMinsOption[2] = 5;
		cfg.RecMinsOption[3] = 10;
		cfg.RecMins = 3;
		allDay(cfg.Week[0]);
		// "dalsalix.camera.nosd" = true: a camera without a card
		cfg.SDStatus = Boolean.parseBoolean(System.getProperty("dalsalix.camera.nosd", "false")) ? 0 : 1;
		return cfg.parseContent();
	}

	private static byte[] defaultLightCfg() {
		AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq cfg = new AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq(new byte[0]);
		cfg.setTurnOnSensitivity(2);
		cfg.setTurnOffSensitivity(2);
		cfg.setLightMode(0);
		cfg.setIrLightEnable(1);
		cfg.setWhiteLightEnable(0);
		return cfg.parseContent();
	}

	private static void allDay(AVIOCTRLDEFs.SMsgAVIoctrlPeriodTime day) {
		day.flag = 1;
		day.TimePeriod[0].End.hour = 23;
		day.TimePeriod[0].End.minute = 59;
		day.TimePeriod[0].End.second = 59;
	}

	/** Three days of records: a 10-minute timed file each hour and a 30-s motion event every third hour. */
	private synchronized void fillSdCard() {
		long hour = 3600_000L;
		long thisHour = System.currentTimeMillis() / hour * hour;
		for (int h = 72; h >= 1; h--) {
			long start = thisHour - h * hour;
			records.add(new SdRecord(start, 600, AVIOCTRLDEFs.AVIOCTRL_EVENT_ALL));
			if (h % 3 == 0) {
				records.add(new SdRecord(start + 17 * 60_000L, 30, AVIOCTRLDEFs.AVIOCTRL_EVENT_MOTIONDECT));
			}
		}
	}

	private long now() {
		return System.currentTimeMillis() + clockOffsetMs;
	}

	private int tzOffsetMs(long utcMillis) {
		TimeZone zone = TimeZone.getTimeZone(tzDistrict);
		return dstEnable == 1 ? zone.getOffset(utcMillis) : zone.getRawOffset();
	}

	private int sdStatus() {
		return new AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg(recCfg).SDStatus;
	}

	/** Each record takes about 25 MB. */
	private int sdFreeKb() {
		return Math.max(sdTotalKb - records.size() * 25 * 1024, 0);
	}

	int getLanPort() {
		return lanPort;
	}

	// ---------------------------------------------------------------- sessions and links

	void detach(IOTCAPIs.Session session) {
		List<Link> closing = new ArrayList<>();
		synchronized (this) {
			for (Link link : links) {
				if (link.session == session) {
					closing.add(link);
				}
			}
			String prefix = session.sid + ":";
			speakerRequests.removeIf(key -> key.startsWith(prefix));
			playbacks.keySet().removeIf(key -> key.startsWith(prefix));
		}
		for (Link link : closing) {
			closeLink(link);
		}
	}

	private void dropSessions() {
		for (IOTCAPIs.Session session : IOTCAPIs.sessionsOf(this)) {
			session.closedByRemote = true;
			detach(session);
		}
	}

	synchronized boolean servesChannel(IOTCAPIs.Session session, int channel) {
		return online && (channel == 0 || playbacks.containsKey(session.sid + ":" + channel));
	}

	synchronized boolean checkLogin(String account, String pwd) {
		return ACCOUNT.equals(account) && password.equals(pwd);
	}

	synchronized Link openLink(IOTCAPIs.Session session, int channel, int avIndex) {
		Link link = new Link(this, session, channel, avIndex, playbacks.get(session.sid + ":" + channel));
		links.add(link);
		return link;
	}

	void closeLink(Link link) {
		link.closed = true;
		synchronized (this) {
			links.remove(link);
			if (link.playback != null) {
				link.playback.stopped = true;
				playbacks.remove(link.session.sid + ":" + link.channel);
				link.session.freeChannel(link.channel);
			}
		}
	}

	synchronized boolean wantsSpeaker(IOTCAPIs.Session session, int channel) {
		return speakerRequests.contains(session.sid + ":" + channel);
	}

	synchronized void onTalkAudio(short codec, int size) {
		talkBytes += size;
	}

	synchronized int liveViewers() {
		int n = 0;
		for (Link link : links) {
			if (link.channel == 0) {
				n++;
			}
		}
		return n;
	}

	private void pushToSession(IOTCAPIs.Session session, int type, byte[] data) {
		List<Link> targets = new ArrayList<>();
		synchronized (this) {
			for (Link link : links) {
				if (link.session == session && link.channel == 0) {
					targets.add(link);
				}
			}
		}
		for (Link link : targets) {
			link.send(type, data);
		}
	}

	private void pushToAll(int type, byte[] data) {
		for (IOTCAPIs.Session session : IOTCAPIs.sessionsOf(this)) {
			pushToSession(session, type, data);
		}
	}

	void playbackEnded(Playback playback) {
		byte[] reply = new byte[8];
		AVIOCTRLDEFs.putInt(reply, 0, AVIOCTRLDEFs.AVIOCTRL_RECORD_PLAY_END);
		AVIOCTRLDEFs.putInt(reply, 4, playback.channel);
		pushToSession(playback.session, AVIOCTRLDEFs.IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL_RESP, reply);
	}

	private void reboot(final boolean reset) {
		timer.schedule(new Runnable() {
			@Override
			public void run() {
				online = false;
				dropSessions();
				if (reset) {
					factoryReset();
				}
				timer.schedule(new Runnable() {
					@Override
					public void run() {
						online = true;
					}
				}, REBOOT_MS, TimeUnit.MILLISECONDS);
			}
		}, 300, TimeUnit.MILLISECONDS);
	}

	// ---------------------------------------------------------------- IO control

	private static byte[] result(int code) {
		byte[] reply = new byte[8];
		AVIOCTRLDEFs.putInt(reply, 0, code);
		return reply;
	}

	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	private static String text(byte[] data, int offset, int size) {
		return AVIOCTRLDEFs.getString(data, offset, size);
	}

	/** Handles one command from the app; replies go back on the same link. */
	void onIOCtrl(Link link, int type, byte[] data) {
		switch (type) {
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_START:
				synchronized (this) {
					link.startVideo(quality >= 3);
				}
				if (link.channel == 0) {
					byte[] flow = new byte[8];
					AVIOCTRLDEFs.putInt(flow, 0, 0);
					AVIOCTRLDEFs.putInt(flow, 4, 5);
					link.send(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_FLOWINFO_REQ, flow);
				}
				return;
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_STOP:
				link.stopVideo();
				return;
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_AUDIOSTART:
				link.startAudio();
				return;
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_AUDIOSTOP:
				link.stopAudio();
				return;
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SPEAKERSTART:
				synchronized (this) {
					speakerRequests.add(link.session.sid + ":" + AVIOCTRLDEFs.getInt(data, 0));
				}
				return;
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SPEAKERSTOP:
				synchronized (this) {
					speakerRequests.remove(link.session.sid + ":" + AVIOCTRLDEFs.getInt(data, 0));
				}
				return;
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_FLOWINFO_RESP:
				return;
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_LISTEVENT_REQ:
				listEvents(link, data);
				return;
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL:
				link.send(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL_RESP, playControl(link, data));
				return;
			default:
				break;
		}
		byte[] reply;
		int replyType;
		synchronized (this) {
			replyType = replyTypeOf(type);
			if (replyType < 0) {
				return;
			}
			reply = answer(link, type, data);
		}
		if (reply != null) {
			link.send(replyType, reply);
		}
	}

	private static int replyTypeOf(int type) {
		switch (type) {
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_PTZ_COMMAND:
				return AVIOCTRLDEFs.IOTYPE_USER_IPCAM_PTZ_COMMAND;
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_UPGRADE_REQ:
				return AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_UPGRADE_RESP;
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETSTREAMCTRL_REQ:
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_AUDIOOUTFORMAT_REQ:
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_DEVINFO_REQ:
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETPASSWORD_REQ:
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_LISTWIFIAP_REQ:
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETWIFI_REQ:
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETWIFI_REQ:
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_VIDEOMODE_REQ:
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_VIDEOMODE_REQ:
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_REQ:
				return type + 1;
			default:
				// The vendor commands from 8193 on answer with the next type.
				if (type >= AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETPRESET_REQ && type <= AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_LIGHT_CFG_REQ) {
					switch (type) {
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETPRESET_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETPRESET_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_PRESET_OPR_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_REBOOT_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_RESET_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_UPGRADE_URL_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_FIRMWARE_INFO_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIME_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_TIME_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_TIMEZONE_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_ALARMIN_CFG_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_ALARMIN_CFG_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_SPK_VOL_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_SPK_VOL_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_REC_CFG_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_REC_CFG_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SCREEN_FLIPPING_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_MOVE_TO_POSITION_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_CARETAKER_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_CARETAKER_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_LIGHT_CFG_REQ:
						case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_LIGHT_CFG_REQ:
							return type + 1;
						default:
							return -1;
					}
				}
				return -1;
		}
	}

	/** The reply payload of a request/answer command; called with the camera locked. */
	private byte[] answer(Link link, int type, byte[] data) {
		switch (type) {
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETSTREAMCTRL_REQ: {
				quality = clamp(AVIOCTRLDEFs.getByte(data, 4), 1, 5);
				byte[] reply = new byte[8];
				AVIOCTRLDEFs.putInt(reply, 0, AVIOCTRLDEFs.getInt(data, 0));
				reply[4] = (byte) quality;
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_AUDIOOUTFORMAT_REQ: {
				byte[] reply = new byte[8];
				AVIOCTRLDEFs.putInt(reply, 0, link.channel);
				AVIOCTRLDEFs.putInt(reply, 4, AUDIO_CODEC);
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_DEVINFO_REQ: {
				byte[] reply = new byte[AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoResp.SIZE];
				AVIOCTRLDEFs.putString(reply, 0, 16, "SIM-IPC100");
				AVIOCTRLDEFs.putString(reply, 16, 16, "StandIn");
				AVIOCTRLDEFs.putInt(reply, 32, firmwareVersion);
				AVIOCTRLDEFs.putInt(reply, 36, 1);
				boolean sd = sdStatus() == 1;
				AVIOCTRLDEFs.putInt(reply, 40, sd ? sdTotalKb : 0);
				AVIOCTRLDEFs.putInt(reply, 44, sd ? sdFreeKb() : 0);
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETPASSWORD_REQ: {
				String oldPwd = text(data, 0, 32);
				String newPwd = text(data, 32, 32);
				if (!password.equals(oldPwd) || newPwd.isEmpty()) {
					return result(-1);
				}
				password = newPwd;
				return result(0);
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_LISTWIFIAP_REQ: {
				byte[] reply = new byte[4 + wifiAps.size() * 36];
				AVIOCTRLDEFs.putInt(reply, 0, wifiAps.size());
				for (int i = 0; i < wifiAps.size(); i++) {
					WifiAp ap = wifiAps.get(i);
					int offset = 4 + i * 36;
					AVIOCTRLDEFs.putString(reply, offset, 32, ap.ssid);
					reply[offset + 32] = 0;
					reply[offset + 33] = ap.enctype;
					reply[offset + 34] = ap.signal;
					reply[offset + 35] = (byte) (ap.ssid.equals(wifiSsid) ? 1 : 0);
				}
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETWIFI_REQ: {
				final String ssid = text(data, 0, 32);
				String pwd = text(data, 32, 32);
				if (ssid.isEmpty()) {
					return result(-1);
				}
				WifiAp target = null;
				for (WifiAp ap : wifiAps) {
					if (ap.ssid.equals(ssid)) {
						target = ap;
					}
				}
				// 0 = joined, 1 = network not found, 2 = wrong password (the app reads 2 as a wrong password)
				final int status = target == null ? 1 : (target.password.isEmpty() || target.password.equals(pwd)) ? 0 : 2;
				if (status == 0) {
					wifiSsid = ssid;
					wifiPassword = pwd;
				}
				timer.schedule(new Runnable() {
					@Override
					public void run() {
						byte[] update = new byte[36];
						AVIOCTRLDEFs.putString(update, 0, 32, ssid);
						AVIOCTRLDEFs.putInt(update, 32, status);
						pushToAll(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_UPDATE_WIFI_STATUS, update);
					}
				}, 1000, TimeUnit.MILLISECONDS);
				// 0: accepted, the result follows as UPDATE_WIFI_STATUS (the app takes 1 as joined at once)
				return result(0);
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETWIFI_REQ: {
				byte[] reply = new byte[AVIOCTRLDEFs.SMsgAVIoctrlGetWifiResp.SIZE];
				WifiAp current = null;
				for (WifiAp ap : wifiAps) {
					if (ap.ssid.equals(wifiSsid)) {
						current = ap;
					}
				}
				AVIOCTRLDEFs.putString(reply, 4, 32, wifiSsid);
				AVIOCTRLDEFs.putString(reply, 36, 32, wifiPassword);
				reply[68] = 0;
				reply[69] = current != null ? current.enctype : 0;
				reply[70] = current != null ? current.signal : 0;
				reply[71] = 1;
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_VIDEOMODE_REQ: {
				videoMode = AVIOCTRLDEFs.getByte(data, 4) & 0x03;
				byte[] reply = result(0);
				reply[4] = (byte) videoMode;
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_VIDEOMODE_REQ: {
				byte[] reply = new byte[8];
				AVIOCTRLDEFs.putInt(reply, 0, AVIOCTRLDEFs.getInt(data, 0));
				reply[4] = (byte) videoMode;
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_REQ:
				if (sdStatus() != 1) {
					return result(-1);
				}
				records.clear();
				// The end of the format follows as event 23, param 0 = done (the storage page waits for it).
				timer.schedule(new Runnable() {
					@Override
					public void run() {
						byte[] report = new byte[24];
						System.arraycopy(new AVIOCTRLDEFs.STimeDay(now()).parseContent(), 0, report, 0, 8);
						AVIOCTRLDEFs.putInt(report, 16, 23);
						pushToAll(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_EVENT_REPORT, report);
					}
				}, 1000, TimeUnit.MILLISECONDS);
				return result(0);
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_PTZ_COMMAND: {
				int step = 50;
				ptzCommands.add((int) AVIOCTRLDEFs.getByte(data, 0));
				switch (AVIOCTRLDEFs.getByte(data, 0)) {
					case 1:
						ptzY = clamp(ptzY - step, 0, 1000);
						break;
					case 2:
						ptzY = clamp(ptzY + step, 0, 1000);
						break;
					case 3:
						ptzX = clamp(ptzX - step, 0, 1000);
						break;
					case 6:
						ptzX = clamp(ptzX + step, 0, 1000);
						break;
					// 9 zoom in, 10 zoom out
					case 9:
						zoom = clamp(zoom + 1, 0, 10);
						break;
					case 10:
						zoom = clamp(zoom - 1, 0, 10);
						break;
					default:
						break;
				}
				return result(0);
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GETPRESET_REQ: {
				byte[] reply = new byte[4 + presets.size() * AVIOCTRLDEFs.SPresetPoint.SIZE];
				AVIOCTRLDEFs.putInt(reply, 0, presets.size());
				int offset = 4;
				for (Integer point : presets.keySet()) {
					AVIOCTRLDEFs.putInt(reply, offset, point);
					AVIOCTRLDEFs.putString(reply, offset + 4, 32, presetNames.get(point));
					offset += AVIOCTRLDEFs.SPresetPoint.SIZE;
				}
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SETPRESET_REQ: {
				int point = AVIOCTRLDEFs.getInt(data, 0);
				if (point < 0 || point > 255) {
					return result(-1);
				}
				presets.put(point, new int[]{ptzX, ptzY});
				presetNames.put(point, text(data, 4, 32));
				return result(0);
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_PRESET_OPR_REQ: {
				int point = AVIOCTRLDEFs.getInt(data, 0);
				int operation = AVIOCTRLDEFs.getInt(data, 4);
				int[] position = presets.get(point);
				if (position == null) {
					return result(-1);
				}
				if (operation == 2) {
					presets.remove(point);
					presetNames.remove(point);
				} else {
					ptzX = position[0];
					ptzY = position[1];
				}
				return result(0);
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_REBOOT_REQ:
				reboot(false);
				return result(0);
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_RESET_REQ:
				reboot(true);
				return result(0);
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_UPGRADE_URL_REQ: {
				// No download server is named: the local and upgrade URLs stay empty.
				byte[] reply = new byte[AVIOCTRLDEFs.SMsgAVIoctrlGetUpgradeResp.SIZE];
				AVIOCTRLDEFs.putString(reply, 256, 32, "standin-system");
				AVIOCTRLDEFs.putString(reply, 288, 32, "standin-custom");
				AVIOCTRLDEFs.putString(reply, 320, 32, "standin-vendor");
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_FIRMWARE_INFO_REQ: {
				byte[] reply = new byte[36];
				AVIOCTRLDEFs.putInt(reply, 0, newFirmware ? 1 : 0);
				int version = newFirmware ? firmwareVersion + UPGRADE_STEP : firmwareVersion;
				AVIOCTRLDEFs.putString(reply, 4, 32, versionText(version));
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_UPGRADE_REQ:
				if (!newFirmware || upgrading) {
					return result(-1);
				}
				upgrading = true;
				startUpgrade();
				return result(0);
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIME_REQ: {
				long utc = now();
				long local = utc + tzOffsetMs(utc);
				return AVIOCTRLDEFs.SMsgAVIoctrlTime.parseContent(new AVIOCTRLDEFs.STimeDay(local).parseContent(),
						ntpEnable, ntpServer, tzOffsetMs(utc) / 60000);
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_TIME_REQ: {
				AVIOCTRLDEFs.STimeDay time = new AVIOCTRLDEFs.STimeDay(data);
				ntpEnable = AVIOCTRLDEFs.getInt(data, 8);
				String server = text(data, 12, 64);
				if (!server.isEmpty()) {
					ntpServer = server;
				}
				if (time.year == 0) {
					if (ntpEnable == 1) {
						clockOffsetMs = 0;
					}
				} else {
					long local = time.getTimeInMillis();
					long utc = local - tzOffsetMs(local);
					clockOffsetMs = utc - System.currentTimeMillis();
				}
				return result(0);
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ: {
				byte[] reply = new byte[68];
				AVIOCTRLDEFs.putString(reply, 0, 64, tzDistrict);
				AVIOCTRLDEFs.putInt(reply, 64, dstEnable);
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_TIMEZONE_REQ: {
				String district = text(data, 0, 64);
				if (district.isEmpty()) {
					return result(-1);
				}
				tzDistrict = district;
				dstEnable = AVIOCTRLDEFs.getInt(data, 64) == 1 ? 1 : 0;
				return result(0);
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_ALARMIN_CFG_REQ:
				return alarmCfg.clone();
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_ALARMIN_CFG_REQ:
				if (data.length < AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg.SIZE) {
					return result(-1);
				}
				alarmCfg = new AVIOCTRLDEFs.SMsgAVIoctrlAlarmInCfg(data).parseContent();
				return result(0);
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_SPK_VOL_REQ: {
				byte[] reply = new byte[8];
				AVIOCTRLDEFs.putInt(reply, 0, volume);
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_SPK_VOL_REQ:
				volume = clamp(AVIOCTRLDEFs.getInt(data, 0), 0, 100);
				return result(0);
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_REC_CFG_REQ:
				return recCfg.clone();
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_REC_CFG_REQ: {
				if (data.length < AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg.SIZE) {
					return result(-1);
				}
				AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg cfg = new AVIOCTRLDEFs.SMsgAVIoctrlCommomRecCfg(data);
				// The card state is the camera's own and is not taken from the app.
				cfg.SDStatus = sdStatus();
				recCfg = cfg.parseContent();
				return result(0);
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SCREEN_FLIPPING_REQ:
				landscape = AVIOCTRLDEFs.getInt(data, 0) == 1;
				return result(0);
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_MOVE_TO_POSITION_REQ:
				ptzX = clamp(AVIOCTRLDEFs.getInt(data, 0), 0, 1000);
				ptzY = clamp(AVIOCTRLDEFs.getInt(data, 4), 0, 1000);
				return result(0);
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_CARETAKER_REQ:
				caretakerEnable = AVIOCTRLDEFs.getInt(data, 0) == 1 ? 1 : 0;
				if (caretakerEnable == 1) {
					// The guard position is where the camera looks now.
					caretakerX = ptzX;
					caretakerY = ptzY;
				}
				return result(0);
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_CARETAKER_REQ: {
				byte[] reply = new byte[12];
				AVIOCTRLDEFs.putInt(reply, 0, caretakerEnable);
				AVIOCTRLDEFs.putInt(reply, 4, caretakerX);
				AVIOCTRLDEFs.putInt(reply, 8, caretakerY);
				return reply;
			}
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_GET_LIGHT_CFG_REQ:
				return lightCfg.clone();
			case AVIOCTRLDEFs.IOTYPE_USER_IPCAM_SET_LIGHT_CFG_REQ:
				if (data.length < AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq.SIZE) {
					return result(-1);
				}
				lightCfg = new AVIOCTRLDEFs.SMsgAVIoctrlLightCfgReq(data).parseContent();
				return result(0);
			default:
				return null;
		}
	}

	private static String versionText(int version) {
		return ((version >> 24) & 0xFF) + "." + ((version >> 16) & 0xFF) + "." + ((version >> 8) & 0xFF) + "." + (version & 0xFF);
	}

	private void startUpgrade() {
		for (int i = 1; i <= 10; i++) {
			final int percent = i * 10;
			timer.schedule(new Runnable() {
				@Override
				public void run() {
					pushToAll(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_UPGRADE_STATUS, Packet.intToByteArray_Little(percent));
					if (percent == 100) {
						synchronized (StandInCamera.this) {
							firmwareVersion += UPGRADE_STEP;
							newFirmware = false;
							upgrading = false;
						}
						reboot(false);
					}
				}
			}, i * 300L, TimeUnit.MILLISECONDS);
		}
	}

	/** LISTEVENT: the records in the time range, in time order, in replies of up to 50. */
	private void listEvents(Link link, byte[] data) {
		long start = new AVIOCTRLDEFs.STimeDay(AVIOCTRLDEFs.getBytes(data, 4, 8)).getTimeInMillis();
		long end = new AVIOCTRLDEFs.STimeDay(AVIOCTRLDEFs.getBytes(data, 12, 8)).getTimeInMillis();
		int event = AVIOCTRLDEFs.getByte(data, 20);
		List<SdRecord> found = new ArrayList<>();
		synchronized (this) {
			if (sdStatus() == 1) {
				for (SdRecord record : records) {
					if (record.startMillis >= start && record.startMillis <= end
							&& (event == AVIOCTRLDEFs.AVIOCTRL_EVENT_ALL || record.type == event
							// 2 asks for every event, the timed recordings left out
							|| (event == 2 && record.type != AVIOCTRLDEFs.AVIOCTRL_EVENT_ALL))) {
						found.add(record);
					}
				}
			}
		}
		Collections.sort(found, (a, b) -> Long.compare(a.startMillis, b.startMillis));
		int batches = Math.max((found.size() + EVENTS_PER_REPLY - 1) / EVENTS_PER_REPLY, 1);
		int size = AVIOCTRLDEFs.SAvEvent.getTotalSize();
		for (int b = 0; b < batches; b++) {
			int from = b * EVENTS_PER_REPLY;
			int count = Math.min(EVENTS_PER_REPLY, found.size() - from);
			byte[] reply = new byte[12 + count * size];
			AVIOCTRLDEFs.putInt(reply, 0, AVIOCTRLDEFs.getInt(data, 0));
			AVIOCTRLDEFs.putInt(reply, 4, found.size());
			reply[8] = (byte) b;
			reply[9] = (byte) (b == batches - 1 ? 1 : 0);
			reply[10] = (byte) count;
			for (int i = 0; i < count; i++) {
				SdRecord record = found.get(from + i);
				int offset = 12 + i * size;
				System.arraycopy(new AVIOCTRLDEFs.STimeDay(record.startMillis).parseContent(), 0, reply, offset, 8);
				reply[offset + 8] = (byte) record.type;
				reply[offset + 9] = 0;
				reply[offset + 10] = (byte) record.durationSec;
				reply[offset + 11] = (byte) (record.durationSec >> 8);
			}
			link.send(AVIOCTRLDEFs.IOTYPE_USER_IPCAM_LISTEVENT_RESP, reply);
		}
	}

	/** The record that holds the time, else the next record that starts after it, or null. */
	private synchronized SdRecord recordAt(long at) {
		SdRecord record = null;
		for (SdRecord r : records) {
			if (at >= r.startMillis && at < r.startMillis + r.durationSec * 1000L) {
				record = r;
			}
		}
		if (record == null) {
			// Not inside a record: the next record that starts after the time.
			for (SdRecord r : records) {
				if (r.startMillis >= at && (record == null || r.startMillis < record.startMillis)) {
					record = r;
				}
			}
		}
		return record;
	}

	/** RECORD_PLAYCONTROL: returns command @0 and result @4 (for START the channel opened, or -1). */
	private byte[] playControl(Link link, byte[] data) {
		int command = AVIOCTRLDEFs.getInt(data, 4);
		AVIOCTRLDEFs.STimeDay time = new AVIOCTRLDEFs.STimeDay(AVIOCTRLDEFs.getBytes(data, 12, 8));
		byte[] reply = new byte[8];
		AVIOCTRLDEFs.putInt(reply, 0, command);
		int result = 0;
		synchronized (this) {
			Playback current = null;
			String prefix = link.session.sid + ":";
			for (Map.Entry<String, Playback> e : playbacks.entrySet()) {
				if (e.getKey().startsWith(prefix) && !e.getValue().stopped) {
					current = e.getValue();
				}
			}
			switch (command) {
				case AVIOCTRLDEFs.AVIOCTRL_RECORD_PLAY_START: {
					long at = time.year > 0 ? time.getTimeInMillis() : 0;
					SdRecord record = recordAt(at);
					int channel = record == null ? -1 : link.session.allocChannel();
					if (channel > 0) {
						long offset = Math.max(at - record.startMillis, 0);
						playbacks.put(prefix + channel, new Playback(link.session, channel, record, offset));
					}
					result = channel > 0 ? channel : -1;
					break;
				}
				case AVIOCTRLDEFs.AVIOCTRL_RECORD_PLAY_PAUSE:
					if (current != null) {
						current.paused = !current.paused;
						for (Link l : links) {
							if (l.playback == current) {
								l.setPaused(current.paused);
							}
						}
					} else {
						result = -1;
					}
					break;
				case AVIOCTRLDEFs.AVIOCTRL_RECORD_PLAY_STOP:
					if (current != null) {
						current.stopped = true;
					}
					break;
				case AVIOCTRLDEFs.AVIOCTRL_RECORD_PLAY_SEEKTIME:
					if (current != null) {
						long t = time.getTimeInMillis();
						SdRecord other = time.year >= 2000 ? recordAt(t) : null;
						if (other != null && !(t >= current.record.startMillis && t < current.record.startMillis + current.record.durationSec * 1000L)) {
							// a time in another record plays from there
							current.record = other;
						}
						// A time before 2000 is an offset into the record, a later one a calendar time.
						long offset = time.year >= 2000 ? t - current.record.startMillis : t;
						offset = Math.max(0, Math.min(offset, current.record.durationSec * 1000L - 1));
						current.offsetMs = offset;
						// a seek plays on from there, also after a pause
						current.paused = false;
						for (Link l : links) {
							if (l.playback == current) {
								l.setPaused(false);
								l.seek(offset);
							}
						}
					} else {
						result = -1;
					}
					break;
				default:
					result = -1;
					break;
			}
		}
		AVIOCTRLDEFs.putInt(reply, 4, result);
		return reply;
	}
}
