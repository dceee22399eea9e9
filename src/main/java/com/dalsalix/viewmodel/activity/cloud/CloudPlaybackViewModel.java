/*
 * Plays one cloud event clip. setUid subscribes to the device's play-state callbacks, and
 * setRecordListItem selects the clip. downloadCloudVideo starts one download per segment URL and
 * subscribes to DownloadHelper. The download callbacks record each segment in segmentProgress, and
 * tryLoadCloudFile takes the clip's CloudFile once every segment has completed, starting play if
 * it was asked for. After that, playback and MP4 packaging run on the TkBaseCamera, which reports
 * progress back through callbackPlayUTC, callbackState and callbackRecordingState. Download
 * callbacks update the LiveData with postValue and touch segmentProgress under this object's lock.
 * clearCallback ends both subscriptions and stops any playback or packaging.
 */
package com.dalsalix.viewmodel.activity.cloud;

import com.cloud.CloudFile;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.device.IDevicePlayStateCallback;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.device.PlayState;
import com.dalsalix.bean.device.tutkbase.TkBaseCamera;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.download.DownloadHelper;
import com.dalsalix.model.download.DownloadListener;
import com.dalsalix.model.response.GetCameraCloudEventRecordListResponseModel;
import com.dalsalix.view.bean.listItem.CloudRecordListItem;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Plays one cloud event clip: its segments are downloaded through DownloadHelper, joined and
 * decrypted into a CloudFile, and played on the device's cloud channel. Play position and
 * duration are in ms from the clip's first frame. Save and share package the clip into an MP4
 * (getPackageFileFullName) first.
 */
public class CloudPlaybackViewModel extends BaseDeviceViewModel implements DownloadListener, IDevicePlayStateCallback {
    /**
     * Play-state codes the device's cloud threads report.
     */
    private static final int STATE_CLOUD_PLAY_END = 24;
    /**
     * Status codes passed to callbackRecordingState. Only DONE and STOPPED end a packaging run,
     * and RECORDING_RUNNING happens to share 24 with the play-end state code, which belongs to a
     * different callback.
     */
    private static final int RECORDING_BEGIN = 3;
    private static final int RECORDING_DONE = 4;
    private static final int RECORDING_RUNNING = 24;
    private static final int RECORDING_STOPPED = 25;
    /**
     * The avChannel value used for cloud playback. callbackPlayUTC ignores frame times reported on
     * any other channel.
     */
    private static final int CLOUD_CHANNEL = 999;

    private CloudRecordListItem recordListItem;
    private CloudFile cloudFile;
    /**
     * Set when play is requested before the clip can play. tryLoadCloudFile starts playback once
     * the file loads, and startPlay clears the flag after actually starting.
     */
    private boolean playWhenReady;
    private boolean seeking;
    /**
     * True while the camera writes the MP4. packageTarget is the LiveData that
     * callbackRecordingState reports the outcome to.
     */
    private boolean packaging;
    private TwsMutableLiveData<Callback.CallbackState> packageTarget;
    /**
     * Maps a segment URL to {state, downloaded, total}. State is -1 while the segment is
     * downloading and the file length once it has completed, so a negative state means the segment
     * is not ready.
     */
    private final Map<String, long[]> segmentProgress = new HashMap<>();

    private final TwsMutableLiveData<Boolean> thumbDownloadedLiveData = new TwsMutableLiveData<>();
    private final TwsMutableLiveData<Boolean> finishPlayLiveData = new TwsMutableLiveData<>();
    private final TwsMutableLiveData<Callback.CallbackState> saveVideoLiveData = new TwsMutableLiveData<>(Callback.CallbackState.None);
    private final TwsMutableLiveData<Callback.CallbackState> shareVideoLiveData = new TwsMutableLiveData<>(Callback.CallbackState.None);
    private final TwsMutableLiveData<Integer> playTime = new TwsMutableLiveData<>(0);
    private final TwsMutableLiveData<Integer> bufferProgress = new TwsMutableLiveData<>(0);
    private final TwsMutableLiveData<String> playTimeTextLiveData = new TwsMutableLiveData<>(formatTime(0));
    private final TwsMutableLiveData<String> totalTimeTextLiveData = new TwsMutableLiveData<>(formatTime(0));
    private final TwsMutableLiveData<Boolean> frameOKLiveData = new TwsMutableLiveData<>(false);
    private final TwsMutableLiveData<Boolean> showToolbarLiveData = new TwsMutableLiveData<>(true);
    private final TwsMutableLiveData<Integer> videoContainerPortraitWidthLiveData = new TwsMutableLiveData<>();
    private final TwsMutableLiveData<Integer> videoContainerPortraitHeightLiveData = new TwsMutableLiveData<>();
    private final TwsMutableLiveData<Integer> videoContainerLandscapeWidthLiveData = new TwsMutableLiveData<>();
    private final TwsMutableLiveData<Integer> videoContainerLandscapeHeightLiveData = new TwsMutableLiveData<>();

    @Override
    public Device setUid(String uid) {
        // Unsubscribing from the previous device before super switches devices keeps its callbacks
        // from reaching this clip. The newly resolved device is then subscribed below.
        if (getDevice() != null && getDevice().getP2PDevice() != null) {
            getDevice().getP2PDevice().getPlayStateListenerRegister().unregisterListener(this);
        }
        Device device = super.setUid(uid);
        if (device != null && device.getP2PDevice() != null) {
            device.getP2PDevice().getPlayStateListenerRegister().registerListener(this);
        }
        return device;
    }

    public void setRecordListItem(CloudRecordListItem item) {
        this.recordListItem = item;
        // Until a CloudFile has loaded, the duration here comes from the event data.
        int duration = getDuration();
        totalTimeTextLiveData.setValue(formatTime(duration));
        playTime.setValue(0);
        playTimeTextLiveData.setValue(formatTime(0));
    }

    private GetCameraCloudEventRecordListResponseModel getEventData() {
        if (recordListItem == null || recordListItem.getCloudEventItemModel() == null) {
            return null;
        }
        return recordListItem.getCloudEventItemModel().getEventData();
    }

    private TkBaseCamera getCamera() {
        IP2PDevice device = getDevice() == null ? null : getDevice().getP2PDevice();
        return device instanceof TkBaseCamera ? (TkBaseCamera) device : null;
    }

    private PlayState getPlayState() {
        IP2PDevice device = getDevice() == null ? null : getDevice().getP2PDevice();
        return device == null ? null : device.getPlayState();
    }

    private void setPlaybackState(int state) {
        PlayState playState = getPlayState();
        if (playState != null) {
            playState.setPlaybackState(state);
        }
    }

    /**
     * MP4 the clip is packaged into for save and share, beside its downloaded segments.
     */
    public String getPackageFileFullName() {
        GetCameraCloudEventRecordListResponseModel data = getEventData();
        if (data == null) {
            return "";
        }
        // The name uses eventIndex first, then msgIndex, then eventTime. Any character outside
        // A-Z, a-z, 0-9, '_', '.' and '-' becomes '_', so "ev:12/3" gives "ev_12_3.mp4".
        String name = data.eventIndex != null ? data.eventIndex : (data.msgIndex != null ? data.msgIndex : String.valueOf(data.eventTime));
        return recordListItem.getCloudEventItemModel().getDir() + name.replaceAll("[^A-Za-z0-9_.-]", "_") + ".mp4";
    }

    private String getSegmentPath(int index) {
        GetCameraCloudEventRecordListResponseModel data = getEventData();
        // Every segment uses the base name from getVideoSaveLocalPath(0), so the index prefix is
        // what keeps the files apart: segment 2 is saved as dir + "2_" + name. Callers must
        // already have checked that event data exists.
        String name = data.getVideoSaveLocalPath(0);
        if (name == null) {
            name = String.valueOf(data.eventTime);
        }
        return recordListItem.getCloudEventItemModel().getDir() + index + "_" + name;
    }

    /**
     * Fetches the thumbnail and every video segment; play starts once all segments are there.
     */
    public void downloadCloudVideo() {
        GetCameraCloudEventRecordListResponseModel data = getEventData();
        if (data == null) {
            return;
        }
        // Registering before any download starts means no progress or completion callback for
        // these segments is missed.
        DownloadHelper.getInstance().registerListener(this);
        playWhenReady = true;
        // A thumbnail already held in memory is reported at once. A thumbnail that downloads later
        // is reported by complete when its URL matches data.thumb.
        if (recordListItem.getCloudEventItemModel().getThumbYuvData() != null) {
            thumbDownloadedLiveData.setValue(true);
        }
        // With no segment URLs there is nothing to load, so the clip never gets a CloudFile.
        if (data.videoSegmentUrls == null || data.videoSegmentUrls.length == 0) {
            return;
        }
        for (int i = 0; i < data.videoSegmentUrls.length; i++) {
            DownloadHelper.getInstance().start(data.videoSegmentUrls[i], getSegmentPath(i));
        }
        // Checks straight away, in case every segment was already reported complete before this
        // call.
        tryLoadCloudFile();
    }

    private boolean isMySegment(String url) {
        GetCameraCloudEventRecordListResponseModel data = getEventData();
        if (data == null || data.videoSegmentUrls == null) {
            return false;
        }
        for (String segment : data.videoSegmentUrls) {
            // Matching is exact string equality against the event's segment URLs.
            if (segment.equals(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the CloudFile once every segment is complete, then starts play if it was asked for.
     */
    private synchronized void tryLoadCloudFile() {
        // Once a CloudFile is set it is never rebuilt. The method is synchronized because it runs
        // both from the caller's thread and from download completions.
        if (cloudFile != null) {
            return;
        }
        GetCameraCloudEventRecordListResponseModel data = getEventData();
        for (int i = 0; i < data.videoSegmentUrls.length; i++) {
            long[] progress = segmentProgress.get(data.videoSegmentUrls[i]);
            // A segment with no entry yet, or still marked -1, means not every segment is ready,
            // so the method waits for a later completion.
            if (progress == null || progress[0] < 0) {
                return;
            }
        }
        CloudFile file = recordListItem.getCloudEventItemModel().getRecordCloudFile();
        // A file with no frames is not kept, which leaves cloudFile null so a later completion can
        // try again.
        if (file == null || file.getFrameList() == null || file.getFrameList().isEmpty()) {
            return;
        }
        cloudFile = file;
        // The buffer bar is filled to the full duration, which now comes from the frames.
        // postValue is used because this can run off the main thread.
        bufferProgress.postValue(getDuration());
        if (playWhenReady) {
            startPlay();
        }
    }

    public void startPlay() {
        // The request is recorded first, so if the clip is not loaded yet or there is no camera,
        // tryLoadCloudFile starts play later. It is cleared only once play has really started.
        playWhenReady = true;
        TkBaseCamera camera = getCamera();
        if (cloudFile == null || camera == null) {
            return;
        }
        playWhenReady = false;
        camera.startShowCloud(cloudFile);
        setPlaybackState(PlayState.PLAYBACK_STATE_PLAYING);
    }

    public void stopPlay() {
        playWhenReady = false;
        TkBaseCamera camera = getCamera();
        if (camera != null) {
            camera.stopShowCloud();
        }
        setPlaybackState(PlayState.PLAYBACK_STATE_STOPPED);
    }

    public void pausePlay() {
        PlayState playState = getPlayState();
        TkBaseCamera camera = getCamera();
        // Only a clip that is playing gets paused, so a repeated call, or a call before play, does
        // nothing.
        if (camera == null || playState == null || playState.getPlaybackStateV() != PlayState.PLAYBACK_STATE_PLAYING) {
            return;
        }
        camera.pauseShowCloud();
        setPlaybackState(PlayState.PLAYBACK_STATE_PAUSED);
    }

    public void resumePlay() {
        PlayState playState = getPlayState();
        TkBaseCamera camera = getCamera();
        // Only a clip that is paused gets resumed.
        if (camera == null || playState == null || playState.getPlaybackStateV() != PlayState.PLAYBACK_STATE_PAUSED) {
            return;
        }
        camera.resumeShowCloud();
        setPlaybackState(PlayState.PLAYBACK_STATE_PLAYING);
    }

    /**
     * While the seek bar is dragged, frame times do not move the position.
     */
    public void beginSeekTime() {
        seeking = true;
    }

    public void seekToTime(int ms) {
        // Clearing the flag lets callbackPlayUTC move the position again. The position is set
        // straight to the target rather than waiting for the next frame time.
        seeking = false;
        TkBaseCamera camera = getCamera();
        if (camera != null) {
            camera.seekShowCloudTime(ms);
        }
        playTime.setValue(ms);
    }

    public void saveVideo() {
        // Save reports Cancel on failure while share reports Failed, and setRecordingFailState
        // keeps that same mapping for asynchronous failures.
        packageVideo(saveVideoLiveData, Callback.CallbackState.Cancel);
    }

    public void shareVideo() {
        packageVideo(shareVideoLiveData, Callback.CallbackState.Failed);
    }

    /**
     * Packages the clip into the MP4 unless it is there already; target gets Processing, then
     * Finish, or failState when the clip is not loaded or packaging stops.
     */
    private void packageVideo(TwsMutableLiveData<Callback.CallbackState> target, Callback.CallbackState failState) {
        target.setValue(Callback.CallbackState.Processing);
        // Playback is paused before packaging starts.
        pausePlay();
        File file = new File(getPackageFileFullName());
        // An existing non-empty MP4 is reused straight away, unless a packaging run is still
        // writing it.
        if (file.exists() && file.length() > 0 && !packaging) {
            target.setValue(Callback.CallbackState.Finish);
            return;
        }
        TkBaseCamera camera = getCamera();
        // A request made while another packaging run is active fails at once rather than starting
        // a second run.
        if (cloudFile == null || camera == null || packaging) {
            target.setValue(failState);
            return;
        }
        packaging = true;
        // Storing the target ties the camera's later recording callback back to the save or share
        // request that started it.
        packageTarget = target;
        camera.startPackageCloudFile2Mp4(cloudFile, file.getAbsolutePath());
    }

    private void setRecordingFailState(TwsMutableLiveData<Callback.CallbackState> target) {
        // The failure state is chosen by identity: the save LiveData gets Cancel, any other target
        // gets Failed.
        target.postValue(target == saveVideoLiveData ? Callback.CallbackState.Cancel : Callback.CallbackState.Failed);
    }

    public TwsMutableLiveData<Boolean> getThumbDownloadedLiveData() {
        return thumbDownloadedLiveData;
    }

    public TwsMutableLiveData<Boolean> getFinishPlayLiveData() {
        return finishPlayLiveData;
    }

    public TwsMutableLiveData<Callback.CallbackState> getSaveVideoLiveData() {
        return saveVideoLiveData;
    }

    public TwsMutableLiveData<Callback.CallbackState> getShareVideoLiveData() {
        return shareVideoLiveData;
    }

    public TwsMutableLiveData<Integer> getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int ms) {
        int duration = getDuration();
        // The position is clamped to the clip. With a duration of 30000, a request of 31500
        // becomes 30000 and -200 becomes 0. A duration of 0 removes the upper limit.
        if (duration > 0 && ms > duration) {
            ms = duration;
        }
        playTime.setValue(Math.max(0, ms));
        playTimeTextLiveData.setValue(formatTime(Math.max(0, ms)));
    }

    public int getPlayMs() {
        return playTime.getValue() == null ? 0 : playTime.getValue();
    }

    /**
     * Length of the clip in ms: from its frames once loaded, else from the event's data.
     */
    public int getDuration() {
        CloudFile file = cloudFile;
        // With at least two frames, the duration is the last frame's pts minus the first's. For
        // example, pts 1000 and 31000 give 30000 ms.
        if (file != null && file.getFrameList() != null && file.getFrameList().size() > 1) {
            int first = file.getFrameList().get(0).getFrameHeader().getPts();
            int last = file.getFrameList().get(file.getFrameList().size() - 1).getFrameHeader().getPts();
            if (last > first) {
                return last - first;
            }
        }
        GetCameraCloudEventRecordListResponseModel data = getEventData();
        if (data == null) {
            return 0;
        }
        // The fallbacks are ptsDuration, then duration, then endTime minus beginTime, with a
        // negative span reported as 0.
        if (data.ptsDuration > 0) {
            return data.ptsDuration;
        }
        if (data.duration > 0) {
            return (int) data.duration;
        }
        return (int) Math.max(0, data.endTime - data.beginTime);
    }

    public TwsMutableLiveData<Integer> getBufferProgress() {
        return bufferProgress;
    }

    public TwsMutableLiveData<String> getTotalTimeTextLiveData() {
        return totalTimeTextLiveData;
    }

    public TwsMutableLiveData<String> getPlayTimeTextLiveData() {
        return playTimeTextLiveData;
    }

    public TwsMutableLiveData<Boolean> getFrameOKLiveData() {
        return frameOKLiveData;
    }

    public boolean isFrameOk() {
        return Boolean.TRUE.equals(frameOKLiveData.getValue());
    }

    public void setFrameOKLiveData(boolean ok) {
        frameOKLiveData.postValue(ok);
    }

    public TwsMutableLiveData<Boolean> getShowToolbarLiveData() {
        return showToolbarLiveData;
    }

    public TwsMutableLiveData<Integer> getVideoContainerPortraitWidthLiveData() {
        return videoContainerPortraitWidthLiveData;
    }

    public TwsMutableLiveData<Integer> getVideoContainerPortraitHeightLiveData() {
        return videoContainerPortraitHeightLiveData;
    }

    public TwsMutableLiveData<Integer> getVideoContainerLandscapeWidthLiveData() {
        return videoContainerLandscapeWidthLiveData;
    }

    public TwsMutableLiveData<Integer> getVideoContainerLandscapeHeightLiveData() {
        return videoContainerLandscapeHeightLiveData;
    }

    static String formatTime(int ms) {
        // Minutes do not wrap into hours, so 75500 ms gives "01:15" and 3600000 ms gives "60:00".
        // Negative input shows as "00:00".
        int seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // region DownloadListener

    @Override
    public void start(String url) {
    }

    @Override
    public void wait(String url) {
    }

    @Override
    public void progress(long downloaded, long total, boolean done, String url, long speed) {
        if (!isMySegment(url)) {
            return;
        }
        synchronized (this) {
            // The -1 marks the segment as still downloading, even if it had completed before.
            segmentProgress.put(url, new long[]{-1, downloaded, total});
            long sumDone = 0, sumTotal = 0;
            for (long[] p : segmentProgress.values()) {
                sumDone += p[1];
                sumTotal += p[2];
            }
            GetCameraCloudEventRecordListResponseModel data = getEventData();
            int segments = data.videoSegmentUrls.length;
            // The buffer is reported only once every segment has an entry. For example, a 30000 ms
            // clip whose two segments are at 500/1000 and 1000/1000 gives 30000 * 1500 / 2000 =
            // 22500. The multiplication is done in long.
            if (sumTotal > 0 && segmentProgress.size() == segments) {
                bufferProgress.postValue((int) (getDuration() * sumDone / sumTotal));
            }
        }
    }

    @Override
    public void complete(String url, File file) {
        GetCameraCloudEventRecordListResponseModel data = getEventData();
        // The thumbnail URL is checked before the segment check, because the thumbnail is not a
        // segment.
        if (data != null && url.equals(data.thumb)) {
            thumbDownloadedLiveData.postValue(true);
            return;
        }
        if (!isMySegment(url)) {
            return;
        }
        synchronized (this) {
            // A completed segment stores its file length in all three slots, so its state is no
            // longer negative and it counts as fully downloaded in the buffer sum.
            segmentProgress.put(url, new long[]{file.length(), file.length(), file.length()});
        }
        tryLoadCloudFile();
    }

    @Override
    public void delete(String url) {
        synchronized (this) {
            // Removing the entry sends the segment back to not ready for tryLoadCloudFile, and
            // stops buffer updates until it is reported again.
            segmentProgress.remove(url);
        }
    }

    @Override
    public void cancel(String url) {
    }

    @Override
    public void pause(String url) {
    }

    @Override
    public void error(String url, String errorMessage) {
        if (isMySegment(url)) {
            // Only failures of this clip's segments are surfaced. The message is stored before the
            // Failed state is posted.
            lastFailedMsg = errorMessage;
            getProcessStateMutableLiveData().postValue(Callback.CallbackState.Failed);
        }
    }

    // endregion

    // region IDevicePlayStateCallback

    @Override
    public void callbackState(IP2PDevice camera, int state, int width, int height, int videoChannel) {
        // The end state is acted on only once a clip is loaded. It moves the position to the full
        // duration and signals that playback has finished.
        if (state == STATE_CLOUD_PLAY_END && cloudFile != null) {
            setPlaybackState(PlayState.PLAYBACK_STATE_STOPPED);
            playTime.postValue(getDuration());
            finishPlayLiveData.postValue(true);
        }
    }

    @Override
    public void callbackPlayUTC(IP2PDevice camera, int pts, int avChannel, int videoChannel) {
        // Frame times from other channels, and times that arrive while the seek bar is held, do
        // not move the position.
        if (avChannel != CLOUD_CHANNEL || seeking) {
            return;
        }
        PlayState playState = getPlayState();
        if (playState == null || playState.getPlaybackStateV() != PlayState.PLAYBACK_STATE_PLAYING) {
            return;
        }
        int duration = getDuration();
        // The reported pts is kept within 0 to the duration, so pts 31200 with a duration of 30000
        // sets the position to 30000.
        playTime.postValue(duration > 0 ? Math.min(Math.max(0, pts), duration) : Math.max(0, pts));
        playTimeTextLiveData.postValue(formatTime(pts));
    }

    @Override
    public void callbackRecordingState(IP2PDevice camera, int status, long timeStamp, String path, int channel) {
        // Only the callback for this clip's MP4 path, with a request still pending, is handled.
        // Statuses other than DONE and STOPPED leave the run pending.
        if (path == null || !path.equals(getPackageFileFullName()) || packageTarget == null) {
            return;
        }
        if (status == RECORDING_DONE) {
            packaging = false;
            packageTarget.postValue(Callback.CallbackState.Finish);
            packageTarget = null;
        } else if (status == RECORDING_STOPPED) {
            packaging = false;
            setRecordingFailState(packageTarget);
            packageTarget = null;
        }
    }

    // endregion

    @Override
    public void clearCallback() {
        super.clearCallback();
        DownloadHelper.getInstance().unRegisterListener(this);
        if (getDevice() != null && getDevice().getP2PDevice() != null) {
            getDevice().getP2PDevice().getPlayStateListenerRegister().unregisterListener(this);
        }
        TkBaseCamera camera = getCamera();
        if (camera != null) {
            // Any packaging run still in progress is stopped before the cloud display is stopped
            // and the state is marked stopped.
            if (packaging) {
                camera.stopPackageCloudFile2Mp4();
            }
            camera.stopShowCloud();
        }
        setPlaybackState(PlayState.PLAYBACK_STATE_STOPPED);
    }
}
