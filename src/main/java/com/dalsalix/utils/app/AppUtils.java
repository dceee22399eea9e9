package com.dalsalix.utils.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.R;

/**
 * Facts about the running app, read from the package manager and the app's resources.
 */
public class AppUtils {

    public static String getAppVersion() {
        Context context = App.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName() {
        return App.getContext().getPackageName();
    }

    public static String getAppName() {
        return App.getContext().getString(R.string.app_name);
    }

    /**
     * The application's icon, or the system default app icon when the manifest sets none.
     */
    public static int getAppIconSource() {
        ApplicationInfo info = App.getContext().getApplicationInfo();
        return info.icon != 0 ? info.icon : android.R.drawable.sym_def_app_icon;
    }

    /**
     * Name of the folder that holds each camera's snapshots and recordings.
     */
    public static String getFolderName() {
        return getAppName().replaceAll("[^A-Za-z0-9_.-]", "");
    }

    /**
     * Company name sent with the push token.
     */
    public static String getXinggeCompanyName() {
        return getPackageName();
    }

    /**
     * Picture shown on the QR-code scan screen.
     */
    public static int getScanQrcodeImg() {
        return R.drawable.default_img;
    }
}
