/*
 * Finds the current Wi-Fi SSID for an ActivityHelper's activity and, when there is none, walks the
 * user toward the cause. checkWifiConnection returns the SSID from the shared ConnectionState at
 * once if one is known. Otherwise it returns null and, in order, requests fine location on Android
 * 9+, asks to turn location on for Android 10+ through isLocationEnabled and goOpenLocation, or
 * offers Wi-Fi settings. Outcomes arrive later through dialogs or the permission callback, so the
 * caller has to check again.
 */
package com.dalsalix.utils.permission;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalsalix.commonlib.R;
import com.dalsalix.network.ConnectionState;
import com.dalsalix.utils.activity.ActivityHelper;

import java.util.List;

public class WifiPermissionCheck {

    /**
     * Supplies the owner activity used for permission requests, strings, settings intents and
     * dialogs; every method dereferences it.
     */
    private ActivityHelper activityHelper;

    public ActivityHelper getOwner() {
        return activityHelper;
    }

    public WifiPermissionCheck(ActivityHelper activityHelper) {
        this.activityHelper = activityHelper;
    }

    public String checkWifiConnection(final OnPermissionCallback permissionCallback) {

        // The shared connection state is refreshed before its SSID is read.
        ConnectionState.getInstance().CheckConnectState();

        String ssid = ConnectionState.getInstance().getSsid();

        if (ssid != null) {
            return ssid;
        }
        // The permission test comes before the location test. Below Android 9 a missing permission
        // is ignored, and below Android 10 location being off is ignored too, so those devices
        // fall through to the Wi-Fi dialog.
        if (!XXPermissions.isGranted(activityHelper.getOwner(), "android.permission.ACCESS_FINE_LOCATION") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            XXPermissions.with(activityHelper.getOwner())
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .request(new OnPermissionCallback() {
                        // The method has already returned null by now, so a grant reaches the
                        // caller only through this callback.
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (permissionCallback != null)
                                permissionCallback.onGranted(permissions, all);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // A permanent denial first opens a dialog whose positive button starts
                            // this app's details screen, built from a package: URI; onDenied is
                            // then forwarded for every denial.
                            if (never) {
                                activityHelper.showYesNoDialog(activityHelper.getOwner().getString(R.string.dialog_msg_no_permission_location),
                                        activityHelper.getOwner().getString(R.string.warning),
                                        activityHelper.getOwner().getString(R.string.ok),
                                        activityHelper.getOwner().getString(R.string.cancel),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                                    Intent intent = new Intent();
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    intent.setData(Uri.fromParts("package", activityHelper.getOwner().getPackageName(), null));
                                                    activityHelper.getOwner().startActivity(intent);
                                                }

                                            }
                                        });
                            }
                            if (permissionCallback != null)
                                permissionCallback.onDenied(permissions, never);
                        }
                    });
        } else if (!isLocationEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activityHelper.showYesNoDialog(activityHelper.getOwner().getString(R.string.tip_enable_gps),
                    activityHelper.getOwner().getString(R.string.warning),
                    activityHelper.getOwner().getString(R.string.ok),
                    activityHelper.getOwner().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                goOpenLocation();
                            }

                        }
                    });
        } else { //no wifi connection
            activityHelper.showYesNoDialog(activityHelper.getOwner().getString(R.string.alert_connect_to_wifi_first),
                    activityHelper.getOwner().getString(R.string.warning),
                    activityHelper.getOwner().getString(R.string.btn_config_wifi),
                    activityHelper.getOwner().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // On devices without a Wi-Fi settings screen, the dialog closes
                                // with nothing opened.
                                try {
                                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    activityHelper.getOwner().startActivity(intent);
                                } catch (ActivityNotFoundException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    });
        }
        // Null means no SSID was available, and any prompt shown above is still pending.
        return null;
    }

    public boolean isLocationEnabled() {
        // Before API 19 any non-empty list of allowed providers counts as on. From 19, any mode
        // other than LOCATION_MODE_OFF counts as on, and a missing setting counts as off.
        if (Build.VERSION.SDK_INT < 19) {
            String locationProviders = Settings.Secure.getString(activityHelper.getOwner().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        } else {
            try {
                int locationMode = Settings.Secure.getInt(activityHelper.getOwner().getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Tries the location source settings screen first. If that screen is missing, the same intent,
     * keeping its NEW_TASK flag, is retried with the general settings action, and a second failure
     * is swallowed.
     */
    public void goOpenLocation() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activityHelper.getOwner().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // fall back to the general settings screen
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                activityHelper.getOwner().startActivity(intent);
            } catch (Exception ee) {
            }
        }
    }

}
