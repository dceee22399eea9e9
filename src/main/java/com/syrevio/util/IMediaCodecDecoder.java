/*
 * Decoder contract: compressed data in, YUV frame bytes and frame size out.
 */
package com.syrevio.util;

public interface IMediaCodecDecoder {

	byte[] decode(byte[] data,int[] offset,int[] actual);

	void release();

	int getWidth();

	int getHeight();

}
