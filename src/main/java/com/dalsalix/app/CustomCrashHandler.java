/*
 * Records uncaught exceptions. setCustomCrashHanler installs the one shared instance as the
 * process-wide default handler and keeps the handler that was there before. Each crash is logged
 * with the device model and SDK level, saved as a timestamped file, then passed on to that earlier
 * handler; if no Context has been set, nothing is logged or saved.
 */
package com.dalsalix.app;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler: writes the stack trace to crash/ in the app's files directory, then
 * hands the exception to the handler that was installed before.
 */
public class CustomCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CustomCrashHandler";
    private static CustomCrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CustomCrashHandler() {
    }

    public static synchronized CustomCrashHandler getInstance() {
        if (instance == null) {
            instance = new CustomCrashHandler();
        }
        return instance;
    }

    public void setCustomCrashHanler(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A repeated call after installation keeps the first saved handler, so this object never
        // stores itself as the next handler and calls itself in a loop.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(ex);
        // With no earlier handler, the exception goes no further than this handler.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        if (context == null) {
            return;
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        printWriter.println("model: " + Build.MODEL + ", sdk: " + Build.VERSION.SDK_INT);
        ex.printStackTrace(printWriter);
        printWriter.close();
        Log.e(TAG, writer.toString());
        try {
            File dir = new File(context.getFilesDir(), "crash");
            // If the folder cannot be created, the crash appears only in the log.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            // Names have one-second resolution, so a second crash in the same second writes the
            // same name and replaces the first file; Locale.US keeps the digits ASCII.
            String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".log";
            FileWriter fileWriter = new FileWriter(new File(dir, name));
            fileWriter.write(writer.toString());
            fileWriter.close();
        } catch (Exception e) {
            Log.e(TAG, "save crash info failed", e);
        }
    }
}
