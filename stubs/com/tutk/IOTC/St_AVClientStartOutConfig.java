// Stand-in for the TUTK AV SDK: output of avClientStartEx (plain struct, see AVAPIs).
package com.tutk.IOTC;

public class St_AVClientStartOutConfig {
	public int server_type;
	public int resend;
	public int two_way_streaming;
	public int sync_recv_data;
	public int security_mode;
}
