// Stand-in for the TUTK IOTC SDK: input of IOTC_Connect_ByUIDEx (plain struct, see IOTCAPIs).
package com.tutk.IOTC;

public class St_IOTCConnectInput {
	public int authenticationType;
	public String authKey;
	public int timeout;
}
