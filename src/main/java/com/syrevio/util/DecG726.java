package com.syrevio.util;

/**
 * G.726 decoder to 16-bit little-endian PCM (see G726Codec). stateCreate(rate, format): rate 0 =
 * 16 kbit/s, 1 = 24, 2 = 32; format 2 = linear PCM output, the only one the app asks for.
 */
public class DecG726 {
    private static G726Codec state;

    public static synchronized void stateCreate(byte rate, byte format) {
        state = new G726Codec(rate);
    }

    public static synchronized void stateDestroy() {
        state = null;
    }

    public static synchronized void decode(byte[] in, int len, byte[] out, long[] outLen) {
        if (state == null) {
            state = new G726Codec(0);
        }
        outLen[0] = state.decode(in, len, out);
    }
}
