/*
 * Backs a device screen that switches between live video and recorded playback, holding its UI
 * state in lazily created LiveData and its device settings in lazily created action objects.
 * setUid registers the view model as the device's play-state listener, and onCleared unregisters
 * it before clearCallback releases the actions and the record-list cache. Frame-state callbacks
 * update the aspect ratios and the stream label. Playback timestamps feed recordPlayTimeLiveData,
 * which playTimeLiveData turns into a time string. Recording events are packed into handler
 * message 3 and applied to the play state in handleMessage.
 */
package com.dalsalix.viewmodel.activity.play;

import android.os.Message;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tutk.IOTC.L;
import com.dalsalix.app.App;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.bean.action.function.RecordListFunction;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.device.IDevicePlayStateCallback;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.ActivityManager;
import com.dalsalix.utils.data.DateUtil;
import com.dalsalix.view.activity.play.LiveViewActivity;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;
import com.dalsalix.viewmodel.bean.Device;
import com.dalsalix.widget.timeview.MyTimeRuleView;

import java.util.Calendar;
import java.util.List;

public class LiveViewViewModel extends BaseDeviceViewModel implements IDevicePlayStateCallback {

    private static final String TAG = "LiveViewViewModel";

    //监控视图显示， 0 监控视图，1 视频回看
    public final int VIEW_TYPE_LIVE = 0;
    /**
     * Instance constants stored in showViewTypeLiveData; isPlayback, handleMessage and
     * callbackPlayUTC compare the current view type against them.
     */
    public final int VIEW_TYPE_PLAYBACK = 1;

    /**
     * 是否支持第二码流
     */
    private TwsMutableLiveData<Boolean> hasSecondStreamLiveData;
    /**
     * 是否显示第二码流
     */
    private TwsMutableLiveData<Boolean> showSecondStreamLiveData;

    /**
     * Label for the current stream. It starts as the loading string, changeStream resets it to
     * that string, and callbackState replaces it from the height of main-channel frames.
     */
    private TwsMutableLiveData<String> streamTypeLiveData;
    /**
     * 视频回放播放时间的
     */
    private TwsMutableLiveData<Integer> recordPlayTimeLiveData;
    /**
     * 视频回放拖动时间的
     */
    private TwsMutableLiveData<Integer> recordSeekTimeLiveData;

    /**
     * Derived string form of recordPlayTimeLiveData, wired up once in getPlayTimeLiveData.
     */
    private MediatorLiveData<String> playTimeLiveData;

    /**
     * 回放开始播放的时间
     */
    private TwsMutableLiveData<Long> beginRecordSeekTimeLiveData;


    /**
     * Starts as VIEW_TYPE_LIVE when first requested.
     */
    private TwsMutableLiveData<Integer> showViewTypeLiveData;

    /**
     * Aspect ratio of the main channel (0); videoRadioLiveData2 holds the sub channel (1).
     */
    private TwsMutableLiveData<Float> videoRadioLiveData;
    private TwsMutableLiveData<Float> videoRadioLiveData2;

    /**
     * Time segments for the time rule view, created empty on first request.
     */
    private TwsMutableLiveData<List<MyTimeRuleView.TimePart>> recordTimePartListLiveData;

    /**
     * 设置移动侦测开关
     */
    IBllAction<Boolean> motionDetectStateSettingAction;
    /**
     * 设置人形追踪
     */
    IBllAction<Boolean> humanTrackingAction;
    /**
     * 设置智能变焦
     */
    IBllAction<Boolean> autoZoomAction;
    /**
     * 设置定时录制
     */
    IBllAction<DeviceScheduleModel> timingRecordScheduleSettingAction;

    /**
     * 预置位
     */
    private TwsMutableLiveData<Boolean> presetStateLiveData;

    public TwsMutableLiveData<Boolean> getPresetStateLiveData() {
        if (presetStateLiveData == null) {
            presetStateLiveData = new TwsMutableLiveData<>();
        }
        return presetStateLiveData;
    }

    /**
     * Created from the device's P2P device on first call and cached. clearCallback releases it and
     * sets the field to null, so the next call builds a fresh one; the other action getters follow
     * the same pattern.
     */
    public IBllAction<Boolean> getMotionDetectStateSettingAction() {
        if (motionDetectStateSettingAction == null) {
            motionDetectStateSettingAction = BllActionFactory.createMotionDetectStateSettingAction(getDevice().getP2PDevice());
        }
        return motionDetectStateSettingAction;
    }

    public IBllAction<Boolean> getHumanTrackingAction() {
        if (humanTrackingAction == null) {
            humanTrackingAction = BllActionFactory.createAlarmHumanTrackingAction(getDevice().getP2PDevice());
        }
        return humanTrackingAction;
    }

    public IBllAction<Boolean> getAutoZoomAction() {
        if (autoZoomAction == null) {
            autoZoomAction = BllActionFactory.createAlarmAutoZoomAction(getDevice().getP2PDevice());
        }
        return autoZoomAction;
    }


    public TwsMutableLiveData<Integer> getShowViewTypeLiveData() {
        if (showViewTypeLiveData == null) {
            showViewTypeLiveData = new TwsMutableLiveData<Integer>(VIEW_TYPE_LIVE);
        }
        return showViewTypeLiveData;
    }

    public IBllAction<DeviceScheduleModel> getTimingRecordScheduleSettingAction() {
        if (timingRecordScheduleSettingAction == null) {
            timingRecordScheduleSettingAction = BllActionFactory.createTimingRecordScheduleSettingAction(getDevice().getP2PDevice());
        }
        return timingRecordScheduleSettingAction;
    }

    /**
     * Reads the pending value and checks it for null first, so the comparison never unboxes a null
     * Integer.
     */
    public boolean isPlayback() {
        return getShowViewTypeLiveData().getPendingData() != null && getShowViewTypeLiveData().getPendingData() == VIEW_TYPE_PLAYBACK;
    }

    public RecordListFunction getRecordListFunction() {
        return getDevice().getP2PDevice().getDeviceAction().getRecordListFunction();
    }


    /**
     * This cache belongs to the device's RecordListFunction and is emptied in clearCallback.
     */
    public MutableLiveData<DeviceResponseData<EventListModel>> getRecordListLiveData() {
        return getRecordListFunction().getCacheData();
    }

    /**
     * Wall-clock milliseconds of the last getRecordList call; stays 0 until the first request.
     */
    private long lastGetRecordListTime = 0;

    /**
     * 获取录像列表，并记录请求时间
     *
     * @param eventListModel
     */
    public void getRecordList(EventListModel eventListModel) {
        lastGetRecordListTime = System.currentTimeMillis();
        getRecordListFunction().get(eventListModel);
    }

    public long getLastGetRecordListTime() {
        return lastGetRecordListTime;
    }

    public TwsMutableLiveData<List<MyTimeRuleView.TimePart>> getRecordTimePartListLiveData() {
        if (recordTimePartListLiveData == null) {
            recordTimePartListLiveData = new TwsMutableLiveData<>();
        }
        return recordTimePartListLiveData;
    }

    /**
     * Seconds since local midnight, e.g. 14:05:30 gives 14*3600 + 5*60 + 30 = 50730.
     */
    public int getCurrentSecond() {
        Calendar calendar = Calendar.getInstance();
        int currentSecond = 60 * 60 * calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
        return currentSecond;
    }

    /**
     * Playback position in seconds, starting at 0 and posted by callbackPlayUTC; every call logs
     * the pending value.
     */
    public TwsMutableLiveData<Integer> getRecordPlayTimeLiveData() {
        if (recordPlayTimeLiveData == null) {
            recordPlayTimeLiveData = new TwsMutableLiveData<>(0);
        }
        L.d("recordPlayTimeLiveData",recordPlayTimeLiveData.getPendingData()+"");
        return recordPlayTimeLiveData;
    }

    public TwsMutableLiveData<Integer> getRecordSeekTimeLiveData() {
        if (recordSeekTimeLiveData == null) {
            recordSeekTimeLiveData = new TwsMutableLiveData<>(0);
        }
        return recordSeekTimeLiveData;
    }

    public TwsMutableLiveData<Long> getBeginRecordSeekTimeLiveData() {
        if (beginRecordSeekTimeLiveData == null) {
            beginRecordSeekTimeLiveData = new TwsMutableLiveData<>(0l);
        }
        return beginRecordSeekTimeLiveData;
    }

    /**
     * The source is added only when the mediator is first created, so each second posted to
     * recordPlayTimeLiveData is formatted exactly once by DateUtil.getTimeStrBySecond.
     */
    public MediatorLiveData<String> getPlayTimeLiveData() {
        if (playTimeLiveData == null) {
            playTimeLiveData = new MediatorLiveData<>();

            //监听播放录像时间变化
            playTimeLiveData.addSource(getRecordPlayTimeLiveData(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer second) {
                    playTimeLiveData.postValue(DateUtil.getTimeStrBySecond(second));
                }
            });
        }
        return playTimeLiveData;
    }


    /**
     * Seeded from the device's feature support; callbackState switches it to true once a
     * sub-channel frame arrives.
     */
    public TwsMutableLiveData<Boolean> getHasSecondStreamLiveData() {
        if (hasSecondStreamLiveData == null) {
            hasSecondStreamLiveData = new TwsMutableLiveData<Boolean>(getDeviceSupport().getHasSecondStream());
        }
        return hasSecondStreamLiveData;
    }

    public TwsMutableLiveData<Boolean> getShowSecondStreamLiveData() {
        if (showSecondStreamLiveData == null) {
            showSecondStreamLiveData = new TwsMutableLiveData<Boolean>(getDeviceSupport().getHasSecondStream());
        }
        return showSecondStreamLiveData;
    }

    /**
     * synchronized so that calls arriving at the same time cannot create two LiveData instances.
     */
    public synchronized TwsMutableLiveData<String> getStreamTypeLiveData() {
        if (streamTypeLiveData == null) {
            String streamType = App.getResourceString(R.string.loading);
            streamTypeLiveData = new TwsMutableLiveData<String>(streamType);
        }
        return streamTypeLiveData;
    }


    public synchronized TwsMutableLiveData<Float> getVideoRadioLiveData() {
        if (videoRadioLiveData == null) {
            videoRadioLiveData = new TwsMutableLiveData<>();
        }
        return videoRadioLiveData;
    }

    public synchronized TwsMutableLiveData<Float> getVideoRadioLiveData2() {
        if (videoRadioLiveData2 == null) {
            videoRadioLiveData2 = new TwsMutableLiveData<>();
        }
        return videoRadioLiveData2;
    }

    public void setStreamTypeLiveData(String streamType) {
        getStreamTypeLiveData().setValue(streamType);
    }

    /**
     * 主动切换流
     */
    public void changeStream() {
        setStreamTypeLiveData(App.getResourceString(R.string.loading));
        int videoQuality = getDevice().getP2PDevice().getPlayState().getVideoQualityV();
        getDevice().getP2PDevice().getPlayState().setVideoQuality(videoQuality == 1 ? 0 : 1);
        DeviceCtrl.getInstance().changeStream(getUid());
    }

    /**
     * Message 1 acts only while LiveViewActivity is in the foreground. When connected in live view
     * it restarts the live show and resumes listening if listening is on and talking is off; when
     * disconnected it stops and then starts the device. Message 3 carries recording events from
     * callbackRecordingState, with the event type in arg1.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (!ActivityManager.getInstance().isForeground(LiveViewActivity.class)) {
                return;
            }
            if (getDevice().getP2PDevice().getConnectStateInfo().isConnected()) {
                if ((int) getShowViewTypeLiveData().getValue() == VIEW_TYPE_LIVE) {
                    DeviceCtrl.getInstance().startLiveShow(getUid());
                    if (getDevice().getP2PDevice().getPlayState().isListeningV() && !getDevice().getP2PDevice().getPlayState().isTalkingV()
                    ) {
                        DeviceCtrl.getInstance().startListening(getUid());
                    }
                }
            } else if (getDevice().getP2PDevice().getConnectStateInfo().isDisconnect()) {
                DeviceCtrl.getInstance().stop(getUid());
                DeviceCtrl.getInstance().start(getUid());
            }
        } else if (msg.what == 3) {
            int type = msg.arg1;
            msg.obj.toString();
            // Types 23 and 3 mark recording as started and reset the counter; types 5 and 4 mark
            // it stopped, and 5 also drops pending message 3 entries whose obj is "running".
            if (type == 23) {
                getDevice().getP2PDevice().getPlayState().setRecordingSeconds(0);
                getDevice().getP2PDevice().getPlayState().setRecording(true);
            } else if (type == 5) {
                getDevice().getP2PDevice().getPlayState().setRecording(false);
                handler.removeMessages(3, "running");
            } else if (type == 4) {
                getDevice().getP2PDevice().getPlayState().setRecording(false);
            } else if (type == 3) {
                getDevice().getP2PDevice().getPlayState().setRecording(true);
                getDevice().getP2PDevice().getPlayState().setRecordingSeconds(0);
            } else if (type == 24) {
                // arg2 holds milliseconds, e.g. 7450 becomes 7 seconds; the counter is only ever
                // raised, never lowered, by these events.
                int second = msg.arg2 / 1000;
                if (second >
                        getDevice().getP2PDevice().getPlayState().getRecordingSecondsV()) {
                    getDevice().getP2PDevice().getPlayState().setRecordingSeconds(second);
                }
            }
        }
    }


    /**
     * Registration here is matched by unregisterListener in onCleared.
     */
    @Override
    public Device setUid(String uid) {
        Device device = super.setUid(uid);
        device.getP2PDevice().getPlayStateListenerRegister().registerListener(this);
        return device;
    }

    @Override
    public void callbackState(IP2PDevice p2PDevice, int state, int width, int height, int videoChannel) {
        L.d("callbackState", "width:%d, height:%d, videoChannel:%d state:%d", width, height, videoChannel, state);
        if (state == 0) {
            TwsMutableLiveData<Float> value = getVideoRadioLiveData();
            float videoRadio = p2PDevice.getFeatureSupport().getVideoRatio();
            // 子码流
            if (videoChannel == 1) {
                if (getHasSecondStreamLiveData().getValue() != Boolean.TRUE) {
                    getHasSecondStreamLiveData().postValue(true);
                    getShowSecondStreamLiveData().postValue(true);
                }
                value = getVideoRadioLiveData2();
                videoRadio = p2PDevice.getFeatureSupport().getVideoRatio2();
            }
            // Posts only when no ratio is stored, the stored one is NaN, or it differs by more
            // than 0.1. For example, stored 1.78 with a new 1.77 posts nothing, while stored 1.33
            // with a new 1.78 posts.
            if (value.getValue() == null || value.getValue().isNaN() || Math.abs(value.getValue() - videoRadio) > 0.1) {
                value.postValue(videoRadio);
            }
            // Only main-channel frames set the label: heights of 720 or more give "高清", 1–719 give
            // "标清", and a height of 0 or below leaves the label unchanged, e.g. 1080 maps to "高清"
            // and 480 to "标清".
            if (videoChannel == 0) {
                if (height >= 2160)//"超高清";
                    setStreamTypeLiveData("高清");
                else if (height >= 1440)//“全高清"
                    setStreamTypeLiveData("高清");
                else if (height >= 1080)//"超清"
                    setStreamTypeLiveData("高清");
                else if (height >= 720)//"高清"
                    setStreamTypeLiveData("高清");
                else if (height > 0)//"标清"
                    setStreamTypeLiveData("标清");
            }
        }
    }

    @Override
    public void callbackPlayUTC(IP2PDevice p2PDevice, int utc, int channel, int sessionHandle) {
        L.d(TAG, "callbackPlayUTC timestamp: %d videoChannel:%d", utc, sessionHandle);
        if ((int) getShowViewTypeLiveData().getValue() == VIEW_TYPE_PLAYBACK) {
            if (channel > 0 && sessionHandle == 0) {
                getRecordPlayTimeLiveData().postValue(utc / 1000);
            }
        }
    }

    /**
     * Forwards the event to the handler as message 3 with the type, the timestamp truncated to
     * int, and the uid, so that handleMessage applies it.
     */
    @Override
    public void callbackRecordingState(IP2PDevice p2PDevice, int type, long timestamp, String uid, int sessionHandle) {
        Message message = Message.obtain();
        message.what = 3;
        message.arg1 = type;
        message.arg2 = (int) timestamp;
        message.obj = uid;
        handler.sendMessage(message);
    }


    /**
     * Unregisters the listener first so that no callback reaches the view model after its actions
     * are released.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        getDevice().getP2PDevice().getPlayStateListenerRegister().unregisterListener(this);
        clearCallback();
    }

    /**
     * Each action is released and nulled so that its getter can recreate it later; the record-list
     * cache is cleared as well.
     */
    @Override
    public void clearCallback() {
        if (motionDetectStateSettingAction != null) {
            motionDetectStateSettingAction.release();
            motionDetectStateSettingAction = null;
        }

        if (humanTrackingAction != null) {
            humanTrackingAction.release();
            humanTrackingAction = null;
        }

        if (autoZoomAction != null) {
            autoZoomAction.release();
            autoZoomAction = null;
        }

        if (timingRecordScheduleSettingAction != null) {
            timingRecordScheduleSettingAction.release();
            timingRecordScheduleSettingAction = null;
        }
        getRecordListFunction().clearCache();
    }

    /**
     * If the playback state is neither 0 nor 6, the existing session is seeked to startTime / 1000
     * seconds. Otherwise a new playback is started on the given channel with a 500 delay, passing
     * startTime unchanged.
     */
    public void startPlayback(long startTime, int channel) {
        if (getDevice().getP2PDevice().getPlayState().getPlaybackStateV() != 0
                && getDevice().getP2PDevice().getPlayState().getPlaybackStateV() != 6) {
            DeviceCtrl.getInstance().seekPlayback(getUid(), (int) (startTime / 1000), 0);
        } else {
            DeviceCtrl.getInstance().startPlaybackDelay(getUid(), startTime, 0, channel, 500);
        }
    }

    /**
     * The listening mode follows the current view type: playback listening in playback view, live
     * listening otherwise.
     */
    public void startListener() {
        if (isPlayback()) {
            DeviceCtrl.getInstance().startPlaybackListening(getUid());
        } else {
            DeviceCtrl.getInstance().startListening(getUid());
        }
    }

    /**
     * The same stop call is used whichever start call startListener made.
     */
    public void stopListener() {
        DeviceCtrl.getInstance().stopListening(getUid());
    }
}
