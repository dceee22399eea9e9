// Stand-in for the native Speex encoder (no Speex codec is served for Java): it keeps the call
// shape of the app's Speex talk path, but encodes nothing, so no Speex frame is sent.
package com.garlafen.util;

public class EncSpeex {

    public static void InitEncoder(int quality) {
    }

    public static void UninitEncoder() {
    }

    /** Returns the number of encoded bytes: always 0. */
    public static int Encode(short[] in, int len, byte[] out) {
        return 0;
    }
}
