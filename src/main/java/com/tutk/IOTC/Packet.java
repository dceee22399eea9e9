/*
 * Converts between ints or shorts and little-endian bytes, lowest byte first.
 */
package com.tutk.IOTC;

/**
 * Little-endian conversions for the IO-control payloads.
 */
public class Packet {

	/**
	 * Null data or an offset that does not leave 4 bytes returns 0, the same as a stored zero;
	 * bytes 01 02 00 00 give 0x0201 = 513.
	 */
	public static int byteArrayToInt_Little(byte[] data, int offset) {
		if (data == null || offset < 0 || data.length < offset + 4) {
			return 0;
		}
		return (data[offset] & 0xFF)
				| ((data[offset + 1] & 0xFF) << 8)
				| ((data[offset + 2] & 0xFF) << 16)
				| ((data[offset + 3] & 0xFF) << 24);
	}

	public static short byteArrayToShort_Little(byte[] data, int offset) {
		if (data == null || offset < 0 || data.length < offset + 2) {
			return 0;
		}
		return (short) ((data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8));
	}

	/**
	 * 513 gives {0x01, 0x02, 0x00, 0x00}; the byte casts keep only the low 8 bits of each shift.
	 */
	public static byte[] intToByteArray_Little(int value) {
		return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
	}

	public static byte[] shortToByteArray_Little(short value) {
		return new byte[]{(byte) value, (byte) (value >>> 8)};
	}
}
