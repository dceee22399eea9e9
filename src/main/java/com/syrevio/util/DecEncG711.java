package com.syrevio.util;

import com.cloud.CloudFile;

/**
 * G.711 A-law (ITU-T G.711, the audio codec id 138) between 16-bit little-endian PCM and one byte a
 * sample. Lengths are in bytes; every method returns the number of bytes written to out.
 */
public class DecEncG711 {

    private static final int[] SEG_END = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};

    /** PCM (len bytes, 2 a sample) to A-law. */
    public static int Encode(byte[] in, int len, byte[] out) {
        int samples = Math.min(len / 2, out.length);
        for (int i = 0; i < samples; i++) {
            short pcm = (short) ((in[2 * i] & 0xff) | (in[2 * i + 1] << 8));
            out[i] = linearToALaw(pcm);
        }
        return samples;
    }

    /** A-law (len bytes) to PCM. */
    public static int Decode(byte[] in, int len, byte[] out) {
        int samples = Math.min(len, out.length / 2);
        for (int i = 0; i < samples; i++) {
            short pcm = aLawToLinear(in[i]);
            out[2 * i] = (byte) pcm;
            out[2 * i + 1] = (byte) (pcm >> 8);
        }
        return samples * 2;
    }

    /**
     * Decrypts a cloud audio frame (AES-CTR with the device key and the frame nonce, see CloudFile)
     * and decodes it as A-law.
     */
    public static int decodewithencrypted(byte[] in, int len, byte[] out, byte[] aesKey, int aesKeyLen, byte[] nonce, int subpacketSize) {
        byte[] plain = CloudFile.decryptFrame(in, 0, len, aesKey, nonce);
        if (plain == null) {
            return 0;
        }
        return Decode(plain, plain.length, out);
    }

    static byte linearToALaw(short sample) {
        int pcm = sample;
        int mask;
        if (pcm >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            pcm = -pcm - 1;
        }
        pcm >>= 3;
        int seg = 0;
        while (seg < 8 && pcm > SEG_END[seg]) {
            seg++;
        }
        if (seg >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int aval = seg << 4;
        aval |= (seg < 2) ? (pcm >> 1) & 0x0F : (pcm >> seg) & 0x0F;
        return (byte) (aval ^ mask);
    }

    static short aLawToLinear(byte alaw) {
        int v = (alaw ^ 0x55) & 0xff;
        int t = (v & 0x0F) << 4;
        int seg = (v & 0x70) >> 4;
        if (seg == 0) {
            t += 8;
        } else {
            t += 0x108;
            t <<= seg - 1;
        }
        return (short) ((v & 0x80) != 0 ? t : -t);
    }
}
