package com.syrevio.util;

/**
 * IMA/DVI ADPCM decoder: 4 bits a sample, two samples a byte (low nibble first), to 16-bit
 * little-endian PCM. The predictor and step index run on from one call to the next until
 * ResetDecoder.
 */
public class DecADPCM {

    static final int[] INDEX_TABLE = {-1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8};

    static final int[] STEP_TABLE = {
            7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
            50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307,
            337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066,
            2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899,
            15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767};

    private static int predictor;
    private static int index;

    public static synchronized void ResetDecoder() {
        predictor = 0;
        index = 0;
    }

    /** len ADPCM bytes give 4 * len PCM bytes. */
    public static synchronized void Decode(byte[] in, int len, byte[] out) {
        int o = 0;
        for (int i = 0; i < len && o + 3 < out.length; i++) {
            int b = in[i] & 0xff;
            short s1 = decodeNibble(b & 0x0F);
            short s2 = decodeNibble(b >> 4);
            out[o++] = (byte) s1;
            out[o++] = (byte) (s1 >> 8);
            out[o++] = (byte) s2;
            out[o++] = (byte) (s2 >> 8);
        }
    }

    private static short decodeNibble(int code) {
        int step = STEP_TABLE[index];
        int diff = step >> 3;
        if ((code & 4) != 0) diff += step;
        if ((code & 2) != 0) diff += step >> 1;
        if ((code & 1) != 0) diff += step >> 2;
        predictor += (code & 8) != 0 ? -diff : diff;
        if (predictor > 32767) predictor = 32767;
        else if (predictor < -32768) predictor = -32768;
        index += INDEX_TABLE[code];
        if (index < 0) index = 0;
        else if (index > 88) index = 88;
        return (short) predictor;
    }
}
