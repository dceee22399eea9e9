/*
 * Turns received video frames into I420 data and ARGB bitmaps. The constructor chooses the frame
 * decoder once, with the nested jcodec decoder as the fallback for H.264 only. decode2Yuv trims
 * each frame to its length before delegating to VideoPlayer2, and replaces a MediaCodec H.264
 * decoder that throws with jcodec. decode and snapShot pass the I420 result through toBitmap, and
 * realese drops the decoder, after which decoding returns null.
 */
package com.syrevio.util;

import android.graphics.Bitmap;

import com.cloud.CloudFile;

import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.nio.ByteBuffer;

/**
 * The video decoder the P2P layer uses: VideoPlayer2 with the decoder chosen by the frame's codec
 * id (80 = H.265, otherwise H.264) on MediaCodec. Where MediaCodec cannot be had, H.264 is decoded
 * by jcodec instead. The YUV data are I420.
 */
public class VideoPlayer extends VideoPlayer2 {
    private static final short CODEC_ID_HEVC = 80;

    public VideoPlayer(short codecId) {
        super(true);
        IMediaCodecDecoder decoder = null;
        try {
            if (codecId == CODEC_ID_HEVC) {
                MediaCodecHevcDecoder hevc = new MediaCodecHevcDecoder();
                decoder = hevc.decoder != null ? hevc : null;
            } else {
                MediaCodecAvcDecoder avc = new MediaCodecAvcDecoder();
                decoder = avc.decoder != null ? avc : null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // HEVC has no Java fallback; avcDecoder then stays null and decode2Yuv returns null for
        // every frame.
        if (decoder == null && codecId != CODEC_ID_HEVC) {
            decoder = new JcodecAvcDecoder();
        }
        avcDecoder = decoder;
    }

    /** For decryptData only: no decoder is opened. */
    public VideoPlayer(boolean nvh264) {
        super(nvh264);
    }

    /** startOffset is the frame length, as the P2P layer passes it. */
    @Override
    public byte[] decode2Yuv(byte[] data, int startOffset, int[] outOffset, int[] outputData) {
        // Cleared first so that every early return reports no picture.
        outputData[0] = 0;
        if (avcDecoder == null || data == null) {
            return null;
        }
        byte[] frame = data;
        // A 65536-byte buffer with startOffset 1200 is copied to a 1200-byte array; a zero or
        // out-of-range length passes the whole array.
        if (startOffset > 0 && startOffset < data.length) {
            frame = new byte[startOffset];
            System.arraycopy(data, 0, frame, 0, startOffset);
        }
        try {
            return super.decode2Yuv(frame, startOffset, outOffset, outputData);
        } catch (RuntimeException e) {
            // a MediaCodec that fails at run time is replaced by the Java decoder (H.264 only)
            e.printStackTrace();
            // Any decoder other than jcodec or the HEVC one is released and replaced. The failing
            // frame still returns null, and the next frame goes to jcodec.
            if (!(avcDecoder instanceof JcodecAvcDecoder) && !(avcDecoder instanceof MediaCodecHevcDecoder)) {
                try {
                    avcDecoder.release();
                } catch (RuntimeException ignored) {
                }
                avcDecoder = new JcodecAvcDecoder();
            }
            return null;
        }
    }

    /** Decodes one frame of length size and returns it as a bitmap; outputData[2..3] = w, h. */
    @Override
    public Bitmap decode(byte[] flvVideoData, int size, int[] outputData) {
        int[] result = new int[1];
        int[] wh = new int[4];
        // wh is passed as outOffset; JcodecAvcDecoder writes the width and height at indexes 2 and
        // 3.
        byte[] yuv = decode2Yuv(flvVideoData, size, wh, result);
        if (result[0] <= 0 || yuv == null) {
            return null;
        }
        if (outputData != null && outputData.length >= 4) {
            outputData[2] = wh[2];
            outputData[3] = wh[3];
        }
        return toBitmap(yuv, wh[2], wh[3]);
    }

    /** AES-CTR decryption of an encrypted frame with the device key and the frame nonce. */
    @Override
    public byte[] decryptData(byte[] data, int startOffset, int length, byte[] mdk, int mdkLength, byte[] iv, int subpacketSize) {
        return CloudFile.decryptFrame(data, startOffset, length, mdk, iv);
    }

    @Override
    public Bitmap snapShot() {
        // Reads the inherited frame field once into a local before checking and converting it.
        byte[] yuv = yuvData;
        if (yuv == null || width <= 0 || height <= 0) {
            return null;
        }
        return toBitmap(yuv, width, height);
    }

    @Override
    public void realese() {
        if (avcDecoder != null) {
            avcDecoder.release();
            // Setting the field to null makes later decode2Yuv calls return null.
            avcDecoder = null;
        }
    }

    /**
     * I420 layout: a Y plane of w*h bytes, then U and V planes of (w/2)*(h/2) bytes each, with
     * each chroma sample covering a 2x2 block. The BT.601 limited-range coefficients are scaled by
     * 1024 (1192 is 1.164), so Y 235 with neutral chroma gives 254.
     */
    private static Bitmap toBitmap(byte[] i420, int w, int h) {
        if (w <= 0 || h <= 0 || i420.length < w * h * 3 / 2) {
            return null;
        }
        int[] argb = new int[w * h];
        int uBase = w * h;
        int vBase = uBase + (w / 2) * (h / 2);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int yy = (i420[y * w + x] & 0xff) - 16;
                int c = (y / 2) * (w / 2) + (x / 2);
                int u = (i420[uBase + c] & 0xff) - 128;
                int v = (i420[vBase + c] & 0xff) - 128;
                int y1 = 1192 * Math.max(yy, 0);
                int r = clamp((y1 + 1634 * v) >> 10);
                int g = clamp((y1 - 833 * v - 400 * u) >> 10);
                int b = clamp((y1 + 2066 * u) >> 10);
                argb[y * w + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    /** H.264 (Annex B) to I420 with jcodec, for hosts without a MediaCodec decoder. */
    static class JcodecAvcDecoder implements IMediaCodecDecoder {
        private final H264Decoder decoder = new H264Decoder();
        private byte[][] buffer;
        private int bufferW;
        private int bufferH;
        private int width;
        private int height;

        @Override
        public byte[] decode(byte[] data, int[] offset, int[] actual) {
            org.jcodec.common.model.Size size = CloudFile.findPictureSize(ByteBuffer.wrap(data));
            if (size != null) {
                // Rounded up to a multiple of 16, the macroblock size, so 1080 becomes 1088.
                int w = (size.getWidth() + 15) & ~15;
                int h = (size.getHeight() + 15) & ~15;
                // The buffer is reallocated only when that aligned size changes.
                if (buffer == null || w != bufferW || h != bufferH) {
                    buffer = Picture.create(w, h, ColorSpace.YUV420).getData();
                    bufferW = w;
                    bufferH = h;
                }
            }
            if (buffer == null) {
                return null; // no SPS seen yet
            }
            Picture pic;
            try {
                // A decode failure drops only this frame.
                pic = decoder.decodeFrame(ByteBuffer.wrap(data), buffer);
            } catch (RuntimeException e) {
                return null;
            }
            if (pic == null) {
                return null;
            }
            width = pic.getCroppedWidth();
            height = pic.getCroppedHeight();
            byte[] yuv = new byte[width * height * 3 / 2];
            int o = 0;
            for (int plane = 0; plane < 3; plane++) {
                byte[] src = pic.getPlaneData(plane);
                // Planes are padded to the aligned size, so rows are read with the plane width as
                // stride and only the cropped area is copied.
                int stride = pic.getPlaneWidth(plane);
                int pw = plane == 0 ? width : width / 2;
                int ph = plane == 0 ? height : height / 2;
                for (int y = 0; y < ph; y++) {
                    for (int x = 0; x < pw; x++) {
                        // jcodec stores samples offset by -128; adding 128 restores the 0..255
                        // range.
                        yuv[o++] = (byte) (src[y * stride + x] + 128);
                    }
                }
            }
            offset[2] = width;
            offset[3] = height;
            // Signals to the caller that a picture was produced.
            actual[0] = 1;
            return yuv;
        }

        @Override
        public void release() {
            // Until a later frame yields a picture size, decode returns null.
            buffer = null;
        }

        @Override
        public int getWidth() {
            // Last cropped size, 0 before any frame is decoded.
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }
    }
}
