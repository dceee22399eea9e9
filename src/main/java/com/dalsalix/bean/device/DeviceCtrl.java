/*
 * Singleton front end that turns app-level device commands, keyed by uid, into requests on one
 * shared DeviceConnectionCmdThread, which getInstance creates and starts once. Many commands first
 * look up the device through P2PDeviceManager and update its play-state flags (playing, listening,
 * talking, recording, downloading, playback state) before queuing the request. These commands do
 * nothing when no device exists for the uid. Talking takes priority over listening, and playback
 * follows a numeric state machine that decides which calls reach the thread. Most commands have a
 * cancel counterpart that is forwarded unchanged.
 */
package com.dalsalix.bean.device;

import android.os.Handler;

import com.tutk.IOTC.L;
import com.dalsalix.manage.P2PDeviceManager;

public class DeviceCtrl {

    private static final String TAG = "DeviceCtrl";

    /**
     * Created and started once inside getInstance; every command is handed to this thread.
     */
    private DeviceConnectionCmdThread connectionCmdThread;

    private static DeviceCtrl deviceCtrl;

    /**
     * Synchronized so that first calls from several threads create only one instance and one
     * command thread. The thread is started before the instance is returned.
     */
    public synchronized static DeviceCtrl getInstance() {
        if (deviceCtrl == null) {
            deviceCtrl = new DeviceCtrl();
            deviceCtrl.connectionCmdThread = new DeviceConnectionCmdThread();
            deviceCtrl.connectionCmdThread.startThread();
        }
        return deviceCtrl;
    }

    public void setMainThreadHandler(Handler mainThreadHandler) {
        connectionCmdThread.setMainThreadHandler(mainThreadHandler);
    }

    public void start(String uid) {
        // Uses a default connect timeout of 30, passed to the command thread in whatever unit it
        // expects.
        start(uid, 30);
    }

    public void start(String uid, int timeout) {
        connectionCmdThread.connect(uid, timeout);
    }

    public void startWithAutoRetry(String uid) {
        // Uses a timeout of 60 * 60 * 24 = 86400, in the same units as the default of 30 in start,
        // so the connect attempt stays alive far longer.
        start(uid, 60 * 60 * 24);
    }

    public void cancelStart(String uid) {
        connectionCmdThread.cancelConnect(uid);
    }

    public void stop(String uid) {
        connectionCmdThread.disconnect(uid);
    }

    public void stopDelay(String uid, int delayMS) {
        // Disconnects after delayMS milliseconds instead of at once.
        connectionCmdThread.disconnectDelay(uid, delayMS);
    }

    public void cancelStop(String uid) {
        connectionCmdThread.cancelDisconnect(uid);
    }

    /**
     * Sets the playing flag before queuing so the state reflects the request immediately. An
     * unknown uid is ignored entirely, flag included.
     */
    public void startLiveShow(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setPlaying(true);
            connectionCmdThread.startLiveShow(uid);
        }
    }

    public void changeStream(String uid) {
        connectionCmdThread.changeStream(uid);
    }

    public void cancelStartLiveShow(String uid) {
        connectionCmdThread.cancelStartLiveShow(uid);
    }

    public void stopLiveShow(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setPlaying(false);
            connectionCmdThread.stopLiveShow(uid);
        }
    }

    public void cancelStopLiveShow(String uid) {
        connectionCmdThread.cancelStopLiveShow(uid);
    }

    /**
     * The listening flag is always set, but audio is requested only when not talking. While
     * talking, stopTalk later starts listening if this flag is still true.
     */
    public void startListening(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setListening(true);
            // Empty branch: while talking, listening is deferred rather than started.
            if (device.getPlayState().isTalkingV()) {
            } else {
                connectionCmdThread.startListening(uid);
            }
        }
    }

    /**
     * Follows the same deferral rule as startListening but requests playback audio.
     */
    public void startPlaybackListening(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setListening(true);
            if (device.getPlayState().isTalkingV()) {
            } else {
                connectionCmdThread.startListeningPlayback(uid);
            }
        }
    }


    /**
     * Same as startListening, with the device type passed through to the thread.
     */
    public void startListening(String uid, int iDeviceType) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setListening(true);
            if (device.getPlayState().isTalkingV()) {
            } else {
                connectionCmdThread.startListening(uid, iDeviceType);
            }
        }
    }

    public void cancelStartListening(String uid) {
        connectionCmdThread.cancelStartListening(uid);
    }

    public void stopListening(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setListening(false);
            connectionCmdThread.stopListening(uid);
        }
    }

    public void cancelStopListening(String uid) {
        connectionCmdThread.cancelStopListening(uid);
    }

    /**
     * Talking wins over listening. Listening audio is stopped and queued ahead of startTalk, but
     * the listening flag stays true so stopTalk can restore it.
     */
    public void startTalk(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setTalking(true);
            if (device.getPlayState().isListeningV()) {
                connectionCmdThread.stopListening(uid);
            }

            connectionCmdThread.startTalk(uid);
        }
    }

    public void cancelStartTalk(String uid) {
        connectionCmdThread.cancelStartTalk(uid);
    }

    public void stopTalk(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setTalking(false);
            // Restores listening that startTalk suspended; the listen request is queued before
            // stopTalk.
            if (device.getPlayState().isListeningV()) {
                connectionCmdThread.startListening(uid);
            }

            connectionCmdThread.stopTalk(uid);
        }
    }

    public void cancelStopTalk(String uid) {
        connectionCmdThread.cancelStopTalk(uid);
    }

    public void saveSnapshot(String uid) {
        connectionCmdThread.saveSnapshot(uid);
    }

    public void cancelSaveSanpshot(String uid) {
        connectionCmdThread.cancelSaveSanpshot(uid);
    }

    public void saveThumb(String uid) {
        connectionCmdThread.saveThumb(uid);
    }

    public void cancelSaveThumb(String uid) {
        connectionCmdThread.cancelSaveThumb(uid);
    }

    public void startRecording(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setRecording(true);
            connectionCmdThread.startRecording(uid);
        }
    }

    public void cancelStartRecording(String uid) {
        connectionCmdThread.cancelStartRecording(uid);
    }

    public void stopRecording(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setRecording(false);
            connectionCmdThread.stopRecording(uid);
        }
    }

    public void cancelStopRecording(String uid) {
        connectionCmdThread.cancelStopRecording(uid);
    }

    public void startDownloadRecord(String uid, long start_time_sec,
                                    long end_time_sec, int eventType) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setDownloading(true);
            connectionCmdThread.startDownloadRecord(uid, start_time_sec,
                    end_time_sec, eventType);
        }
    }

    /**
     * Unlike the other cancel methods, this forwards only when the device exists.
     */
    public void cancelStartDownloadRecord(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            connectionCmdThread.cancelStartDownloadRecord(uid);
        }
    }

    public void stopDownloadRecord(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            device.getPlayState().setDownloading(false);
            connectionCmdThread.stopDownloadRecord(uid);
        }
    }

    public void cancelStopDownloadRecord(String uid) {
        IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
        if (device != null) {
            connectionCmdThread.cancelStopDownloadRecord(uid);
        }
    }

    // Playback states: 0 none, 1 playing, 2 paused, 3 connecting
    public void startPlayback(String uid, long sec, long milli,
                              int iDeviceType) {
        // Starts only from state 0. Setting state 3 first makes repeated calls do nothing while
        // the state is non-zero. Any pending pause is cancelled before the start is queued.
        if (checkDeviceExist(uid)) {
            IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);

            if (device.getPlayState().getPlaybackStateV().intValue() == 0) {
                device.getPlayState().setPlaybackState(3);
                connectionCmdThread.cancelPausePlayback(uid);
                L.d(TAG, "startPlayback");
                connectionCmdThread.startPlayback(uid, sec, milli, iDeviceType);
            }
        }
    }

    public void startPlaybackDelay(String uid, long sec, long milli,
                                   int iDeviceType, int milliDelay) {
        // Same gate and state change as startPlayback, with the start delayed by milliDelay.
        if (checkDeviceExist(uid)) {
            IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);

            if (device.getPlayState().getPlaybackStateV().intValue() == 0) {
                device.getPlayState().setPlaybackState(3);
                connectionCmdThread.cancelPausePlayback(uid);
                L.d(TAG, "startPlaybackDelay %dms", milliDelay);
                connectionCmdThread.startPlayback(uid, sec, milli, iDeviceType,
                        milliDelay);
            }
        }
    }

    public boolean isSeekingPlayback(String uid) {
        if (checkDeviceExist(uid)) {
            IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);
            // The uid is only checked for existence; the seeking query passes no uid to the
            // thread.
            return connectionCmdThread.isSeekingPlayback();
        }
        return false;
    }

    public void stopPlayback(String uid) {
        if (checkDeviceExist(uid)) {
            IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);

            // Stops from any non-zero state, resets it to 0, and cancels pending pause and seek
            // requests before queuing the stop.
            if (device.getPlayState().getPlaybackStateV().intValue() != 0) {
                device.getPlayState().setPlaybackState(0);
                connectionCmdThread.cancelPausePlayback(uid);
                connectionCmdThread.cancelSeekPlayback(uid);
                L.d(TAG, "stopPlayback");
                connectionCmdThread.stopPlayback(uid);
            }
        }
    }

    public void pausePlayback(String uid) {
        if (checkDeviceExist(uid)) {
            IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);

            // Pausing is accepted only while playing (1) and moves the state to paused (2).
            if (device.getPlayState().getPlaybackStateV().intValue() == 1) {
                device.getPlayState().setPlaybackState(2);
                connectionCmdThread.pausePlayback(uid);
            }
        }
    }

    public void pausePlaybackDelay(String uid, int milliDelay) {
        if (checkDeviceExist(uid)) {
            IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);

            if (device.getPlayState().getPlaybackStateV().intValue() == 1) {
                device.getPlayState().setPlaybackState(2);
                connectionCmdThread.pausePlaybackDelay(uid, milliDelay);
            }
        }
    }

    public void resumePlayback(String uid) {
        if (checkDeviceExist(uid)) {
            IP2PDevice device = P2PDeviceManager.getDeviceByUid(uid);

            // Resuming is accepted only from paused (2). A pending delayed pause is cancelled
            // first so it cannot follow the resume.
            if (device.getPlayState().getPlaybackStateV().intValue() == 2) {
                device.getPlayState().setPlaybackState(1);
                connectionCmdThread.cancelPausePlayback(uid);
                connectionCmdThread.resumePlayback(uid);
            }
        }
    }

    /**
     * Seeking leaves the playback state unchanged; it only cancels a pending pause before queuing
     * the seek.
     */
    public void seekPlayback(String uid, int offset_s, int iDeviceType) {
        if (checkDeviceExist(uid)) {
            connectionCmdThread.cancelPausePlayback(uid);
            connectionCmdThread.seekPlayback(uid, offset_s, iDeviceType);
        }
    }

    public void savePlaybackSnapshot(String uid, long sec, int iDeviceType) {
        if (checkDeviceExist(uid)) {
            connectionCmdThread.savePlaybackSnapshot(uid, sec, iDeviceType);
        }
    }

    /**
     * Callers that need the device look it up again after this check.
     */
    private boolean checkDeviceExist(String uid) {

        return P2PDeviceManager.getDeviceByUid(uid) != null;
    }

    /**
     * Listeners are held by the command thread's register, so unregistering needs the same
     * callback object.
     */
    public void registerDeviceCtlCallback(
            DeviceConnectionCmdThread.DevcieCmdCallback devcieCmdCallback) {
        connectionCmdThread.getDevcieCmdCallbackListenerRegister()
                .registerListener(devcieCmdCallback);
    }

    public void unRegisterDeviceCtlCallback(
            DeviceConnectionCmdThread.DevcieCmdCallback devcieCmdCallback) {
        connectionCmdThread.getDevcieCmdCallbackListenerRegister()
                .unregisterListener(devcieCmdCallback);
    }

    public void getLocalAlbumData() {
        connectionCmdThread.getAllLocalAlbumData();
    }

    public void getDeviceLocalAlbumPicture(String fromUid) {
        connectionCmdThread.getDeviceLocalAlbumPicture(fromUid);
    }

    public void getAllLocalAlbumRecordAndPicture() {
        connectionCmdThread.getAllLocalAlbumRecordAndPicture();
    }

    public void getDeviceLocalAlbumRecord(String fromUid) {
        connectionCmdThread.getDeviceLocalAlbumRecord(fromUid);
    }

    public void revert2CloudPassword(String uid) {
        if (checkDeviceExist(uid)) {
            connectionCmdThread.revert2CloudPassword(uid);
        }
    }
}
