// Stand-in for the TUTK RDT SDK (libRDTAPIs): reliable-data channels over the IOTCAPIs stand-in
// sessions. The stand-in cameras have no file service, so a channel opens but carries no data:
// reads wait for their timeout (or for RDT_Destroy / the session's end) and return an error.
package com.tutk.IOTC;

import java.util.HashMap;
import java.util.Map;

public class RDTAPIs {
	public static final int RDT_ER_NoERROR = 0;
	public static final int RDT_ER_NOT_INITIALIZED = -10000;
	public static final int RDT_ER_ALREADY_INITIALIZED = -10001;
	public static final int RDT_ER_EXCEED_MAX_CHANNEL = -10002;
	public static final int RDT_ER_RDT_DESTROYED = -10006;
	public static final int RDT_ER_TIMEOUT = -10007;
	public static final int RDT_ER_INVALID_RDT_ID = -10008;
	public static final int RDT_ER_REMOTE_ABORT = -10010;
	public static final int RDT_ER_INVALID_ARG = -10014;

	private static final int MAX_CHANNELS = 64;

	private static final class Channel {
		final int sid;
		volatile boolean destroyed;

		Channel(int sid) {
			this.sid = sid;
		}
	}

	private static boolean initialized;
	private static final Map<Integer, Channel> channels = new HashMap<>();

	public static synchronized int RDT_Initialize() {
		if (initialized) {
			return RDT_ER_ALREADY_INITIALIZED;
		}
		initialized = true;
		return RDT_ER_NoERROR;
	}

	public static synchronized int RDT_DeInitialize() {
		for (Channel channel : channels.values()) {
			channel.destroyed = true;
		}
		channels.clear();
		initialized = false;
		return RDT_ER_NoERROR;
	}

	/**
	 * The timeout and the IOTC channel id are ignored in this stub: the RDT channel is created at
	 * once without the remote side, while the SDK creates it on the given IOTC channel.
	 */
	public static synchronized int RDT_Create(int sid, int timeoutMs, int channelId) {
		if (!initialized) {
			return RDT_ER_NOT_INITIALIZED;
		}
		IOTCAPIs.Session session = IOTCAPIs.getSession(sid);
		if (session == null || !session.isAlive()) {
			return IOTCAPIs.IOTC_ER_INVALID_SID;
		}
		for (int id = 0; id < MAX_CHANNELS; id++) {
			if (!channels.containsKey(id)) {
				channels.put(id, new Channel(sid));
				return id;
			}
		}
		return RDT_ER_EXCEED_MAX_CHANNEL;
	}

	public static int RDT_Read(int rdtId, byte[] buf, int size, int timeoutMs) {
		Channel channel;
		synchronized (RDTAPIs.class) {
			channel = channels.get(rdtId);
		}
		if (channel == null) {
			return RDT_ER_INVALID_RDT_ID;
		}
		long deadline = System.currentTimeMillis() + Math.max(timeoutMs, 0);
		while (System.currentTimeMillis() < deadline) {
			if (channel.destroyed) {
				return RDT_ER_RDT_DESTROYED;
			}
			IOTCAPIs.Session session = IOTCAPIs.getSession(channel.sid);
			if (session == null || !session.isAlive()) {
				return RDT_ER_REMOTE_ABORT;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return RDT_ER_TIMEOUT;
			}
		}
		return RDT_ER_TIMEOUT;
	}

	public static synchronized int RDT_Destroy(int rdtId) {
		Channel channel = channels.remove(rdtId);
		if (channel == null) {
			return RDT_ER_INVALID_RDT_ID;
		}
		channel.destroyed = true;
		return RDT_ER_NoERROR;
	}

	static synchronized void closeSession(int sid) {
		for (Channel channel : channels.values()) {
			if (channel.sid == sid) {
				channel.destroyed = true;
			}
		}
	}
}
