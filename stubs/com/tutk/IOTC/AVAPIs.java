// Stand-in for the TUTK AV SDK (libAVAPIs): AV channels over the IOTCAPIs stand-in sessions. IO
// control goes to the StandInCamera of the session, frames and replies come back from it.
package com.tutk.IOTC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AVAPIs {
	public static final int AV_ER_NoERROR = 0;
	public static final int AV_ER_INVALID_ARG = -20000;
	public static final int AV_ER_BUFPARA_MAXSIZE_INSUFF = -20001;
	public static final int AV_ER_EXCEED_MAX_CHANNEL = -20002;
	public static final int AV_ER_MEM_INSUFF = -20003;
	public static final int AV_ER_WRONG_VIEWACCorPWD = -20009;
	public static final int AV_ER_INVALID_SID = -20010;
	public static final int AV_ER_TIMEOUT = -20011;
	public static final int AV_ER_DATA_NOREADY = -20012;
	public static final int AV_ER_INCOMPLETE_FRAME = -20013;
	public static final int AV_ER_LOSED_THIS_FRAME = -20014;
	public static final int AV_ER_SESSION_CLOSE_BY_REMOTE = -20015;
	public static final int AV_ER_REMOTE_TIMEOUT_DISCONNECT = -20016;
	public static final int AV_ER_SERVER_EXIT = -20017;
	public static final int AV_ER_CLIENT_EXIT = -20018;
	public static final int AV_ER_NOT_INITIALIZED = -20019;

	/** Version 4.1.2.0, one byte per part. */
	private static final int AV_API_VERSION = 0x04010200;
	private static final int MAX_INDEX = 128;

	public interface avPasswordAuthFn {
		int password_auth(String account, String[] password_out);
	}

	public interface avTokenAuthFn {
		int token_auth(String token, String[] account_out);
	}

	public interface avTokenRequestFn {
		int token_request(int av_index, String additional_data, String input, String[] output);
	}

	public interface avTokenDeleteFn {
		int token_delete(int av_index, String account_or_identity);
	}

	public interface avIdentityArrayRequestFn {
		void identity_array_request(int av_index, ArrayList<St_AvIdentity> identities, int[] count_out);
	}

	public interface avAbilityRequestFn {
		void ability_request(int av_index, String[] ability);
	}

	public interface avChangePasswordRequestFn {
		int change_password_request(int av_index, String oldPassword, String newPassword, String additional_data, String output);
	}

	public interface avJsonCtrlRequestFn {
		int json_request(int av_index, String cmd, String additional_data, String[] output);
	}

	/** Local AV server for talk: the camera receives the audio sent on it. */
	private static final class ServLink {
		final IOTCAPIs.Session session;
		final int channel;

		ServLink(IOTCAPIs.Session session, int channel) {
			this.session = session;
			this.channel = channel;
		}
	}

	private static boolean initialized;
	private static final Map<Integer, StandInCamera.Link> clients = new HashMap<>();
	private static final Map<Integer, ServLink> servers = new HashMap<>();
	/** "sid:channel" of start calls asked to give up. */
	private static final Set<String> exits = new HashSet<>();

	public static synchronized int avInitialize(int maxChannels) {
		initialized = true;
		return maxChannels;
	}

	public static int avDeInitialize() {
		ArrayList<StandInCamera.Link> links;
		synchronized (AVAPIs.class) {
			initialized = false;
			links = new ArrayList<>(clients.values());
			clients.clear();
			servers.clear();
		}
		for (StandInCamera.Link link : links) {
			link.camera.closeLink(link);
		}
		return AV_ER_NoERROR;
	}

	/**
	 * The SDK reports the version of the library it runs; this stub always returns the fixed
	 * 0x04010200.
	 */
	public static int avGetAVApiVer() {
		return AV_API_VERSION;
	}

	private static synchronized int freeIndex() {
		for (int i = 0; i < MAX_INDEX; i++) {
			if (!clients.containsKey(i) && !servers.containsKey(i)) {
				return i;
			}
		}
		return AV_ER_EXCEED_MAX_CHANNEL;
	}

	private static synchronized boolean takeExit(int sid, int channel) {
		return exits.remove(sid + ":" + channel);
	}

	private static synchronized StandInCamera.Link client(int avIndex) {
		return clients.get(avIndex);
	}

	/** Called when the session is closed locally: its channels are gone. */
	static void closeSession(int sid) {
		ArrayList<StandInCamera.Link> links = new ArrayList<>();
		synchronized (AVAPIs.class) {
			for (Map.Entry<Integer, StandInCamera.Link> e : new HashMap<>(clients).entrySet()) {
				if (e.getValue().session.sid == sid) {
					links.add(e.getValue());
					clients.remove(e.getKey());
				}
			}
			for (Map.Entry<Integer, ServLink> e : new HashMap<>(servers).entrySet()) {
				if (e.getValue().session.sid == sid) {
					servers.remove(e.getKey());
				}
			}
		}
		for (StandInCamera.Link link : links) {
			link.camera.closeLink(link);
		}
	}

	/**
	 * Logs in to the device's AV server on the session channel. Channel 0 is the live server; other
	 * channels answer only once the device has opened them (playback). Returns the AV index,
	 * AV_ER_WRONG_VIEWACCorPWD for a wrong account or password, or AV_ER_TIMEOUT when nothing
	 * serves the channel within timeout_sec.
	 */
	public static int avClientStartEx(St_AVClientStartInConfig in, St_AVClientStartOutConfig out) {
		if (!initialized) {
			return AV_ER_NOT_INITIALIZED;
		}
		if (in == null) {
			return AV_ER_INVALID_ARG;
		}
		takeExit(in.iotc_session_id, in.iotc_channel_id);
		// A login is a round trip to the camera, as on a real link.
		sleep(50);
		long deadline = System.currentTimeMillis() + Math.max(in.timeout_sec, 1) * 1000L;
		while (true) {
			IOTCAPIs.Session session = IOTCAPIs.getSession(in.iotc_session_id);
			if (session == null || session.camera == null) {
				return AV_ER_INVALID_SID;
			}
			if (session.closedByRemote) {
				return AV_ER_SESSION_CLOSE_BY_REMOTE;
			}
			StandInCamera camera = session.camera;
			if (camera.servesChannel(session, in.iotc_channel_id)) {
				// The input's security_mode and auth_type are not used here, and login is a plain
				// compare of account and password. In the SDK, these settings change how the
				// client authenticates to the device.
				if (!camera.checkLogin(in.account_or_identity, in.password_or_token)) {
					return AV_ER_WRONG_VIEWACCorPWD;
				}
				int index;
				StandInCamera.Link link;
				synchronized (AVAPIs.class) {
					index = freeIndex();
					if (index < 0) {
						return index;
					}
					link = camera.openLink(session, in.iotc_channel_id, index);
					clients.put(index, link);
				}
				// The out fields only echo the input, and two_way_streaming and server_type are
				// always 0. The SDK fills them from what the device's server reports.
				if (out != null) {
					out.resend = in.resend;
					out.security_mode = in.security_mode;
					out.sync_recv_data = in.sync_recv_data;
					out.two_way_streaming = 0;
					out.server_type = 0;
				}
				return index;
			}
			if (takeExit(in.iotc_session_id, in.iotc_channel_id)) {
				return AV_ER_CLIENT_EXIT;
			}
			if (System.currentTimeMillis() >= deadline) {
				return AV_ER_TIMEOUT;
			}
			sleep(50);
		}
	}

	public static synchronized void avClientExit(int sid, int channel) {
		exits.add(sid + ":" + channel);
	}

	public static void avClientStop(int avIndex) {
		StandInCamera.Link link;
		synchronized (AVAPIs.class) {
			link = clients.remove(avIndex);
		}
		if (link != null) {
			link.camera.closeLink(link);
		}
	}

	public static void avClientCleanLocalBuf(int avIndex) {
		StandInCamera.Link link = client(avIndex);
		if (link != null) {
			link.cleanVideo();
			link.cleanAudio();
		}
	}

	public static void avClientCleanLocalVideoBuf(int avIndex) {
		StandInCamera.Link link = client(avIndex);
		if (link != null) {
			link.cleanVideo();
		}
	}

	public static void avClientCleanAudioBuf(int avIndex) {
		StandInCamera.Link link = client(avIndex);
		if (link != null) {
			link.cleanAudio();
		}
	}

	private static int linkError(StandInCamera.Link link) {
		if (link == null) {
			return AV_ER_INVALID_SID;
		}
		if (link.session.closedByRemote || link.isClosed()) {
			return AV_ER_SESSION_CLOSE_BY_REMOTE;
		}
		return AV_ER_NoERROR;
	}

	public static int avSendIOCtrl(int avIndex, int ioType, byte[] data, int size) {
		StandInCamera.Link link = client(avIndex);
		int error = linkError(link);
		if (error < 0) {
			return error;
		}
		if (size < 0 || (size > 0 && (data == null || data.length < size))) {
			return AV_ER_INVALID_ARG;
		}
		byte[] payload = new byte[size];
		if (size > 0) {
			System.arraycopy(data, 0, payload, 0, size);
		}
		link.camera.onIOCtrl(link, ioType, payload);
		return AV_ER_NoERROR;
	}

	public static int avSendIOCtrlExit(int avIndex) {
		// Sending never blocks here, so there is nothing to abort.
		return AV_ER_NoERROR;
	}

	/**
	 * Next IO-control message from the device: its length, AV_ER_DATA_NOREADY when none is queued
	 * (timeoutMs 0) or AV_ER_TIMEOUT after waiting timeoutMs.
	 */
	public static int avRecvIOCtrl(int avIndex, int[] ioType, byte[] buf, int maxSize, int timeoutMs) {
		StandInCamera.Link link = client(avIndex);
		int error = linkError(link);
		if (error < 0) {
			return error;
		}
		StandInCamera.IoMsg msg = link.pollIo(timeoutMs);
		if (msg == null) {
			error = linkError(link);
			if (error < 0) {
				return error;
			}
			return timeoutMs > 0 ? AV_ER_TIMEOUT : AV_ER_DATA_NOREADY;
		}
		if (msg.data.length > maxSize || buf == null || buf.length < msg.data.length) {
			return AV_ER_BUFPARA_MAXSIZE_INSUFF;
		}
		ioType[0] = msg.type;
		System.arraycopy(msg.data, 0, buf, 0, msg.data.length);
		return msg.data.length;
	}

	public static int avRecvFrameData2(int avIndex, byte[] buf, int bufMaxSize, int[] outBufSize, int[] outFrameSize,
									   byte[] frameInfo, int frameInfoMaxSize, int[] outFrameInfoSize, int[] outFrameNo) {
		StandInCamera.Link link = client(avIndex);
		int error = linkError(link);
		if (error < 0) {
			return error;
		}
		StandInCamera.MediaFrame frame = link.nextVideoFrame();
		if (frame == null) {
			return AV_ER_DATA_NOREADY;
		}
		outFrameNo[0] = frame.frameNo;
		// Each queued frame is whole, so this stub never returns AV_ER_INCOMPLETE_FRAME or
		// AV_ER_LOSED_THIS_FRAME, and outBufSize and outFrameSize always come out equal. The SDK
		// reports a partly received frame with a smaller actual size than the expected one.
		if (frame.data.length > bufMaxSize || buf == null || buf.length < frame.data.length) {
			return AV_ER_BUFPARA_MAXSIZE_INSUFF;
		}
		System.arraycopy(frame.data, 0, buf, 0, frame.data.length);
		int infoSize = Math.min(frame.info.length, Math.min(frameInfoMaxSize, frameInfo.length));
		System.arraycopy(frame.info, 0, frameInfo, 0, infoSize);
		outBufSize[0] = frame.data.length;
		outFrameSize[0] = frame.data.length;
		outFrameInfoSize[0] = infoSize;
		return frame.data.length;
	}

	public static int avRecvAudioData(int avIndex, byte[] buf, int bufMaxSize, byte[] frameInfo, int frameInfoMaxSize, int[] outFrameNo) {
		StandInCamera.Link link = client(avIndex);
		int error = linkError(link);
		if (error < 0) {
			return error;
		}
		StandInCamera.MediaFrame frame = link.nextAudioFrame();
		if (frame == null) {
			return AV_ER_DATA_NOREADY;
		}
		outFrameNo[0] = frame.frameNo;
		if (frame.data.length > bufMaxSize || buf == null || buf.length < frame.data.length) {
			return AV_ER_BUFPARA_MAXSIZE_INSUFF;
		}
		System.arraycopy(frame.data, 0, buf, 0, frame.data.length);
		int infoSize = Math.min(frame.info.length, Math.min(frameInfoMaxSize, frameInfo.length));
		System.arraycopy(frame.info, 0, frameInfo, 0, infoSize);
		return frame.data.length;
	}

	/**
	 * Runs a local AV server on the session channel for talk. It waits, up to timeout_sec, for the
	 * device to connect (the device does so after a SPEAKERSTART request naming the channel), then
	 * checks the device's login with password_auth. Returns the AV index.
	 */
	public static int avServStartEx(St_AVServStartInConfig in, St_AVServStartOutConfig out) {
		if (!initialized) {
			return AV_ER_NOT_INITIALIZED;
		}
		if (in == null) {
			return AV_ER_INVALID_ARG;
		}
		takeExit(in.iotc_session_id, in.iotc_channel_id);
		long deadline = System.currentTimeMillis() + Math.max(in.timeout_sec, 1) * 1000L;
		while (true) {
			IOTCAPIs.Session session = IOTCAPIs.getSession(in.iotc_session_id);
			if (session == null || session.camera == null) {
				return AV_ER_INVALID_SID;
			}
			if (session.closedByRemote) {
				return AV_ER_SESSION_CLOSE_BY_REMOTE;
			}
			if (takeExit(in.iotc_session_id, in.iotc_channel_id)) {
				return AV_ER_SERVER_EXIT;
			}
			StandInCamera camera = session.camera;
			if (camera.wantsSpeaker(session, in.iotc_channel_id)) {
				String[] stored = new String[1];
				// Only password_auth is consulted, and only for the fixed account. The token and
				// other callbacks in the input config are never called here, although the SDK's
				// server uses them for token logins and the requests they name.
				if (in.password_auth == null
						|| in.password_auth.password_auth(StandInCamera.ACCOUNT, stored) < 0
						|| !camera.checkLogin(StandInCamera.ACCOUNT, stored[0])) {
					return AV_ER_WRONG_VIEWACCorPWD;
				}
				int index;
				synchronized (AVAPIs.class) {
					index = freeIndex();
					if (index < 0) {
						return index;
					}
					servers.put(index, new ServLink(session, in.iotc_channel_id));
				}
				if (out != null) {
					out.resend = in.resend;
					out.two_way_streaming = 0;
					out.auth_type = 0;
					out.account_or_identity = StandInCamera.ACCOUNT;
				}
				return index;
			}
			if (System.currentTimeMillis() >= deadline) {
				return AV_ER_TIMEOUT;
			}
			sleep(50);
		}
	}

	public static synchronized void avServExit(int sid, int channel) {
		exits.add(sid + ":" + channel);
	}

	public static synchronized void avServStop(int avIndex) {
		servers.remove(avIndex);
	}

	public static int avSendAudioData(int avIndex, byte[] data, int size, byte[] frameInfo, int frameInfoSize) {
		ServLink serv;
		synchronized (AVAPIs.class) {
			serv = servers.get(avIndex);
		}
		if (serv == null) {
			return AV_ER_INVALID_SID;
		}
		if (serv.session.closedByRemote || serv.session.camera == null) {
			return AV_ER_SESSION_CLOSE_BY_REMOTE;
		}
		if (size < 0 || (size > 0 && (data == null || data.length < size))) {
			return AV_ER_INVALID_ARG;
		}
		// The audio payload itself is dropped: the camera only adds its size to a byte count. The
		// SDK's server sends the frame to the connected client.
		short codec = frameInfo != null && frameInfoSize >= 2 ? Packet.byteArrayToShort_Little(frameInfo, 0) : 0;
		serv.session.camera.onTalkAudio(codec, size);
		return AV_ER_NoERROR;
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
