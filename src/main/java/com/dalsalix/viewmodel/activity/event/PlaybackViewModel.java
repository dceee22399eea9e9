package com.dalsalix.viewmodel.activity.event;

import com.dalsalix.app.App;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IDevicePlayStateCallback;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.bean.device.PlayState;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.data.DateUtil;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupItemListItem;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.Calendar;
import java.util.Locale;

/**
 * State of the SD-card playback screen: the record being played, the play position (ms from the
 * record's start) fed by the device's frame timestamps, sizes of the video container and the
 * toolbar/frame flags.
 */
public class PlaybackViewModel extends BaseDeviceViewModel implements IDevicePlayStateCallback {

    /**
     * Posted to stateLiveData once the first frame of a newly selected record is shown; the page
     * then saves that frame as the record's snapshot.
     */
    public static final int STATE_FIRST_FRAME = 0;

    private DeviceRecordGroupItemListItem recordListItem;
    private boolean snapshotTaken;
    /** Where the last seek asked the record to go on, in ms from its start. */
    private volatile int seekMs;

    private final TwsMutableLiveData<Long> playingId = new TwsMutableLiveData<>(0L);
    private final TwsMutableLiveData<Integer> stateLiveData = new TwsMutableLiveData<>();
    private final TwsMutableLiveData<Integer> playTime = new TwsMutableLiveData<>(0);
    private final TwsMutableLiveData<Integer> durationLiveData = new TwsMutableLiveData<>(0);
    private final TwsMutableLiveData<String> playTimeTextLiveData = new TwsMutableLiveData<>(formatTime(0));
    private final TwsMutableLiveData<String> totalTimeTextLiveData = new TwsMutableLiveData<>(formatTime(0));
    private final TwsMutableLiveData<String> playingRecordDesc = new TwsMutableLiveData<>("");
    private final TwsMutableLiveData<String> playingRecordType = new TwsMutableLiveData<>("");
    private final TwsMutableLiveData<Boolean> frameOKLiveData = new TwsMutableLiveData<>(false);
    private final TwsMutableLiveData<Boolean> showToolbarLiveData = new TwsMutableLiveData<>(true);
    private final TwsMutableLiveData<Integer> videoContainerPortraitWidthLiveData = new TwsMutableLiveData<>();
    private final TwsMutableLiveData<Integer> videoContainerPortraitHeightLiveData = new TwsMutableLiveData<>();
    private final TwsMutableLiveData<Integer> videoContainerLandscapeWidthLiveData = new TwsMutableLiveData<>();
    private final TwsMutableLiveData<Integer> videoContainerLandscapeHeightLiveData = new TwsMutableLiveData<>();

    @Override
    public Device setUid(String uid) {
        IP2PDevice old = getDevice() != null ? getDevice().getP2PDevice() : null;
        if (old != null) {
            old.getPlayStateListenerRegister().unregisterListener(this);
        }
        Device device = super.setUid(uid);
        if (device != null && device.getP2PDevice() != null) {
            device.getP2PDevice().getPlayStateListenerRegister().registerListener(this);
        }
        return device;
    }

    @Override
    public void clearCallback() {
        super.clearCallback();
        if (getDevice() != null && getDevice().getP2PDevice() != null) {
            getDevice().getP2PDevice().getPlayStateListenerRegister().unregisterListener(this);
        }
    }

    public DeviceRecordGroupItemListItem getRecordListItem() {
        return recordListItem;
    }

    /**
     * Selects the record to play: resets the position and fills the texts of the info bar.
     */
    public void setRecordListItem(DeviceRecordGroupItemListItem item) {
        this.recordListItem = item;
        snapshotTaken = false;
        if (item == null || item.getEventInfo() == null) {
            playingId.setValue(0L);
            return;
        }
        EventListModel.EventInfo info = item.getEventInfo();
        playingId.setValue(info.getStartTime());
        int duration = (int) Math.max(0, info.getEndTime() - info.getStartTime());
        durationLiveData.setValue(duration);
        totalTimeTextLiveData.setValue(formatTime(duration));
        playingRecordDesc.setValue(DateUtil.getDateToString(info.getStartTime(), DateUtil.DATE_FORMAT_LONG));
        playingRecordType.setValue(getRecordTypeName(info.getEventType()));
        frameOKLiveData.setValue(false);
        setPlayTime(0);
    }

    private static String getRecordTypeName(int eventType) {
        try {
            String[] names = App.getResourceStringArray(R.array.event_type);
            return eventType == EventListModel.RECORD_TYPE_TIMING ? names[1] : names[0];
        } catch (RuntimeException e) {
            return "";
        }
    }

    public TwsMutableLiveData<Long> getPlayingId() {
        return playingId;
    }

    public TwsMutableLiveData<Integer> getStateLiveData() {
        return stateLiveData;
    }

    public TwsMutableLiveData<Integer> getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int ms) {
        int duration = getDuration();
        if (duration > 0 && ms > duration) {
            ms = duration;
        }
        playTime.setValue(Math.max(0, ms));
    }

    /**
     * The play position in ms from the record's start.
     */
    public int getPlayMs() {
        return playTime.getValue() == null ? 0 : playTime.getValue();
    }

    public int getDuration() {
        return durationLiveData.getValue() == null ? 0 : durationLiveData.getValue();
    }

    public TwsMutableLiveData<Integer> getDurationLiveData() {
        return durationLiveData;
    }

    public void refreshPlayTimeText() {
        playTimeTextLiveData.setValue(formatTime(getPlayMs()));
    }

    /**
     * Asks the device to continue the record at ms from its start.
     */
    public void seekToTime(int ms) {
        if (recordListItem == null) {
            return;
        }
        EventListModel.EventInfo info = recordListItem.getEventInfo();
        int seconds = (int) ((info.getStartTime() + ms) / 1000);
        seekMs = ms;
        DeviceCtrl.getInstance().seekPlayback(getUid(), seconds, info.getEventType());
    }

    public TwsMutableLiveData<String> getPlayTimeTextLiveData() {
        return playTimeTextLiveData;
    }

    public TwsMutableLiveData<String> getTotalTimeTextLiveData() {
        return totalTimeTextLiveData;
    }

    public TwsMutableLiveData<String> getPlayingRecordDesc() {
        return playingRecordDesc;
    }

    public TwsMutableLiveData<String> getPlayingRecordType() {
        return playingRecordType;
    }

    public TwsMutableLiveData<Boolean> getFrameOKLiveData() {
        return frameOKLiveData;
    }

    public boolean isFrameOk() {
        return Boolean.TRUE.equals(frameOKLiveData.getValue());
    }

    /**
     * May be called from the decoder thread. The first shown frame of a record asks the page for
     * a snapshot.
     */
    public void setFrameOKLiveData(Boolean ok) {
        frameOKLiveData.postValue(ok);
        if (Boolean.TRUE.equals(ok) && !snapshotTaken && recordListItem != null) {
            snapshotTaken = true;
            stateLiveData.postValue(STATE_FIRST_FRAME);
        }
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
        int seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void callbackState(IP2PDevice camera, int channel, int error, int playMode, int state) {
    }

    /**
     * Frame timestamps of the playback stream (a channel above 0; channel 0 is live video) move the
     * position while the record plays. A timestamp is the time of day in ms (as the live view's
     * timeline reads it), taken relative to the record's start in its day. After a seek (state 5)
     * the first frame within two seconds of the time sought means the record plays again there.
     */
    @Override
    public void callbackPlayUTC(IP2PDevice camera, int pts, int avChannel, int videoChannel) {
        DeviceRecordGroupItemListItem item = recordListItem;
        if (item == null || avChannel <= 0) {
            return;
        }
        EventListModel.EventInfo info = item.getEventInfo();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(info.getStartTime());
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long position = pts - (info.getStartTime() - day.getTimeInMillis());
        if (camera.getPlayState().getPlaybackStateV() == PlayState.PLAYBACK_STATE_SEEK_TIME_END && Math.abs(position - seekMs) < 2000) {
            camera.getPlayState().setPlaybackState(PlayState.PLAYBACK_STATE_PLAYING);
        }
        if (camera.getPlayState().getPlaybackStateV() != PlayState.PLAYBACK_STATE_PLAYING) {
            return;
        }
        int duration = getDuration();
        if (duration > 0) {
            position = Math.min(position, duration);
        }
        playTime.postValue((int) Math.max(0, position));
    }

    @Override
    public void callbackRecordingState(IP2PDevice camera, int status, long timeStamp, String path, int channel) {
    }
}
