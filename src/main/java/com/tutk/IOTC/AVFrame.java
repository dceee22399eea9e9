package com.tutk.IOTC;

/**
 * One received media frame with its FRAMEINFO header. Header layout (little-endian): codec id
 * short @0, flags @2 (video: 1 = I frame; audio: sample-rate index << 2 | 16-bit << 1 | stereo),
 * camera index @3, online count @4, encryption id @5, video channel @6, timestamp int @12.
 */
public class AVFrame {
	public static final short MEDIA_CODEC_VIDEO_H264 = 78;
	public static final short MEDIA_CODEC_VIDEO_HEVC = 80;
	public static final short MEDIA_CODEC_AUDIO_G711A = 138;
	public static final short MEDIA_CODEC_AUDIO_ADPCM = 139;
	public static final short MEDIA_CODEC_AUDIO_PCM = 140;
	public static final short MEDIA_CODEC_AUDIO_SPEEX = 141;
	public static final short MEDIA_CODEC_AUDIO_MP3 = 142;
	public static final short MEDIA_CODEC_AUDIO_G726 = 143;

	public static final int FRAMEINFO_SIZE = 24;

	private static final int[] SAMPLE_RATES = {8000, 11025, 12000, 16000, 22050, 24000, 32000, 44100, 48000};

	private short codec_id;
	private byte flags;
	private byte onlineNum;
	private byte encryptId;
	private byte videoChannel;
	private int timestamp;
	private int frmSize;
	private boolean yuvFrame;
	private boolean skipShow;

	public int frmNo;
	public byte[] frmHead;
	public byte[] frmData;

	public AVFrame(int frmNo, byte frmState, byte[] frameHead, byte[] frameData, int frameSize) {
		this.frmNo = frmNo;
		// The caller reuses its header buffer for the next frame, so a copy is kept.
		this.frmHead = new byte[FRAMEINFO_SIZE];
		if (frameHead != null) {
			System.arraycopy(frameHead, 0, this.frmHead, 0, Math.min(frameHead.length, FRAMEINFO_SIZE));
		}
		this.frmData = frameData;
		this.frmSize = frameSize;
		this.codec_id = Packet.byteArrayToShort_Little(frmHead, 0);
		this.flags = frmHead[2];
		this.onlineNum = frmHead[4];
		this.encryptId = frmHead[5];
		this.videoChannel = frmHead[6];
		this.timestamp = Packet.byteArrayToInt_Little(frmHead, 12);
	}

	public short getCodecId() {
		return codec_id;
	}

	public void setCodec_id(short codecId) {
		this.codec_id = codecId;
	}

	public int getFlags() {
		return flags & 0xFF;
	}

	public boolean isIFrame() {
		return isVideoFrame() && (flags & 0x01) == 0x01;
	}

	public boolean isVideoFrame() {
		return codec_id > 0 && codec_id < 0x88;
	}

	public boolean isAudioFrame() {
		return codec_id >= 0x88;
	}

	public boolean isEncrypted() {
		return encryptId != 0;
	}

	public int getOnlineNum() {
		return onlineNum & 0xFF;
	}

	public int getVideoChannel() {
		return videoChannel;
	}

	public int getTimeStamp() {
		return timestamp;
	}

	public int getFrmNo() {
		return frmNo;
	}

	public int getFrmSize() {
		return frmSize;
	}

	public boolean isYuvFrame() {
		return yuvFrame;
	}

	public void setYuvFrame(boolean yuvFrame) {
		this.yuvFrame = yuvFrame;
	}

	public boolean isSkipShow() {
		return skipShow;
	}

	public void setSkipShow(boolean skipShow) {
		this.skipShow = skipShow;
	}

	/**
	 * Sample rate from audio flags: bits 2..5 index 8000, 11025, 12000, 16000, 22050, 24000,
	 * 32000, 44100, 48000. An unknown index gives 8000.
	 */
	public static int getSamplerate(int flags) {
		int index = (flags >> 2) & 0x0F;
		if (index < SAMPLE_RATES.length) {
			return SAMPLE_RATES[index];
		}
		return 8000;
	}
}
