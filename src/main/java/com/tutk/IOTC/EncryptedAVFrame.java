/*
 * Carries an AVFrame together with its AES key and nonce, and hands out the nonce padded with
 * zeros to 16 bytes when it is shorter.
 */
package com.tutk.IOTC;

public class EncryptedAVFrame extends AVFrame {
	private byte[] aesKey;
	private byte[] aesCloudNonce;
	private byte[] decryptNonce;

	public byte[] getAesKey() {
		return aesKey;
	}

	public byte[] getAesCloudNonce() {
		// 不足16字节的nonce补零到16字节，只补一次
		if (aesCloudNonce != null && aesCloudNonce.length < 16) {
			if (decryptNonce == null) {
				decryptNonce = new byte[16];
				System.arraycopy(aesCloudNonce, 0, decryptNonce, 0,
						aesCloudNonce.length);
			}
		} else {
			// A nonce of 16 or more bytes, or null, is returned as the stored array itself.
			decryptNonce = aesCloudNonce;
		}
		return decryptNonce;
	}

	public EncryptedAVFrame(int nFrmNo, byte nCodecId, byte[] frameData,
			byte[] stContext, int nStartValue, byte[] key, byte[] cloudNonce) {
		super(nFrmNo, nCodecId, frameData, stContext, nStartValue);
		aesKey = key;
		aesCloudNonce = cloudNonce;
	}
}
