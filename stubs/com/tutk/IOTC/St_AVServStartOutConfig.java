// Stand-in for the TUTK AV SDK: output of avServStartEx (plain struct, see AVAPIs).
package com.tutk.IOTC;

public class St_AVServStartOutConfig {
	public int resend;
	public int two_way_streaming;
	public int auth_type;
	public String account_or_identity;
}
