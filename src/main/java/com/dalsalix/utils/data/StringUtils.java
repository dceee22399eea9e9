/*
 * Static string helpers that turn zero-terminated byte buffers into UTF-8 strings and pull a 17,
 * 20 or 23 character ID out of scanned text. They also read QR contents either as a plain
 * 20-character ID or as AES-CBC encrypted text, which getString turns into an ID and a second
 * field.
 */
package com.dalsalix.utils.data;

import com.dalsalix.config.SecurityConst;
import com.dalsalix.utils.security.AESUtil;

import java.io.UnsupportedEncodingException;

public class StringUtils {

    /**
     * Stops at the first zero byte, so {65, 66, 0, 67} gives "AB"; the fallback path maps each
     * byte straight to a char.
     */
    public static String getString(byte[] b) {
        try {
            int realLen = b.length;
            for (int i = 0; i < realLen; i++) {
                if (b[i] == 0) {
                    realLen = i;
                    break;
                }
            }
            return new String(b, 0, realLen, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < b.length; i++) {
                if (b[i] == 0) {
                    break;
                } else {
                    sb.append((char) b[i]);
                }
            }
            return sb.toString();
        }
    }

    public static String getString(byte[] b, int offset, int length) {
        try {
            // The zero search is relative to offset: with offset 2, length 4 and a zero at index
            // 3, realLen becomes 1.
            int realLen = length;
            for (int i = offset; i < b.length && i < offset + length; i++) {
                if (b[i] == 0) {
                    realLen = i - offset;
                    break;
                }
            }
            return new String(b, offset, realLen, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder();
            for (int i = offset; i < b.length && i < offset + length; i++) {
                if (b[i] == 0) {
                    break;
                } else {
                    sb.append((char) b[i]);
                }
            }
            return sb.toString();
        }
    }

    public static String takeInnerUid(String content) {
        if (content != null) {
            String matchString = "";
            content = content.replace(" ", "");
            // Spaces are stripped first, and text of any other length above 17 keeps only
            // uppercase letters, digits and hyphens. For example, "uid=ABCD-123456-ABCDE" (21
            // characters) filters to 17 and is returned, while text already 17, 20 or 23 long is
            // returned uppercased as it is.
            if (content.length() != 23 && content.length() != 20 && content.length() != 17 && content.length() > 17) {
                String pattern = "[A-Z0-9\\-]{1}";
                for (int i = 0; i < content.length(); i++) {
                    if (content.substring(i, i + 1).matches(pattern)) {
                        matchString += content.substring(i, i + 1);
                    }
                }
                content = matchString;
            }
        }
        if (content != null && (content.length() == 17 || content.length() == 20 || content.length() == 23))
            return content.toUpperCase();
        return null;
    }

    public static String[] decodeQrCodeContents(String qrCodeContentStr) {
        String[] result = new String[2];
        if (qrCodeContentStr != null) {
            String matchString = "";
            String pattern = "[A-Z0-9\\-]{1}";
            for (int i = 0; i < qrCodeContentStr.length(); i++) {
                if (qrCodeContentStr.substring(i, i + 1).matches(pattern)) {
                    matchString += qrCodeContentStr.substring(i, i + 1);
                }
            }

            // Only a string made entirely of uppercase letters, digits and hyphens and exactly 20
            // long is taken as a plain ID, leaving result[1] null.
            if (qrCodeContentStr.length() == matchString.length() && qrCodeContentStr.length() == 20) {
                result[0] = qrCodeContentStr.toUpperCase();
            } else {
                try {
                    byte[] buff = AESUtil.decryptCBCForBytes(qrCodeContentStr, "utf-8", SecurityConst.SHARE_CBC_KEY, SecurityConst.SHARE_CBC_IV);
                    String resultStr = StringUtils.getString(buff);
                    // The decrypted text is split on '|' and its first two parts are kept; if
                    // there are fewer, the caught exception leaves the unset slots null. A null
                    // input returns null.
                    String[] parts = resultStr.split("\\|");
                    result[0] = parts[0];
                    result[1] = parts[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (qrCodeContentStr == null) return null;
        return result;
    }
}
