/*
 * Callback interface for playback and recording events from a TkCamera. The int constants name the
 * state codes that are passed through these callbacks.
 */
package com.tutk.IOTC;

public interface ITkCameraPlayStateCallback {
    public static final int PLAY_STATE_EDN = 1;
    public static final int PLAY_STATE_LOSS = 22;
    public static final int PLAY_STATE_POS = 2;
    public static final int PLAY_STATE_RECORDING_END = 4;
    public static final int PLAY_STATE_RECORDING_START = 3;
    /**
     * The codes are not contiguous: 0 to 5 cover play and recording steps, and 22 to 25 cover loss
     * and record-progress states.
     */
    public static final int PLAY_STATE_RECORD_CANCELED = 25;
    public static final int PLAY_STATE_RECORD_ERROR = 5;
    public static final int PLAY_STATE_RECORD_INIT = 23;
    public static final int PLAY_STATE_RECORD_RUNNING = 24;
    public static final int PLAY_STATE_START = 0;

    void callbackPlayUTC(TkCamera tkCamera, int i, int i2, int i3);

    void callbackRecordingState(TkCamera tkCamera, int i, long j, String str, int i2);

    void callbackState(TkCamera tkCamera, int i, int i2, int i3, int i4, int i5);

}
