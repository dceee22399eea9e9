/*
 * Filters calls to android.util.Log by one static level: each of d, i, w and e writes only when
 * the level set through setLogLevel is at or below that method's own level.
 */
package com.dalsalix.widget.cptr.utils;

import android.util.Log;

/**
 * Log of the pull-to-refresh frame; only messages at or above the level are written
 * (LEVEL_VERBOSE 0 .. LEVEL_ERROR 4, 5 silences it).
 */
public class PtrCLog {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    /**
     * Shared by every caller in the process; the default of 0 lets all four methods write.
     */
    private static int sLevel = LEVEL_VERBOSE;

    public static void setLogLevel(int level) {
        sLevel = level;
    }

    public static void d(String tag, String msg) {
        // At level 2 (info), debug messages are dropped because 2 <= 1 is false.
        if (sLevel <= LEVEL_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sLevel <= LEVEL_INFO) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLevel <= LEVEL_WARNING) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sLevel <= LEVEL_ERROR) {
            Log.e(tag, msg);
        }
    }
}
