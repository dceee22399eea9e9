package com.syrevio.util;

import java.io.ByteArrayInputStream;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

/**
 * MP3 audio frames to 16-bit little-endian PCM, decoded by jlayer. Each Decode call takes whole
 * MPEG audio frames; a frame's bit reservoir does not reach back into the previous call.
 */
public class DecMp3 {
    private static int sampleRate;
    private static int bitsPerSample;

    public static synchronized void InitDecoder(int rate, int bits) {
        sampleRate = rate;
        bitsPerSample = bits;
    }

    public static synchronized void UninitDecoder() {
        sampleRate = 0;
        bitsPerSample = 0;
    }

    /** Returns the PCM bytes written to out. */
    public static synchronized int Decode(byte[] in, int len, byte[] out) {
        int o = 0;
        Bitstream bitstream = new Bitstream(new ByteArrayInputStream(in, 0, len));
        Decoder decoder = new Decoder();
        try {
            Header header;
            while ((header = bitstream.readFrame()) != null) {
                SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(header, bitstream);
                short[] pcm = samples.getBuffer();
                int n = samples.getBufferLength();
                for (int i = 0; i < n && o + 1 < out.length; i++) {
                    out[o++] = (byte) pcm[i];
                    out[o++] = (byte) (pcm[i] >> 8);
                }
                bitstream.closeFrame();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bitstream.close();
            } catch (Exception ignored) {
            }
        }
        return o;
    }
}
