package com.tutk.IOTC;

/**
 * Process-wide entry points of the P2P layer: SDK setup, LAN search and a hex dump for logs.
 */
public class Camera {
	private static final String HEXES = "0123456789ABCDEF";

	public static int init() {
		return TkCamera.init();
	}

	public static int uninit() {
		return TkCamera.uninit();
	}

	/**
	 * Searches the LAN for waitTimeMs and returns the devices that answered, or null when none did
	 * or the search failed.
	 */
	public static st_LanSearchInfo[] SearchLAN(int waitTimeMs) {
		int[] num = new int[1];
		st_LanSearchInfo[] result = IOTCAPIs.IOTC_Lan_Search(num, waitTimeMs);
		if (result == null || num[0] <= 0) {
			return null;
		}
		return result;
	}

	/**
	 * Upper-case hex pairs separated by spaces, for at most size bytes. Null input gives "".
	 */
	public static String getHex(byte[] raw, int size) {
		if (raw == null) {
			return "";
		}
		int n = Math.min(raw.length, Math.max(size, 0));
		StringBuilder hex = new StringBuilder(3 * n);
		for (int i = 0; i < n; i++) {
			byte b = raw[i];
			hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt(b & 0x0F)).append(' ');
		}
		return hex.toString();
	}
}
