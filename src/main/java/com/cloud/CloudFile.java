package com.cloud;

import com.syrevio.util.VideoPlayer;

import org.jcodec.codecs.h264.H264Decoder;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.codecs.h264.io.model.NALUnit;
import org.jcodec.codecs.h264.io.model.NALUnitType;
import org.jcodec.codecs.h264.io.model.SeqParameterSet;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An event recording (or thumbnail) stored in the cloud, decrypted with the device's AES key and IV.
 * The data may be several segment files joined; each segment is:
 * <pre>
 *  0  4  magic "CLD1"
 *  4  8  key hash id, ASCII hex: md5(user root key)[0:8]; must match the key the app holds
 * 12  4  payload length n, big-endian
 * 16  n  payload: AES/CBC/PKCS5Padding(device key, device IV) of the frame records
 * </pre>
 * A frame record (little-endian) is a 28-byte header followed by the frame data:
 * <pre>
 *  0  2  codec id (78 H.264, 80 H.265, 138 G.711 A-law, 140 PCM)
 *  2  1  frame type: 0 I frame, 1 P frame, 3 audio
 *  3  1  flags: bit 0 = data encrypted
 *  4  1  encrypt id
 *  5  3  reserved
 *  8  4  pts, milliseconds
 * 12 12  nonce
 * 24  4  data length
 * </pre>
 * Encrypted frame data is AES/CTR(device key, counter block = nonce + four zero bytes).
 */
public class CloudFile {
    private static final byte[] MAGIC = {'C', 'L', 'D', '1'};
    private static final int SEGMENT_HEADER = 16;
    private static final int FRAME_HEADER = 28;

    private final byte[] aesKey;
    private final byte[] aesIv;
    /**
     * Filled only by parseFrames during construction, in file order across all segments;
     * getFrameList returns this same list, not a copy.
     */
    private final List<Frame> frameList = new ArrayList<>();

    public CloudFile(String uid, byte[] data, String keyHashHex, byte[][] aesKeyIv) throws Exception {
        if (data == null || aesKeyIv == null || aesKeyIv.length < 2 || aesKeyIv[0] == null || aesKeyIv[1] == null) {
            throw new IllegalArgumentException("no data or no device key");
        }
        this.aesKey = aesKeyIv[0];
        this.aesIv = aesKeyIv[1];
        int pos = 0;
        // Trailing bytes too few for a 16-byte segment header end the loop without error; for
        // example, 3 stray bytes after the last segment are ignored.
        while (pos + SEGMENT_HEADER <= data.length) {
            if (!Arrays.equals(MAGIC, Arrays.copyOfRange(data, pos, pos + 4))) {
                throw new IllegalArgumentException("not a cloud file segment at " + pos);
            }
            String hash = new String(data, pos + 4, 8, "US-ASCII");
            // A null keyHashHex skips the check, so segments of any key hash are decrypted with
            // the held key.
            if (keyHashHex != null && !hash.equalsIgnoreCase(keyHashHex)) {
                throw new IllegalArgumentException("segment encrypted with another key: " + hash);
            }
            int length = ByteBuffer.wrap(data, pos + 12, 4).order(ByteOrder.BIG_ENDIAN).getInt();
            // Rejects negative lengths and payloads that run past the data before any decryption;
            // for example, a segment at pos 0 with length 100 needs at least 116 bytes.
            if (length < 0 || pos + SEGMENT_HEADER + length > data.length) {
                throw new IllegalArgumentException("truncated cloud file segment");
            }
            // A fresh cipher per segment, each starting from the same IV, so every segment is
            // decrypted as its own CBC stream with its own padding; bad padding makes doFinal
            // throw, which aborts the whole constructor.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIv));
            parseFrames(cipher.doFinal(data, pos + SEGMENT_HEADER, length));
            pos += SEGMENT_HEADER + length;
        }
        // Segments that decrypt but hold no whole frame header are still rejected, so a
        // constructed CloudFile has at least one frame.
        if (frameList.isEmpty()) {
            throw new IllegalArgumentException("cloud file without frames");
        }
    }

    private void parseFrames(byte[] payload) {
        ByteBuffer buf = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
        // Fewer than 28 bytes left after the last frame are dropped without error.
        while (buf.remaining() >= FRAME_HEADER) {
            FrameHeader header = new FrameHeader();
            header.codecId = buf.getShort();
            header.frameType = buf.get();
            header.flags = buf.get();
            header.encryptID = buf.get();
            buf.position(buf.position() + 3);
            header.pts = buf.getInt();
            header.nonce = new byte[12];
            buf.get(header.nonce);
            int length = buf.getInt();
            // A declared length larger than what is left of this segment's plaintext is an error,
            // so a frame cannot continue into the next segment.
            if (length < 0 || length > buf.remaining()) {
                throw new IllegalArgumentException("truncated frame");
            }
            byte[] frameData = new byte[length];
            buf.get(frameData);
            frameList.add(new Frame(header, frameData));
        }
    }

    public List<Frame> getFrameList() {
        return frameList;
    }

    public byte[] getAesKey() {
        return aesKey;
    }

    /**
     * The first video frame decoded to I420 (w * h * 3 / 2 bytes), or null when none decodes.
     */
    public byte[] getFirstFrameYuvData() {
        for (Frame frame : frameList) {
            FrameHeader header = frame.getFrameHeader();
            if (!header.isVideoFrame() || !header.isIFrame()) {
                continue;
            }
            byte[] data = header.isEncrypted()
                    ? decryptFrame(frame.getFrameData(), 0, frame.getFrameData().length, aesKey, header.getNonce())
                    : frame.getFrameData();
            // decryptFrame returns null on any cipher failure.
            if (data == null) {
                return null;
            }
            // Codec 80 goes through VideoPlayer; every other codec id, not only 78, takes the
            // jcodec H.264 path below.
            if (header.getCodecId() == 80) {
                VideoPlayer player = new VideoPlayer(header.getCodecId());
                try {
                    int[] size = new int[4];
                    int[] result = new int[1];
                    byte[] yuv = player.decode2Yuv(data, data.length, size, result);
                    // A result[0] of zero or less counts as a failed decode.
                    return result[0] > 0 ? yuv : null;
                } finally {
                    // Runs in finally, so the player is released even when decode2Yuv throws.
                    player.realese();
                }
            }
            return decodeH264ToI420(data);
        }
        return null;
    }

    /** Decodes one H.264 access unit (Annex B, with SPS and PPS) to I420 with jcodec. */
    public static byte[] decodeH264ToI420(byte[] annexB) {
        // The size comes from an SPS in the same buffer, so an access unit without one returns
        // null before decoding is tried.
        Size size = findPictureSize(ByteBuffer.wrap(annexB));
        if (size == null) {
            return null;
        }
        // Rounds up to whole 16-pixel macroblocks for the output buffers; for example, 1920x1080
        // allocates 1920x1088, while the cropped size used below stays 1080 high.
        int w = (size.getWidth() + 15) & ~15;
        int h = (size.getHeight() + 15) & ~15;
        H264Decoder decoder = new H264Decoder();
        Picture out = Picture.create(w, h, ColorSpace.YUV420);
        Picture pic = decoder.decodeFrame(ByteBuffer.wrap(annexB), out.getData());
        if (pic == null) {
            return null;
        }
        int cw = pic.getCroppedWidth();
        int ch = pic.getCroppedHeight();
        // For 1920x1080 this is 2073600 luma bytes plus 518400 for each chroma plane, 3110400 in
        // all; an odd cropped size loses the last chroma column or row through integer division.
        byte[] yuv = new byte[cw * ch * 3 / 2];
        // Planes are written Y, then U, then V; each copyPlane returns the offset where the next
        // plane starts.
        int o = copyPlane(pic, 0, cw, ch, yuv, 0);
        o = copyPlane(pic, 1, cw / 2, ch / 2, yuv, o);
        copyPlane(pic, 2, cw / 2, ch / 2, yuv, o);
        return yuv;
    }

    private static int copyPlane(Picture pic, int plane, int w, int h, byte[] dst, int offset) {
        byte[] src = pic.getPlaneData(plane);
        // The stride is the padded plane width, not w, so each row is found at its own offset in
        // src.
        int stride = pic.getPlaneWidth(plane);
        // Chroma planes are half size in both directions, so the crop origin is halved for them.
        int startX = plane == 0 ? pic.getStartX() : pic.getStartX() / 2;
        int startY = plane == 0 ? pic.getStartY() : pic.getStartY() / 2;
        for (int y = 0; y < h; y++) {
            int s = (startY + y) * stride + startX;
            for (int x = 0; x < w; x++) {
                // jcodec byte planes hold samples shifted down by 128; adding 128 restores
                // unsigned 0 to 255 values.
                dst[offset++] = (byte) (src[s + x] + 128);
            }
        }
        return offset;
    }

    /** The picture size of the first SPS in an Annex B buffer, or null. */
    public static Size findPictureSize(ByteBuffer annexB) {
        ByteBuffer nal;
        // nextNALUnit moves the position of annexB past each unit it returns; decodeH264ToI420
        // passes a separate wrap of the array, so the decoder still sees the whole access unit.
        while ((nal = H264Utils.nextNALUnit(annexB)) != null) {
            // The header is read from a duplicate so nal keeps its position, and more than one
            // byte is required so a body follows the header byte.
            if (nal.remaining() > 1 && NALUnit.read(nal.duplicate()).type == NALUnitType.SPS) {
                ByteBuffer src = nal.duplicate();
                src.get();
                ByteBuffer body = ByteBuffer.allocate(src.remaining());
                body.put(src);
                body.flip();
                // Emulation-prevention bytes are removed in this private copy, leaving the
                // caller's array, which is decoded later, unchanged.
                H264Utils.unescapeNAL(body);
                return H264Utils.getPicSize(SeqParameterSet.read(body));
            }
        }
        return null;
    }

    /**
     * AES-CTR of one frame: the 12-byte nonce is zero-padded to the 16-byte counter block. Also used
     * for encrypted audio and video frames outside a CloudFile.
     */
    public static byte[] decryptFrame(byte[] data, int offset, int length, byte[] key, byte[] nonce) {
        if (data == null || key == null || nonce == null) {
            return null;
        }
        try {
            byte[] counter = new byte[16];
            // The 12-byte nonce followed by four zero bytes forms the first counter block; a nonce
            // longer than 16 bytes is cut to 16.
            System.arraycopy(nonce, 0, counter, 0, Math.min(nonce.length, 16));
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            // Only the first 16 bytes of key are used, so this is AES-128; a shorter key throws
            // and ends up as null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(counter));
            return cipher.doFinal(data, offset, length);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an offset or length outside data, is printed and returned as
            // null instead of thrown.
            return null;
        }
    }

    public static class Frame {
        private final FrameHeader frameHeader;
        private final byte[] frameData;

        Frame(FrameHeader frameHeader, byte[] frameData) {
            this.frameHeader = frameHeader;
            this.frameData = frameData;
        }

        public FrameHeader getFrameHeader() {
            return frameHeader;
        }

        public byte[] getFrameData() {
            return frameData;
        }
    }

    public static class FrameHeader {
        private short codecId;
        private byte frameType;
        private byte flags;
        private byte encryptID;
        private int pts;
        private byte[] nonce;

        public short getCodecId() {
            return codecId;
        }

        public int getFrameType() {
            return frameType;
        }

        public int getPts() {
            return pts;
        }

        public byte getEncryptID() {
            return encryptID;
        }

        public byte[] getNonce() {
            return nonce;
        }

        public boolean isIFrame() {
            return frameType == 0;
        }

        public boolean isVideoFrame() {
            // Only types 0 and 1 count as video; any other value, such as 2, is neither video nor
            // audio.
            return frameType == 0 || frameType == 1;
        }

        public boolean isAudioFrame() {
            return frameType == 3;
        }

        public boolean isEncrypted() {
            // Only bit 0 of flags is tested; the other bits are ignored.
            return (flags & 1) != 0;
        }
    }
}
