// Stand-in for the TUTK IOTC SDK (libIOTCAPIs): sessions to the in-process StandInCamera devices.
// Same static calls and error codes as the SDK; no network, no licence key.
package com.tutk.IOTC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IOTCAPIs {
	public static final int IOTC_ER_NoERROR = 0;
	public static final int IOTC_ER_ALREADY_INITIALIZED = -3;
	public static final int IOTC_ER_NOT_INITIALIZED = -12;
	public static final int IOTC_ER_TIMEOUT = -13;
	public static final int IOTC_ER_INVALID_SID = -14;
	public static final int IOTC_ER_EXCEED_MAX_SESSION = -18;
	public static final int IOTC_ER_CAN_NOT_FIND_DEVICE = -19;
	public static final int IOTC_ER_SESSION_CLOSE_BY_REMOTE = -22;
	public static final int IOTC_ER_REMOTE_TIMEOUT_DISCONNECT = -23;
	public static final int IOTC_ER_CH_NOT_ON = -26;
	public static final int IOTC_ER_FAIL_CONNECT_SEARCH = -27;
	public static final int IOTC_ER_SESSION_NO_FREE_CHANNEL = -31;
	public static final int IOTC_ER_DEVICE_OFFLINE = -90;

	static final int MAX_SESSIONS = 128;
	static final int MAX_CHANNELS = 32;

	/** One IOTC session: reserved by IOTC_Get_SessionID, bound to a camera by a connect call. */
	static final class Session {
		final int sid;
		volatile StandInCamera camera;
		/** Closed by the device (reboot, offline); the local side still has to close it. */
		volatile boolean closedByRemote;
		final Set<Integer> usedChannels = new HashSet<>();

		Session(int sid) {
			this.sid = sid;
			usedChannels.add(0);
		}

		synchronized int allocChannel() {
			for (int ch = 1; ch < MAX_CHANNELS; ch++) {
				if (!usedChannels.contains(ch)) {
					usedChannels.add(ch);
					return ch;
				}
			}
			return IOTC_ER_SESSION_NO_FREE_CHANNEL;
		}

		synchronized void freeChannel(int ch) {
			if (ch != 0) {
				usedChannels.remove(ch);
			}
		}

		boolean isAlive() {
			return camera != null && !closedByRemote;
		}
	}

	private static boolean initialized;
	private static final Map<Integer, Session> sessions = new HashMap<>();

	static synchronized Session getSession(int sid) {
		return sessions.get(sid);
	}

	static synchronized List<Session> sessionsOf(StandInCamera camera) {
		List<Session> list = new ArrayList<>();
		for (Session s : sessions.values()) {
			if (s.camera == camera) {
				list.add(s);
			}
		}
		return list;
	}

	static synchronized boolean isInitialized() {
		return initialized;
	}

	public static void IOTC_Setup_Session_Alive_Timeout(int timeoutSec) {
	}

	/**
	 * The UDP port is ignored in this stub, which opens no socket, while the SDK uses it as the
	 * local port for its traffic.
	 */
	public static synchronized int IOTC_Initialize2(int udpPort) {
		if (initialized) {
			return IOTC_ER_ALREADY_INITIALIZED;
		}
		initialized = true;
		return IOTC_ER_NoERROR;
	}

	public static int IOTC_DeInitialize() {
		List<Session> all;
		synchronized (IOTCAPIs.class) {
			all = new ArrayList<>(sessions.values());
			sessions.clear();
			initialized = false;
		}
		for (Session s : all) {
			if (s.camera != null) {
				s.camera.detach(s);
			}
		}
		return IOTC_ER_NoERROR;
	}

	public static synchronized int IOTC_Get_SessionID() {
		if (!initialized) {
			return IOTC_ER_NOT_INITIALIZED;
		}
		for (int sid = 0; sid < MAX_SESSIONS; sid++) {
			if (!sessions.containsKey(sid)) {
				sessions.put(sid, new Session(sid));
				return sid;
			}
		}
		return IOTC_ER_EXCEED_MAX_SESSION;
	}

	/**
	 * The connect input is ignored in this stub, so its authentication key and timeout have no
	 * effect, while the SDK uses them when it connects.
	 */
	public static int IOTC_Connect_ByUIDEx(String uid, int sid, St_IOTCConnectInput input) {
		return connect(uid, sid);
	}

	public static int IOTC_Connect_ByUID_Parallel(String uid, int sid) {
		return connect(uid, sid);
	}

	private static int connect(String uid, int sid) {
		Session session;
		synchronized (IOTCAPIs.class) {
			if (!initialized) {
				return IOTC_ER_NOT_INITIALIZED;
			}
			session = sessions.get(sid);
			if (session == null || session.camera != null) {
				return IOTC_ER_INVALID_SID;
			}
		}
		// a UID has 20 characters; a label's longer form (with its model suffix) is read as its first 20
		StandInCamera camera = StandInCamera.find(uid != null && uid.length() > 20 ? uid.substring(0, 20) : uid);
		if (camera == null || !camera.isOnline()) {
			// An unknown or powered-off device answers like an offline one; the id is given back.
			synchronized (IOTCAPIs.class) {
				sessions.remove(sid);
			}
			return IOTC_ER_DEVICE_OFFLINE;
		}
		session.camera = camera;
		return sid;
	}

	public static void IOTC_Connect_Stop_BySID(int sid) {
		// Connecting is immediate here, so there is never an attempt in progress to abort.
	}

	public static int IOTC_Session_Check_Ex(int sid, St_SInfoEx info) {
		Session session = getSession(sid);
		if (session == null || session.camera == null) {
			return IOTC_ER_INVALID_SID;
		}
		if (session.closedByRemote) {
			return IOTC_ER_SESSION_CLOSE_BY_REMOTE;
		}
		// This stub always reports a LAN session on the loopback address, with NAT type 0 and
		// secure set, while the SDK reports the session's actual connection mode and remote
		// address.
		if (info != null) {
			info.Mode = 2;
			info.RemoteIP = StandInCamera.LAN_IP;
			info.RemotePort = session.camera.getLanPort();
			info.UID = session.camera.getUid();
			info.NatType = 0;
			info.isSecure = 1;
		}
		return IOTC_ER_NoERROR;
	}

	public static void IOTC_Session_Close(int sid) {
		Session session;
		synchronized (IOTCAPIs.class) {
			session = sessions.remove(sid);
		}
		if (session != null && session.camera != null) {
			session.camera.detach(session);
		}
		AVAPIs.closeSession(sid);
		RDTAPIs.closeSession(sid);
	}

	public static int IOTC_Session_Get_Free_Channel(int sid) {
		Session session = getSession(sid);
		if (session == null || !session.isAlive()) {
			return IOTC_ER_INVALID_SID;
		}
		return session.allocChannel();
	}

	public static int IOTC_Session_Channel_OFF(int sid, int channel) {
		Session session = getSession(sid);
		if (session == null) {
			return IOTC_ER_INVALID_SID;
		}
		session.freeChannel(channel);
		return IOTC_ER_NoERROR;
	}

	/**
	 * Waits waitTimeMs for answers and returns the online devices; num[0] gets their count.
	 */
	public static st_LanSearchInfo[] IOTC_Lan_Search(int[] num, int waitTimeMs) {
		if (!isInitialized()) {
			if (num != null && num.length > 0) {
				num[0] = IOTC_ER_NOT_INITIALIZED;
			}
			return null;
		}
		try {
			Thread.sleep(Math.max(waitTimeMs, 0));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		List<st_LanSearchInfo> found = new ArrayList<>();
		for (StandInCamera camera : StandInCamera.all()) {
			if (camera.isOnline()) {
				st_LanSearchInfo info = new st_LanSearchInfo();
				byte[] uid = camera.getUid().getBytes();
				System.arraycopy(uid, 0, info.UID, 0, Math.min(uid.length, info.UID.length - 1));
				byte[] ip = StandInCamera.LAN_IP.getBytes();
				System.arraycopy(ip, 0, info.IP, 0, Math.min(ip.length, info.IP.length - 1));
				info.port = camera.getLanPort();
				found.add(info);
			}
		}
		if (num != null && num.length > 0) {
			num[0] = found.size();
		}
		return found.toArray(new st_LanSearchInfo[0]);
	}
}
