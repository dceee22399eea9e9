/*
 * Builds random alphanumeric strings and random byte arrays from SecureRandom.
 */
package com.dalsalix.utils.security;

import java.security.SecureRandom;

public class RamdomUtil {

	public static String getRandomString(int length) {
		String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		SecureRandom random = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			// Each character is drawn uniformly from 62 letters and digits. A zero or negative
			// length gives "".
			int number = random.nextInt(str.length());
			sb.append(str.charAt(number));
		}
		return sb.toString();
	}

	public static byte[] getRandomBytes(int length) {
		// A negative length throws NegativeArraySizeException.
		byte[] randomBytes = new byte[length];
		new SecureRandom().nextBytes(randomBytes);
		return randomBytes;
	}
}
