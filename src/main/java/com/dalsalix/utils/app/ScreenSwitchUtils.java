package com.dalsalix.utils.app;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

/**
 * Follows the device's physical orientation while started and turns the activity between portrait
 * and landscape; toggleScreen turns it by hand, after which the sensor takes over again only when
 * the device itself reaches that orientation.
 */
public class ScreenSwitchUtils {

    private Activity activity;
    private OrientationEventListener orientationListener;
    private boolean isPortrait = true;
    /**
     * Set by toggleScreen: the sensor is ignored until the device points the way the user chose.
     */
    private boolean isClickFullScreen;
    private boolean isClickPortrait;

    private ScreenSwitchUtils(Activity activity) {
        isPortrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * One helper per activity, so one screen stopping never disables the next one's sensor.
     */
    public static ScreenSwitchUtils init(Activity activity) {
        return new ScreenSwitchUtils(activity);
    }

    public void start(Activity activity) {
        stop();
        this.activity = activity;
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                onSensorOrientation(orientation);
            }
        };
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void stop() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        activity = null;
    }

    private void onSensorOrientation(int orientation) {
        if (activity == null || orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        if (orientation > 330 || orientation < 30 || (orientation > 150 && orientation < 210)) {
            // device upright
            if (isClickFullScreen) {
                return;
            }
            isClickPortrait = false;
            if (!isPortrait) {
                isPortrait = true;
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if ((orientation > 60 && orientation < 120) || (orientation > 240 && orientation < 300)) {
            // device on its side
            if (isClickPortrait) {
                return;
            }
            isClickFullScreen = false;
            if (isPortrait) {
                isPortrait = false;
                activity.setRequestedOrientation(orientation > 240
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }

    public void toggleScreen() {
        if (activity == null) {
            return;
        }
        if (isPortrait) {
            isPortrait = false;
            isClickFullScreen = true;
            isClickPortrait = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            isPortrait = true;
            isClickPortrait = true;
            isClickFullScreen = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public boolean isPortrait() {
        return isPortrait;
    }
}
