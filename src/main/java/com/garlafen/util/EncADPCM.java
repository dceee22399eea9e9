/*
 * Encodes 16-bit PCM into IMA ADPCM codes, keeping the predictor and step index in static fields
 * that every caller shares. Encode reads samples in pairs and passes each to encodeSample, which
 * quantises the sample against the current step and updates both fields. Because the state carries
 * over between calls, ResetEncoder must run before each new stream. Both public methods are
 * synchronized on the class, so concurrent calls never interleave their state changes.
 */
package com.garlafen.util;

/**
 * IMA/DVI ADPCM encoder: 16-bit little-endian PCM to 4 bits a sample, two samples a byte (low
 * nibble first), the format com.syrevio.util.DecADPCM reads. State runs on until ResetEncoder.
 */
public class EncADPCM {

    /**
     * The sign bit is ignored: magnitudes 0 to 3 lower the index by one, and 4 to 7 raise it by 2,
     * 4, 6 or 8.
     */
    private static final int[] INDEX_TABLE = {-1, -1, -1, -1, 2, 4, 6, 8, -1, -1, -1, -1, 2, 4, 6, 8};

    /**
     * 89 step sizes, which is why index is clamped to the range 0 to 88.
     */
    private static final int[] STEP_TABLE = {
            7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
            50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307,
            337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066,
            2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899,
            15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767};

    private static int predictor;
    private static int index;

    public static synchronized void ResetEncoder() {
        predictor = 0;
        index = 0;
    }

    /** len PCM bytes give len / 4 ADPCM bytes. */
    public static synchronized void Encode(byte[] in, int len, byte[] out) {
        int samples = len / 2;
        // Each pass consumes four input bytes and writes one output byte, stopping when fewer than
        // two samples remain or out is full. For example, len 10 gives 5 samples, so the loop runs
        // for i = 0 and i = 2, writes 2 bytes and drops the fifth sample.
        for (int i = 0; i + 1 < samples && i / 2 < out.length; i += 2) {
            // Little-endian: the low byte is masked and the high byte keeps its sign.
            int lo = encodeSample((short) ((in[2 * i] & 0xff) | (in[2 * i + 1] << 8)));
            int hi = encodeSample((short) ((in[2 * i + 2] & 0xff) | (in[2 * i + 3] << 8)));
            out[i / 2] = (byte) (lo | (hi << 4));
        }
    }

    private static int encodeSample(short sample) {
        int step = STEP_TABLE[index];
        int diff = sample - predictor;
        int code = 0;
        if (diff < 0) {
            code = 8;
            diff = -diff;
        }
        // delta starts at step/8 and adds step, step/2 and step/4 for each bit set, so it matches
        // the decoder's reconstruction. For example, with step 7 and diff 10, bit 4 is set (diff
        // 3, delta 7), then bit 2 is set (diff 0, delta 10), giving code 6, predictor +10 and
        // index +6.
        int delta = step >> 3;
        if (diff >= step) {
            code |= 4;
            diff -= step;
            delta += step;
        }
        step >>= 1;
        if (diff >= step) {
            code |= 2;
            diff -= step;
            delta += step;
        }
        step >>= 1;
        if (diff >= step) {
            code |= 1;
            delta += step;
        }
        predictor += (code & 8) != 0 ? -delta : delta;
        // The predictor is clamped to the 16-bit range so the next diff stays bounded.
        if (predictor > 32767) predictor = 32767;
        else if (predictor < -32768) predictor = -32768;
        index += INDEX_TABLE[code];
        if (index < 0) index = 0;
        else if (index > 88) index = 88;
        return code;
    }
}
