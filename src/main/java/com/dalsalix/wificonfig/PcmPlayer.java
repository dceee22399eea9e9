package com.dalsalix.wificonfig;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays 16-bit mono PCM (the sound-wave Wi-Fi setup tones) through an AudioTrack. When headphones
 * take the media stream, the tones go out on the system stream so the camera can still hear them.
 */
public class PcmPlayer {
    private final int streamType;
    private AudioTrack audioTrack;

    public PcmPlayer(Context context) {
        streamType = userSystemVolume(context) ? AudioManager.STREAM_SYSTEM : AudioManager.STREAM_MUSIC;
    }

    /** True when the tones are played on the system stream (headphones hold the media stream). */
    public static boolean userSystemVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn());
    }

    /** Plays the samples to the end (blocking), unless stop() is called meanwhile. */
    public void play(short[] pcm, int sampleRate) {
        AudioTrack track;
        int bufferSize;
        synchronized (this) {
            int minSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            bufferSize = Math.max(minSize, 4096);
            track = new AudioTrack(streamType, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            audioTrack = track;
            track.play();
        }
        try {
            track.write(pcm, 0, pcm.length);
            // Silence of twice the buffer's size follows: once it is written, the tones have left
            // the buffer, so stopping and releasing the track cuts none of them.
            track.write(new short[bufferSize], 0, bufferSize);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        stop();
    }

    public synchronized void stop() {
        if (audioTrack != null) {
            try {
                audioTrack.stop();
            } catch (IllegalStateException ignored) {
            }
            audioTrack.release();
            audioTrack = null;
        }
    }
}
