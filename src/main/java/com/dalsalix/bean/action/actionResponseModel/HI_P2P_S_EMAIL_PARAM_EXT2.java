/*
 * Builds an 860-byte buffer: the 848 bytes encoded by the given e-mail record, u32Check as a
 * little-endian int at 848, and bytes 852 to 859 left zero.
 */
package com.dalsalix.bean.action.actionResponseModel;

import com.tutk.IOTC.Packet;

public class HI_P2P_S_EMAIL_PARAM_EXT2{
    public HI_P2P_S_EMAIL_PARAM2 email_param;
    byte[] strReserved = new byte[8];
    public int u32Check;

    public static byte[] parseContent(HI_P2P_S_EMAIL_PARAM2 param, int u32Check) {

        byte[] actionContent = new byte[848 + 12];
        byte[] temp = param.parseContent();
        System.arraycopy(temp, 0, actionContent, 0, 848);
        temp = Packet.intToByteArray_Little(u32Check);
        System.arraycopy(temp, 0, actionContent, 848, 4);
        return actionContent;
    }
}
