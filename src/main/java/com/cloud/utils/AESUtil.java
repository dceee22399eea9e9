/*
 * Static helpers that encrypt and decrypt with AES and carry the ciphertext as Base64 text with no
 * line breaks. The GCM pair takes a ready key object and a caller-supplied nonce. The CBC methods
 * build the key from a string or raw bytes and use PKCS5 padding. Each call creates and
 * initialises its own Cipher, so no state is shared between calls. Text from a CBC encrypt method
 * only decodes with a CBC decrypt method when both sides pass the same key and IV bytes.
 */
package com.cloud.utils;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * Transformation used by the GCM pair; with NoPadding the ciphertext is the plaintext length
     * plus the authentication tag that GCM appends.
     */
    private static final String AES_MODE = "AES/GCM/NoPadding";

    
    /**
     * AES加密
     *
     * @param content 待加密的内容
     * @param aesKey  加密使用的aesKey
     * @return 加密后的内容
     */
    public static String encryptAES(String content, SecretKeySpec aesKey, byte buf[]) throws Exception {
        // buf is the GCM nonce, and decryptAES needs the same bytes; the content is turned into
        // bytes with the platform default charset.
        Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(buf));
        byte[] bytes = cipher.doFinal(content.getBytes());
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * AES解密
     *
     * @param strContent 待解密的内容
     * @param aesKey     加密的密钥
     * @return 解密后的内容
     */
    public static String decryptAES(String strContent, SecretKeySpec aesKey, byte buf[]) throws Exception  {
        // Decoding with NO_WRAP mirrors encryptAES; doFinal throws if the authentication tag does
        // not match (wrong key, wrong nonce or altered text), and that exception reaches the
        // caller.
        byte[] content = Base64.decode(strContent.getBytes(), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(buf));
        byte[] result = cipher.doFinal(content);
        return new String(result);
    }



    /**
     * Null or empty input returns an empty string before any key is built. The key string's bytes
     * must be 16, 24 or 32 long to form an AES key and the IV string's bytes exactly 16, or init
     * throws; a 16-character ASCII key gives AES-128. type names the charset of the plaintext
     * only.
     */
    public static String encryptCBC (String encryptBytes, String type, String key, String ivStr) throws Exception{
        if(TextUtils.isEmpty(encryptBytes)){
           return "";
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ivStr.getBytes())); //使用CBC模式，需要一个向量iv
        byte[] encrypted = cipher.doFinal(encryptBytes.getBytes(type));
        return toBase64(encrypted);
    }

    /**
     * Raw-bytes variant with no empty check; the key and IV arrays go to the cipher unchanged, so
     * the same length rules apply.
     */
    public static String encryptCBC (byte[] encryptBytes, String type, byte[] key, byte[] ivStr) throws Exception{

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ivStr)); //使用CBC模式，需要一个向量iv
        byte[] encrypted = cipher.doFinal(encryptBytes);
        return toBase64(encrypted);
    }

    /**
     * Takes the plaintext already as bytes; an empty array still yields one full padding block of
     * 16 bytes, which is 24 Base64 characters.
     */
    public static String encryptCBC (byte[] encryptBytes, String type, String key, String ivStr) throws Exception{

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ivStr.getBytes())); //使用CBC模式，需要一个向量iv
        byte[] encrypted = cipher.doFinal(encryptBytes);
        return toBase64(encrypted);
    }

    /**
     * Encodes the string's default-charset bytes as Base64, without any encryption.
     */
    public static String toBase64(String content){
        return Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
    }

    public static byte[] base642Bytes(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    public static String toBase64(byte[] content){
        return Base64.encodeToString(content, Base64.NO_WRAP);
    }


    /**
     * Reverse of the string encryptCBC: Base64-decode, decrypt, then decode the plaintext with
     * charset type. Empty input gives an empty string, while any failure (bad Base64, wrong key
     * length, bad padding, unknown charset) is caught and gives null, so null means failure and
     * empty means empty input.
     */
    public static String decryptCBC (String encryptBytes, String type, String key, String ivStr) throws Exception {
        try {
            if (TextUtils.isEmpty(encryptBytes)) {
                return "";
            }
            byte[] raw = key.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivStr.getBytes()));
            byte[] decodeBytes = base642Bytes(encryptBytes);
            byte[] original = cipher.doFinal(decodeBytes);
            String originalString = new String(original, type);
            return originalString;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Like decryptCBC but returns the plaintext bytes; here type is the charset that turns the key
     * string into bytes, and both empty input and any failure give null.
     */
    public static byte[] decryptCBCForBytes (String encryptBytes, String type, String key, String ivStr) throws Exception {
        try {
            if (TextUtils.isEmpty(encryptBytes)) {
                return null;
            }
            byte[] raw = key.getBytes(type);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivStr.getBytes()));
            byte[] decodeBytes = base642Bytes(encryptBytes);
            byte[] original = cipher.doFinal(decodeBytes);
            return original;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Key and IV come as raw bytes; the IV must be 16 bytes and the ciphertext a multiple of 16
     * bytes, otherwise the caught exception gives null.
     */
    public static byte[] decryptCBCForBytes (byte[] encryptBytes, byte[] key, byte[] ivStr) throws Exception {
        try {

            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivStr));
            byte[] original = cipher.doFinal(encryptBytes);
            return original;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Decrypts with no separate IV, so a 16-byte key also serves as its own IV; a key shorter than
     * 16 bytes makes arraycopy throw, which is caught and returns null.
     */
    public static byte[] decryptCBCForBytes (byte[] encryptBytes, byte[] key) throws Exception {
        try {

            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"

            // IV is taken from the first 16 bytes of the key
            byte[] ivStr = new byte[16];

            System.arraycopy(key, 0, ivStr, 0, 16);

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivStr));

            byte[] original = cipher.doFinal(encryptBytes);
            return original;
        }catch (Exception e){
            return null;
        }
    }

}
