// Stand-in camera media (part of the TUTK SDK stand-in): a short loop of real H.264 frames,
// encoded once with jcodec, and a PCM test tone.
package com.tutk.IOTC;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.nio.ByteBuffer;

final class StandInMedia {
	static final int VIDEO_FRAME_MS = 100;
	static final int AUDIO_FRAME_MS = 40;
	/** 8 kHz, 16-bit, mono: 320 samples per 40 ms frame. */
	static final int AUDIO_SAMPLE_RATE = 8000;
	static final int AUDIO_FRAME_BYTES = AUDIO_SAMPLE_RATE / 1000 * AUDIO_FRAME_MS * 2;
	/** FRAMEINFO flags of the audio: 8 kHz (index 0), 16-bit (bit 1), mono. */
	static final byte AUDIO_FLAGS = 0x02;

	private static final int LOOP_FRAMES = 10;
	private static byte[][] highFrames;
	private static byte[][] lowFrames;

	private StandInMedia() {
	}

	/** The frame loop: 320x240 for high quality, 160x120 for low and for the sub-stream. Every frame is an IDR frame. */
	static synchronized byte[][] videoFrames(boolean low) {
		if (low) {
			if (lowFrames == null) {
				lowFrames = encode(160, 120);
			}
			return lowFrames;
		}
		if (highFrames == null) {
			highFrames = encode(320, 240);
		}
		return highFrames;
	}

	private static byte[][] encode(int width, int height) {
		H264Encoder encoder = H264Encoder.createH264Encoder();
		byte[][] frames = new byte[LOOP_FRAMES][];
		for (int k = 0; k < LOOP_FRAMES; k++) {
			Picture picture = Picture.create(width, height, ColorSpace.YUV420J);
			byte[] y = picture.getPlaneData(0);
			byte[] u = picture.getPlaneData(1);
			byte[] v = picture.getPlaneData(2);
			// A grey ramp with a bright bar that moves across the picture from frame to frame.
			int barX = k * width / LOOP_FRAMES;
			int barWidth = width / 8;
			for (int row = 0; row < height; row++) {
				for (int col = 0; col < width; col++) {
					int luma = col >= barX && col < barX + barWidth ? 235 : 40 + row * 120 / height;
					y[row * width + col] = (byte) (luma - 128);
				}
			}
			for (int i = 0; i < u.length; i++) {
				u[i] = (byte) (k * 8 - 40);
				v[i] = (byte) (40 - k * 8);
			}
			ByteBuffer out = ByteBuffer.allocate(width * height * 3);
			ByteBuffer encoded = encoder.encodeIDRFrame(picture, out);
			frames[k] = new byte[encoded.remaining()];
			encoded.get(frames[k]);
		}
		return frames;
	}

	/** PCM frame number index of a continuous 440 Hz tone. */
	static byte[] audioFrame(int index) {
		byte[] pcm = new byte[AUDIO_FRAME_BYTES];
		int samples = AUDIO_FRAME_BYTES / 2;
		for (int i = 0; i < samples; i++) {
			long n = (long) index * samples + i;
			short s = (short) (2000 * Math.sin(2 * Math.PI * 440 * n / AUDIO_SAMPLE_RATE));
			pcm[2 * i] = (byte) s;
			pcm[2 * i + 1] = (byte) (s >> 8);
		}
		return pcm;
	}
}
