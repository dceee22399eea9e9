/*
 * Playback controls for device recordings: starting from given times and mode, pausing, resuming,
 * seeking, stopping, taking snapshots, attaching or detaching a listener, and classifying messages
 * through isPlaybackMsg.
 */
package com.dalsalix.bean.device;

import android.graphics.Bitmap;

public interface IPlaybackAction {

	public void startPlayback(long oldPlayTime, long recordTime, int currPlayMode);

	public void pausePlayback();

	public void stopPlayback();

	public void resumePlayback();

	public void seekPlayback(int seekTime, int playMode);

	public Bitmap[] getSnapshot();

	void startListener();

	public void stopListener();

	boolean isPlaybackMsg(int serviceType, int utcTime);

}
