/*
 * Wraps an Android MediaCodec AAC-LC encoder that takes raw audio bytes and returns encoded
 * frames. Encoder support is checked once, at construction. start() builds the format and the
 * codec, and encode() or encodeEmptyData() queue input. getOutputBuffer() dequeues one output
 * buffer and keeps its index in shared state until releaseOutputBuffer() returns it. stop()
 * releases any held buffer before the codec, and calling start() again stops the running codec
 * first.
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

public class EncAAC implements IEncoder {
    private static final String TAG = "EncAAC";

    int mBitRate = 16000;
    int mChannelCount = 1;
    int mSampleRate = 8000;
    /**
     * Default is 1600 bytes: 8000 samples/s x 1 channel x 16 bits / 8 gives 16000 bytes per
     * second, and dividing by 10 gives one tenth of a second of input.
     */
    int mMaxBufferSize = 8000 * 1 * 16 / 8 / 10;

    MediaCodec mMediaCodec;
    MediaFormat mMediaformat;

	boolean mSupport = false;
    boolean mIsStarted = false;
    /**
     * Microseconds to wait when dequeuing buffers. On timeout an input chunk is dropped and an
     * output call returns null.
     */
    final int TIMEOUT_USEC = 500;
 
    /**
     * Created by the first queued input, then filled by every dequeueOutputBuffer call. Callers
     * read offset, size, flags and time from it after getOutputBuffer().
     */
    MediaCodec.BufferInfo mBufferInfo = null;

    public EncAAC() {
        mSupport = isSupportAacCodec();
    }
    public EncAAC(int bitRate, int channelCount, int sampleRate, int maxBufferSize) {
        mBitRate = bitRate;
        mChannelCount = channelCount;
        mSampleRate = sampleRate;
        mMaxBufferSize = maxBufferSize;

        mSupport = isSupportAacCodec();
    }

    /**
     * Returns false without changing state when no AAC encoder was found. If configure or start
     * throws, the half-built codec is released and nulled, and mIsStarted stays false.
     */
    @Override
    public boolean start() throws IOException {
        if(!mSupport) {
            return false;
        }

        if (mIsStarted) {
            stop();
        }

        mMediaformat = new MediaFormat();
        mMediaformat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
        mMediaformat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        mMediaformat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mChannelCount);
        mMediaformat.setInteger(MediaFormat.KEY_SAMPLE_RATE, mSampleRate);
        mMediaformat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mMediaformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, mMaxBufferSize);

        mMediaCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");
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

    @Override
    public void setSize(int w, int h) {
    }

    public MediaFormat getOutputFormat() {
        if (mMediaCodec != null) {
            return mMediaCodec.getOutputFormat();
        } else {
            return null;
        }
    }
    /**
     * Releases the held output buffer first, because releaseOutputBuffer() calls into mMediaCodec.
     * Each step checks its own state, so calling stop() twice does nothing more.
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

    /**
     * Copies len bytes into one codec input buffer, with timestamps as the presentation time in
     * microseconds. The chunk is silently dropped if no buffer frees up within TIMEOUT_USEC. A len
     * above the buffer capacity makes put() throw.
     */
    @Override
    public void encode(byte[] data, int len, int timestamps) {
        if (!mIsStarted) {
            return ;
        }

        if (mBufferInfo == null) {
            mBufferInfo = new MediaCodec.BufferInfo();
        }

        final int inputBufferIndex = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
        if (inputBufferIndex >= 0) {
            final ByteBuffer buffer = mMediaCodec.getInputBuffer(inputBufferIndex);
            buffer.put(data, 0, len);
            mMediaCodec.queueInputBuffer(inputBufferIndex, 0, len, timestamps, 0);
        }
    }

    /**
     * Queues len bytes at the given timestamp without writing any data; only the buffer's position
     * and limit are reset. It uses the same drop-on-timeout rule as encode().
     */
    public void encodeEmptyData(int len, int timestamps) {
        if (!mIsStarted) {
            return ;
        }

        if (mBufferInfo == null) {
            mBufferInfo = new MediaCodec.BufferInfo();
        }

        final int inputBufferIndex = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
        if (inputBufferIndex >= 0) {
            ByteBuffer buffer = mMediaCodec.getInputBuffer(inputBufferIndex);
            buffer.clear();
            buffer.limit(len);
            mMediaCodec.queueInputBuffer(inputBufferIndex, 0, len, timestamps, 0);
        }
    }

    public MediaCodec.BufferInfo getBufferInfo() {
        return mBufferInfo;
    }

    /**
     * Index of the last dequeued output slot, or -1 once released. Every getOutputBuffer() call
     * overwrites it, so the previous buffer must be released first.
     */
    int mOutputBufferIndex = -1;

    /**
     * Stores the raw dequeue result in outputBufferIndex[0], or -999 when not started. Try-again,
     * format-changed, other negative codes, codec-config data and empty buffers all return null.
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
            // Codec-config output is treated as empty, so this returns null while the index stays
            // held until releaseOutputBuffer().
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
     * On API 21 and above, returns true if any regular encoder lists MIMETYPE_AUDIO_AAC. Below API
     * 21 it reports no support.
     */
    private boolean isSupportAacCodec() {
        if (Build.VERSION.SDK_INT >= 21) {
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
            final int numCodecs = codecInfos.length;
            for (int i = 0; i < numCodecs; i++) {
                final MediaCodecInfo codecInfo = mediaCodecList.getCodecInfos()[i];
                if (!codecInfo.isEncoder()) {
                    continue;
                }
                String[] types = codecInfo.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    if (types[j].equals(MediaFormat.MIMETYPE_AUDIO_AAC)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean isSupport() {
        return mSupport;
    }

    public int getmSampleRate() {
        return mSampleRate;
    }

    public int getmChannelCount() {
        return mChannelCount;
    }
}
