// Stand-in for the TUTK IOTC SDK: session information filled by IOTC_Session_Check_Ex (see IOTCAPIs).
package com.tutk.IOTC;

public class St_SInfoEx {
	/** 0 = P2P, 1 = relay, 2 = LAN. */
	public int Mode;
	public String RemoteIP = "";
	public int RemotePort;
	public String UID = "";
	public int NatType;
	public int isSecure;

	@Override
	public String toString() {
		return "St_SInfoEx{Mode=" + Mode + ", RemoteIP=" + RemoteIP + ", RemotePort=" + RemotePort
				+ ", UID=" + UID + ", NatType=" + NatType + ", isSecure=" + isSecure + "}";
	}
}
