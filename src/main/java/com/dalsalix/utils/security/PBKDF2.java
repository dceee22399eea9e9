/*
 * Derives key bytes with the PBKDF2 scheme over an HMAC chosen by macName, and converts between
 * bytes and lowercase hex. derive splits the requested length into 20-byte blocks and asks
 * computeBlock for each one by its 1-based index. computeBlock MACs the salt followed by the
 * big-endian block index, then chains the MAC over each previous output and XORs every output into
 * the block. derive joins the blocks and cuts them to the requested length.
 */
package com.dalsalix.utils.security;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PBKDF2 {
	private final static char[] HEX_ARRAY = "0123456789abcdef".toCharArray();

	public static String bytesToHex(byte[] bytes) {
		if (bytes == null) return "";
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			// Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints as "ff".
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_ARRAY[v >>> 4];
			hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
		}
		return new String(hexChars);
	}

	public static byte[] hexToBytes(String hex) {

		// An odd-length input is padded on the left, so "abc" becomes "0abc" and then the bytes
		// 0x0a, 0xbc.
		if (hex.length() % 2 != 0) {
			hex = "0" + hex;
		}

		byte[] bs = new byte[hex.length() / 2];

		for (int i = 0; i < bs.length; i++) {
			// A pair that is not hex makes parseInt throw NumberFormatException.
			bs[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}

		return bs;
	}


	public static byte[] derive(byte[] password, String salt, int iterations, final int derivedKeyLength, String macName) {

		// Non-positive iterations or an empty password return null instead of a key.
		if (iterations <= 0 || password == null || password.length <= 0)
			return null;

		ByteArrayOutputStream derivedKey = new ByteArrayOutputStream();

		try {
			if( derivedKeyLength > (Math.pow( 2, 32 ) - 1) * 20 ) {
				throw new IllegalArgumentException( "derived key too long");
			} else {
				int remainder;
				// For 32 requested bytes, ceil(32 / 20.0) gives 2 blocks. A 20-byte MAC writes 40
				// bytes, and the copy keeps the first 32. With a longer MAC such as HmacSHA256,
				// whole blocks are still written and the extra bytes are dropped.
				remainder = (int) Math.ceil( derivedKeyLength / 20.0 );
				for( int block = 1; block <= remainder; block++ ) {
					//计算当前块的值
					byte[] bytes = computeBlock(password, salt, iterations, block, macName);
					derivedKey.write( bytes );
				}
			}

		} catch (Exception e) {
			// An unknown macName or a bad key surfaces here as an unchecked RuntimeException.
			throw new RuntimeException(e);
		}

		// A length of 0 runs no blocks and returns an empty array.
		byte[] derivedKeyBytes = new byte[derivedKeyLength];
		System.arraycopy(derivedKey.toByteArray(), 0 ,derivedKeyBytes, 0, derivedKeyLength);

		return derivedKeyBytes;
	}


	/**
	 * Same as the byte[] overload, except that the password is encoded as UTF-8 inside
	 * computeBlock.
	 */
	public static byte[] derive(String password, String salt, int iterations, final int derivedKeyLength, String macName) {

		if (iterations <= 0 || TextUtils.isEmpty(password))
			return null;

		ByteArrayOutputStream derivedKey = new ByteArrayOutputStream();

		try {
			if( derivedKeyLength > (Math.pow( 2, 32 ) - 1) * 20 ) {
				throw new IllegalArgumentException( "derived key too long");
			} else {
				int remainder;
				remainder = (int) Math.ceil( derivedKeyLength / 20.0 );
				for( int block = 1; block <= remainder; block++ ) {
					//计算当前块的值
					byte[] bytes = computeBlock(password, salt, iterations, block, macName);
					derivedKey.write( bytes );
				}
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		byte[] derivedKeyBytes = new byte[derivedKeyLength];
		System.arraycopy(derivedKey.toByteArray(), 0 ,derivedKeyBytes, 0, derivedKeyLength);

		return derivedKeyBytes;
	}

	private static byte[] computeBlock( byte[] password, String salt, int iterationCount, int blockNumber, String macName ) throws Exception
	{
		// The password bytes become the HMAC key. macName must name a Mac algorithm, for example
		// "HmacSHA1".
		final SecretKeySpec key = new SecretKeySpec(password, macName);
		Mac prf = Mac.getInstance( key.getAlgorithm() );
		prf.init( key );
		byte[] result = null;
		byte[] ui = null;
		byte[] ui1;
		for( int i = 0; i < iterationCount; i++ ) {
			if( i == 0 ) {
				//第一次调用需要将 salt 和块号进行拼接
				byte[] saltBytes = salt.getBytes("UTF-8"); // 以 UTF-8 方式将 salt 转换为 byte[]
				// The input is the salt followed by the 4 block-index bytes, so a salt of "ab"
				// gives 6 bytes.
				byte[] input = new byte[saltBytes.length + intToBytes(blockNumber).length];
				System.arraycopy( saltBytes, 0, input, 0, saltBytes.length );
				//块号
				System.arraycopy( intToBytes( blockNumber ), 0, input, saltBytes.length, intToBytes( blockNumber ).length );
				//用 prf 计算 input 的 MAC,得到结果
				ui = prf.doFinal( input );
				prf.reset();
				// result starts as the same array as U1. The second round MACs ui before any XOR
				// writes to it, and ui then moves to the new output, so each MAC reads unmodified
				// data.
				result = ui;
			} else {
				//后续迭代
				ui1 = prf.doFinal( ui );//以上一轮的计算结果调用 prf
				prf.reset();
				ui = ui1;
				for( int j = 0; j < result.length; j++ ) {
					// The block becomes U1 ^ U2 ^ … ^ Uc. With one iteration it is just U1.
					result[j] ^= ui1[j];
				}
			}
		}
		return result;
	}

	private static byte[] computeBlock( String password, String salt, int iterationCount, int blockNumber, String macName ) throws Exception
	{
		final SecretKeySpec key = new SecretKeySpec(password.getBytes("UTF-8"), macName);
		Mac prf = Mac.getInstance( key.getAlgorithm() );
		prf.init( key );
		byte[] result = null;
		byte[] ui = null;
		byte[] ui1;
		for( int i = 0; i < iterationCount; i++ ) {
			if( i == 0 ) {
				//第一次调用需要将 salt 和块号进行拼接
				byte[] saltBytes = salt.getBytes("UTF-8"); // 以 UTF-8 方式将 salt 转换为 byte[]
				byte[] input = new byte[saltBytes.length + intToBytes(blockNumber).length];
				System.arraycopy( saltBytes, 0, input, 0, saltBytes.length );
				//块号
				System.arraycopy( intToBytes( blockNumber ), 0, input, saltBytes.length, intToBytes( blockNumber ).length );
				//用 prf 计算 input 的 MAC,得到结果
				ui = prf.doFinal( input );
				prf.reset();
				result = ui;
			} else {
				//后续迭代
				ui1 = prf.doFinal( ui );//以上一轮的计算结果调用 prf
				prf.reset();
				ui = ui1;
				for( int j = 0; j < result.length; j++ ) {
					result[j] ^= ui1[j];
				}
			}
		}
		return result;
	}



	/**
	 * Block 1 encodes as the bytes 00 00 00 01.
	 */
	private static byte[] intToBytes(int value) {
		ByteBuffer buffer = ByteBuffer.allocate(4);
		buffer.order( ByteOrder.BIG_ENDIAN );
		buffer.putInt(value);
		return buffer.array();
	}

}
