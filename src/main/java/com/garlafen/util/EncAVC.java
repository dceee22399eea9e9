/*
 * Wraps an Android MediaCodec H.264 (video/avc) encoder fed with planar YUV420 frames. The
 * constructor picks an input color format from the first AVC encoder found. setSize() must set the
 * dimensions and plane offsets before start(). encode() repacks each frame into the chosen format
 * when it is not planar, then queues it. Output comes from getOutputBuffer(), whose index is held
 * until releaseOutputBuffer(); stop() releases that buffer and the codec.
 */
package com.garlafen.util;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import com.tutk.IOTC.L;

import java.io.IOException;
import java.nio.ByteBuffer;

public class EncAVC implements IEncoder {

    private static final String TAG = "EncAVC";

    int mWidth = 0;
    int mHeight = 0;
    int mFrameRate = 15;
    /**
     * Default bit rate equals the pixel count of a 1280x720 frame, 921600 bits per second.
     */
    int mBitRate = 1280 * 720;
    /**
     * Chosen encoder input format. 0 means none was found, which isSupport() treats as
     * unsupported.
     */
    int mColorFormat = 0;
    int mIFrameInterval = 2;
    boolean mSupport = false;
    boolean mIsStarted = false;

    /**
     * Layout that incoming frames are assumed to have; encode() converts only when mColorFormat
     * differs from it.
     */
    int mDataSourceColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;

    MediaCodec mMediaCodec;
    MediaFormat mMediaformat;

    final int TIMEOUT_USEC = 1000;

    MediaCodec.BufferInfo mBufferInfo = null;

    /**
     * Shared conversion output, reallocated only when the frame length changes. Every converter
     * returns this same array, so the next frame overwrites it.
     */
    byte[] yuv420data;

    /**
     * Plane offsets set by setSize(). For 640x480, yLen is 307200 (Y size and U start), y125 is
     * 384000 (V start) and y025 is 76800 (size of each chroma plane).
     */
    int yLen;
    int y125;
    int y025;

    /**
     * Used by the 411 repacking loops; for 640x480 they are 320, 160 and 240.
     */
    int width05;
    int width025;
    int height05;

    public EncAVC() {
        mColorFormat = getSupportColorFormat();
    }

    /**
     * Only the next start() uses the new size; a running codec keeps its format. Odd dimensions
     * are rounded down by the integer divisions.
     */
    public void setSize(int w, int h) {
        mWidth = w;
        mHeight = h;

        yLen = w * h;
        y125 = yLen * 5 / 4;
        y025 = yLen / 4;
        width05 = mWidth / 2;
        width025 = mWidth / 4;
        height05 = mHeight / 2;
    }

    /**
     * Calls this() first so the color format probe still runs.
     */
    public EncAVC(int bitRate, int frameRate, int iFrameInterval) {
        this();
        mBitRate = bitRate;
        mFrameRate = frameRate;
        mIFrameInterval = iFrameInterval;
    }

    /**
     * Returns false when no usable color format was found or setSize() was never called (width 0).
     * If configure or start throws, the codec is released and nulled and the exception is
     * rethrown.
     */
    @Override
    public boolean start() throws IOException {

        if (!isSupport()) {
            return false;
        }

        if (mWidth == 0) {
            return false;
        }

        if (mIsStarted) {
            stop();
        }

        mMediaformat = MediaFormat.createVideoFormat("video/avc", mWidth, mHeight);
        mMediaformat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        mMediaformat.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
        mMediaformat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mIFrameInterval);
        mMediaformat.setInteger(MediaFormat.KEY_COLOR_FORMAT, mColorFormat);

        // Throws IOException when no encoder can be created for the type.
        mMediaCodec = MediaCodec.createEncoderByType("video/avc");
        try {
            mMediaCodec.configure(mMediaformat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            mMediaCodec.start();
        } catch (RuntimeException e) {
            mMediaCodec.release();
            mMediaCodec = null;
            throw e;
        }

        mIsStarted = true;

        return true;
    }

    /**
     * Releases the held output buffer before the codec, since that release calls into mMediaCodec.
     */
    @Override
    public void stop() {
        releaseOutputBuffer();
        if(mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }
        mIsStarted = false;
    }

    @Override
    public void encode(byte[] data, int len, int timestamps) {

        if (!mIsStarted) {
            return ;
        }

        // After this, data may refer to the shared yuv420data array rather than the caller's
        // array.
        if(mColorFormat != mDataSourceColorFormat) {
            data = transferColorFormat(data, len);
        }

        if (mBufferInfo == null) {
            mBufferInfo = new MediaCodec.BufferInfo();
        }

        // Drops the frame if no input buffer frees up within 1000 microseconds.
        final int inputBufferIndex = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
        if (inputBufferIndex >= 0) {
            final ByteBuffer buffer = mMediaCodec.getInputBuffer(inputBufferIndex);
            buffer.put(data, 0, len);
            mMediaCodec.queueInputBuffer(inputBufferIndex, 0, len, timestamps, 0);
        }
    }

    /**
     * Last dequeued output index, or -1 after release. The next getOutputBuffer() overwrites it,
     * so release the previous buffer first.
     */
    int mOutputBufferIndex = -1;

    /**
     * Writes -999 into outputBufferIndex[0] when not started, otherwise the raw dequeue result. A
     * buffer is returned only for a real index with payload, narrowed to its offset and size.
     */
    @Override
    public ByteBuffer getOutputBuffer(int[] outputBufferIndex) {
        outputBufferIndex[0] = -999;

        if (!mIsStarted) {
            return null;
        }

        mOutputBufferIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
        outputBufferIndex[0] = mOutputBufferIndex;
        if (mOutputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            return null;
        } else if (mOutputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        } else if (mOutputBufferIndex < 0) {
        } else {
            ByteBuffer outputBuffer = mMediaCodec.getOutputBuffer(mOutputBufferIndex);
            // Codec-config output is reported as empty and returns null, but its index stays held
            // until releaseOutputBuffer().
            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                L.d(TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
                mBufferInfo.size = 0;
            }

            if (mBufferInfo.size <= 0) {
                return null;
            }

            outputBuffer.position(mBufferInfo.offset);
            outputBuffer.limit(mBufferInfo.offset + mBufferInfo.size);
            return outputBuffer;
        }

        return null;
    }

    public void releaseOutputBuffer() {
        if (mOutputBufferIndex >= 0) {
            mMediaCodec.releaseOutputBuffer(mOutputBufferIndex, false);
            mOutputBufferIndex = -1;
        }
    }

    /**
     * Takes the first AVC encoder in codec-list order and returns the first color format found in
     * this priority: YUV420Planar; then SemiPlanar, PackedPlanar or PackedSemiPlanar; then the two
     * 411 forms; then YUV420Flexible. For example, a list of [Flexible, SemiPlanar] yields
     * SemiPlanar, because the second pass runs before the Flexible pass. It returns 0 below API
     * 21, when no AVC encoder exists, or when none of these formats is listed.
     */
    private int getSupportColorFormat() {
        // get the list of available codecs
        int numCodecs = 0;
        MediaCodecInfo codecInfo = null;
        if (Build.VERSION.SDK_INT >= 21) {
            MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
            numCodecs = codecInfos.length;
            // The loop also ends once codecInfo is set, so later AVC encoders are never
            // considered.
            for (int i = 0; i < numCodecs && codecInfo == null; i++) {
                MediaCodecInfo info = codecList.getCodecInfos()[i];
                if (!info.isEncoder()) {
                    continue;
                }
                boolean isFound = false;
                String[] types = info.getSupportedTypes();
                for (int j = 0; j < types.length && !isFound; j++) {
                    if (types[j].equals("video/avc")) {
                        isFound = true;
                    }
                }
                if (!isFound) {
                    continue;
                }
                codecInfo = info;
            }

            if (codecInfo != null) {
                MediaCodecInfo.CodecCapabilities capabilities =
                        codecInfo.getCapabilitiesForType("video/avc");

                for (int i = 0; i < capabilities.colorFormats.length; i++) {
                    if (capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                        L.e("AvcEncoder", "supported color format::%d", capabilities.colorFormats[i]);
                        return capabilities.colorFormats[i];
                    }
                }

                for (int i = 0; i < capabilities.colorFormats.length; i++) {
                    if (capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                            || capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar
                            || capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar) {
                        L.e("AvcEncoder", "supported color format::%d", capabilities.colorFormats[i]);
                        return capabilities.colorFormats[i];
                    }
                }
                for (int i = 0; i < capabilities.colorFormats.length; i++) {
                    if (capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411Planar
                            || capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411PackedPlanar) {
                        L.e("AvcEncoder", "supported color format::%d", capabilities.colorFormats[i]);
                        return capabilities.colorFormats[i];
                    }
                }
                for (int i = 0; i < capabilities.colorFormats.length; i++) {
                    if (capabilities.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible) {
                        L.e("AvcEncoder", "supported color format::%d", capabilities.colorFormats[i]);
                        return capabilities.colorFormats[i];
                    }
                }

            }
        }

        return 0;
    }

    @Override
    public boolean isSupport() {
        return mColorFormat > 0;
    }

    /**
     * Copies Y, then interleaves chroma as U,V pairs. At i = 0, output bytes yLen and yLen+1
     * receive input bytes yLen and y125. The input must hold at least y125 + y025 bytes.
     */
    private byte[] yuv420pTo420sp(byte[] yuv) {
        if(yuv == null) {
            return null;
        }

        System.arraycopy(yuv, 0, yuv420data, 0, yLen);

        for(int i = 0; i < y025; i++) {
            // u
            yuv420data[yLen + 2 * i] = yuv[yLen + i];
            // v
            yuv420data[yLen + 2 * i + 1] = yuv[y125 + i];
        }

        return yuv420data;
    }

    /**
     * Same interleaving as yuv420pTo420sp, but each pair is written V first, then U.
     */
    private byte[] yuv420pToYUV420PackedSemiPlanar(byte[] yuv) {
        if(yuv == null) {
            return null;
        }

        System.arraycopy(yuv, 0, yuv420data, 0, yLen);

        for(int i = 0; i < y025; i++) {
            // v
            yuv420data[yLen + 2 * i] = yuv[y125 + i];
            yuv420data[yLen + 2 * i + 1] = yuv[yLen + i];
        }

        return yuv420data;
    }

    /**
     * Keeps three separate planes but swaps chroma order: input U at yLen goes to y125, and input
     * V at y125 goes to yLen.
     */
    private byte[] yuv420pToYUV420PackedPlanar(byte[] yuv) {
        if(yuv == null) {
            return null;
        }

        System.arraycopy(yuv, 0, yuv420data, 0, yLen);
        System.arraycopy(yuv, yLen, yuv420data, y125, y025);
        System.arraycopy(yuv, y125, yuv420data, yLen, y025);

        return yuv420data;
    }

    /**
     * Runs height05 x width05/2 steps, each writing four output bytes. For 640x480 that is 240 x
     * 160 = 38400 steps.
     */
    private byte[] yuv420pToYuv411(byte[] yuv) {
        if(yuv == null) {
            return null;
        }

        System.arraycopy(yuv, 0, yuv420data, 0, yLen);

        // chroma is rearranged from the input frame into the output buffer
        int index = yLen;
        int index2 = 0;
        for (int i = 0; i < height05; i++) {
            for(int j = 0; j < width05; j += 2) {
                yuv420data[yLen + index2] = yuv[index];
                yuv420data[yLen + index2 + width025] = yuv[index + 1];
                yuv420data[y125 + index2] = yuv[y025 + index];
                yuv420data[y125 + index2 + width025] = yuv[y025 + index + 1];

                index2++;
                index++;
            }
        }

        return yuv420data;
    }

    private byte[] yuv420pToYuv411Packed(byte[] yuv) {
        if(yuv == null) {
            return null;
        }

        System.arraycopy(yuv, 0, yuv420data, 0, yLen);

        // chroma is rearranged from the input frame into the output buffer
        int index = yLen;
        int index2 = 0;
        for (int i = 0; i < height05; i++) {
            for(int j = 0; j < width05; j += 2) {
                yuv420data[yLen + index2] = yuv[y025 + index];
                yuv420data[yLen + index2 + width025] = yuv[y025 + index + 1];
                yuv420data[y125 + index2] = yuv[index++];
                yuv420data[y125 + index2 + width025] = yuv[index];

                index2++;
            }
        }

        return yuv420data;
    }

    /**
     * Sizes yuv420data to yuvLen, then chooses a converter by mColorFormat. YUV420Flexible, any
     * unlisted format, and API levels below 21 return the input array unchanged.
     */
    private byte[] transferColorFormat(byte[] data, int yuvLen) {
        byte[] result = data;

        if(yuv420data == null || yuv420data.length != yuvLen) {
            yuv420data = new byte[yuvLen];
        }

        if(Build.VERSION.SDK_INT >= 21) {
            switch (mColorFormat) {
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                    result = yuv420pTo420sp(data);
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                    result = yuv420pToYUV420PackedPlanar(data);
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                    result = yuv420pToYUV420PackedSemiPlanar(data);
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411PackedPlanar:
                    result = yuv420pToYuv411Packed(data);
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411Planar:
                    result = yuv420pToYuv411(data);
                    break;
                default:
                    break;

            }
        }

        return result;
    }

    public int getmFrameRate() {
        return mFrameRate;
    }

    /**
     * Like the other setters, takes effect only at the next start(), which builds the format.
     */
    public void setmFrameRate(int mFrameRate) {
        this.mFrameRate = mFrameRate;
    }

    public int getmBitRate() {
        return mBitRate;
    }

    public void setmBitRate(int mBitRate) {
        this.mBitRate = mBitRate;
    }

    public int getmIFrameInterval() {
        return mIFrameInterval;
    }

    public void setmIFrameInterval(int mIFrameInterval) {
        this.mIFrameInterval = mIFrameInterval;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Returns null when no codec exists, that is, before start() or after stop().
     */
    public MediaFormat getOutputFormat() {
        if (mMediaCodec != null) {
            return mMediaCodec.getOutputFormat();
        } else {
            return null;
        }
    }

    /**
     * Null until the first encode() call creates it.
     */
    public MediaCodec.BufferInfo getBufferInfo() {
        return mBufferInfo;
    }
}
