/*
 * Contract for a video encoder driven as setSize, start, repeated encode with getOutputBuffer and
 * releaseOutputBuffer pairs, then stop.
 */
package com.garlafen.util;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface IEncoder {

	boolean isSupport();

	void setSize(int w,int h);

	boolean start() throws IOException;
	
	void encode(byte[] data,int length,int ts_millisecond);

	ByteBuffer getOutputBuffer(int[] outputBufferIndex);

	void releaseOutputBuffer();

	void stop();

	MediaFormat getOutputFormat();

	MediaCodec.BufferInfo getBufferInfo();

}
