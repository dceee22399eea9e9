/*
 * Runs the screen for one device, identified by its uid, which shows either the live stream or
 * recorded playback for a chosen day on two GL monitors, swapping between portrait and landscape
 * data bindings. Playback follows a fixed chain: showPlaybackView asks the view model for the
 * day's record list, the list observer turns events into time-ruler parts, findStartTime picks a
 * start second, and startPlayback runs from that point. The fields autoPlayback, playStartTime and
 * frameOk carry state between lifecycle calls, LiveData observers and monitor callbacks. A handler
 * refreshes the record list every three minutes between onResume and onPause. Drags on the
 * secondary monitor move a target marker and send its position to the device in a 0–1000 scale.
 */
package com.dalsalix.view.activity.play;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.action.function.CareTakerFunction;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.local.FileUtils;
import com.dalsalix.bean.local.LocalStorageIOCmdThread;
import com.dalsalix.bean.local.LocalStorageIOCtrl;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindLiveViewLandscapeBinding;
import com.dalsalix.commonlib.databinding.ActivityBindLiveViewPortraitBinding;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.data.DateUtil;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.utils.view.BitmapUtils;
import com.dalsalix.view.base.BaseOrentationBindActivity;
import com.dalsalix.viewmodel.activity.play.LiveViewViewModel;
import com.dalsalix.viewmodel.subview.SelectDateViewModel;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;
import com.dalsalix.widget.timeview.MyTimeRuleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveViewActivity
        extends BaseOrentationBindActivity<ActivityBindLiveViewPortraitBinding, ActivityBindLiveViewLandscapeBinding, LiveViewViewModel>
        implements TwsLiveViewGLMonitor.monitorCallback, DatePickerDialog.OnDateSetListener, LocalStorageIOCmdThread.StorageCmdCallback {

    /**
     * Created lazily by getClickPresenter and then reused, so every click path shares one
     * presenter.
     */
    private LiveViewClickPresenter clickPresenter;
    /**
     * Set by showPlaybackView when no start time came with the intent, so the next record-list
     * result starts playback; the list observer clears it after one use, and stopPlaybackView
     * clears it too.
     */
    private boolean autoPlayback = false;
    /**
     * Epoch milliseconds taken from the intent extra; 0 means none was given. onResume resets it
     * to 0 after using it, so only the first resume seeks to it.
     */
    private long playStartTime;
    private SelectDateViewModel selectDateViewModel;
    /**
     * Event type passed to startPlayback along with playStartTime; it defaults to 0 when the
     * intent has no such extra.
     */
    private int playbackType;

    /**
     * Built on first use and registers this activity as its date listener, so choosing a date ends
     * in onDateSet. Its calendar is the midnight base that every second-of-day offset in this
     * class is measured from.
     */
    public SelectDateViewModel getSelectDateViewModel() {
        if (selectDateViewModel == null) {
            selectDateViewModel = new SelectDateViewModel();
            selectDateViewModel.setOnDateSetListener(this);
        }
        return selectDateViewModel;
    }

    private TwsMutableLiveData<Boolean> showToolbarLiveData;

    /**
     * Starts as false; onSingleTapUp flips it in full screen to show or hide the toolbar.
     */
    public synchronized TwsMutableLiveData<Boolean> getShowToolbarLiveData() {
        if (showToolbarLiveData == null) {
            showToolbarLiveData = new TwsMutableLiveData<>(false);
        }
        return showToolbarLiveData;
    }


    private TwsMutableLiveData<Boolean> frameOKLiveData;
    /**
     * Plain copy of the last value given to setFrameOKLiveData; the gesture callbacks and
     * showFrame read this field instead of the LiveData.
     */
    boolean frameOk;

    public synchronized TwsMutableLiveData<Boolean> getFrameOKLiveData() {
        if (frameOKLiveData == null) {
            frameOKLiveData = new TwsMutableLiveData<>(false);
        }
        return frameOKLiveData;
    }

    /**
     * Always use this setter rather than the LiveData alone, so the field and the LiveData stay
     * equal. It uses setValue, so it must be called on the main thread.
     */
    public void setFrameOKLiveData(Boolean hasFrame) {
        this.frameOk = hasFrame;
        getFrameOKLiveData().setValue(hasFrame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so doCmd gets thumbnail commands for the whole
        // life of the activity.
        LocalStorageIOCtrl.getInstance().registerCallback(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalStorageIOCtrl.getInstance().unRegisterCallback(this);
    }

    @Override
    protected int getPortraitLayoutId() {
        return R.layout.activity_bind_live_view_portrait;
    }

    @Override
    protected int getLandscapeLayoutId() {
        return R.layout.activity_bind_live_view_landscape;
    }

    @Override
    protected void initViewModel(LiveViewViewModel viewModel) {
        // Gives the view model the uid that collectIntentData read from the intent.
        viewModel.setUid(getUid());
    }

    public synchronized LiveViewClickPresenter getClickPresenter() {
        if (clickPresenter == null) {
            clickPresenter = new LiveViewClickPresenter(this);
        }
        return clickPresenter;
    }

    @Override
    protected void bindPortraitViewModel(ActivityBindLiveViewPortraitBinding binding, LiveViewViewModel viewModel) {
        // Both layouts bind this activity as "page", so layout expressions can reach its getters
        // such as the container sizes and the toolbar flag.
        binding.setPage(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void bindLandscapeViewModel(ActivityBindLiveViewLandscapeBinding binding, LiveViewViewModel viewModel) {
        binding.setPage(this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void getData() {
        // Requests four device settings; the matching observers in observeLiveData react when each
        // request finishes. onResume calls this each time the screen comes back.
        mViewModel.getHumanTrackingAction().get();
        mViewModel.getAutoZoomAction().get();
        getP2PDevice().getDeviceAction().getCareTakerFunction().get();
        mViewModel.getTimingRecordScheduleSettingAction().get();
    }

    /**
     * Uses the pending value of the view-type LiveData, so a type just posted but not yet
     * delivered is already honored; values other than 0 and 1 do nothing.
     */
    public void play() {
        int showViewType = mViewModel.getShowViewTypeLiveData().getPendingData();
        // 0：直播，1：录像回放
        if (showViewType == 0) {
            showLiveView();
        } else if (showViewType == 1) {
            showPlaybackView();
        }
    }

    /**
     * Restarts playback for the day now in the calendar, which is how a date change takes effect:
     * stop, request the new list, then clear the old ruler parts.
     */
    private void rePlayback() {
        stopPlaybackView();
        showPlaybackView();
        //清空时间轴分段
        if (mViewModel.isPlayback()) {
            L.d(TAG, "date changed:%s", DateUtil.getDateStrByMs(getSelectDateViewModel().getCalendar().getTimeInMillis()));

            //清理之前的数据
            mViewModel.getRecordTimePartListLiveData().postValue(null);
        }
    }

    /**
     * When the intent carried a time, moves the date picker to that day and switches the page to
     * playback (type 1) before any observer runs.
     */
    private void setPlaybackAtTimeUI() {
        if (playStartTime > 0) {
            getSelectDateViewModel().setPlaybackDate(playStartTime);
            mViewModel.getShowViewTypeLiveData().postValue(1);
        }
    }

    @Override
    protected void observeLiveData() {
        // Runs first, so the view-type change is already queued when the observers below start to
        // watch.
        setPlaybackAtTimeUI();

        mViewModel.getStreamTypeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Shows the current stream name as the right-hand toolbar text.
                getNavigationRightItemText().setValue(s);
            }
        });
        mViewModel.getVideoRadioLiveData().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float videoRatio) {
                // Each video-ratio change recomputes all four container sizes, because the main
                // and secondary containers depend on the two ratios.
                refreshMonitorViewSize();
            }
        });
        mViewModel.getVideoRadioLiveData2().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float videoRatio) {
                refreshMonitorViewSize();
            }
        });
        mViewModel.getRecordListFunction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (mViewModel.isPlayback()) {
                    // Spinner only for loads started by showPlaybackView; the periodic
                    // refreshRecordList sets isBackgroundLoadingRecord so it updates silently.
                    if (callbackState.isProcessing() && !isBackgroundLoadingRecord) {
                        getActivityHelper().showLoadingProgress();
                    } else if (callbackState.isFinish()) {
                        getActivityHelper().dismissLoadingProgress();
                    }
                }
            }
        });
        mViewModel.getRecordListFunction().getCacheData().observe(this, new Observer<DeviceResponseData<EventListModel>>() {
            @Override
            public void onChanged(DeviceResponseData<EventListModel> eventListModelDeviceResponseData) {
                if (mViewModel.isPlayback()) {
                    // Record-list results are used only while in playback; in live view they are
                    // ignored.
                    refreshPlaybackListAndAutoPlay(eventListModelDeviceResponseData.getData());
                }
            }
        });
        mViewModel.getHumanTrackingAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isFinish()) {
                    // After a set finishes, fetch the value again so the UI shows what the device
                    // really stores; auto zoom and the care-taker function below work the same
                    // way.
                    mViewModel.getHumanTrackingAction().get();
                }
            }
        });
        mViewModel.getAutoZoomAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isFinish()) {
                    mViewModel.getAutoZoomAction().get();
                }
            }
        });
        getP2PDevice().getDeviceAction().getCareTakerFunction().getCacheData().observe(this, new Observer<DeviceResponseData<Boolean>>() {
            @Override
            public void onChanged(DeviceResponseData<Boolean> booleanDeviceResponseData) {
                // Comparing with Boolean.TRUE makes a null payload count as false.
                mViewModel.getPresetStateLiveData().postValue(booleanDeviceResponseData.getData() == Boolean.TRUE);
            }
        });
        getP2PDevice().getDeviceAction().getCareTakerFunction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isFinish()) {
                    // Reads the cache again when a fetch finishes; a missing cache or a null or
                    // false payload both post false.
                    mViewModel.getPresetStateLiveData().postValue(getP2PDevice().getDeviceAction().getCareTakerFunction().getCacheData().getValue() != null &&
                            getP2PDevice().getDeviceAction().getCareTakerFunction().getCacheData().getValue().getData() == Boolean.TRUE);
                }
            }
        });
        getP2PDevice().getDeviceAction().getCareTakerFunction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isFinish()) {
                    getP2PDevice().getDeviceAction().getCareTakerFunction().get();
                }
            }
        });
        getP2PDevice().getPlayState().getPlaybackState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mViewModel.isPlayback()) {
                    // 6：录像回放结束
                    if (integer == 6) {
                        // In playback, state 6 stops the playback stream and marks the frame as
                        // present, so a "no picture" overlay does not cover the last image.
                        stopPlaybackView();
                        setFrameOKLiveData(true);
                    }
                }
            }
        });
        mViewModel.getRecordPlayTimeLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Clears the pending seek target once the reported play time is within 2 seconds
                // of it, so seek 120 is cleared by play time 119, 120 or 121. A target of 0 means
                // no seek is pending and is left alone.
                if (Math.abs(integer - mViewModel.getRecordSeekTimeLiveData().getValue()) < 2 && mViewModel.getRecordSeekTimeLiveData().getValue() != 0) {
                    mViewModel.getRecordSeekTimeLiveData().postValue(0);

                }
            }
        });
        ((CareTakerFunction) getP2PDevice().getDeviceAction().getCareTakerFunction()).getCachePointResultLiveData().observe(this, new Observer<DeviceResponseData<Point>>() {
            @Override
            public void onChanged(DeviceResponseData<Point> pointDeviceResponseData) {

                // The device reports a point on a 0–1000 scale; multiplying by the main portrait
                // container size maps it to pixels, so x 500 on a 1080-px-wide container gives
                // 540. That is the inverse of the scaling done in onMoveEnd.
                Point position = pointDeviceResponseData.getData();
                int x = getVideoContainerPortraitWidthLiveData()[0].getValue() * position.x / 1000;
                int y = getVideoContainerPortraitHeightLiveData()[0].getValue() * position.y / 1000;
                updateTargetPos(x, y);
            }
        });
    }

    /**
     * Puts the ruler three minutes before now, measured in seconds from the calendar's midnight.
     * At 10:00 on the selected day the difference is 36,000,000 ms, so 36,000 s minus 180 gives
     * 35,820, which goes to both the ruler and the play-time LiveData.
     */
    public void setDefaultStartPlaybackTime() {
        //播放当前时间的三分钟前
        int currentTime = (int) (System.currentTimeMillis() - getSelectDateViewModel().getCalendar().getTimeInMillis()) / 1000 - 3 * 60;

        ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).timeruler.setCurrentTime(currentTime);
        mViewModel.getRecordPlayTimeLiveData().postValue(currentTime);
    }

    /**
     * Returns {start second, event type} for playback that should begin near fromTime; an empty
     * list returns {fromTime, 0}. With parts 100–200 (type 1) and 500–600 (type 2), fromTime 150
     * is inside the first part and gives {150, 1}. fromTime 300 has no covering part, so the
     * nearest later start gives {500, 2}. fromTime 700 has no later part, so it takes 600 − 180 =
     * 420, raises it to that part's start 500, and gives {500, 2}.
     */
    public int[] findStartTime(int fromTime, List<MyTimeRuleView.TimePart> timePartList) {
        int timePartType = 0;
        int startTime = fromTime;
        //查找包含当前时间的录像段
        if (timePartList.size() > 0) {
            boolean exist = false;
            MyTimeRuleView.TimePart nextPart = null;
            MyTimeRuleView.TimePart prevPart = null;

            // The loop breaks on the first covering part, so nextPart and prevPart may be left
            // incomplete, but they are only read when no part covers fromTime.
            for (int i = 0; i < timePartList.size(); i++) {
                MyTimeRuleView.TimePart part = timePartList.get(i);
                //寻找在现在时间之后的一段录像
                if (part.startTime > fromTime) {
                    if (nextPart == null || part.startTime < nextPart.startTime) {
                        nextPart = part;
                    }
                }

                //寻找在现在时间之前的最后录像
                if (part.startTime < fromTime) {
                    if (prevPart == null || part.startTime > prevPart.startTime) {
                        prevPart = part;
                    }
                }

                // Both ends are inclusive; a part starting exactly at fromTime is neither "next"
                // nor "previous" and is caught here.
                if (fromTime >= part.startTime && fromTime <= part.endTime) {
                    exist = true;
                    timePartType = part.type;
                    break;
                }
            }

            if (!exist) {
                //如果当前时间没有录像，返回当前时间之后的第一段录像
                if (nextPart != null) {
                    startTime = nextPart.startTime;
                    timePartType = nextPart.type;
                }
                //否则，找最后一段录像
                else if (prevPart != null) {
                    //在之前一段录像查找最后3分钟的录像播放
                    startTime = prevPart.endTime - 3 * 60;
                    if (startTime < prevPart.startTime) {
                        startTime = prevPart.startTime;
                    }
                    timePartType = prevPart.type;
                }
            }
        }
        return new int[]{startTime, timePartType};
    }

    /**
     * Always publishes the parts to the ruler, but starts playback only once per showPlaybackView,
     * when autoPlayback is still set; background refreshes leave the stream alone.
     */
    private void refreshPlaybackListAndAutoPlay(EventListModel eventListModel) {
        List<MyTimeRuleView.TimePart> timePartList = eventList2TimePartList(eventListModel);
        for (MyTimeRuleView.TimePart part : timePartList) {
            L.d(TAG, part.toString());
        }
        mViewModel.getRecordTimePartListLiveData().postValue(timePartList);
        //如果录像列表拉取到，播放
        if (autoPlayback) {
            autoPlayback = false;
            if (timePartList.size() > 0) {
                //查找从时间轴所在时间开始的录像

                int playTime = mViewModel.getRecordPlayTimeLiveData().getValue();
                // The calendar's midnight in milliseconds; adding playTime seconds × 1000 below
                // gives the absolute time that startPlayback needs.
                long startTime = getSelectDateViewModel().getCalendar().getTimeInMillis();

                // Starts from the ruler's current second, so a ruler position inside a recording
                // plays from that exact second instead of jumping to a part boundary.
                int[] startInfo = findStartTime(playTime, timePartList);
                playTime = startInfo[0];
                int type = startInfo[1];
                ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).timeruler.setCurrentTime(playTime);
                mViewModel.getRecordPlayTimeLiveData().postValue(playTime);

                mViewModel.startPlayback(startTime + playTime * 1000, type);
            } else {
                //没有录像
                setFrameOKLiveData(true);
            }
        }
    }

    /**
     * Turns device events into ruler parts in seconds from the selected midnight. Only events
     * starting inside [midnight, midnight + 24 h) are kept, and the check compares whole seconds.
     * Ends past the day are clipped to 86,400. Only types 1–4 are kept, and the result lists all
     * type-1 parts first, then 2, 3 and 4. For example, an event from midnight + 3,600,000 ms to +
     * 3,660,000 ms becomes 3600–3660.
     */
    private List<MyTimeRuleView.TimePart> eventList2TimePartList(EventListModel eventListModel) {
        List<MyTimeRuleView.TimePart> timePartList1 = new ArrayList<>();
        // Slot i holds parts of type i + 1; this bucketing is what orders the output by type.
        List<MyTimeRuleView.TimePart>[] typePartList = new ArrayList[4];
        typePartList[0] = new ArrayList<>();
        typePartList[1] = new ArrayList<>();
        typePartList[2] = new ArrayList<>();
        typePartList[3] = new ArrayList<>();

        for (int i = 0; i < eventListModel.getEventInfoList().size(); i++) {
            EventListModel.EventInfo model = eventListModel.getEventInfoList().get(i);
            MyTimeRuleView.TimePart timePart = new MyTimeRuleView.TimePart();
            timePart.type = model.getEventType();

            long playbackStartTime = getSelectDateViewModel().getCalendar().getTimeInMillis();
            // A fixed 86,400,000 ms (24 h) window after the calendar time.
            long playbackEndTime = playbackStartTime + 86400000L;

            if (model.getStartTime() / 1000 >= playbackStartTime / 1000 && model.getStartTime() / 1000 < playbackEndTime / 1000) {
                timePart.startTime = (int) ((model.getStartTime() - playbackStartTime) / 1000);
                timePart.startTimeMil = model.getStartTime();
                if (model.getEndTime() < playbackEndTime) {
                    timePart.endTime = (int) ((model.getEndTime() - playbackStartTime) / 1000);
                } else {
                    timePart.endTime = 86400;
                }
                if (timePart.type > 0 && timePart.type <= 4) {
                    typePartList[timePart.type - 1].add(timePart);
                }
            }
        }

        for (int i = 0; i < 4; i++) {
            timePartList1.addAll(typePartList[i]);
        }
        return timePartList1;
    }

    /**
     * 显示直播
     */
    private void showLiveView() {
        stopPlaybackView();

        // When disconnected, start the device connection instead of the stream.
        if (mViewModel.getDevice().getP2PDevice().getConnectStateInfo().isDisconnect()) {
            DeviceCtrl.getInstance().start(getUid());
        } else {
            DeviceCtrl.getInstance().startLiveShow(getUid());
        }
    }

    /**
     * Stops every stream feature that live view may have running before playback takes over.
     */
    private void stopLiveView() {
        DeviceCtrl.getInstance().stopRecording(getUid());
        DeviceCtrl.getInstance().stopLiveShow(getUid());
        DeviceCtrl.getInstance().stopListening(getUid());
        DeviceCtrl.getInstance().stopTalk(getUid());
    }

    /**
     * 如果通过intent在录像中进入，点击看视频时播放该时间点
     */
    private void showPlaybackView() {
        // An intent time starts playback at once and switches off auto-start; otherwise the list
        // result will choose the start through findStartTime.
        if (playStartTime > 0) {
            mViewModel.startPlayback(playStartTime, playbackType);
            autoPlayback = false;
        } else {
            autoPlayback = true;
        }
        // Marks this as a foreground load, so the record-list observer shows the loading spinner.
        isBackgroundLoadingRecord = false;
        stopLiveView();

        EventListModel eventListModel = new EventListModel(0);
        long recordDate = getSelectDateViewModel().getCalendar().getTimeInMillis();
        // Requests events for the 24 h after the calendar's midnight; the 0 passed to the
        // constructor is the same in refreshRecordList.
        eventListModel.setEndTime(recordDate + 86400000L);
        eventListModel.setStartTime(recordDate);
        mViewModel.getRecordList(eventListModel);
    }

    /**
     * What value the handler message and its three-minute period (180,000 ms) use.
     */
    private static int LIVEVIEW_REFRESH_PLAYBACKLIST = 9;
    private static int LIVEVIEW_REFRESH_PLAYBACKLIST_INTERVAL = 3 * 60 * 1000;
    /**
     * True only while a refresh started by refreshRecordList is pending; showPlaybackView sets it
     * back to false.
     */
    private boolean isBackgroundLoadingRecord = false;
    private long lastRefreshRecordTime = 0;

    /**
     * 刷新录像列表，不改变播放状态
     */
    public void refreshRecordList() {
        // Only this flag differs from showPlaybackView: autoPlayback stays as it is, so the new
        // list updates the ruler and does not restart the stream.
        isBackgroundLoadingRecord = true;
        EventListModel eventListModel = new EventListModel(0);
        long recordDate = getSelectDateViewModel().getCalendar().getTimeInMillis();
        eventListModel.setEndTime(recordDate + 86400000L);
        eventListModel.setStartTime(recordDate);
        mViewModel.getRecordList(eventListModel);
    }

    private void stopPlaybackView() {
        // Cleared first, so a record list that arrives after stopping cannot start playback again.
        autoPlayback = false;

        DeviceCtrl.getInstance().stopListening(getUid());
        DeviceCtrl.getInstance().stopRecording(getUid());
        DeviceCtrl.getInstance().stopPlayback(getUid());
    }


    @Override
    public String getTitleText() {
        return mViewModel.getDevice().getNickName().getValue();
    }

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        // Without a uid none of the device calls can work, so the screen closes; the extras below
        // are still read.
        if (getUid() == null) finish();
        playStartTime = getIntent().getLongExtra("camera_play_time", 0L);
        playbackType = getIntent().getIntExtra("camera_play_type", 0);
    }

    public void change(View view) {
        toggleScreenOrentation();
    }

    @Override
    protected void setupLandscapeLayout() {
        // Detach the monitors and clear the portrait monitors' delegates before the base class
        // inflates the landscape layout, so the hidden views stop getting frames and callbacks.
        // setupPortraitLayout mirrors this for the landscape views.
        mViewModel.getDevice().getP2PDevice().dettachMonitor(null);
        if (getViewDataBinding() != null) {
            ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).monitor.setDelegate(null);
            ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).monitor2.setDelegate(null);
        }
        super.setupLandscapeLayout();
        // Passes null as the callback after switching to landscape.
        mViewModel.getDevice().getP2PDevice().getDeviceAction().getPreset(null);
    }

    @Override
    protected void setupPortraitLayout() {
        // Comparing with Boolean.FALSE means a null value is left unchanged; only an explicit
        // false is turned back to true.
        if (mViewModel.getShowSecondStreamLiveData().getValue() == Boolean.FALSE) {
            //竖屏时重新显示小流
            mViewModel.getShowSecondStreamLiveData().postValue(true);
        }
        mViewModel.getDevice().getP2PDevice().dettachMonitor(null);
        if (getViewDataBindingLandscape() != null) {
            ((ActivityBindLiveViewLandscapeBinding) getViewDataBindingLandscape()).monitor.setDelegate(null);
            ((ActivityBindLiveViewLandscapeBinding) getViewDataBindingLandscape()).monitor2.setDelegate(null);
        }
        super.setupPortraitLayout();
        // Puts the target marker back at the last stored center, because the portrait views may
        // have been rebuilt by the orientation change.
        if (settedTargetPos) {
            updateTargetPos(targetCenterX, targetCenterY);
        }
    }


    /**
     * Index 0 of each size array is the main container and index 1 is the secondary one;
     * orientation and ratio changes both go through here.
     */
    private void refreshMonitorViewSize() {
        setPortraitVideoContainerSize();
        setPortraitVideoContainerSize2();
        setLandscapeVideoContainerSize();
        setLandscapeVideoContainerSize2();
    }

    @Override
    public void doClick(View view) {
        // Only the right-hand toolbar item switches streams; any other view routed here opens
        // settings.
        if (view.getId() == R.id.ll_head_right) {
            getClickPresenter().clickChangeStream(view);
        } else {
            getClickPresenter().clickSetting(view);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the cached thumbnails before the stream starts, so the monitors are not blank
        // while connecting.
        setCacheImage();

        getData();

        // Starts the periodic record-list refresh; onPause removes the message, so it only runs
        // while the screen is in the foreground.
        handler.sendEmptyMessageDelayed(LIVEVIEW_REFRESH_PLAYBACKLIST,LIVEVIEW_REFRESH_PLAYBACKLIST_INTERVAL);

        if (mViewModel.getDevice().getP2PDevice().getConnectStateInfo().isDisconnect()) {
            DeviceCtrl.getInstance().start(getUid());
        } else {
            //如果播放时间为传入时间值，则播放对时时间
            if (playStartTime > 0) {
                // An intent time wins over the saved state; resetting it to 0 makes later resumes
                // use the ruler position instead.
                rePlayback();
                playStartTime = 0;
            } else if (mViewModel.isPlayback()) {
                //如果是正在播放录像，从时间轴当前位置继续播放
                if (mViewModel.getRecordPlayTimeLiveData().getValue() > 0) {
                    // Resumes from the ruler's second of the day, turned into epoch milliseconds;
                    // a position of 0 does not restart playback. The type passed is always 0 here.
                    long startTime = selectDateViewModel.getCalendar().getTimeInMillis() + mViewModel.getRecordPlayTimeLiveData().getValue() * 1000;
                    mViewModel.startPlayback(startTime, 0);
                }
            } else {
                DeviceCtrl.getInstance().startLiveShow(getUid());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves a thumbnail first, then stops every stream, so the next onResume can show it
        // through setCacheImage.
        DeviceCtrl.getInstance().saveThumb(getUid());
        DeviceCtrl.getInstance().stopRecording(getUid());
        DeviceCtrl.getInstance().stopPlayback(getUid());
        DeviceCtrl.getInstance().stopLiveShow(getUid());
        DeviceCtrl.getInstance().stopListening(getUid());
        DeviceCtrl.getInstance().stopTalk(getUid());
        handler.removeMessages(LIVEVIEW_REFRESH_PLAYBACKLIST);
    }


    /**
     * Uses the binding that matches the screen mode, falling back to the other binding when that
     * one has not been inflated yet.
     */
    public TwsLiveViewGLMonitor getMonitor() {
        if (isFullScreen()) {
            if (getViewDataBindingLandscape() != null) {
                return ((ActivityBindLiveViewLandscapeBinding) getViewDataBindingLandscape()).monitor;
            }
            return ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).monitor;
        } else {
            if (getViewDataBinding() != null) {
                return ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).monitor;
            }
            return ((ActivityBindLiveViewLandscapeBinding) getViewDataBindingLandscape()).monitor;
        }
    }

    public TwsLiveViewGLMonitor getMonitor2() {
        if (isFullScreen()) {
            if (getViewDataBindingLandscape() != null) {
                return ((ActivityBindLiveViewLandscapeBinding) getViewDataBindingLandscape()).monitor2;
            }
            return ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).monitor2;
        } else {
            if (getViewDataBinding() != null) {
                return ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).monitor2;
            }
            return ((ActivityBindLiveViewLandscapeBinding) getViewDataBindingLandscape()).monitor2;
        }
    }

    /**
     * Each array holds two LiveData: index 0 is the main monitor container and index 1 the
     * secondary one. The layouts read them through the "page" variable.
     */
    private TwsMutableLiveData<Integer>[] videoContainerPortraitWidthLiveData;
    private TwsMutableLiveData<Integer>[] videoContainerPortraitHeightLiveData;
    private TwsMutableLiveData<Integer>[] videoContainerLandscapeWidthLiveData;
    private TwsMutableLiveData<Integer>[] videoContainerLandscapeHeightLiveData;

    public synchronized TwsMutableLiveData<Integer>[] getVideoContainerPortraitWidthLiveData() {
        if (videoContainerPortraitWidthLiveData == null) {
            videoContainerPortraitWidthLiveData = new TwsMutableLiveData[]{new TwsMutableLiveData<>(), new TwsMutableLiveData<>()};
        }
        return videoContainerPortraitWidthLiveData;
    }

    public synchronized TwsMutableLiveData<Integer>[] getVideoContainerPortraitHeightLiveData() {
        if (videoContainerPortraitHeightLiveData == null) {
            videoContainerPortraitHeightLiveData = new TwsMutableLiveData[]{new TwsMutableLiveData<>(), new TwsMutableLiveData<>()};
        }
        return videoContainerPortraitHeightLiveData;
    }

    public synchronized TwsMutableLiveData<Integer>[] getVideoContainerLandscapeWidthLiveData() {
        if (videoContainerLandscapeWidthLiveData == null) {
            videoContainerLandscapeWidthLiveData = new TwsMutableLiveData[]{new TwsMutableLiveData<>(), new TwsMutableLiveData<>()};
        }
        return videoContainerLandscapeWidthLiveData;
    }

    public synchronized TwsMutableLiveData<Integer>[] getVideoContainerLandscapeHeightLiveData() {
        if (videoContainerLandscapeHeightLiveData == null) {
            videoContainerLandscapeHeightLiveData = new TwsMutableLiveData[]{new TwsMutableLiveData<>(), new TwsMutableLiveData<>()};
        }
        return videoContainerLandscapeHeightLiveData;
    }

    /**
     * Portrait main container: the full short side of the screen as width, with the height set by
     * the video ratio. With a 1080-px short side and ratio 16/9 (about 1.778) the height is 607.
     */
    private void setPortraitVideoContainerSize() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int containerWidth = Math.min(screenHeight, screenWidth);
        getVideoContainerPortraitWidthLiveData()[0].setValue(containerWidth);
        int containerHeight = (int) (containerWidth / getP2PDevice().getFeatureSupport().getVideoRatio());
        getVideoContainerPortraitHeightLiveData()[0].setValue(containerHeight);
    }

    /**
     * Landscape main container: the short side as height and the width set by the ratio, so 1080
     * at 16/9 gives 1920.
     */
    private void setLandscapeVideoContainerSize() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int containerHeight = Math.min(screenHeight, screenWidth);
        int containerWidth = (int) (containerHeight * getP2PDevice().getFeatureSupport().getVideoRatio());
        getVideoContainerLandscapeWidthLiveData()[0].setValue(containerWidth);
        getVideoContainerLandscapeHeightLiveData()[0].setValue(containerHeight);
    }


    /**
     * Secondary container uses 30 % of the short side: 1080 × 0.3 = 324 wide and, at 16/9, 182
     * high. It uses the second video ratio.
     */
    private void setPortraitVideoContainerSize2() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int containerWidth = (int) (Math.min(screenHeight, screenWidth) * 0.3F);
        getVideoContainerPortraitWidthLiveData()[1].setValue(containerWidth);
        int containerHeight = (int) (containerWidth / getP2PDevice().getFeatureSupport().getVideoRatio2());
        getVideoContainerPortraitHeightLiveData()[1].setValue(containerHeight);
    }

    private void setLandscapeVideoContainerSize2() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int containerHeight = (int) (Math.min(screenHeight, screenWidth) * 0.3F);
        int containerWidth = (int) (containerHeight * getP2PDevice().getFeatureSupport().getVideoRatio2());
        getVideoContainerLandscapeWidthLiveData()[1].setValue(containerWidth);
        getVideoContainerLandscapeHeightLiveData()[1].setValue(containerHeight);
    }

    @Override
    public void frameOK(TwsLiveViewGLMonitor monitor) {
        //有帧，则更新ui
        if (monitor.getVideoChannel() == 0) {
            setFrameOKLiveData(true);
        }
    }

    @Override
    public void frameLoss(TwsLiveViewGLMonitor monitor) {
        // && binds tighter than ||, so this clears the frame flag when showing live view, or when
        // in playback with a non-empty ruler list and playback running.
        if (monitor.getVideoChannel() == 0) {
            //帧断开：直播时，或有录像且正在回放时，标记为无画面
            if (!mViewModel.isPlayback() ||
                    (mViewModel.getRecordTimePartListLiveData().getValue() != null
                            && mViewModel.getRecordTimePartListLiveData().getValue().size() > 0) &&
                            getP2PDevice().getPlayState().isPlaybackPlaying()) {
                setFrameOKLiveData(false);
            }
        }
    }


    @Override
    public void onSingleTapUp(MotionEvent e, TwsLiveViewGLMonitor monitor) {
        // Taps only act in full screen: a tap on the secondary monitor swaps the two views and
        // re-syncs the ruler, and any other tap toggles the toolbar.
        if (isFullScreen()) {
            if (monitor == getMonitor2()) {
                getClickPresenter().switchView(null);
                ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).timeruler.setCurrentTime(mViewModel.getRecordPlayTimeLiveData().getValue());
            } else {
                getShowToolbarLiveData().setValue(!getShowToolbarLiveData().getValue());
            }
        }
    }


    @Override
    public View moveView(TwsLiveViewGLMonitor monitor) {
        // Drag gestures are enabled only together: live view, a non-main monitor on channel 1,
        // portrait, a device present and a frame shown. The move callbacks below repeat the same
        // check.
        if (!mViewModel.isPlayback() && !monitor.isMainMonitor() && !isFullScreen() && getP2PDevice() != null && monitor.getVideoChannel() == 1 && frameOk) {
            return ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).imgTarget;
        } else {
            return null;
        }
    }

    @Override
    public void onMoveEnd(MotionEvent event, TwsLiveViewGLMonitor monitor) {
        // The same guard as moveView, so a drag that started can still be ignored if the state
        // changed during it.
        if (!mViewModel.isPlayback() && !monitor.isMainMonitor() && !isFullScreen() && getP2PDevice() != null && monitor.getVideoChannel() == 1 && frameOk) {
            int fullHeight = monitor.getHeight();
            int touch_y = (int) event.getY();
            if (touch_y > 0) {
                // Converts the touch to a 0–1000 scale of the monitor's size; y 304 on a
                // 608-px-high monitor gives 500. A touch at y ≤ 0 sends nothing and leaves the
                // lines visible.
                touch_y = (touch_y * 1000 / fullHeight);
                int touch_x = (int) (event.getX() * 1000) / monitor.getWidth();
                getP2PDevice().getDeviceAction().movePosition(touch_x, touch_y);
                // Only the crosshair lines are hidden; the target image stays where the drag
                // ended.
                hideMoveLine();
            }
        }
    }

    @Override
    public boolean onMove(MotionEvent event, int offset_x, int offset_y, TwsLiveViewGLMonitor monitor) {
        if (!mViewModel.isPlayback() && !monitor.isMainMonitor() && !isFullScreen() && getP2PDevice() != null && monitor.getVideoChannel() == 1 && frameOk) {
            float x = event.getX();
            float y = event.getY();
            updateTargetPos(x, y);
            updateTargetLinePos(x, y);
            // Returning true tells the monitor the move was consumed; false lets it handle the
            // move itself.
            return true;
        }
        return false;
    }

    /**
     * Shows the four crosshair lines and the target image; hideMoveLine hides only the lines.
     */
    private void showMoveTarget() {
        ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewLeft.setVisibility(View.VISIBLE);
        ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewRight.setVisibility(View.VISIBLE);
        ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewTop.setVisibility(View.VISIBLE);
        ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewBottom.setVisibility(View.VISIBLE);
        ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).imgTarget.setVisibility(View.VISIBLE);
    }

    private void hideMoveLine() {
        ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewLeft.setVisibility(View.GONE);
        ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewRight.setVisibility(View.GONE);
        ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewTop.setVisibility(View.GONE);
        ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewBottom.setVisibility(View.GONE);
    }

    @Override
    public void onMoveStart(MotionEvent event, TwsLiveViewGLMonitor monitor) {
        if (!mViewModel.isPlayback() && !monitor.isMainMonitor() && !isFullScreen() && getP2PDevice() != null && monitor.getVideoChannel() == 1 && frameOk) {
            showMoveTarget();
            float x = event.getX();
            float y = event.getY();
            updateTargetPos(x, y);
            updateTargetLinePos(x, y);
        }
    }

    /**
     * Last target center in view pixels, kept so setupPortraitLayout can restore it;
     * settedTargetPos stays false until the first update.
     */
    private float targetCenterX = 0;
    private float targetCenterY = 0;
    private boolean settedTargetPos = false;

    /**
     * 更新目标位置到指定的xy坐标
     */
    private void updateTargetPos(float centerX, float centerY) {
        settedTargetPos = true;
        ImageView targetView = ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).imgTarget;

        this.targetCenterX = centerX;
        this.targetCenterY = centerY;
        centerY -= ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).imgTarget.getHeight() / 2;
        targetView.setX(centerX - ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).imgTarget.getWidth() / 2);
        targetView.setY(centerY);
    }

    /**
     * Draws four lines that meet at the target. Left runs from x 0 to centerX minus the full image
     * width, right from centerX plus that width to the container's right edge, top from y 0 to
     * centerY minus the image height, and bottom from centerY plus that height to the container's
     * bottom.
     */
    private void updateTargetLinePos(float centerX, float centerY) {
        View lineLeft = ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewLeft;
        View lineRight = ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewRight;
        View lineTop = ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewTop;
        View lineBottom = ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).viewBottom;

        lineLeft.setX(0);
        lineLeft.setY(centerY);
        ViewGroup.LayoutParams params = lineLeft.getLayoutParams();
        params.width = (int) centerX - ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).imgTarget.getWidth();
        lineLeft.setLayoutParams(params);
        L.d("LiveViewActivity", "onMoveStart left: %d,%f,%f", params.width, lineLeft.getX(), lineLeft.getY());

        lineRight.setX(((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).imgTarget.getWidth() + centerX);
        lineRight.setY(centerY);
        ViewGroup.LayoutParams params2 = lineRight.getLayoutParams();
        params2.width = (int) (((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).clTarget.getWidth() - lineRight.getX());
        lineRight.setLayoutParams(params2);

        lineTop.setX(centerX);
        lineTop.setY(0);
        lineTop.getLayoutParams().height = (int) (centerY - ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).imgTarget.getHeight());

        ViewGroup.LayoutParams params3 = lineTop.getLayoutParams();
        params3.height = (int) (centerY - ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).imgTarget.getHeight());
        lineTop.setLayoutParams(params3);


        lineBottom.setX(centerX);
        lineBottom.setY(centerY + ((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).imgTarget.getHeight());
        ViewGroup.LayoutParams params4 = lineBottom.getLayoutParams();
        params4.height = (int) (((ActivityBindLiveViewPortraitBinding) getViewDataBinding()).clTarget.getHeight() - lineBottom.getY());
        lineBottom.setLayoutParams(params4);
    }

    /**
     * Adds a temporary marker at the raw screen coordinates of the touch, one tenth of the screen
     * width square, fades it from opaque to clear over 1000 ms, then removes it from the content
     * view.
     */
    private void showTapPoint(MotionEvent event) {

        ViewGroup rootView = findViewById(android.R.id.content);

        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.target_normal));
        rootView.addView(imageView);
        // The cast relies on the content view's layout params being FrameLayout.LayoutParams after
        // addView.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(this) / 10;
        params.height = params.width;
        imageView.setLayoutParams(params);
        imageView.setY(event.getRawY());
        imageView.setX(event.getRawX());
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.removeView(imageView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alpha.setDuration(1000);
        imageView.startAnimation(alpha);
    }

    @Override
    public boolean showFrame(TwsLiveViewGLMonitor monitor) {
        // Sets the flag only on the first frame of channel 0, so repeated frames do not post the
        // same value again; returning true lets the monitor draw the frame.
        if (monitor.getVideoChannel() == 0 && !frameOk) {
            setFrameOKLiveData(true);
        }
        return true;
    }

    @Override
    public boolean flip(TwsLiveViewGLMonitor monitor, int direction) {
        // Only swipes on the main monitor send a pan/tilt command with the given direction;
        // returning false leaves the event unconsumed.
        if (monitor.isMainMonitor()) {
            getP2PDevice().getDeviceAction().ptz(1, direction, null);
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back in full screen goes to portrait instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFullScreen()) {
            toggleScreenOrentation();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Bound to the main thread's looper, so refreshRecordList and the LiveData it touches run on
     * the UI thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == LIVEVIEW_REFRESH_PLAYBACKLIST) {
                //如果是查看录像，并且最后刷新时间已经超过了3分钟，重新拉取当前天的录像列表

                if (System.currentTimeMillis() - mViewModel.getLastGetRecordListTime() > LIVEVIEW_REFRESH_PLAYBACKLIST_INTERVAL) {
                    if (mViewModel.isPlayback()&&getP2PDevice().getConnectStateInfo().isConnected()) {
                        refreshRecordList();
                    }
                }
                // Reschedules itself whatever the outcome, keeping the three-minute loop running
                // until onPause removes it.
                handler.sendEmptyMessageDelayed(LIVEVIEW_REFRESH_PLAYBACKLIST, LIVEVIEW_REFRESH_PLAYBACKLIST_INTERVAL);
            }
            return false;
        }
    });

    @Override
    protected void initView() {
        super.initView();

        // Sizes the containers as soon as the views exist, before any video-ratio change arrives.
        refreshMonitorViewSize();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // Ignores the picker values; rePlayback reads the date from the calendar of the
        // select-date view model.
        rePlayback();
    }

    private boolean playNextSegment() {
        return false;
    }

    private static final String TAG = "LiveViewActivity";

    /**
     * Loads the two cached raw frames saved for this uid, one per monitor, and guesses their size
     * from the byte length. A frame is width × height × 1.5 bytes, so 1,382,400 bytes is taken as
     * 1280 × 720. Any length not in the list is drawn as 1920 × 1080.
     */
    private void setCacheImage() {
        String dirPath = LocalFileManager.getFilePath(getUid(), 0);
        String fileName1 = dirPath + File.separator + LocalFileManager.getFileNameWithTime(getUid(), 0, 0) + ".yuv";
        String fileName2 = dirPath + File.separator + LocalFileManager.getFileNameWithTime(getUid(), 0, 1) + ".yuv";

        byte[] yuv1 = FileUtils.readFile(fileName1);
        if (yuv1 != null) {
            int width = 1920;
            int height = 1080;
            if (yuv1.length == 1280 * 720 * 1.5) {
                width = 1280;
                height = 720;
            } else if (yuv1.length == 640 * 360 * 1.5) {
                width = 640;
                height = 360;
            } else if (yuv1.length == 640 * 480 * 1.5) {
                width = 640;
                height = 480;
            } else if (yuv1.length == 1920 * 1080 * 1.5) {
                width = 1920;
                height = 1080;
            }
            getMonitor().showThumbYuvFrameData2(yuv1, width, height);
        }
        byte[] yuv2 = FileUtils.readFile(fileName2);
        if (yuv2 != null) {
            int width = 1920;
            int height = 1080;
            if (yuv2.length == 1280 * 720 * 1.5) {
                width = 1280;
                height = 720;
            } else if (yuv2.length == 640 * 360 * 1.5) {
                width = 640;
                height = 360;
            } else if (yuv2.length == 640 * 480 * 1.5) {
                width = 640;
                height = 480;
            } else if (yuv2.length == 1920 * 1080 * 1.5) {
                width = 1920;
                height = 1080;
            }
            getMonitor2().showThumbYuvFrameData2(yuv2, width, height);

        }

    }


    /**
     * Handles only channel 3 with uid "1"; the uid argument is not this device's uid, since the
     * file names are built from getUid().
     */
    @Override
    public void doCmd(int channel, String uid, int action, Object obj) {
        if (channel == 3) {
            if (uid.equals("1")) {
                // 2：缩略图更新完成
                if (action == 2) {
                    String dirPath = LocalFileManager.getFilePath(getUid(), 0);
                    // Unlike setCacheImage, these names have no ".yuv" suffix; the files are
                    // decoded as bitmaps and turned into YUV data before drawing.
                    String fileName1 = dirPath + File.separator + LocalFileManager.getFileNameWithTime(getUid(), 0, 0);
                    String fileName2 = dirPath + File.separator + LocalFileManager.getFileNameWithTime(getUid(), 0, 1);

                    if (new File(fileName1).exists()) {
                        Bitmap bitmap = BitmapUtils.getBitmapFromFile(fileName1);
                        byte[] yuv = BitmapUtils.convert2YuvData(bitmap);
                        // The size passed is the bitmap's own, so no length guess is needed here.
                        getMonitor().showThumbYuvFrameData(yuv, bitmap.getWidth(), bitmap.getHeight());
                    }
                    if (new File(fileName2).exists()) {
                        Bitmap bitmap = BitmapUtils.getBitmapFromFile(fileName2);
                        byte[] yuv = BitmapUtils.convert2YuvData(bitmap);
                        getMonitor2().showThumbYuvFrameData(yuv, bitmap.getWidth(), bitmap.getHeight());
                    }

                }
            }
        }
    }
}
