package com.tutk.IOTC;

/**
 * Recording state of one AV channel: the target path and, per video channel, whether the first
 * I frame has been written yet.
 */
public class VideoPlayProperty {
	public volatile String recordingPath;
	public volatile boolean isRecording;
	public boolean[] hasRecordOriginalIFrame = new boolean[2];
}
