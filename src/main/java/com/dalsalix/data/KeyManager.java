/*
 * Creates, stores and hashes the user's cloud root key, and derives per-device AES key and IV
 * pairs from it with PBKDF2. Keys are persisted through CacheManager, per user. A device whose
 * share state is 1 instead uses a stored blob laid out as key, IV and then agent-id bytes, keyed
 * by device uid plus user id. The class also provides MD5 helpers, RSA key generation and camera
 * secret and password derivation. Most methods print exceptions and return null or an empty string
 * rather than throwing.
 */
package com.dalsalix.data;

import android.text.TextUtils;
import android.util.Log;

import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.utils.security.PBKDF2;
import com.dalsalix.utils.security.RSAUtil;
import com.dalsalix.utils.security.RamdomUtil;

import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class KeyManager {

    /**
     * Produces 32 random bytes, or null if RamdomUtil throws.
     */
    private static byte[] createUserRootCloudKey() {
        try {
            return RamdomUtil.getRandomBytes(32);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public static String createUserRootCloudKeyHex() {
        return PBKDF2.bytesToHex(createUserRootCloudKey());
    }

    /**
     * Returns the first 8 lowercase hex characters of the MD5 of the stored root key bytes, or
     * null when no key is stored. Both this method and keyHex2HashHex use the same 8-character
     * form.
     */
    public static String getUserRootCloudKeyHashHex() {
        String keyHex = getUserRootCloudKeyHex();
        if (keyHex != null) {
            return md5(PBKDF2.hexToBytes(keyHex)).substring(0, 8).toLowerCase();
        } else {
            return null;
        }

    }

    public static String keyHex2HashHex(String keyHex) {
        if (keyHex != null) {
            return md5(PBKDF2.hexToBytes(keyHex)).substring(0, 8).toLowerCase();
        } else {
            return null;
        }

    }

    public static String getUserRootCloudKeyHex() {
        return CacheManager.getUserCloudRootPrivateKeyHex();
    }

    public static boolean saveUserRootCloudKey(String keyHex) {
        CacheManager.saveUserCloudRootPrivateKeyHex(keyHex);
        return true;
    }

    /**
     * Returns the first size bytes of the 16-byte MD5 digest. A size above 16 makes
     * System.arraycopy throw, because only NoSuchAlgorithmException is caught.
     */
    public static byte[] md5(byte[] message, int size) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] data = md.digest(message);
            byte[] key = new byte[size];
            System.arraycopy(data, 0, key, 0, size);
            return key;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Builds lowercase hex and pads single-digit bytes, so 0x0A becomes "0a" and the result is
     * always 32 characters. It returns "" on any exception.
     */
    public static String md5(byte[] message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(message);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i) {
                String hex = Integer.toHexString(array[i] & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            Log.i("md5", sb.toString());
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /********************************************************************
     * get device passwd
     * */
    public static byte[][] getDeviceAesKey_IV(String deviceUid, String userKeyHex) {
        try {
            // The key is derived from the given root key bytes with the device uid as salt, and
            // the IV is then derived from that key with the same salt. The same uid and root key
            // therefore always give the same pair.
            byte[] key = PBKDF2.derive(PBKDF2.hexToBytes(userKeyHex), deviceUid, 1, 16, "HmacSHA1");
            byte[] IV = PBKDF2.derive(key, deviceUid, 1, 16, "HmacSHA1");
            return new byte[][]{key,
                    IV};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Chooses the source by the device's share state: 1 reads the stored shared blob, and any
     * other value derives from this user's own root key. Any exception, including one from the
     * device lookup, is printed and null is returned.
     */
    public static byte[][] getDeviceAesKey_IV(String deviceUid) {
        try {
            if (DeviceManager.getDeviceByUid(deviceUid).getShareState() == 1) {
                return getShareFromDeviceAesKey_IV(deviceUid);
            } else {
                return getSelfDeviceAesKey_IV(deviceUid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[][] getSelfDeviceAesKey_IV(String deviceUid) {
        try {
            String keyHex = getUserRootCloudKeyHex();
            // Returns null when this user has no root key, before any derivation is attempted.
            if (keyHex == null) {
                return null;
            }
            byte[] key = PBKDF2.derive(PBKDF2.hexToBytes(keyHex), deviceUid, 1, 16, "HmacSHA1");
            byte[] IV = PBKDF2.derive(key, deviceUid, 1, 16, "HmacSHA1");
            return new byte[][]{key,
                    IV};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[][] getShareFromDeviceAesKey_IV(String deviceUid) {
        try {
            // The dictionary key is the plain concatenation of device uid and user id, so the same
            // device has a separate entry for each signed-in user.
            String owner = deviceUid + CacheManager.getUserId();
            String keyHex = DaoUtilsStore.getInstance().getDictEntityDaoUtils().getShareDeviceCloudKey(owner);
            if (TextUtils.isEmpty(keyHex)) {
                return null;
            }
            byte[] keyResult = PBKDF2.hexToBytes(keyHex);
            // The blob must hold at least the 16-byte key and 16-byte IV. For example, a 40-byte
            // blob yields key bytes 0–15, IV bytes 16–31 and 8 agent-id bytes.
            if (keyResult.length < 32) {
                return null;
            }
            byte[] key = new byte[16];
            byte[] IV = new byte[16];
            byte[] cameraId = new byte[keyResult.length - 32];
            System.arraycopy(keyResult, 0, key, 0, 16);
            System.arraycopy(keyResult, 16, IV, 0, 16);
            System.arraycopy(keyResult, 32, cameraId, 0, keyResult.length - 32);
            String deviceAgentId = new String(cameraId);
            return new byte[][]{key,
                    IV};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Packs key, IV and agent-id bytes in that order, hex-encodes them and stores the result under
     * device uid plus user id. The reader splits the blob at fixed 16-byte offsets, so key and IV
     * must each be 16 bytes long.
     */
    public static void saveShareFromDeviceAesKey_IV(String deviceUid, String deviceAgentId, byte[] key, byte[] IV) {
        byte[] keyResult = new byte[key.length + IV.length + deviceAgentId.getBytes().length];
        System.arraycopy(key, 0, keyResult, 0, key.length);
        System.arraycopy(IV, 0, keyResult, key.length, IV.length);
        System.arraycopy(deviceAgentId.getBytes(), 0, keyResult, key.length + IV.length, deviceAgentId.getBytes().length);
        String keyResultHex = PBKDF2.bytesToHex(keyResult);
        String owner = deviceUid + CacheManager.getUserId();
        DaoUtilsStore.getInstance().getDictEntityDaoUtils().setShareDeviceCloudKey(owner, keyResultHex);
    }

    /**
     * For a device with share state 1, returns the agent-id text stored after the first 32 bytes
     * of the shared blob. Otherwise it returns the 8-character hash of the user's own root key. It
     * returns null on missing data or on any exception.
     */
    public static String getDeviceUserRootKeyHashHex(String deviceUid) {
        try {
            if (DeviceManager.getDeviceByUid(deviceUid).getShareState() == 1) {
                try {
                    String owner = deviceUid + CacheManager.getUserId();
                    String keyHex = DaoUtilsStore.getInstance().getDictEntityDaoUtils().getShareDeviceCloudKey(owner);
                    if (TextUtils.isEmpty(keyHex)) {
                        return null;
                    }
                    byte[] keyResult = PBKDF2.hexToBytes(keyHex);
                    if (keyResult.length < 32) {
                        return null;
                    }
                    byte[] cameraId = new byte[keyResult.length - 32];
                    System.arraycopy(keyResult, 32, cameraId, 0, keyResult.length - 32);
                    return new String(cameraId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return getUserRootCloudKeyHashHex();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static KeyPair createRsaKeyPair() {
        return RSAUtil.generateRSAKeyPair(1024);
    }

    public static String getDeviceSecretKey(String cameraId) {
        // Dashes are removed and letters lowercased, so differently formatted forms of the same
        // camera id give the same input.
        String cameraIdString = cameraId.replace("-", "").toLowerCase();
        // Unpredictable salt so the secret cannot be reproduced from the camera id and time
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // Because the salt changes on every call, each call returns a different key, and a caller
        // that needs the value again must store it.
        byte[] secretkeybyte = PBKDF2.derive(cameraIdString, PBKDF2.bytesToHex(salt), 1, 16, "HmacSHA1");
        String secretKey = PBKDF2.bytesToHex(secretkeybyte).toLowerCase();
        return secretKey;
    }

    /**
     * Derives from the hex secret key with the camera id as salt, lowercases the hex and keeps 30
     * characters. A 16-byte derivation gives 32 hex characters, of which the last 2 are dropped.
     * It returns "" on error.
     */
    public static String getCameraPwd(String secretKey, String cameraId) {
        try {
            String secretKeyString = cameraId;
            byte[] secretkeybyte = PBKDF2.derive(PBKDF2.hexToBytes(secretKey), secretKeyString, 1, 16, "HmacSHA1");
            String secretKeyMD5 = PBKDF2.bytesToHex(secretkeybyte).toLowerCase();
            secretKeyMD5 = secretKeyMD5.substring(0, 30);
            return secretKeyMD5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
