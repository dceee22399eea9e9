/*
 * Converts 16-bit PCM to 2-, 3- or 4-bit ADPCM codes and back. encode and decode pack or unpack
 * codes through a bit accumulator and run encodeSample or decodeSample once per sample. Both build
 * a signal estimate from predictorZero and predictorPole, take a step size from stepSize, and pass
 * the results to update, which adapts the shared predictor and scale state. That state carries
 * across calls, so one instance serves one stream, fed in order.
 */
package com.syrevio.util;

/**
 * ITU-T G.726 ADPCM for 16-bit linear PCM at 16, 24 or 32 kbit/s (2, 3 or 4 bits a sample), one
 * encoder or decoder state per instance. Codes are packed LSB first, as in RFC 3551.
 * Rate values follow the callers: 0 = 16 kbit/s, 1 = 24 kbit/s, 2 = 32 kbit/s; 40 kbit/s (3) is not
 * supported and runs at 32 kbit/s.
 */
public class G726Codec {

    private static final int[] POWER2 = {1, 2, 4, 8, 0x10, 0x20, 0x40, 0x80, 0x100, 0x200, 0x400,
            0x800, 0x1000, 0x2000, 0x4000};

    /**
     * qtab holds the thresholds quantize compares against; dqln, wi and fi are indexed by code,
     * and their second halves mirror the first for codes with the sign bit set.
     */
    private static final int[] QTAB_16 = {261};
    private static final int[] DQLN_16 = {116, 365, 365, 116};
    private static final int[] WI_16 = {-704, 14048, 14048, -704};
    private static final int[] FI_16 = {0, 0xE00, 0xE00, 0};

    private static final int[] QTAB_24 = {8, 218, 331};
    private static final int[] DQLN_24 = {-2048, 135, 273, 373, 373, 273, 135, -2048};
    private static final int[] WI_24 = {-128, 960, 4384, 18624, 18624, 4384, 960, -128};
    private static final int[] FI_24 = {0, 0x200, 0x400, 0xE00, 0xE00, 0x400, 0x200, 0};

    private static final int[] QTAB_32 = {-124, 80, 178, 246, 300, 349, 400};
    private static final int[] DQLN_32 = {-2048, 4, 135, 213, 273, 323, 373, 425, 425, 373, 323, 273,
            213, 135, 4, -2048};
    private static final int[] WI_32 = {-12 << 5, 18 << 5, 41 << 5, 64 << 5, 112 << 5, 198 << 5, 355 << 5,
            1122 << 5, 1122 << 5, 355 << 5, 198 << 5, 112 << 5, 64 << 5, 41 << 5, 18 << 5, -12 << 5};
    private static final int[] FI_32 = {0, 0, 0, 0x200, 0x200, 0x200, 0x600, 0xE00, 0xE00, 0x600, 0x200,
            0x200, 0x200, 0, 0, 0};

    private final int bits;
    private final int[] qtab;
    private final int[] dqln;
    private final int[] wi;
    private final int[] fi;

    /**
     * update keeps yl near 64 times yu; 34816 is 544 * 64, matching the start value of yu.
     */
    private int yl = 34816;
    private int yu = 544;
    private int dms;
    private int dml;
    private int ap;
    /**
     * a weights the last two reconstructed samples in sr and b the last six differences in dq; pk
     * holds the signs of the last two dqsez values.
     */
    private final int[] a = new int[2];
    private final int[] b = new int[6];
    private final int[] pk = new int[2];
    /**
     * History in a packed float form: exponent in bits 6 to 9, a 6-bit mantissa, and 0x400
     * subtracted when negative; 32 stands for zero.
     */
    private final int[] dq = {32, 32, 32, 32, 32, 32};
    private final int[] sr = {32, 32};
    private int td;

    public G726Codec(int rate) {
        if (rate == 0) {
            bits = 2; qtab = QTAB_16; dqln = DQLN_16; wi = WI_16; fi = FI_16;
        } else if (rate == 1) {
            bits = 3; qtab = QTAB_24; dqln = DQLN_24; wi = WI_24; fi = FI_24;
        } else {
            bits = 4; qtab = QTAB_32; dqln = DQLN_32; wi = WI_32; fi = FI_32;
        }
    }

    /** len bytes of 16-bit LE PCM to packed codes; returns the bytes written. */
    public int encode(byte[] in, int len, byte[] out) {
        int samples = len / 2;
        int acc = 0, accBits = 0, o = 0;
        for (int i = 0; i < samples; i++) {
            short pcm = (short) ((in[2 * i] & 0xff) | (in[2 * i + 1] << 8));
            // The first code lands in the low bits: at 3 bits, three samples fill 9 bits, one byte
            // goes out and 1 bit waits for the next sample.
            acc |= encodeSample(pcm) << accBits;
            accBits += bits;
            while (accBits >= 8 && o < out.length) {
                out[o++] = (byte) acc;
                acc >>>= 8;
                accBits -= 8;
            }
        }
        if (accBits > 0 && o < out.length) {
            out[o++] = (byte) acc;
        }
        return o;
    }

    /** len bytes of packed codes to 16-bit LE PCM; returns the bytes written. */
    public int decode(byte[] in, int len, byte[] out) {
        int acc = 0, accBits = 0, o = 0;
        // At 4 bits one input byte yields two samples, four output bytes; at 3 bits it yields two
        // codes, with 2 bits carried into the next byte.
        int mask = (1 << bits) - 1;
        for (int i = 0; i < len; i++) {
            acc |= (in[i] & 0xff) << accBits;
            accBits += 8;
            while (accBits >= bits && o + 1 < out.length) {
                int pcm = decodeSample(acc & mask);
                out[o++] = (byte) pcm;
                out[o++] = (byte) (pcm >> 8);
                acc >>>= bits;
                accBits -= bits;
            }
        }
        return o;
    }

    private int encodeSample(short pcm) {
        // The codec works on 14-bit samples; decodeSample shifts its result back by 2.
        int sl = pcm >> 2;
        int sezi = predictorZero();
        int sez = sezi >> 1;
        int se = (sezi + predictorPole()) >> 1;
        int d = sl - se;
        int y = stepSize();
        int i = quantize(d, y);
        if (bits == 2 && i == 3 && (d & 0x8000) == 0) {
            i = 0; // the quantizer gives three levels; the fourth is the positive small one
        }
        // Codes with the top bit set are reconstructed as negative.
        int sign = i & (1 << (bits - 1));
        int dqv = reconstruct(sign, dqln[i], y);
        // A negative dqv keeps its magnitude in its low bits: magnitude 100 comes back from
        // reconstruct as 100 - 0x8000, and & 0x3FFF yields 100 again.
        int srv = (dqv < 0) ? se - (dqv & 0x3FFF) : se + dqv;
        int dqsez = srv + sez - se;
        update(y, wi[i], fi[i], dqv, srv, dqsez);
        return i;
    }

    private int decodeSample(int i) {
        int sezi = predictorZero();
        int sez = sezi >> 1;
        int se = (sezi + predictorPole()) >> 1;
        int y = stepSize();
        int sign = i & (1 << (bits - 1));
        int dqv = reconstruct(sign, dqln[i], y);
        int srv = (dqv < 0) ? se - (dqv & 0x3FFF) : se + dqv;
        int dqsez = srv - se + sez;
        update(y, wi[i], fi[i], dqv, srv, dqsez);
        int out = srv << 2;
        if (out > 32767) out = 32767;
        else if (out < -32768) out = -32768;
        return out;
    }

    /**
     * Index of the first entry greater than val, or size if there is none; with POWER2 this is a
     * bit length, so 5 gives 3.
     */
    private static int quan(int val, int[] table, int size) {
        int i = 0;
        while (i < size && val >= table[i]) {
            i++;
        }
        return i;
    }

    private static int fmult(int an, int srn) {
        int anmag = (an > 0) ? an : ((-an) & 0x1FFF);
        int anexp = quan(anmag, POWER2, 15) - 6;
        int anmant = (anmag == 0) ? 32 : (anexp >= 0) ? anmag >> anexp : anmag << -anexp;
        // Unpacks srn; for a negative value the 0x400 offset leaves the fields intact, so exponent
        // 3 and mantissa 40, stored as -792, come out as 3 and 40.
        int wanexp = anexp + ((srn >> 6) & 0xF) - 13;
        int wanmant = (anmant * (srn & 0x3F) + 0x30) >> 4;
        int retval = (wanexp >= 0) ? ((wanmant << wanexp) & 0x7FFF) : (wanmant >> -wanexp);
        return ((an ^ srn) < 0) ? -retval : retval;
    }

    private int predictorZero() {
        int sezi = fmult(b[0] >> 2, dq[0]);
        for (int i = 1; i < 6; i++) {
            sezi += fmult(b[i] >> 2, dq[i]);
        }
        return sezi;
    }

    private int predictorPole() {
        return fmult(a[1] >> 2, sr[1]) + fmult(a[0] >> 2, sr[0]);
    }

    /**
     * With ap at 256 or more only yu counts; below that, yu and yl/64 are mixed with weight ap/4
     * out of 64, so the start state gives 544.
     */
    private int stepSize() {
        if (ap >= 256) {
            return yu;
        }
        int y = yl >> 6;
        int dif = yu - y;
        int al = ap >> 2;
        if (dif > 0) {
            y += (dif * al) >> 6;
        } else if (dif < 0) {
            y += (dif * al + 0x3F) >> 6;
        }
        return y;
    }

    /**
     * dl is log2 of |d| in 1/128 steps, less y/4 to scale by the step size; |d| = 100 gives
     * exponent 6, fraction 72 and dl 840. Negative d takes the mirrored code 2*size+1-i.
     */
    private int quantize(int d, int y) {
        int size = qtab.length;
        int dqm = Math.abs(d);
        int exp = quan(dqm >> 1, POWER2, 15);
        int mant = ((dqm << 7) >> exp) & 0x7F;
        int dl = (exp << 7) + mant;
        int dln = dl - (y >> 2);
        int i = quan(dln, qtab, size);
        if (d < 0) {
            return (size << 1) + 1 - i;
        } else if (i == 0) {
            return (size << 1) + 1;
        }
        return i;
    }

    /**
     * dql = dqln + y/4 is a log magnitude: dql 640 gives (128 << 7) >> 9 = 32. A negative dql
     * means zero magnitude, and a set sign subtracts 0x8000.
     */
    private static int reconstruct(int sign, int dqlnv, int y) {
        int dql = dqlnv + (y >> 2);
        if (dql < 0) {
            return (sign != 0) ? -0x8000 : 0;
        }
        int dex = (dql >> 7) & 15;
        int dqt = 128 + (dql & 127);
        int dqv = (dqt << 7) >> (14 - dex);
        return (sign != 0) ? (dqv - 0x8000) : dqv;
    }

    /**
     * y must be the stepSize result for this same sample, since both scale updates start from it.
     */
    private void update(int y, int wiv, int fiv, int dqv, int srv, int dqsez) {
        int pk0 = (dqsez < 0) ? 1 : 0;
        int mag = dqv & 0x7FFF;

        int ylint = yl >> 15;
        int ylfrac = (yl >> 10) & 0x1F;
        int thr1 = (32 + ylfrac) << ylint;
        int thr2 = (ylint > 9) ? 31 << 10 : thr1;
        int dqthr = (thr2 + (thr2 >> 1)) >> 1;
        int tr = (td != 0 && mag > dqthr) ? 1 : 0;

        // yu moves 1/32 of the way toward wi, clamped to 544..5120; yl then moves 1/64 of the way
        // toward 64 * yu.
        yu = y + ((wiv - y) >> 5);
        if (yu < 544) yu = 544;
        else if (yu > 5120) yu = 5120;
        yl += yu + ((-yl) >> 6);

        int a2p = 0;
        // A transition zeroes all coefficients and leaves a2p at 0 for the td check below.
        if (tr == 1) {
            a[0] = 0;
            a[1] = 0;
            for (int i = 0; i < 6; i++) b[i] = 0;
        } else {
            int pks1 = pk0 ^ pk[0];
            // a2 leaks by 1/128 and, for nonzero dqsez, steps by a1/32 (limited to -0x100..0xFF),
            // then 0x80 down or up depending on whether the sign changed from two samples back,
            // staying within plus or minus 12288.
            a2p = a[1] - (a[1] >> 7);
            if (dqsez != 0) {
                int fa1 = (pks1 != 0) ? a[0] : -a[0];
                if (fa1 < -8191) a2p -= 0x100;
                else if (fa1 > 8191) a2p += 0xFF;
                else a2p += fa1 >> 5;
                if ((pk0 ^ pk[1]) != 0) {
                    if (a2p <= -12160) a2p = -12288;
                    else if (a2p >= 12416) a2p = 12288;
                    else a2p -= 0x80;
                } else if (a2p <= -12416) a2p = -12288;
                else if (a2p >= 12160) a2p = 12288;
                else a2p += 0x80;
            }
            a[1] = a2p;
            a[0] -= a[0] >> 8;
            if (dqsez != 0) {
                if (pks1 == 0) a[0] += 192;
                else a[0] -= 192;
            }
            int a1ul = 15360 - a2p;
            if (a[0] < -a1ul) a[0] = -a1ul;
            else if (a[0] > a1ul) a[0] = a1ul;
            // Each b leaks by 1/256 and, for a nonzero dq, gains 128 when dq and its history entry
            // share a sign, otherwise loses 128.
            for (int i = 0; i < 6; i++) {
                b[i] -= b[i] >> 8;
                if ((dqv & 0x7FFF) != 0) {
                    if ((dqv ^ dq[i]) >= 0) b[i] += 128;
                    else b[i] -= 128;
                }
            }
        }

        for (int i = 5; i > 0; i--) dq[i] = dq[i - 1];
        if (mag == 0) {
            dq[0] = (dqv >= 0) ? 0x20 : (short) 0xFC20;
        } else {
            int exp = quan(mag, POWER2, 15);
            // Magnitude 100 has 7 bits, so it packs as (7 << 6) + 50 = 498; zero stores 0x20, or
            // 0xFC20 (0x20 - 0x400) when negative.
            dq[0] = (dqv >= 0) ? (exp << 6) + ((mag << 6) >> exp) : (exp << 6) + ((mag << 6) >> exp) - 0x400;
        }

        sr[1] = sr[0];
        if (srv == 0) {
            sr[0] = 0x20;
        } else if (srv > 0) {
            int exp = quan(srv, POWER2, 15);
            sr[0] = (exp << 6) + ((srv << 6) >> exp);
        } else if (srv > -32768) {
            int m = -srv;
            int exp = quan(m, POWER2, 15);
            sr[0] = (exp << 6) + ((m << 6) >> exp) - 0x400;
        } else {
            sr[0] = (short) 0xFC20;
        }

        pk[1] = pk[0];
        pk[0] = pk0;

        if (tr == 1) td = 0;
        else if (a2p < -11776) td = 1;
        else td = 0;

        // dms and dml average fi over a short and a long span; ap moves 1/16 toward 0x200 when
        // they differ by dml/8 or more, y is small or td is set, otherwise 1/16 toward 0. A
        // transition sets ap to 256.
        dms += (fiv - dms) >> 5;
        dml += (((fiv << 2) - dml) >> 7);
        if (tr == 1) ap = 256;
        else if (y < 1536) ap += (0x200 - ap) >> 4;
        else if (td == 1) ap += (0x200 - ap) >> 4;
        else if (Math.abs((dms << 2) - dml) >= (dml >> 3)) ap += (0x200 - ap) >> 4;
        else ap += (-ap) >> 4;
    }
}
