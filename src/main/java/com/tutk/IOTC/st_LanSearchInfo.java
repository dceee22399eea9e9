package com.tutk.IOTC;

/**
 * One device answering a LAN search: zero-padded UID and IP text, and its port.
 */
public class st_LanSearchInfo {
	public byte[] UID = new byte[21];
	public byte[] IP = new byte[16];
	public int port;
}
