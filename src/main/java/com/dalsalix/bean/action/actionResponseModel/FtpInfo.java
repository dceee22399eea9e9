/*
 * Maps an FTP settings record between a little-endian byte buffer and typed fields. The byte-array
 * constructor decodes a received buffer of at least 464 bytes, and the setters let a caller edit
 * values. parseContent then encodes the current fields into a 476-byte buffer with the same
 * offsets, plus a 4-byte flag at 464. equals, hashCode and clone cover every field, so a clone
 * compares equal to its source until either is edited.
 */
package com.dalsalix.bean.action.actionResponseModel;

import com.tutk.IOTC.Packet;
import com.dalsalix.utils.data.StringUtils;

import java.util.Objects;

public class FtpInfo implements ICloneable<FtpInfo>, Cloneable {
    private int u32Channel; // 通道号
    private String strSvr; // 服务器IP、域名
    private int u32Port; // 端口号
    private int u32Mode; // 模式
    private String strUsernm; // 用户名
    private String strPasswd; // 密码
    private String strFilePath; // 文件存储路径
    private int u32CreatePath; // 自动创建路径
    /**
     * A Boolean object rather than a primitive: it stays null when the constructor skips parsing,
     * and parseContent unboxes it.
     */
    private Boolean isCheck; // 扩展

    public int getU32Channel() {
        return u32Channel;
    }

    public void setU32Channel(int u32Channel) {
        this.u32Channel = u32Channel;
    }

    public String getStrSvr() {
        return strSvr;
    }

    public void setStrSvr(String strSvr) {
        this.strSvr = strSvr;
    }

    public int getU32Port() {
        return u32Port;
    }

    public void setU32Port(int u32Port) {
        this.u32Port = u32Port;
    }

    public int getU32Mode() {
        return u32Mode;
    }

    public void setU32Mode(int u32Mode) {
        this.u32Mode = u32Mode;
    }

    public String getStrUsernm() {
        return strUsernm;
    }

    public void setStrUsernm(String strUsernm) {
        this.strUsernm = strUsernm;
    }

    public String getStrPasswd() {
        return strPasswd;
    }

    public void setStrPasswd(String strPasswd) {
        this.strPasswd = strPasswd;
    }

    public String getStrFilePath() {
        return strFilePath;
    }

    public void setStrFilePath(String strFilePath) {
        this.strFilePath = strFilePath;
    }

    public int getU32CreatePath() {
        return u32CreatePath;
    }

    public void setU32CreatePath(int u32CreatePath) {
        this.u32CreatePath = u32CreatePath;
    }

    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        this.isCheck = check;
    }

    /**
     * Layout read here: channel at 0, server 64 bytes at 4, port at 68, mode at 72, user name 64
     * bytes at 76, password 64 bytes at 140, path 256 bytes at 204, create-path int at 460; 460 +
     * 4 gives the 464-byte minimum. A null or shorter buffer leaves every field at its default:
     * ints 0 and references null.
     */
    public FtpInfo(byte[] responseContent) {
        if (responseContent != null && responseContent.length >= 464) {
            this.u32Channel = Packet.byteArrayToInt_Little(responseContent, 0);
            this.strSvr = StringUtils.getString(responseContent, 4, 64);
            this.u32Port = Packet.byteArrayToInt_Little(responseContent, 68);
            this.u32Mode = Packet.byteArrayToInt_Little(responseContent, 72);
            this.strUsernm = StringUtils.getString(responseContent, 76, 64);
            this.strPasswd = StringUtils.getString(responseContent, 140, 64);
            this.strFilePath = StringUtils.getString(responseContent, 204, 256);
            this.u32CreatePath = Packet.byteArrayToInt_Little(responseContent, 460);
            // The flag is not read from the buffer; decoding always starts it as false.
            this.isCheck = false;
        }
    }

    /**
     * Precondition: the four Strings and isCheck must be non-null, as after a full decode or
     * explicit setters, since each is dereferenced or unboxed without a check.
     */
    public byte[] parseContent() {
        // 476 bytes: the 464-byte decoded layout, the 4-byte flag at 464, and eight trailing bytes
        // that stay zero.
        byte[] actionContent = new byte[476];
        byte[] temp = null;
        // 通道号
        temp = Packet.intToByteArray_Little(this.u32Channel);
        System.arraycopy(temp, 0, actionContent, 0, temp.length);

        // 服务器地址
        temp = this.strSvr.getBytes();
        // Text longer than the 64-byte field is cut to the first 64 bytes from getBytes, which
        // uses the platform default charset. Shorter text leaves the rest of the field zero; for
        // example, a 10-byte host fills bytes 4 to 13, and 14 to 67 stay zero.
        System.arraycopy(temp, 0, actionContent, 4, temp.length > 64 ? 64 : temp.length);

        // 端口号
        temp = Packet.intToByteArray_Little(this.u32Port);
        System.arraycopy(temp, 0, actionContent, 68, temp.length);

        // 模式
        temp = Packet.intToByteArray_Little(this.u32Mode);
        System.arraycopy(temp, 0, actionContent, 72, temp.length);

        // 用户名
        temp = this.strUsernm.getBytes();
        System.arraycopy(temp, 0, actionContent, 76, temp.length > 64 ? 64 : temp.length);

        // 密码
        temp = this.strPasswd.getBytes();
        System.arraycopy(temp, 0, actionContent, 140, temp.length > 64 ? 64 : temp.length);

        // 文件存储路径
        temp = this.strFilePath.getBytes();
        System.arraycopy(temp, 0, actionContent, 204, temp.length > 256 ? 256 : temp.length);

        // 自动创建路径
        temp = Packet.intToByteArray_Little(this.u32CreatePath);
        System.arraycopy(temp, 0, actionContent, 460, temp.length);

        // 扩展1
        temp = Packet.intToByteArray_Little(this.isCheck ? 1 : 0);
        // Encodes true as 1 and false as 0 in a little-endian int.
        System.arraycopy(temp, 0, actionContent, 464, temp.length);

        return actionContent;
    }

    @Override
    public FtpInfo clone() {
        FtpInfo ftpInfo = null;
        try {
            // A shallow copy is enough: all fields are primitives or immutable Strings and
            // Boolean.
            ftpInfo = (FtpInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return ftpInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FtpInfo ftpInfo = (FtpInfo) o;
        return (
                u32Channel == ftpInfo.u32Channel
                        && u32Port == ftpInfo.u32Port
                        && u32Mode == ftpInfo.u32Mode
                        && u32CreatePath == ftpInfo.u32CreatePath
                        && Objects.equals(strSvr, ftpInfo.strSvr)
                        && Objects.equals(strUsernm, ftpInfo.strUsernm)
                        && Objects.equals(strPasswd, ftpInfo.strPasswd)
                        && Objects.equals(strFilePath, ftpInfo.strFilePath)
                        && Objects.equals(isCheck, ftpInfo.isCheck)
        );
    }

    @Override
    public int hashCode() {
        return Objects.hash(u32Channel, strSvr, u32Port, u32Mode, strUsernm, strPasswd, strFilePath, u32CreatePath, isCheck);
    }
}
