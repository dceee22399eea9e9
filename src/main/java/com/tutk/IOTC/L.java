package com.tutk.IOTC;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Log facade. The message is a printf-style format when arguments follow it. Debug and info lines
 * are dropped while isDebug is false; errors are always logged.
 */
public class L {
	public static boolean isDebug = true;

	private static final String DEFAULT_TAG = "L";

	private static String format(String fmt, Object... args) {
		if (fmt == null) {
			return "null";
		}
		if (args == null || args.length == 0) {
			return fmt;
		}
		try {
			return String.format(fmt, args);
		} catch (IllegalFormatException e) {
			StringBuilder sb = new StringBuilder(fmt);
			for (Object arg : args) {
				sb.append(' ').append(arg);
			}
			return sb.toString();
		}
	}

	public static void d(String tag, String fmt, Object... args) {
		if (isDebug) {
			Log.d(tag, format(fmt, args));
		}
	}

	/** Message-only form: the first argument is the format itself. */
	public static void d(String fmt, Object... args) {
		if (isDebug) {
			Log.d(DEFAULT_TAG, format(fmt, args));
		}
	}

	public static void i(String tag, String fmt, Object... args) {
		if (isDebug) {
			Log.i(tag, format(fmt, args));
		}
	}

	public static void i(String fmt, Object... args) {
		if (isDebug) {
			Log.i(DEFAULT_TAG, format(fmt, args));
		}
	}

	public static void e(String tag, String fmt, Object... args) {
		Log.e(tag, format(fmt, args));
	}

	public static void e(String fmt, Object... args) {
		Log.e(DEFAULT_TAG, format(fmt, args));
	}
}
