/*
 * Receives playback, play-position and recording events for an IP2PDevice and is registered
 * through its getPlayStateListenerRegister. The constants name play and recording states; their
 * values are not contiguous, so 22 to 24 do not follow on from 0 to 5.
 */
package com.dalsalix.bean.device;

public interface IDevicePlayStateCallback {
    public static final int PLAY_STATE_START = 0;
    public static final int PLAY_STATE_EDN = 1;
    public static final int PLAY_STATE_POS = 2;

    public static final int PLAY_STATE_RECORDING_START = 3;
    public static final int PLAY_STATE_RECORDING_END = 4;
    public static final int PLAY_STATE_RECORD_ERROR = 5;

    public static final int PLAY_STATE_RECORD_INIT = 23;
    public static final int PLAY_STATE_LOSS = 22;
    public static final int PLAY_STATE_RECORDING_RUNNING = 24;

    void callbackState(IP2PDevice camera, int channel, int error, int playMode, int state);

    void callbackPlayUTC(IP2PDevice camera, int channel, int playMode, int utc);

    void callbackRecordingState(IP2PDevice camera, int status, long mTimeStamp, String path, int channel);
}
