// Stand-in for the native Speex decoder (no Speex codec is served for Java): it keeps the call
// shape of the app's Speex path, but decodes every frame to 160 samples of silence.
package com.syrevio.util;

import java.util.Arrays;

public class DecSpeex {
    private static final int FRAME_SAMPLES = 160;

    public static void InitDecoder(int sampleRate) {
    }

    public static void UninitDecoder() {
    }

    /** Fills one 20 ms frame (160 samples) with silence and returns the sample count. */
    public static int Decode(byte[] in, int len, short[] out) {
        int n = Math.min(FRAME_SAMPLES, out.length);
        Arrays.fill(out, 0, n, (short) 0);
        return n;
    }
}
