/*
 * Watches the media or system volume while a camera is configured by sound, and shows a toast when
 * the volume is too low. registerVolumeChangeReceiver installs a content observer on system
 * settings and starts a check that repeats itself: each check reschedules itself on the same
 * handler three seconds later, and settings changes can trigger extra checks.
 * unregisterVolumeChangeReceiver cancels the pending check and removes the observer, and the null
 * observer then ends the loop.
 */
package com.dalsalix.view.activity.addDevice.wireless;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.addDevice.AddDeviceConnectingActivity;
import com.dalsalix.viewmodel.activity.addDevice.CameraConnectingSharedViewModel;
import com.dalsalix.wificonfig.PcmPlayer;

public class AddDeviceConnectingAudioObserve {

    SettingsContentObserver mSettingsContentObserver;
    /**
     * Message code for the periodic check; its presence in the handler queue also marks that a
     * check is already scheduled.
     */
    public static final int AUDIO_CHANGE = 0x123;
    /**
     * Time of the last toast; starting at 0 lets the first low-volume check show a toast at once.
     */
    long toastTime = 0;

    /**
     * Bound to the looper of the thread that creates this object, and also passed to the content
     * observer, so the volume checks and the settings callbacks run on one thread.
     */
    Handler audioHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == AUDIO_CHANGE) {
                checkVolume();
            }
            return false;
        }
    });
    AddDeviceConnectingActivity addDeviceConnectingActivity;

    public AddDeviceConnectingAudioObserve(AddDeviceConnectingActivity addDeviceConnectingActivity) {
        this.addDeviceConnectingActivity = addDeviceConnectingActivity;
    }

    public void registerVolumeChangeReceiver() {
        /***************
         * Register a volume receiver
         *****************/
        mSettingsContentObserver = new SettingsContentObserver(audioHandler);
        addDeviceConnectingActivity.getApplicationContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true,
                mSettingsContentObserver);
        // Checks immediately instead of waiting for the first settings change, which also starts
        // the three-second polling.
        checkVolume();
    }

    public void unregisterVolumeChangeReceiver() {
        /***************
         * Unregister volume receiver
         *****************/
        audioHandler.removeMessages(AUDIO_CHANGE);
        if (mSettingsContentObserver != null) {
            addDeviceConnectingActivity.getApplicationContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
            mSettingsContentObserver = null;
        }
    }

    /**
     * Volume synchronizer
     */
    public class SettingsContentObserver extends ContentObserver {

        public SettingsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            checkVolume();
        }
    }

    private IP2PDevice getDevice() {
        return getCameraConnectingSharedViewModel().getDevice();
    }

    private CameraConnectingSharedViewModel getCameraConnectingSharedViewModel() {
        return addDeviceConnectingActivity.getCameraConnectingSharedViewModel();
    }

    void checkVolume() {
        // A check runs only when none is queued, so a settings change between polls does not start
        // a second polling loop. When the queued message itself is handled it is already off the
        // queue, so the check goes ahead.
        if (!audioHandler.hasMessages(AUDIO_CHANGE)) {
            // A null observer means unregister was called, which ends the loop without
            // rescheduling.
            if (mSettingsContentObserver == null) return;
            AudioManager localAudioManager = (AudioManager) addDeviceConnectingActivity.getSystemService(Context.AUDIO_SERVICE);
            int type = AudioManager.STREAM_MUSIC;
            String tips = addDeviceConnectingActivity.getString(R.string.tips_turnup_volume);


            // Uses the system stream and its own tip only when PcmPlayer reports system volume use
            // and the device uid is non-empty and exactly 17 characters; otherwise the music
            // stream is checked.
            if (PcmPlayer.userSystemVolume(addDeviceConnectingActivity) && !TextUtils.isEmpty(getDevice().getUid()) && getDevice().getUid().length() == 17) {
                type = AudioManager.STREAM_SYSTEM;
                tips = addDeviceConnectingActivity.getString(R.string.tips_turnup_volume1);
            }
            int max = localAudioManager.getStreamMaxVolume(type);
            int cur = localAudioManager.getStreamVolume(type);
            // Integer arithmetic: with a maximum of 15 the threshold is 7, so a volume of 6 warns
            // and 7 does not.
            if (cur < max * 1 / 2) {
                // Limits toasts to one per ten seconds even though checks run every three seconds.
                if (System.currentTimeMillis() - toastTime > 10 * 1000) {
                    toastTime = System.currentTimeMillis();
                    Toast toast = Toast.makeText(addDeviceConnectingActivity, tips, Toast.LENGTH_LONG);
                    toast.show();
                }
            }
            audioHandler.sendEmptyMessageDelayed(AUDIO_CHANGE, 3 * 1000);
        }
    }
}
