/*
 * Provides AES encryption and decryption in GCM mode and in CBC mode with PKCS5 padding, and moves
 * ciphertext as single-line Base64 (NO_WRAP). The encrypt methods and decryptAES let cipher errors
 * propagate to the caller. The CBC decrypt methods catch every exception and return null instead.
 * String keys and IVs are turned into bytes before use, so their encoded length must fit AES (16,
 * 24 or 32 key bytes, and a 16-byte IV for CBC).
 */
package com.dalsalix.utils.security;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * In GCM mode the array from doFinal holds the ciphertext followed by the authentication tag,
     * and decryption checks that tag.
     */
    private final static String AES_MODE = "AES/GCM/NoPadding";

    // AES 加密
    public static String encryptAES(String sSrc, SecretKeySpec key, byte[] iv) throws Exception {
        // 创建密码器
        Cipher cipher = Cipher.getInstance(AES_MODE);
        // 初始化为加密模式的密码器
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        // 加密
        byte[] result = cipher.doFinal(sSrc.getBytes());
        // NO_WRAP keeps the output on one line with no inserted newlines.
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    // AES 解密
    public static String decryptAES(String sSrc, SecretKeySpec key, byte[] iv) throws Exception {
        // 先用base64解码
        byte[] encrypted1 = Base64.decode(sSrc.getBytes(), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] result = cipher.doFinal(encrypted1);
        // A wrong key, IV or altered ciphertext makes doFinal throw on the tag check. The
        // plaintext bytes are read back with the platform default charset, matching the getBytes()
        // used when encrypting.
        return new String(result);
    }


    /**
     * encrypt with AES CBC
     *
     * @param message plain text
     * @param encoder charset of the plain text
     * @param key     AES key
     * @param iv      initialization vector
     * @return Base64 encoded cipher text, or "" for empty input
     * @throws Exception on cipher errors
     */
    public static String encryptCBC(String message, String encoder, String key, String iv) throws Exception {

        // Null or empty input returns "" before the key or IV is touched.
        if (TextUtils.isEmpty(message))
            return "";

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV use the platform default charset. A key that does not encode to 16, 24 or
        // 32 bytes makes init throw.
        byte[] raw = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        return toBase64(cipher.doFinal(message.getBytes(encoder)));
    }

    /**
     * The message bytes are encrypted exactly as given, with no charset conversion.
     */
    public static String encryptCBC(byte[] message, String encoder, byte[] key, byte[] iv) throws Exception {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        return toBase64(cipher.doFinal(message));
    }

    /**
     * A byte message with a string key and IV, both encoded with the platform default charset.
     */
    public static String encryptCBC(byte[] message, String encoder, String key, String iv) throws Exception {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        return toBase64(cipher.doFinal(message));
    }

    public static String toBase64(String message) {
        return Base64.encodeToString(message.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Base64 text that cannot be decoded makes android.util.Base64 throw IllegalArgumentException.
     */
    public static byte[] base642Bytes(String base64Str) {
        return Base64.decode(base64Str, Base64.NO_WRAP);
    }

    public static String toBase64(byte[] message) {
        return Base64.encodeToString(message, Base64.NO_WRAP);
    }

    /**
     * decrypt with AES CBC
     *
     * @param message Base64 encoded cipher text
     * @param encoder charset of the plain text
     * @param key     AES key
     * @param iv      initialization vector
     * @return plain text, "" for empty input, or null on failure
     * @throws Exception declared only; failures return null
     */
    public static String decryptCBC(String message, String encoder, String key, String iv) throws Exception {
        // Any failure here is caught and turns into a null return, including bad Base64, a wrong
        // key size or a padding mismatch from a wrong key. Empty input returns "" instead.
        try {
            if (TextUtils.isEmpty(message))
                return "";
            byte[] byteMi = null;
            byte[] byteMing = null;
            // The key is encoded as UTF-8, while the IV below uses the platform default charset.
            byte[] keyBytes = key.getBytes("utf-8");

            SecretKeySpec skey = new SecretKeySpec(keyBytes, "AES");
            Cipher ciper = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ciper.init(Cipher.DECRYPT_MODE, skey, new IvParameterSpec(iv.getBytes()));
            byteMi = base642Bytes(message);
            byteMing = ciper.doFinal(byteMi);

            return new String(byteMing, encoder);
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Unlike decryptCBC, empty input returns null here, and the key bytes come from the given
     * charset.
     */
    public static byte[] decryptCBCForBytes(String message, String charset, String key, String iv) throws Exception {
        try {
            if (TextUtils.isEmpty(message))
                return null;
            byte[] byteMi = null;
            byte[] byteMing = null;

            byte[] keyBytes = key.getBytes(charset);

            SecretKeySpec skey = new SecretKeySpec(keyBytes, "AES");
            Cipher ciper = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ciper.init(Cipher.DECRYPT_MODE, skey, new IvParameterSpec(iv.getBytes()));
            byteMi = base642Bytes(message);

            byteMing = ciper.doFinal(byteMi);
            return byteMing;

        } catch (Exception e) {
        }
        return null;

    }

    /**
     * The raw byte arrays are used directly as key and IV. Any cipher failure returns null.
     */
    public static byte[] decryptCBCForBytes(byte[] message, byte[] key, byte[] iv) throws Exception {
        try {
            SecretKeySpec skey = new SecretKeySpec(key, "AES");
            Cipher ciper = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ciper.init(Cipher.DECRYPT_MODE, skey, new IvParameterSpec(iv));
            return ciper.doFinal(message);
        } catch (Exception e) {
        }
        return null;
    }

    public static byte[] decryptCBCForBytes(byte[] message, byte[] key) throws Exception {
        try {
            SecretKeySpec skey = new SecretKeySpec(key, "AES");
            Cipher ciper = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // IV 取密钥的前 16 字节
           byte[] iv = new byte[16];
            // A key shorter than 16 bytes makes this copy throw, and the catch below turns that
            // into null.
            System.arraycopy(key,0,iv,0,16);
            ciper.init(Cipher.DECRYPT_MODE, skey, new IvParameterSpec(iv));
            return ciper.doFinal(message);
        } catch (Exception e) {
        }
        return null;
    }
}
