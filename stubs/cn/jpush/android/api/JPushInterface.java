// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): a plain replacement written from
// the app's calls. It connects to no push service; it only records the debug flag and that the app
// asked for initialisation, and hands out a registration id of its own making.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static boolean sDebugMode = false;
    private static volatile boolean sInited = false;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sInited = context != null;
        if (sDebugMode) {
            Log.d(TAG, "init (stand-in, no push service)");
        }
    }

    /** The id this install registered under: made once and kept in the app's preferences; empty before init. */
    public static String getRegistrationID(Context context) {
        if (!sInited) {
            return "";
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
