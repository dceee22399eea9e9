// Stand-in for the TUTK AV SDK: one identity record of the AV server (plain struct, see AVAPIs).
package com.tutk.IOTC;

public class St_AvIdentity {
	public String identity;
}
