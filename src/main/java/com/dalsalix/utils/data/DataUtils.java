/*
 * Static helpers converting between bytes and Base64 text without line breaks, and between an int
 * and its four big-endian bytes.
 */
package com.dalsalix.utils.data;

import android.util.Base64;

import java.nio.ByteBuffer;

/**
 * 数据转换
 * 
 */
public class DataUtils {

	public static byte[] base64Decode(String source) {
		return Base64.decode(source, Base64.NO_WRAP);
	}

	public static String base64Encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/**
	 * Reads the first four bytes big-endian; an array shorter than four throws
	 * BufferUnderflowException.
	 */
	public static int byte2Int(byte[] array_byte) {
		ByteBuffer buffer = ByteBuffer.wrap(array_byte);
		return buffer.getInt();
	}

	public static byte[] int2byte(int a) {
		ByteBuffer buffer = ByteBuffer.allocate(4);
		buffer.putInt(a);

		return buffer.array();
	}
}
