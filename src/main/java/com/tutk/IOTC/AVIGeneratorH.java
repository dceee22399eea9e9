package com.tutk.IOTC;

import java.io.ByteArrayOutputStream;

/**
 * Collects the talk-back audio sent while a recording runs, so it can be mixed into the file.
 */
public class AVIGeneratorH {
	private final ByteArrayOutputStream talk = new ByteArrayOutputStream();

	public synchronized void addTalk(byte[] data, int offset, int len) {
		if (data == null || offset < 0 || len <= 0 || offset + len > data.length) {
			return;
		}
		talk.write(data, offset, len);
	}

}
