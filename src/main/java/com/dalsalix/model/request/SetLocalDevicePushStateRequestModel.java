/*
 * Builds a push-state request for one device identity. Gson writes appId, regId and switchId under
 * the keys app_id, reg_id and switch_id, and uid and value under their Java names. createSign
 * turns a caller-chosen set of strings into a signature: it sorts them, joins them and hands the
 * result to getMD5 for a lowercase hex digest.
 */
package com.dalsalix.model.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class SetLocalDevicePushStateRequestModel {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @SerializedName("app_id")
    private String appId;
    @SerializedName("reg_id")
    private String regId;
    private int value;
    @SerializedName("switch_id")
    private int switchId = 0;

    public SetLocalDevicePushStateRequestModel(String devIdentity) {
        this.uid = devIdentity;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Arrays.sort reorders the caller's array in place in natural String order, where upper case
     * sorts before lower case. For example, {"b","a","c"} becomes "abc", whose MD5 is returned. An
     * empty array joins to "", and getMD5 returns "".
     */
    public String createSign(String[] args) {
        Arrays.sort(args);
        String value = "";
        for (int i = 0; i < args.length; i++) {
            value += args[i];
        }
        return getMD5(value);
    }

    /**
     * Returns "" for null or empty input. When MD5 is available, each of the 16 digest bytes
     * becomes two lowercase hex digits, giving 32 characters. If the algorithm is missing, the
     * stack trace is printed and the still-empty result is returned.
     */
    public static String getMD5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bs = md5.digest(str.getBytes());
            for (byte b : bs) {
                // The mask maps a negative byte to 0..255: byte -1 gives "ff" rather than
                // "ffffffff", and byte 10 gives "a", which is padded to "0a" below.
                String hex = Integer.toHexString(b & 0x000000ff);
                if (hex.length() == 1) {
                    result = result + "0" + hex;
                } else {
                    result += hex;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getSwitchId() {
        return switchId;
    }

    public void setSwitchId(int switchId) {
        this.switchId = switchId;
    }
}
