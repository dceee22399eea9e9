/*
 * Holds a device's live view and playback status twice over: each value sits in an observable
 * TwsMutableLiveData for observers and in a plain field for direct reads. Every setter writes
 * both. The getters ending in V return the plain field, so a caller can read the latest value
 * without observing. The playback state is an integer from the constants below, and only
 * setPlaybackState filters out repeats. The recording seconds setter also derives a clock style
 * text for display.
 */
package com.dalsalix.bean.device;

import com.tutk.IOTC.L;
import com.dalsalix.data.TwsMutableLiveData;

public class PlayState {
static final private String TAG = "PlayState";
	
	/**
	 * Playback states. isPlaybackPlaying counts PLAYING, OPENING, SEEK_TIME and SEEK_TIME_END as
	 * active; STOPPED, PAUSED and PLAY_ENDED are not.
	 */
	public final static int PLAYBACK_STATE_STOPPED = 0;
	public final static int PLAYBACK_STATE_PLAYING = 1;
	public final static int PLAYBACK_STATE_PAUSED = 2;
	public final static int PLAYBACK_STATE_OPENING = 3;
	public final static int PLAYBACK_STATE_SEEK_TIME = 4;
	public final static int PLAYBACK_STATE_SEEK_TIME_END = 5;
	public final static int PLAYBACK_STATE_PLAY_ENDED = 6;
	
	private TwsMutableLiveData<Integer> playbackState = new TwsMutableLiveData<Integer>(PLAYBACK_STATE_STOPPED);
	private TwsMutableLiveData<Boolean> playing = new TwsMutableLiveData<Boolean>(false);
	private TwsMutableLiveData<Integer> videoQuality = new TwsMutableLiveData<Integer>(0);
	private TwsMutableLiveData<Boolean> talking = new TwsMutableLiveData<Boolean>(false);
	private TwsMutableLiveData<Boolean> recording = new TwsMutableLiveData<Boolean>(false);
	private TwsMutableLiveData<Integer> recordingSeconds = new TwsMutableLiveData<Integer>(0);
	private TwsMutableLiveData<Boolean> listening = new TwsMutableLiveData<Boolean>(false);
	private TwsMutableLiveData<Boolean> downloading = new TwsMutableLiveData<Boolean>(false);
	
	/**
	 * Plain copies of the observable values above, kept in step by the setters and returned by the
	 * V getters.
	 */
	private Boolean bPlaying = false;
	private Boolean bListening = false;
	private Boolean bTalking = false;
	private Boolean bRecording = false;
	private Integer iRecordingSeconds = 0;
	private Integer iVideoQuality = 0;
	private Boolean bDownloading = false;
	private Integer iPlaybackState = PLAYBACK_STATE_STOPPED;
	
	public TwsMutableLiveData<Integer> getPlaybackState() {
		return playbackState;
	}
	
	public void setPlaybackState(Integer playbackState) {
		L.d(TAG, "setPlaybackState %d", playbackState);
		// A state matching the stored one is ignored, so observers get no repeat post. The plain
		// field is updated only after a new value is posted.
		if (iPlaybackState ==playbackState) {
			return;
		}
		this.playbackState.postValue(playbackState);
		this.iPlaybackState = playbackState;
	}
	
	public TwsMutableLiveData<Boolean> isPlaying() {
		return playing;
	}
	
	public void setPlaying(Boolean playing) {
		// Unlike setPlaybackState, this and the other simple setters post on every call, even when
		// the value has not changed.
		this.bPlaying = playing;
		this.playing.postValue(playing);
	}
	
	public TwsMutableLiveData<Boolean> isListening() {
		return listening;
	}

	public void setListening(Boolean listening) {
		this.bListening = listening;
		this.listening.postValue(listening);
	}

	public TwsMutableLiveData<Boolean> isTalking() {
		return talking;
	}

	public void setTalking(Boolean talking) {
		this.bTalking = talking;
		this.talking.postValue(talking);
	}

	public TwsMutableLiveData<Boolean> isRecording() {
		return recording;
	}

	public void setRecording(Boolean recording) {
		this.bRecording = recording;
		this.recording.postValue(recording);
	}
	
	public TwsMutableLiveData<Boolean> isDownloading() {
		return downloading;
	}
	
	public void setDownloading(Boolean downloading) {
		this.bDownloading = downloading;
		this.downloading.postValue(downloading);
	}

	public TwsMutableLiveData<Integer> getRecordingSeconds() {
		return recordingSeconds;
	}

	public void setRecordingSeconds(Integer recordingSeconds) {
		this.iRecordingSeconds = recordingSeconds;
		this.recordingSeconds.postValue(recordingSeconds);
		
		// The text is refreshed on each update. getText takes an int, so a null count throws here
		// after the plain field and the observable were already set.
		this.getRecordingText().postValue(getText(recordingSeconds));
	}
	
	public TwsMutableLiveData<Integer> getVideoQuality() {
		return videoQuality;
	}

	public void setVideoQuality(Integer videoQuality) {
		this.iVideoQuality = videoQuality;
		this.videoQuality.postValue(videoQuality);
	}
	public Boolean isPlayingV() {
		return bPlaying;
	}
	
	public Boolean isListeningV() {
		return bListening;
	}

	public Boolean isTalkingV() {
		return bTalking;
	}

	public Boolean isRecordingV() {
		return bRecording;
	}

	public Integer getRecordingSecondsV() {
		return iRecordingSeconds;
	}
	
	public Integer getVideoQualityV() {
		return iVideoQuality;
	}
	
	public Boolean isDownloadingV() {
		return bDownloading;
	}

	public Integer getPlaybackStateV() {
		return iPlaybackState;
	}
	
	public Boolean isPlaybackPlaying() {
		return iPlaybackState == PLAYBACK_STATE_PLAYING 
				||iPlaybackState == PLAYBACK_STATE_OPENING 
				||iPlaybackState == PLAYBACK_STATE_SEEK_TIME 
				||iPlaybackState == PLAYBACK_STATE_SEEK_TIME_END;
	}
	
	public Boolean isPlaybackSeeking() {
		return iPlaybackState == PLAYBACK_STATE_SEEK_TIME;
	}
	
	public void setPlaybackSeekBegin() {
		setPlaybackState(PLAYBACK_STATE_SEEK_TIME);
	}
	
	private TwsMutableLiveData<String> recordingText;
	/**
	 * Created lazily on first use under the instance lock, starting at 00:00 so observers have a
	 * value before any recording time is set.
	 */
	public synchronized TwsMutableLiveData<String> getRecordingText() {
		if (recordingText == null) {
			recordingText = new TwsMutableLiveData<String>("00:00");
		}
		return recordingText;
	}
	
	/**
	 * Formats seconds as MM:SS, adding an HH: prefix only once at least one hour has passed; 65
	 * gives 01:05 and 3725 gives 01:02:05. Parts below 10 get a leading zero and larger ones print
	 * in full, so 36000 gives 10:00:00.
	 */
	private String getText(int seconds) {
		if (seconds == 0) {
			return "00:00";
		}
		int hour = seconds / 60 / 60;
		int min = seconds %3600 / 60;
		int sec = seconds % 60;
		
		String ret = "";
		if (hour > 0) {
			ret += "";
			ret += (hour>=10)? hour :"0"+hour;
			ret += ":"; 
		}
		
		ret += (min>=10)? min :"0"+min;
		ret += ":"; 
		ret += (sec>=10)? sec :"0"+sec;

		return ret;
	}
}
