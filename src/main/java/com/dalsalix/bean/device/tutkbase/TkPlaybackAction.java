/*
 * Drives recorded-video playback on a camera. It sends play-record control requests (io type 794)
 * through the camera's timeout sender and reacts to their 795 replies. startPlayback stores the
 * start time only while the play state is 3, and pause, stop and seek reuse that stored time. When
 * a start reply arrives while the state is still 3 and names a channel from 0 to 31, the channel
 * is stored, the state moves to 1 and the channel is opened. Listener, snapshot and session-info
 * calls act on that channel until a stop, from either side, closes it and resets it to -1.
 */
package com.dalsalix.bean.device.tutkbase;

import android.graphics.Bitmap;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.BaseTkCamera;
import com.tutk.IOTC.L;
import com.tutk.IOTC.Packet;
import com.dalsalix.bean.device.IOCtlSendTimeoutThread;
import com.dalsalix.bean.device.IPlaybackAction;

public class TkPlaybackAction implements IPlaybackAction {
    private final static String TAG = "TkPlaybackAction";

    TkBaseCamera mCamera;

    /**
     * -1 means no playback channel is open. It is set only from a start reply, and isPlaybackMsg
     * and receiveSessionInfo compare incoming channels against it.
     */
    int mPlaybackChannel = -1;

    /**
     * Start time of the current session. It stays null until startPlayback passes its state check,
     * and until then pause, stop, restart and seek return without sending. Stop does not clear it,
     * so a later pause or seek still has a time to send.
     */
    private AVIOCTRLDEFs.STimeDay sTimeDay;

    public TkPlaybackAction(TkBaseCamera camera) {
        mCamera = camera;
    }

    public IOCtlSendTimeoutThread getIoCtrlTimeoutThread() {
        return mCamera.getIoCtrlTimeoutThread();
    }

    @Override
    public void startPlayback(long startTime, long endTime, int channel) {
        // Only state 3 accepts a start request; handling the start reply moves the state to 1.
        if (mCamera.getPlayState().getPlaybackStateV().intValue() != 3) {
            return;
        }

        sTimeDay = new AVIOCTRLDEFs.STimeDay(startTime);

        // play control request 794 with command 16 (start), answered by 795
        getIoCtrlTimeoutThread().sendIOCtrl(0, 794, AVIOCTRLDEFs.SMsgAVIoctrlPlayRecord.parseContent(0, 16, 0, sTimeDay.parseContent(), (byte) channel), 795, 10000);
    }

    /**
     * Resends the start request with the stored time, only in state 0. Unlike startPlayback, it
     * always puts channel byte 0 in the request.
     */
    private void reStartPlayback() {
        if (sTimeDay == null) {
            return;
        }

        if (mCamera.getPlayState().getPlaybackStateV().intValue() != 0) {
            return;
        }

        getIoCtrlTimeoutThread().sendIOCtrl(0, 794, AVIOCTRLDEFs.SMsgAVIoctrlPlayRecord.parseContent(0, 16, 0, sTimeDay.parseContent(), (byte) 0), 795, 10000);
    }

    @Override
    public void pausePlayback() {
        if (sTimeDay == null) {
            return;
        }

        // command 0: pause
        getIoCtrlTimeoutThread().sendIOCtrl(0, 794, AVIOCTRLDEFs.SMsgAVIoctrlPlayRecord.parseContent(0, 0, 0, sTimeDay.parseContent(), (byte) 0), 795, 10000);
    }

    @Override
    public void resumePlayback() {
        // Resume sends the same command 0 request as pausePlayback, with the same stored-time
        // guard.
        pausePlayback();
    }

    @Override
    public void stopPlayback() {
        if (sTimeDay == null) {
            return;
        }

        // command 1: stop
        getIoCtrlTimeoutThread().sendIOCtrl(0, 794, AVIOCTRLDEFs.SMsgAVIoctrlPlayRecord.parseContent(0, 1, 0, sTimeDay.parseContent(), (byte) 0), 795, 10000);

        // The local channel is closed after the stop request and reset to -1, so later listener
        // and snapshot calls do nothing. It is reset before the close, so the stop reply, which the
        // receive thread handles while the close waits, does not wait on the camera for it again.
        if (mPlaybackChannel >= 0) {
            int channel = mPlaybackChannel;
            mPlaybackChannel = -1;
            mCamera.stopChannel(channel);
        }
    }

    @Override
    public void startListener() {
        if (mPlaybackChannel >= 0)
            mCamera.startListening(mPlaybackChannel);
    }

    @Override
    public void stopListener() {
        if (mPlaybackChannel >= 0)
            mCamera.stopListening();
    }

    @Override
    public void seekPlayback(int offsetTime, int offset) {
        // In state 0 the stored start request is sent again first, so the seek request goes out
        // after a start request.
        if (mCamera.getPlayState().getPlaybackStateV().intValue() == 0) {
            reStartPlayback();
        }

        if (sTimeDay == null) {
            return;
        }

        // The cast to long comes before the multiply, so large offsets do not overflow int. For
        // example, offsetTime 90 gives 90000, and 3000000 gives 3000000000, which is past the int
        // range.
        AVIOCTRLDEFs.STimeDay timeDay = new AVIOCTRLDEFs.STimeDay((long) offsetTime * 1000);
        // command 6: seek to time
        getIoCtrlTimeoutThread().sendIOCtrl(0, 794, AVIOCTRLDEFs.SMsgAVIoctrlPlayRecord.parseContent(0, 6, 0, timeDay.parseContent(), (byte) 0), 795, 10000);

    }

    @Override
    public Bitmap[] getSnapshot() {
        // With no open channel there is nothing to capture, so callers get null.
        if (mPlaybackChannel >= 0) {
            return mCamera.snapshot(mPlaybackChannel);
        }
        return null;
    }

    @Override
    public boolean isPlaybackMsg(int avChannel, int ioType) {
        // Any 795 reply counts as playback traffic whatever channel it came on.
        if (avChannel == mPlaybackChannel || ioType == 795) {
            return true;
        }
        return false;
    }

    private static final String HEXES = "0123456789ABCDEF";

    /**
     * Writes two uppercase hex digits and a space for each byte and stops after maxBytes bytes.
     * For example, {0x1F, 0xA0} with maxBytes 1 gives "1F ". The limit is checked after appending,
     * so maxBytes 0 still writes one byte. Null input gives null, and empty input gives "".
     */
    static String getHex(byte[] raw, int maxBytes) {
        if (raw == null) {
            return null;
        }
        final StringBuilder hex = new StringBuilder(2 * raw.length);
        int i = 0;
        for (final byte b : raw) {
            // Masking before the shift keeps negative bytes in range: (byte) 0xA0 gives index 10,
            // which is 'A'.
            hex.append(HEXES.charAt((b & 0xF0) >> 4))
                    .append(HEXES.charAt((b & 0x0F))).append(" ");
            if (++i >= maxBytes) {
                break;
            }
        }
        return hex.toString();

    }

    /**
     * Handles a playback control response (io type 795).
     *
     * @return true if the message was a playback control response with data
     */
    public boolean receiveIOCtrlData(BaseTkCamera camera, int avChannel, int avIOCtrlMsgType, byte[] data) {

        boolean result = false;
        switch (avIOCtrlMsgType) {
            case 795:
                if (data == null) {
                    break;
                }
                // The reply starts with two little-endian ints. For example, bytes 10 00 00 00 03
                // 00 00 00 give command 16 and result1 3.
                int command = Packet.byteArrayToInt_Little(data, 0);
                int result1 = Packet.byteArrayToInt_Little(data, 4);

                switch (command) {
                    case 0: {
                        L.d(TAG, "AVIOCTRL_RECORD_PLAY_PAUSE");
                    }
                    break;
                    case 1: {
                        L.d(TAG, "AVIOCTRL_RECORD_PLAY_STOP");

                        // A stop reply closes the channel if it is still open. After stopPlayback
                        // has already reset the channel to -1, only the reset runs here.
                        if (mPlaybackChannel >= 0) {
                            mCamera.stopChannel(mPlaybackChannel);
                        }
                        mPlaybackChannel = -1;
                    }
                    break;
                    case 7: {
                        L.d(TAG, "AVIOCTRL_RECORD_PLAY_END");

                        // End of recording sets state 6 but leaves the channel open.
                        mCamera.getPlayState().setPlaybackState(6);

                    }
                    break;
                    case 16: {
                        L.d(TAG, "AVIOCTRL_RECORD_PLAY_START");

                        // the second field carries the channel the device opened for playback
                        if (mCamera.getPlayState().getPlaybackStateV().intValue() == 3
                                && result1 >= 0 && result1 <= 31) {
                            // The channel is stored before it is opened, and the state leaves 3,
                            // so a repeated start reply is not handled twice. For example, result1
                            // 2 opens channel 2.
                            mPlaybackChannel = result1;
                            mCamera.getPlayState().setPlaybackState(1);
                            mCamera.startChannel(mPlaybackChannel);
                        }

                        L.d(TAG, "receive play start");
                    }
                    break;
                }
                // Any 795 reply with data returns true, including commands with no case here.
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Only session reports for the playback channel are claimed. Mode 2 starts video on that
     * channel, and the method returns true whether or not video was started.
     */
    public boolean receiveSessionInfo(BaseTkCamera playback, int resultCode, int bIsMode) {
        if (resultCode != mPlaybackChannel) {
            return false;
        }

        if (bIsMode == 2) {
            mCamera.startVideo(resultCode);
        }
        return true;
    }
}
