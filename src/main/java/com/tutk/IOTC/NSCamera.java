package com.tutk.IOTC;

/**
 * Kind of camera found by a LAN search.
 */
public class NSCamera {
	public enum CAMERA_MODEL {
		CAMERA_MODEL_H264
	}
}
