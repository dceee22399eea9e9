/*
 * Holds an e-mail settings record as fixed-size byte fields that mirror an 848-byte little-endian
 * buffer. The constructor copies a received buffer into the arrays, and the String setters write
 * text into them with zero padding. The getters turn the arrays back into Strings through
 * StringUtils, and parseContent writes all fields back at the same offsets. Every copy relies on
 * the array lengths, so callers must not replace the public arrays with ones of other sizes.
 */
package com.dalsalix.bean.action.actionResponseModel;

import com.tutk.IOTC.Packet;
import com.dalsalix.utils.data.StringUtils;

import java.util.Arrays;

public class HI_P2P_S_EMAIL_PARAM2 {
    public int u32Channel;
    public byte[] strSvr = new byte[64];
    public int u32Port;
    public int u32Auth;
    public int u32LoginType;
    public byte[] strUsernm = new byte[64];
    public byte[] strPasswd = new byte[64];
    public byte[] strFrom = new byte[64];
    /**
     * Three 64-byte recipient slots, stored back to back in the buffer.
     */
    public byte[][] strTo = new byte[3][64];
    public byte[] strSubject = new byte[128];
    public byte[] strText = new byte[256];

    public HI_P2P_S_EMAIL_PARAM2(byte[] responseContent) {
        // 848 = 4 channel + 64 server + 3 × 4 ints + 3 × 64 for user, password and sender + 3 × 64
        // recipients + 128 subject + 256 text. A null or shorter buffer leaves all ints 0 and all
        // arrays zero-filled.
        if (responseContent != null && responseContent.length >= 848) {
            u32Channel = Packet.byteArrayToInt_Little(responseContent, 0);
            System.arraycopy(responseContent, 4, strSvr, 0, 64);
            u32Port = Packet.byteArrayToInt_Little(responseContent, 68);
            u32Auth = Packet.byteArrayToInt_Little(responseContent, 72);
            u32LoginType = Packet.byteArrayToInt_Little(responseContent, 76);
            System.arraycopy(responseContent, 80, strUsernm, 0, 64);
            System.arraycopy(responseContent, 144, strPasswd, 0, 64);
            System.arraycopy(responseContent, 208, strFrom, 0, 64);
            // Recipients start at 272, the end of the sender field (208 + 64); after the loop
            // offset is 464, so the subject spans 464 to 591 and the text 592 to 847.
            int offset = 272;
            for (int i = 0; i < 3; i++) {
                System.arraycopy(responseContent, offset, strTo[i], 0, 64);
                offset += 64;
            }
            System.arraycopy(responseContent, offset, strSubject, 0, 128);
            System.arraycopy(responseContent, offset + 128, strText, 0, 256);
        }
    }

    public byte[] parseContent() {
        // Writes exactly the offsets the constructor reads, so decoding a buffer and encoding it
        // unchanged reproduces all 848 bytes.
        byte[] actionContent = new byte[848];
        byte[] temp = null;
        // 通道号
        temp = Packet.intToByteArray_Little(this.u32Channel);
        System.arraycopy(temp, 0, actionContent, 0, temp.length);

        // 地址、域名
        System.arraycopy(this.strSvr, 0, actionContent, 4, 64);

        // 端口号
        temp = Packet.intToByteArray_Little(this.u32Port);
        System.arraycopy(temp, 0, actionContent, 68, temp.length);

        // 验证
        temp = Packet.intToByteArray_Little(this.u32Auth);
        System.arraycopy(temp, 0, actionContent, 72, temp.length);

        // 登录类型
        temp = Packet.intToByteArray_Little(this.u32LoginType);
        System.arraycopy(temp, 0, actionContent, 76, temp.length);

        // 用户名
        System.arraycopy(this.strUsernm, 0, actionContent, 80, 64);

        // 密码
        System.arraycopy(this.strPasswd, 0, actionContent, 144, 64);

        // 发送邮箱
        System.arraycopy(this.strFrom, 0, actionContent, 208, 64);

        // 接收邮箱
        int offset = 272;
        for (int i = 0; i < 3; i++) {
            System.arraycopy(this.strTo[i], 0, actionContent, offset, 64);
            offset += 64;
        }

        // 邮件主题
        System.arraycopy(this.strSubject, 0, actionContent, offset, 128);

        // 正文
        System.arraycopy(this.strText, 0, actionContent, offset + 128, 256);

        return actionContent;
    }

    public void setStrSvr(String strSvr) {
        byte[] tmpBytes = strSvr.getBytes();
        // Zero-fills first so a shorter new value leaves no bytes of the old one. Text over 64
        // bytes from the default-charset getBytes is cut to 64, and a null argument throws before
        // the array is touched.
        Arrays.fill(this.strSvr,(byte) 0);
        int copyLen=tmpBytes.length<=64?tmpBytes.length:64;
        System.arraycopy(tmpBytes, 0, this.strSvr, 0, copyLen);
    }

    public void setStrUsernm(String strUsernm) {
        byte[] tmpBytes = strUsernm.getBytes();
        Arrays.fill(this.strUsernm,(byte) 0);
        int copyLen=tmpBytes.length<=64?tmpBytes.length:64;
        System.arraycopy(tmpBytes, 0, this.strUsernm, 0, copyLen);
    }

    public void setStrPasswd(String strPasswd) {
        byte[] tmpBytes = strPasswd.getBytes();
        Arrays.fill(this.strPasswd,(byte) 0);
        int copyLen=tmpBytes.length<=64?tmpBytes.length:64;
        System.arraycopy(tmpBytes, 0, this.strPasswd, 0, copyLen);
    }

    public void setStrFrom(String strFrom) {
        byte[] tmpBytes = strFrom.getBytes();
        Arrays.fill(this.strFrom,(byte) 0);
        int copyLen=tmpBytes.length<=64?tmpBytes.length:64;
        System.arraycopy(tmpBytes, 0, this.strFrom, 0, copyLen);
    }

    public void setStrTo(String strTo) {
        byte[] tmpBytes = strTo.getBytes();
        // Writes only the first recipient slot; slots 1 and 2 keep whatever the constructor or
        // direct array access put there.
        Arrays.fill(this.strTo[0],(byte) 0);
        int copyLen=tmpBytes.length<=64?tmpBytes.length:64;
        System.arraycopy(tmpBytes, 0, this.strTo[0], 0, copyLen);
    }

    public void setStrSubject(String strSubject) {
        byte[] tmpBytes = strSubject.getBytes();
        Arrays.fill(this.strSubject,(byte) 0);
        // Same pattern with a 128-byte limit, matching the subject field size.
        int copyLen=tmpBytes.length<=128?tmpBytes.length:128;
        System.arraycopy(tmpBytes, 0, this.strSubject, 0, copyLen);
    }

    public void setStrText(String strText) {
        byte[] tmpBytes = strText.getBytes();
        Arrays.fill(this.strText,(byte) 0);
        // 256-byte limit, the size of the text field.
        int copyLen=tmpBytes.length<=256?tmpBytes.length:256;
        System.arraycopy(tmpBytes, 0, this.strText, 0, copyLen);
    }

    public int getU32Channel() {
        return u32Channel;
    }

    public String getStrSvr() {
        // The arrays start non-null, so null comes back only if a caller assigned null to the
        // public field.
        if (strSvr == null) {
            return null;
        } else {
            return StringUtils.getString(strSvr);
        }
    }

    public int getU32Port() {
        return u32Port;
    }

    public int getU32Auth() {
        return u32Auth;
    }

    public int getU32LoginType() {
        return u32LoginType;
    }

    public String getStrUsernm() {
        if (strUsernm == null) {
            return null;
        } else {
            return StringUtils.getString(strUsernm);
        }
    }

    public String getStrPasswd() {
        if (strPasswd == null) {
            return null;
        } else {
            return StringUtils.getString(strPasswd);
        }
    }

    public String getStrFrom() {
        if (strFrom == null) {
            return null;
        } else {
            return StringUtils.getString(strFrom);
        }
    }

    public String[] getStrTo() {
        if (strTo == null) {
            return null;
        } else {
            // Returns one String per slot, including empty slots, so the array has three entries
            // unless the public field was replaced.
            String[] to = new String[strTo.length];
            for (int i = 0; i < strTo.length; i++) {
                to[i] = StringUtils.getString(strTo[i]);
            }
            return to;
        }
    }

    public String getStrSubject() {
        if (strSubject == null) {
            return null;
        } else {
            return StringUtils.getString(strSubject);
        }
    }

    public String getStrText() {
        if (strText == null) {
            return null;
        } else {
            return StringUtils.getString(strText);
        }
    }
}
