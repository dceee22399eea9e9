package com.dalsalix.bean.action.actionResponseModel;

import com.tutk.IOTC.Packet;
import com.dalsalix.utils.data.StringUtils;

import java.util.Arrays;
import java.util.Objects;

/**
 * Email settings that map to a fixed-size little-endian byte record. parseContent writes the
 * record and the byte[] constructor reads it back.
 */
public class EmailInfo implements ICloneable<EmailInfo>, Cloneable {
	private int u32Channel;
	private String strSvr;
	private int u32Port;
	private int u32Auth;
	private int u32LoginType;
	private String strUsernm;
	private String strPasswd;
	private String strFrom;
	private String[] strTo;
	private String strSubject;
	private String strText;
	private Boolean isCheck;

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

	public int getU32Auth() {
		return u32Auth;
	}

	public void setU32Auth(int u32Auth) {
		this.u32Auth = u32Auth;
	}

	public int getU32LoginType() {
		return u32LoginType;
	}

	public void setU32LoginType(int u32LoginType) {
		this.u32LoginType = u32LoginType;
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

	public String getStrFrom() {
		return strFrom;
	}

	public void setStrFrom(String strFrom) {
		this.strFrom = strFrom;
	}

	public String[] getStrTo() {
		return strTo;
	}

	public void setStrTo(String[] strTo) {
		this.strTo = strTo;
	}

	public String getStrSubject() {
		return strSubject;
	}

	public void setStrSubject(String strSubject) {
		this.strSubject = strSubject;
	}

	public String getStrText() {
		return strText;
	}

	public void setStrText(String strText) {
		this.strText = strText;
	}

	public Boolean getIsCheck() {
		return isCheck;
	}

	public void setIsCheck(Boolean isCheck) {
		this.isCheck = isCheck;
	}

	/**
	 * Instantiates a new email info.
	 *
	 * @param strUsernm the str usernm
	 * @param strPasswd the str passwd
	 * @param strTo     the str to
	 * @param strSvr    the str svr
	 * @param u32Port   the u32 port
	 * @param u32Auth   the u32 auth
	 * @param strSubject the str subject
	 * @param strText    the str text
	 */
	public EmailInfo(String strUsernm, String strPasswd, String strTo, String strSvr, int u32Port, int u32Auth,
			String strSubject, String strText) {
		// The sender is always set to the user name. The one recipient goes into slot 0 of a
		// three-slot array, and slots 1 and 2 stay null.
		this.strUsernm = strUsernm;
		this.strFrom = strUsernm;
		this.strPasswd = strPasswd;
		this.strTo = new String[3];
		this.strTo[0] = strTo;
		this.strSvr = strSvr;
		this.u32Port = u32Port;
		this.u32Auth = u32Auth;
		this.strSubject = strSubject;
		this.strText = strText;
	}

	/**
	 * Packs the fields into a byte array.
	 *
	 * @return the byte[]
	 */
	public byte[] parseContent() {
		// Record layout: channel 0, server 4 (64 bytes), port 68, auth 72, login type 76, user 80
		// (64), password 144 (64), from 208 (64), three recipients 272 (64 each), subject 464
		// (128), text 592 (256), check flag 848 (4). 848 + 4 = 852.
		byte[] buf = new byte[852];

		System.arraycopy(Packet.intToByteArray_Little(u32Channel), 0, buf, 0, 4);

		// Strings are copied at their byte length, cut to their slot size, with no terminator added.
		// The rest of each slot stays zero, because the array starts zeroed.
		System.arraycopy(strSvr.getBytes(), 0, buf, 4, Math.min(strSvr.getBytes().length, 64));

		System.arraycopy(Packet.intToByteArray_Little(u32Port), 0, buf, 68, 4);

		System.arraycopy(Packet.intToByteArray_Little(u32Auth), 0, buf, 72, 4);

		System.arraycopy(Packet.intToByteArray_Little(u32LoginType), 0, buf, 76, 4);

		System.arraycopy(strUsernm.getBytes(), 0, buf, 80, Math.min(strUsernm.getBytes().length, 64));

		System.arraycopy(strPasswd.getBytes(), 0, buf, 144, Math.min(strPasswd.getBytes().length, 64));

		System.arraycopy(strFrom.getBytes(), 0, buf, 208, Math.min(strFrom.getBytes().length, 64));

		int offset = 272;

		// Null recipient slots are skipped, so their 64 bytes stay zero, but the offset still
		// moves past them.
		for (int i = 0; i < 3; i++) {
			if (strTo[i] != null)
				System.arraycopy(strTo[i].getBytes(), 0, buf, offset, Math.min(strTo[i].getBytes().length, 64));

			offset += 64;
		}

		System.arraycopy(strSubject.getBytes(), 0, buf, offset, Math.min(strSubject.getBytes().length, 128));

		offset += 128;

		System.arraycopy(strText.getBytes(), 0, buf, offset, Math.min(strText.getBytes().length, 256));

		offset += 256;

		// After the three recipients, 128 for the subject and 256 for the text, offset is 272 +
		// 192 + 128 + 256 = 848.
		System.arraycopy(Packet.intToByteArray_Little(Boolean.TRUE.equals(isCheck) ? 1 : 0), 0, buf, offset, 4);

		return buf;
	}

	/**
	 * Instantiates a new email info from raw data.
	 *
	 * @param btBuf the bt buf
	 */
	public EmailInfo(byte[] btBuf) {
		// 720 bytes reach through the subject (ending at 592) plus 128 bytes of text. A null or
		// shorter buffer leaves every field at its default, so the Strings and strTo stay null.
		if ((btBuf != null) && (btBuf.length >= 720)) {
			this.u32Channel = Packet.byteArrayToInt_Little(btBuf, 0);

			this.strSvr = StringUtils.getString(btBuf, 4, 64);

			this.u32Port = Packet.byteArrayToInt_Little(btBuf, 68);

			this.u32Auth = Packet.byteArrayToInt_Little(btBuf, 72);

			this.u32LoginType = Packet.byteArrayToInt_Little(btBuf, 76);

			this.strUsernm = StringUtils.getString(btBuf, 80, 64);

			this.strPasswd = StringUtils.getString(btBuf, 144, 64);

			this.strFrom = StringUtils.getString(btBuf, 208, 64);

			int offset = 272;

			this.strTo = new String[3];

			for (int i = 0; i < 3; i++) {
				this.strTo[i] = StringUtils.getString(btBuf, offset, 64);
				offset += 64;
			}

			this.strSubject = StringUtils.getString(btBuf, offset, 128);

			// The text field is read from 592, up to its 256 bytes or the end of a shorter buffer.
			this.strText = StringUtils.getString(btBuf, offset + 128, Math.min(256, btBuf.length - offset - 128));

			// The check flag at 848 is read when the buffer holds it, else it starts false.
			this.isCheck = btBuf.length >= 852 && Packet.byteArrayToInt_Little(btBuf, 848) == 1;
		}
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;

		if (other == null || getClass() != other.getClass())
			return false;

		EmailInfo info = (EmailInfo) other;
		// isCheck takes no part in equality. Every other field must match, and the recipient
		// arrays are compared element by element.
		return u32Channel != info.u32Channel
				|| u32Port != info.u32Port
				|| u32Auth != info.u32Auth
				|| u32LoginType != info.u32LoginType
				|| !strSvr.equals(info.strSvr)
				|| !strUsernm.equals(info.strUsernm)
				|| !strPasswd.equals(info.strPasswd)
				|| !strFrom.equals(info.strFrom)
				|| !Arrays.equals(strTo, info.strTo)
				|| !strSubject.equals(info.strSubject)
				|| !strText.equals(info.strText) ? false : true;
	}

	@Override
	public int hashCode() {
		int result = Objects.hash(u32Channel, strSvr, u32Port, u32Auth, u32LoginType, strUsernm, strPasswd, strFrom, strSubject, strText);
		// Folds in the recipient array by content, matching Arrays.equals in equals(). Like
		// equals, it leaves out isCheck.
		result = result * 31 + Arrays.hashCode(strTo);
		return result;
	}

	@Override
	public EmailInfo clone() {

		try {
			EmailInfo info = (EmailInfo) super.clone();
			// A new recipient array is made so the copy's slots can change without touching the
			// original. The Strings themselves are shared. The loop reads exactly three slots.
			info.strTo = new String[3];
			for(int i=0;i<3;i++) {
				info.strTo[i] = strTo[i];
			}
			return info;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}
}
