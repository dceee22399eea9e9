/*
 * Supplies environment strings: the app version, the AV SDK version, external storage state and a
 * device identifier. getDeviceID prefers a UUID derived from the system ANDROID_ID. When that is
 * empty, it falls back to a random UUID written once to an "INSTALLATION" file in app storage and
 * cached in memory, so it stays the same until the app data is cleared.
 */
package com.dalsalix.data;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.tutk.IOTC.AVAPIs;
import com.dalsalix.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Environment {
    private static final String INSTALLATION = "INSTALLATION";
    private static String sID = null;

    /**
     * 获取App版本号
     */
    public static String getAppVersion() {
        PackageManager packageManager = App.getContext().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(
                    App.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packInfo != null) {
            return "v" + packInfo.versionName;
        }
        // A single space, not null, is returned when the package lookup fails, so callers can
        // concatenate the result without a null check.
        return " ";
    }

    /**
     * 获取SDK的版本号
     */
    public static String getSdkVersion() {
        int av = AVAPIs.avGetAVApiVer();
        byte[] code = new byte[4];
        code[3] = (byte) (av & 0xFF);
        code[2] = (byte) ((av >> 8) & 0xFF);
        code[1] = (byte) ((av >> 16) & 0xFF);
        code[0] = (byte) ((av >> 24) & 0xFF);
        return String.format("%d.%d.%d.%d", code[0], code[1], code[2], code[3]);
    }

    public static boolean isSDCardValid() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Writes a fresh random UUID as text, encoded with the platform default charset. The stream is
     * closed in finally, even if the write fails.
     */
    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            String id = UUID.randomUUID().toString();
            byte[] bytes = id.getBytes();
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    /**
     * Reads the whole file back as one string, sized from the file length, so it returns exactly
     * what writeInstallationFile wrote.
     */
    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        try {
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes);
        } finally {
            f.close();
        }
    }

    /**
     * Synchronized so that two first callers cannot both create the file. Once sID is set, the
     * file is never read again during the process.
     */
    private synchronized static String getAppUUid() {
        if (sID == null) {
            File installation = new File(App.getContext().getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists())
                    writeInstallationFile(installation);
                sID = readInstallationFile(installation);
            } catch (Exception e) {
                // An I/O failure is turned into an unchecked exception, so getDeviceID throws
                // rather than returning an empty id.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    private static String getAndroidID() {
        String ANDROID_ID = Settings.Secure.getString(App.GetApp().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null from Settings becomes an empty string so getDeviceUUid can detect it with one
        // isEmpty check.
        if (ANDROID_ID == null)
            ANDROID_ID = "";
        return ANDROID_ID;
    }

    private static String getDeviceUUid() {
        String mszDevIDShort = getAndroidID();
        if (TextUtils.isEmpty(mszDevIDShort)) {
            return "";
        }
        // Both UUID halves come from the same 32-bit hashCode: the high half is the sign-extended
        // hash, and the low half is the hash shifted into the upper 32 bits. The result depends
        // only on the ANDROID_ID string.
        return new UUID(mszDevIDShort.hashCode(), ((long) mszDevIDShort.hashCode()) << 32).toString();
    }

    /**
     * Returns either the ANDROID_ID-based UUID or the installation-file UUID, so the value can
     * change if ANDROID_ID later becomes available or changes.
     */
    public static String getDeviceID() {
        String ID = getDeviceUUid();
        if (TextUtils.isEmpty(ID)) {
            ID = getAppUUid();
        }
        return ID;
    }
}
