/*
 * Wraps an Android MediaCodec H.265 decoder that runs synchronously with no output surface and
 * converts each decoded frame to planar YUV through ColorFormatUtils. The constructor creates and
 * starts the codec, decode feeds one chunk and polls once for output, and release stops it once.
 * Width and height are taken from each output buffer's format.
 */
package com.syrevio.util;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaCodecHevcDecoder implements IMediaCodecDecoder {


	MediaCodec decoder;


	/**
	 * 1280x720 only configures the codec; if creation throws IOException, decoder stays null and
	 * every later call throws NullPointerException.
	 */
	public MediaCodecHevcDecoder() {
		try {
			decoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
			MediaFormat mediaFormat = MediaFormat.createVideoFormat(
					MediaFormat.MIMETYPE_VIDEO_HEVC, 1280, 720);
			decoder.configure(mediaFormat, null, null, 0);
			decoder.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	boolean released = false;

	/**
	 * yuv data
	 */
	@Override
	public byte[] decode(byte[] data, int[] in, int[] actual) {
		// Input wait is 10 ms and output wait 10 µs, so output lags input and null comes back
		// until a frame is ready; in must have four slots because in[2] and in[3] receive width
		// and height.
		int timesmap = 0;

		int inIndex = decoder.dequeueInputBuffer(10000);
		if (inIndex >= 0) {
			ByteBuffer buffer = decoder.getInputBuffer(inIndex);
			buffer.put(data);
			decoder.queueInputBuffer(inIndex, 0, data.length, timesmap, 0);
			MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
			int outIndex = decoder.dequeueOutputBuffer(bufferInfo, 10);
			if (outIndex >= 0) {
				actual[0] = 1;

				ByteBuffer buf = decoder.getOutputBuffer(outIndex);
				MediaFormat mf = decoder.getOutputFormat(outIndex);

				int w = mf.getInteger(MediaFormat.KEY_WIDTH);
				int h = mf.getInteger(MediaFormat.KEY_HEIGHT);
				int format = mf.getInteger(MediaFormat.KEY_COLOR_FORMAT);
				in[2]=w;
				in[3]=h;
				width = w;
				height = h;


				// Sized for a planar 4:2:0 frame: w*h luma plus w*h/2 chroma.
				byte[] decode_outbuf = new byte[w * h  * 3 / 2];


				ColorFormatUtils.convertColorForamt(format,buf,w,h,decode_outbuf);

				// Handed back after conversion has copied the pixels out.
				decoder.releaseOutputBuffer(outIndex, true);

				return decode_outbuf;
			}else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				decoder.getOutputFormat();
			}
		}
		return null;
	}

	@Override
	public void release() {
		if (released)
			return;
		// Set before stopping, so a repeated call returns at once.
		released = true;
		decoder.stop();
		decoder.release();
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	int width;
	int height;
}
