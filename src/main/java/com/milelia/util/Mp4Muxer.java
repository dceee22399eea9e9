/*
 * Builds an MP4 file from a stream of mixed samples: PCM goes to an audio track, Annex B frames go
 * to a video track, and raw I420 pictures are first encoded to H.264. Each video packet is held
 * back until the next frame arrives, so its duration is the gap between their timestamps. All
 * timestamps are shifted so the first sample of any type starts at 0. writeSample and release are
 * synchronized; once release has run, the file is finished and writeSample no longer writes.
 */
package com.milelia.util;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.codecs.h264.io.model.NALUnit;
import org.jcodec.codecs.h264.io.model.NALUnitType;
import org.jcodec.codecs.h264.io.model.SeqParameterSet;
import org.jcodec.common.AudioFormat;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.containers.mp4.muxer.PCMMP4MuxerTrack;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Writes an MP4 file (H.264 video + 16-bit PCM audio) through jcodec's MP4 muxer.
 * writeSample types: 0 = H.264 I frame, 1 = H.264 P frame (Annex B, start codes), 2 = a decoded
 * I420 picture of width x height (encoded here to H.264), 3 = PCM, 16-bit little-endian mono.
 * Timestamps are in milliseconds; writeSample returns the time since the first sample.
 */
public class Mp4Muxer {
    public static final int SAMPLE_TYPE_I_FRAME = 0;
    public static final int SAMPLE_TYPE_P_FRAME = 1;
    public static final int SAMPLE_TYPE_YUV = 2;
    public static final int SAMPLE_TYPE_PCM = 3;

    private static final int TIMESCALE = 1000;
    private static final int DEFAULT_FRAME_DURATION = 66;
    private static final int AUDIO_SAMPLE_RATE = 8000;
    /**
     * When mCodecId equals this value, sample types 0 and 1 are ignored in writeSample.
     */
    private static final int CODEC_ID_HEVC = 80;

    private final String mOutPath;
    private int mWidth;
    private int mHeight;
    private final int mCodecId;

    private SeekableByteChannel mChannel;
    private MP4Muxer mMuxer;
    private MuxerTrack mVideoTrack;
    private PCMMP4MuxerTrack mAudioTrack;
    private H264Encoder mEncoder;
    private ByteBuffer mEncodeBuffer;

    /**
     * Last video packet, waiting for the next timestamp to give its duration.
     */
    private Packet mPendingVideo;
    private long mFrameNo;
    /**
     * -1 until the first accepted sample; the start point for every written pts.
     */
    private long mFirstPts = -1;
    private long mLastPts;
    private boolean mReleased;

    public Mp4Muxer(String outPath, int width, int height, int codecId) {
        mOutPath = outPath;
        mWidth = width;
        mHeight = height;
        mCodecId = codecId;
        try {
            File file = new File(outPath);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            mChannel = NIOUtils.writableChannel(file);
            // If anything here throws, mMuxer stays null and every later writeSample returns
            // without writing.
            mMuxer = MP4Muxer.createMP4MuxerToChannel(mChannel);
        } catch (Exception e) {
            e.printStackTrace();
            closeChannel();
        }
    }

    public String getmOutPath() {
        return mOutPath;
    }

    public synchronized int writeSample(byte[] data, int length, int type, int pts) {
        if (mMuxer == null || mReleased || data == null || length <= 0) {
            // Before any sample has arrived this is 0 - 0 = 0; after release it repeats the last
            // elapsed time.
            return (int) (mLastPts - Math.max(mFirstPts, 0));
        }
        if (mFirstPts < 0) {
            mFirstPts = pts;
        }
        if (pts > mLastPts) {
            mLastPts = pts;
        }
        try {
            if (type == SAMPLE_TYPE_PCM) {
                writeAudio(data, length);
            } else if (type == SAMPLE_TYPE_YUV) {
                writeYuv(data, length, pts);
            } else if (mCodecId != CODEC_ID_HEVC) {
                ByteBuffer frame = ByteBuffer.wrap(data, 0, length).slice();
                writeVideo(frame, type == SAMPLE_TYPE_I_FRAME || containsIdr(frame), pts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, a first pts of 1000 and a latest pts of 1500 return 500.
        return (int) (mLastPts - mFirstPts);
    }

    public synchronized void release() {
        if (mReleased) {
            return;
        }
        mReleased = true;
        try {
            if (mMuxer != null) {
                // The held frame has no successor, so it is written with the 66 ms default.
                flushPendingVideo(DEFAULT_FRAME_DURATION);
                // finish runs only when a track exists; the channel is closed in any case.
                if (mVideoTrack != null || mAudioTrack != null) {
                    mMuxer.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeChannel();
        }
    }

    private void writeAudio(byte[] data, int length) throws Exception {
        if (mAudioTrack == null) {
            mAudioTrack = mMuxer.addPCMAudioTrack(AudioFormat.MONO_S16_LE(AUDIO_SAMPLE_RATE));
        }
        // An odd trailing byte is dropped so whole 16-bit samples are written, e.g. 321 bytes
        // become 320.
        int even = length & ~1;
        if (even > 0) {
            mAudioTrack.addSamples(ByteBuffer.wrap(java.util.Arrays.copyOf(data, even)));
        }
    }

    private void writeYuv(byte[] data, int length, int pts) throws Exception {
        // I420 needs width*height*3/2 bytes, so a 640x480 picture needs 460800; shorter input is
        // skipped.
        if (mWidth <= 0 || mHeight <= 0 || length < mWidth * mHeight * 3 / 2) {
            return;
        }
        if (mEncoder == null) {
            mEncoder = H264Encoder.createH264Encoder();
            mEncoder.setKeyInterval(25);
        }
        Picture picture = Picture.create(mWidth, mHeight, ColorSpace.YUV420J);
        int ySize = mWidth * mHeight;
        int cSize = ySize / 4;
        copyPlane(data, 0, picture.getPlaneData(0), mWidth, mHeight, picture.getPlaneWidth(0));
        copyPlane(data, ySize, picture.getPlaneData(1), mWidth / 2, mHeight / 2, picture.getPlaneWidth(1));
        copyPlane(data, ySize + cSize, picture.getPlaneData(2), mWidth / 2, mHeight / 2, picture.getPlaneWidth(2));
        // The output buffer is allocated once and reused, so the encoded data is copied out below,
        // because the held packet must outlive the next encode.
        if (mEncodeBuffer == null) {
            mEncodeBuffer = ByteBuffer.allocate(Math.max(mEncoder.estimateBufferSize(picture), ySize * 3));
        }
        mEncodeBuffer.clear();
        VideoEncoder.EncodedFrame encoded = mEncoder.encodeFrame(picture, mEncodeBuffer);
        ByteBuffer out = encoded.getData();
        ByteBuffer copy = ByteBuffer.allocate(out.remaining());
        copy.put(out);
        copy.flip();
        writeVideo(copy, encoded.isKeyFrame(), pts);
    }

    /** jcodec pictures hold samples as signed bytes (value - 128). */
    private static void copyPlane(byte[] src, int srcOffset, byte[] dst, int width, int height, int dstStride) {
        // dstStride may exceed width, so rows are placed by stride; each byte 0..255 becomes
        // -128..127.
        for (int y = 0; y < height; y++) {
            int s = srcOffset + y * width;
            int d = y * dstStride;
            for (int x = 0; x < width; x++) {
                dst[d + x] = (byte) ((src[s + x] & 0xff) - 128);
            }
        }
    }

    private void writeVideo(ByteBuffer annexB, boolean keyFrame, int pts) throws Exception {
        if (mVideoTrack == null) {
            // Frames before the first key frame are dropped.
            if (!keyFrame) {
                return; // a track has to start at a key frame
            }
            Size size = findPictureSize(annexB.duplicate());
            if (size == null) {
                size = new Size(mWidth, mHeight);
            }
            // The size read from the SPS replaces mWidth and mHeight, which then govern the length
            // check in writeYuv.
            mWidth = size.getWidth();
            mHeight = size.getHeight();
            mVideoTrack = mMuxer.addVideoTrack(Codec.H264,
                    VideoCodecMeta.createSimpleVideoCodecMeta(size, ColorSpace.YUV420J));
        }
        if (mPendingVideo != null) {
            // For example, if the held frame has pts 1000 and this one 1066, the held one gets 66
            // ms; a zero or negative gap falls back to 66.
            long duration = pts - mPendingVideo.getPts();
            flushPendingVideo(duration > 0 ? duration : DEFAULT_FRAME_DURATION);
        }
        mPendingVideo = Packet.createPacket(annexB, pts, TIMESCALE, 0, mFrameNo++,
                keyFrame ? Packet.FrameType.KEY : Packet.FrameType.INTER, null);
    }

    private void flushPendingVideo(long duration) throws Exception {
        if (mPendingVideo == null || mVideoTrack == null) {
            return;
        }
        Packet packet = mPendingVideo;
        mPendingVideo = null;
        // Stored timestamps are relative to the first sample, so frames at 1000 and 1066 ms become
        // 0 and 66.
        packet.setPts(packet.getPts() - mFirstPts);
        packet.setDuration(duration);
        mVideoTrack.addFrame(packet);
    }

    private static boolean containsIdr(ByteBuffer annexB) {
        // Works on a duplicate so the caller's buffer keeps its position for writeVideo.
        ByteBuffer buf = annexB.duplicate();
        ByteBuffer nal;
        while ((nal = H264Utils.nextNALUnit(buf)) != null) {
            if (nal.remaining() > 0 && NALUnit.read(nal.duplicate()).type == NALUnitType.IDR_SLICE) {
                return true;
            }
        }
        return false;
    }

    private static Size findPictureSize(ByteBuffer annexB) {
        ByteBuffer nal;
        while ((nal = H264Utils.nextNALUnit(annexB)) != null) {
            if (nal.remaining() > 1 && NALUnit.read(nal.duplicate()).type == NALUnitType.SPS) {
                // The first byte is the NAL header and is skipped; unescapeNAL removes
                // emulation-prevention bytes before the SPS is parsed.
                ByteBuffer body = ByteBuffer.allocate(nal.remaining() - 1);
                ByteBuffer src = nal.duplicate();
                src.get();
                body.put(src);
                body.flip();
                H264Utils.unescapeNAL(body);
                SeqParameterSet sps = SeqParameterSet.read(body);
                return H264Utils.getPicSize(sps);
            }
        }
        // Returns null when there is no SPS, and the caller then falls back to the constructor's
        // width and height.
        return null;
    }

    /**
     * Close errors are ignored, and the null check lets both the constructor and release call this
     * safely.
     */
    private void closeChannel() {
        if (mChannel != null) {
            try {
                mChannel.close();
            } catch (Exception ignored) {
            }
            mChannel = null;
        }
    }
}
