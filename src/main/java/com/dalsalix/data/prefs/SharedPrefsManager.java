/*
 * Wraps one private SharedPreferences file in static getters and setters. initialize must run
 * before any of them, or they throw IllegalStateException.
 */
package com.dalsalix.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to one SharedPreferences file, opened by initialize in App.onCreate.
 */
public class SharedPrefsManager {

    private static SharedPreferences sPreferences;

    public static void initialize(Context context, String name) {
        // The application context is used so that an Activity passed in is not held by the static
        // field. Calling initialize again switches to another file.
        sPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPreferences() {
        if (sPreferences == null) {
            throw new IllegalStateException("SharedPrefsManager.initialize was not called");
        }
        return sPreferences;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getBoolean already sees the new value.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
