package com.garlafen.util;

import com.syrevio.util.G726Codec;

/**
 * G.726 encoder from 16-bit little-endian PCM (see com.syrevio.util.G726Codec). stateCreate(rate,
 * format): rate 0 = 16 kbit/s, 1 = 24, 2 = 32; format 2 = linear PCM input.
 */
public class EncG726 {
    private static G726Codec state;

    public static synchronized void stateCreate(byte rate, byte format) {
        state = new G726Codec(rate);
    }

    public static synchronized void stateDestroy() {
        state = null;
    }

    public static synchronized void encode(byte[] in, int len, byte[] out, long[] outLen) {
        if (state == null) {
            state = new G726Codec(0);
        }
        outLen[0] = state.encode(in, len, out);
    }
}
