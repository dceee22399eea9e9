/*
 * Plays back a recording from a camera device on a GL monitor, in either a portrait or a landscape
 * layout, and lists the device's event and timed recordings in two grids. The record lists come
 * from the EventListViewModel kept for EventListActivity, so both screens share the same list
 * state. Playback starts in onResume when a record is selected and stops in onPause.
 * PlaybackPresenter is registered with DeviceCtrl and LocalStorageIOCtrl in onCreate and
 * unregistered in onDestroy, and its hashCode keys the background processing of loaded lists. Each
 * switch of layout detaches and reattaches the device to the current monitor and copies the last
 * video frame across, so the picture carries over.
 */
package com.dalsalix.view.activity.event;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.local.LocalStorageIOCtrl;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindPlaybackLandscapeBinding;
import com.dalsalix.commonlib.databinding.ActivityBindPlaybackPortraitBinding;
import com.dalsalix.utils.data.DateUtil;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseOrentationBindActivity;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupHeaderListItem;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupItemListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.view.layoutmanager.MyGridLayoutManager;
import com.dalsalix.viewmodel.activity.event.EventListViewModel;
import com.dalsalix.viewmodel.activity.event.PlaybackViewModel;
import com.dalsalix.widget.monitor.TwsLiveViewGLMonitor;

import java.util.ArrayList;

public class PlaybackActivity extends BaseOrentationBindActivity<ActivityBindPlaybackPortraitBinding, ActivityBindPlaybackLandscapeBinding, PlaybackViewModel> implements TwsLiveViewGLMonitor.monitorCallback {

    private static final String TAG = "PlaybackActivity";
    /**
     * Built lazily by their getters and reset to null on each portrait setup, so the next getter
     * call builds a fresh manager for the newly inflated RecyclerView.
     */
    MyGridLayoutManager gridLayoutManagerEvent;
    MyGridLayoutManager gridLayoutManagerTiming;
    EventListViewModel eventListViewModel;
    /**
     * Adapter for event records (record type 2) and adapter for timed records (type 1). They are
     * created once in the first portrait setup and reused across orientation switches, so loaded
     * rows survive a rotation.
     */
    protected ListViewAdapter mAdapterEvent;
    protected ListViewAdapter mAdapterTiming;
    private PlaybackPresenter playbackPresenter;

    /**
     * Lazily creates one presenter and returns it on every later call. Synchronized so that racing
     * first calls still share one instance. The same object must be used for register, unregister
     * and the backgroundProcess key, or the unregister calls in onDestroy would not match.
     */
    public synchronized PlaybackPresenter getPlaybackPresenter(){
        if (playbackPresenter == null){
            playbackPresenter = new PlaybackPresenter(this);
        }
        return playbackPresenter;
    }

    @Override
    protected int getPortraitLayoutId() {
        return R.layout.activity_bind_playback_portrait;
    }

    @Override
    protected int getLandscapeLayoutId() {
        return R.layout.activity_bind_playback_landscape;
    }

    /**
     * Fetches the view model instance kept for EventListActivity rather than creating a new one.
     * observeLiveData and the list listeners read the field directly, so it must be filled first;
     * initViewModel makes this call for that reason.
     */
    public EventListViewModel getEventListViewModel(){
        if (eventListViewModel == null){
            eventListViewModel = (EventListViewModel) getLastViewModelInstance(EventListActivity.class, EventListViewModel.class);
        }
        return eventListViewModel;
    }

    @Override
    protected void initViewModel(PlaybackViewModel viewModel) {
        viewModel.setUid(getUid());
        getEventListViewModel();
    }

    @Override
    protected void bindPortraitViewModel(ActivityBindPlaybackPortraitBinding viewDataBinding, PlaybackViewModel viewModel) {
        viewDataBinding.setPage(this);
        viewDataBinding.setViewModel(viewModel);
    }

    @Override
    protected void bindLandscapeViewModel(ActivityBindPlaybackLandscapeBinding viewDataBinding, PlaybackViewModel viewModel) {
        viewDataBinding.setPage(this);
        viewDataBinding.setViewModel(viewModel);
    }

    /**
     * Starts false and is only ever set to false, so the branch in onResume runs on each resume
     * that has a selected record.
     */
    private boolean isFirst;
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst){
            // Restarts playback of the selected record over its own start and end times. This
            // pairs with stopPlayback in onPause.
            DeviceRecordGroupItemListItem deviceRecordGroupItemListItem = mViewModel.getRecordListItem();
            if (deviceRecordGroupItemListItem != null){
                DeviceCtrl.getInstance().startPlayback(getUid(), deviceRecordGroupItemListItem.getEventInfo().getStartTime(), deviceRecordGroupItemListItem.getEventInfo().getEndTime(), deviceRecordGroupItemListItem.getEventInfo().getEventType());
            }
        }
        isFirst = false;
    }

    @Override
    protected void observeLiveData() {
        // A view model state of 0 saves a snapshot for the current record, keyed by its start time
        // and event type.
        mViewModel.getStateLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                if (state == 0){
                    DeviceRecordGroupItemListItem recordListItem = mViewModel.getRecordListItem();
                    DeviceCtrl.getInstance().savePlaybackSnapshot(getUid(), recordListItem.getEventInfo().getStartTime(), recordListItem.getEventInfo().getEventType());
                }
            }
        });
        // Playback state 0 near the end of the clip counts as finished. With a duration of 60000
        // and a play time of 57500, the gap is 2500, which is under 4000, so a toast is shown and
        // the play time snaps to 60000. At a play time of 50000 nothing happens. States 3 and 5
        // clear the frame-OK flag; the seek bar sets 5 when a drag is released.
        getP2PDevice().getPlayState().getPlaybackState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                if (mViewModel.getRecordListItem() == null) return;
                if(state == 0) {
                    if (mViewModel.getPlayTime().getValue() != null && (Math.abs(mViewModel.getPlayTime().getValue() - mViewModel.getDuration()) < 4000)) {
                        ToastUtil.showToast(
                                PlaybackActivity.this,
                                getString(R.string.tips_play_record_end));
                        mViewModel.setPlayTime(mViewModel.getDuration());
                        mViewModel.setFrameOKLiveData(Boolean.TRUE);
                    }
                } else if (state == 5 || state == 3) {
                    mViewModel.setFrameOKLiveData(Boolean.FALSE);
                }
            }
        });

        // Each play time change, from playback or from the seek bar, refreshes the shown time text
        // while a record is selected.
        mViewModel.getPlayTime().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mViewModel.getRecordListItem() == null) return;
                mViewModel.refreshPlayTimeText();
            }
        });

        // While a record list request is in progress, this shows the loading dialog and the
        // pull-to-refresh spinner. On failure it shows a toast and clears both. Other states are
        // ignored here.
        eventListViewModel.getEventRecordListCallback().getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (mViewModel.getRecordListItem() == null) return;
                if (callbackState.isProcessing()) {
                    activityHelper.showLoadingProgress();
                    getViewDataBinding().swipeLayoutEventRecord.setRefreshing(true);
                } else if (callbackState.isFailed()) {
                    ToastUtil.showToast(PlaybackActivity.this, getString(R.string.tips_request_failed));
                    activityHelper.dismissLoadingProgress();
                    getViewDataBinding().swipeLayoutEventRecord.setRefreshing(false);
                }
            }
        });
        eventListViewModel.getTimingRecordListCallback().getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (mViewModel.getRecordListItem() == null) return;
                if (callbackState.isProcessing()) {
                    activityHelper.showLoadingProgress();
                    getViewDataBinding().swipeLayoutTimingRecord.setRefreshing(true);
                } else if (callbackState.isFailed()) {
                    ToastUtil.showToast(PlaybackActivity.this, getString(R.string.tips_request_failed));
                    activityHelper.dismissLoadingProgress();
                    getViewDataBinding().swipeLayoutTimingRecord.setRefreshing(false);
                }
            }
        });
        // Loaded pages go to the event adapter when the record type is 2 and to the timing adapter
        // otherwise.
        eventListViewModel.getLoadRecordLiveData().observe(this, new Observer<EventListModel>() {
            @Override
            public void onChanged(EventListModel eventListModel) {
                ListViewAdapter adapter = eventListModel.getRecordType() == 2 ? mAdapterEvent : mAdapterTiming;
                // Skips reprocessing when the adapter already holds rows and the model reports
                // that nothing changed.
                if (adapter.getData().size() > 0 && eventListModel.isNoDataChanged()) {
                    return;
                }
                // process immediately once the list is complete, otherwise with a delay
                LocalStorageIOCtrl.getInstance().backgroundProcess(getPlaybackPresenter().hashCode(), eventListModel, eventListModel.isEnded() ? 0 : 1000);
                // Shows loaded against total records, for example "40 / 120".
                activityHelper.updateLoadingProgress(String.format("%d / %d", eventListModel.getEventInfoList().size(), eventListModel.getTotalCount()));
            }
        });
    }

    @Override
    public String getTitleText() {
        // The title shows the device's nickname.
        return mViewModel.getDevice().getNickName().getValue();
    }

    @Override
    protected void collectIntentData() {
        super.collectIntentData();

        // With no device uid there is nothing to play, so the screen closes.
        if (getUid() == null){
            finish();
        }
    }

    @Override
    protected void getData() {
    }

    /**
     * Uses 6 columns when the screen is wider than 1080 px and 4 otherwise. Group headers span the
     * full row and records take one cell each. On a 1440 px screen a header at position 0 spans 6
     * cells and each record takes 1. An empty list returns the full span so the empty view fills
     * the row. Positions past the data size get 1.
     */
    public MyGridLayoutManager getGridLayoutManagerEvent() {
        if (gridLayoutManagerEvent == null) {
            int columns = ScreenUtils.getScreenWidth(this) > 1080 ? 6 : 4;
            final int finalColumns = columns;
            gridLayoutManagerEvent = new MyGridLayoutManager(this, columns);
            gridLayoutManagerEvent.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mAdapterEvent.getData().size() == 0) return finalColumns;
                    else
                        return mAdapterEvent.getData().size() > position && mAdapterEvent.getData().get(position).getListItemType() == ListItemType.RecordGroupHeader ? finalColumns : 1;
                }
            });
        }
        return gridLayoutManagerEvent;
    }

    /**
     * Same span rules as the event grid, applied to the timing adapter.
     */
    public MyGridLayoutManager getGridLayoutManagerTiming() {
        if (gridLayoutManagerTiming == null) {
            int columns = ScreenUtils.getScreenWidth(this) > 1080 ? 6 : 4;
            final int finalColumns = columns;
            gridLayoutManagerTiming = new MyGridLayoutManager(this, columns);
            gridLayoutManagerTiming.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mAdapterTiming.getData().size() == 0) return finalColumns;
                    else
                        return mAdapterTiming.getData().size() > position && mAdapterTiming.getData().get(position).getListItemType() == ListItemType.RecordGroupHeader ? finalColumns : 1;
                }
            });
        }
        return gridLayoutManagerTiming;
    }

    /**
     * Bound from the layouts through setPage(this). It switches between portrait and landscape.
     */
    public void change(View view) {
        toggleScreenOrentation();
    }

    /**
     * Keeps the date label above a list in step with that list while it scrolls. Type 2 selects
     * the event adapter and any other value selects the timing adapter.
     */
    public class RecyclerViewScroll extends RecyclerView.OnScrollListener {
        private int type;
        public RecyclerViewScroll(int type) {
            this.type = type;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Runs on each scroll state change, such as dragging, settling and idle, not on every
            // scrolled pixel.
            refreshTopDate(type, recyclerView);
        }
    }

    /**
     * Reads the first visible position and shows the date of that row. GridLayoutManager is a
     * LinearLayoutManager subclass, so grid layouts pass this check.
     */
    public void refreshTopDate(int type, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            int firstItemPos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // findFirstVisibleItemPosition returns -1 when no rows are laid out, so it is clamped
            // to 0. The size check below then covers an empty adapter.
            if (firstItemPos < 0) firstItemPos = 0;
            ListViewAdapter adapter = type == 2 ? mAdapterEvent : mAdapterTiming;

            if (firstItemPos < adapter.getData().size()) {
                // A record row shows its own date, and a group header shows its group id.
                ListItem listItem = adapter.getData().get(firstItemPos);
                if (listItem instanceof DeviceRecordGroupItemListItem) {
                    DeviceRecordGroupItemListItem item = (DeviceRecordGroupItemListItem) listItem;
                    getViewDataBinding().txtEventDayTop.setText(item.getDate());
                } else if (listItem instanceof DeviceRecordGroupHeaderListItem) {
                    getViewDataBinding().txtEventDayTop.setText(((DeviceRecordGroupHeaderListItem) listItem).getGroupId());
                }
            }
        }
    }

    /**
     * Returns the monitor in the binding for the current orientation. If that binding is not
     * inflated yet, it falls back to the other binding.
     */
    public TwsLiveViewGLMonitor getMonitor(){
        if (isFullScreen()){
            return getViewDataBindingLandscape() != null ? getViewDataBindingLandscape().monitor : getViewDataBinding().monitor;
        } else
        return getViewDataBinding() != null ? getViewDataBinding().monitor : getViewDataBindingLandscape().monitor;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the device stream whenever the screen leaves the foreground. onResume restarts it.
        DeviceCtrl.getInstance().stopPlayback(getUid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same presenter instance that onCreate registered.
        DeviceCtrl.getInstance().unRegisterDeviceCtlCallback(getPlaybackPresenter());
        LocalStorageIOCtrl.getInstance().unRegisterCallback(getPlaybackPresenter());
    }

    @Override
    protected void setupLandscapeLayout() {
        super.setupLandscapeLayout();

        mViewModel.getDevice().getP2PDevice().getDeviceAction().getPreset(null);
        // Detaches before attaching so the monitor is not attached twice. The portrait monitor is
        // not detached explicitly; getMonitor now returns the landscape one.
        mViewModel.getDevice().getP2PDevice().dettachMonitor(getMonitor());
        mViewModel.getDevice().getP2PDevice().attachMonitor(getMonitor());
        // The portrait binding exists only if portrait was shown before. Its last YUV frame and
        // size are copied so the landscape monitor shows a picture before new frames arrive.
        if (getViewDataBinding() != null){
            getMonitor().setYuvFrameData(getViewDataBinding().monitor.getYuvData(), getViewDataBinding().monitor.getVideoWidth(), getViewDataBinding().monitor.getVideoHeight());
        }
        setLandscapeVideoContainerSize();
        getMonitor().setDelegate(this);
        // The landscape seek bar shares the portrait listener, so seeking behaves the same in both
        // layouts.
        getViewDataBindingLandscape().sbPlaying.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    private void bindAdapter(){
        getViewDataBinding().rcvItemEventRecord.setAdapter(mAdapterEvent);
        getViewDataBinding().rcvItemTimingRecord.setAdapter(mAdapterTiming);
    }

    @Override
    protected void setupPortraitLayout() {
        super.setupPortraitLayout();

        // As in landscape setup, this moves the device stream to the portrait monitor and carries
        // over the landscape monitor's last frame if one exists.
        mViewModel.getDevice().getP2PDevice().dettachMonitor(getMonitor());
        mViewModel.getDevice().getP2PDevice().attachMonitor(getMonitor());
        if (getViewDataBindingLandscape() != null){
            getMonitor().setYuvFrameData(getViewDataBindingLandscape().monitor.getYuvData(), getViewDataBindingLandscape().monitor.getVideoWidth(), getViewDataBindingLandscape().monitor.getVideoHeight());
        }
        setPortraitVideoContainerSize();
        getMonitor().setDelegate(this);
        getViewDataBinding().sbPlaying.setOnSeekBarChangeListener(seekBarChangeListener);
        getViewDataBinding().datePicker.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Loads one day of records, from the chosen date to 86,400,000 ms later. Type
                // selection 0 loads event records (type 2) and any other value loads timed records
                // (type 1). The empty view is hidden while loading so it does not flash before the
                // results arrive.
                long startTime = date.getDate().getTime();
                long endTime = startTime + 24 * 60 * 60 * 1000L;
                if (eventListViewModel.getSelectTypeListData().getValue() == 0) {
                    mAdapterEvent.setUseEmpty(false);
                    eventListViewModel.getRecordList(startTime, endTime, 2);
                } else {
                    mAdapterTiming.setUseEmpty(false);
                    eventListViewModel.getRecordList(startTime, endTime, 1);
                }
                // Toggles the calendar through the presenter after a date is picked, and shows the
                // picked date in the top label.
                getPlaybackPresenter().clickToggleCalendar(getViewDataBinding().imgCalendar);
                String dateStr = DateUtil.getDateToString(date.getDate());
                getViewDataBinding().txtEventDayTop.setText(dateStr);
            }
        });
        // Runs only on the first portrait setup. Later setups reuse the adapters and their data.
        if(mAdapterEvent == null){
            mAdapterEvent = new ListViewAdapter(new ArrayList<>(), PlaybackActivity.this);
            mAdapterTiming = new ListViewAdapter(new ArrayList<>(), PlaybackActivity.this);
            getViewDataBinding().rcvItemEventRecord.addOnScrollListener(new RecyclerViewScroll(2));
            getViewDataBinding().rcvItemTimingRecord.addOnScrollListener(new RecyclerViewScroll(1));
            // Each adapter gets its own inflated empty view, because a View can have only one
            // parent. The parent supplies layout params, and attachToRoot is false so the list
            // adds the view itself.
            View noView = LayoutInflater.from(this).inflate(R.layout.view_no_result, (ViewGroup) getViewDataBinding().rcvItemEventRecord.getParent(), false);
            mAdapterEvent.setEmptyView(noView);
            mAdapterEvent.setUseEmpty(false);
            noView = LayoutInflater.from(this).inflate(R.layout.view_no_result, (ViewGroup) getViewDataBinding().rcvItemTimingRecord.getParent(), false);
            mAdapterTiming.setEmptyView(noView);
            mAdapterTiming.setUseEmpty(false);
        }
        // A LayoutManager cannot be attached to two RecyclerViews. Clearing the fields makes the
        // getters build new managers for the newly inflated lists.
        gridLayoutManagerEvent = null;
        gridLayoutManagerTiming = null;
        bindAdapter();
        getViewDataBinding().spinnerType.setTitles(getResources().getStringArray(R.array.event_type));
        getViewDataBinding().spinnerType.setTabViewListener(getPlaybackPresenter());
        getViewDataBinding().swipeLayoutEventRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapterEvent.setUseEmpty(false);
                eventListViewModel.getRecordList(2);
            }
        });

        getViewDataBinding().swipeLayoutTimingRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapterTiming.setUseEmpty(false);
                eventListViewModel.getRecordList(1);
            }
        });

        // Restores the timing tab if it was selected before this layout was built.
        if (eventListViewModel.getSelectTypeListData().getValue() == 1) getViewDataBinding().spinnerType.choose(1);
        DeviceRecordGroupItemListItem deviceRecordGroupItemListItem = mViewModel.getRecordListItem();
        if (deviceRecordGroupItemListItem != null) showCurrentItemStatus(deviceRecordGroupItemListItem);
    }

    private void showCurrentItemStatus(DeviceRecordGroupItemListItem item) {
        // indexOf uses equals on the list items. If the selected record is in its list, the list
        // scrolls to it and shows its date; otherwise the label shows the date held by the list
        // view model.
        RecyclerView tmp = item.getEventInfo().getEventType() == 2 ? getViewDataBinding().rcvItemEventRecord : getViewDataBinding().rcvItemTimingRecord;
        int pos = (item.getEventInfo().getEventType() == 2 ? mAdapterEvent : mAdapterTiming).getData().indexOf(item);
        if (pos >= 0){
            tmp.scrollToPosition(pos);
            getViewDataBinding().txtEventDayTop.setText(item.getDate());
        } else {
            getViewDataBinding().txtEventDayTop.setText(eventListViewModel.getDate());
        }
    }

    /**
     * Width is the smaller screen dimension, and height is width divided by the video ratio. A
     * 1080 px width with a 16:9 ratio gives about 607. postValue applies the values on the main
     * thread later.
     */
    private void setPortraitVideoContainerSize(){
        int width = ScreenUtils.getScreenWidth(this);

        width = Math.min( ScreenUtils.getScreenHeight(this), width);

        int height = (int) (width / getP2PDevice().getFeatureSupport().getVideoRatio());

        mViewModel.getVideoContainerPortraitWidthLiveData().postValue(width);

        mViewModel.getVideoContainerPortraitHeightLiveData().postValue(height);
    }

    /**
     * Height is the smaller screen dimension, and width is height times the video ratio. A 1080 px
     * height with a 16:9 ratio gives 1920.
     */
    private void setLandscapeVideoContainerSize(){
        int height = ScreenUtils.getScreenWidth(this);

        height = Math.min( ScreenUtils.getScreenHeight(this), height);

        int width = (int) (height * getP2PDevice().getFeatureSupport().getVideoRatio());

        mViewModel.getVideoContainerLandscapeWidthLiveData().postValue(width);

        mViewModel.getVideoContainerLandscapeHeightLiveData().postValue(height);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the presenter for device and storage callbacks for the whole activity
        // lifetime, paired with onDestroy.
        DeviceCtrl.getInstance().registerDeviceCtlCallback(getPlaybackPresenter());
        LocalStorageIOCtrl.getInstance().registerCallback(getPlaybackPresenter());
    }

    @Override
    public void frameOK(TwsLiveViewGLMonitor monitor) {
        mViewModel.setFrameOKLiveData(true);
    }

    @Override
    public void frameLoss(TwsLiveViewGLMonitor monitor) {
        // A frame loss clears the frame-OK flag only while playback state is 1.
        if (getP2PDevice().getPlayState().getPlaybackStateV() == 1) {
            mViewModel.setFrameOKLiveData(false);
        }
    }

    /**
     * This screen does not use the monitor's drag and flip callbacks. They return null or false,
     * or do nothing.
     */
    @Override
    public View moveView(TwsLiveViewGLMonitor monitor) {
        return null;
    }

    @Override
    public boolean onMove(MotionEvent moveStart, int deltax, int deltay, TwsLiveViewGLMonitor monitor) {
        return false;
    }

    @Override
    public void onMoveStart(MotionEvent event, TwsLiveViewGLMonitor monitor) {

    }

    @Override
    public void onMoveEnd(MotionEvent event, TwsLiveViewGLMonitor monitor) {

    }

    @Override
    public boolean flip(TwsLiveViewGLMonitor monitor, int mode) {
        return false;
    }

    @Override
    public void onSingleTapUp(MotionEvent event, TwsLiveViewGLMonitor monitor) {
        // A tap on the video toggles the toolbar.
        mViewModel.getShowToolbarLiveData().setValue(!mViewModel.getShowToolbarLiveData().getValue());
    }

    @Override
    public boolean showFrame(TwsLiveViewGLMonitor monitor) {
        // Sets frame-OK on the first shown frame while playback state is 1. Returns false while
        // state is 4 or 5, the states the seek bar sets during a drag and after release, and true
        // otherwise.
        if (!mViewModel.isFrameOk() && getP2PDevice().getPlayState().getPlaybackStateV() == 1){
            mViewModel.setFrameOKLiveData(true);
        }
        return (getP2PDevice().getPlayState().getPlaybackStateV() == 4||getP2PDevice().getPlayState().getPlaybackStateV() == 5) ? false : true;
    }

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Fires for both user and programmatic changes, so the play time follows the bar
            // either way.
            mViewModel.setPlayTime(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Ignored while playback state is 0. Otherwise playback pauses after 150 ms and the
            // state becomes 4 for the drag.
            if (getP2PDevice().getPlayState().getPlaybackStateV() == 0) return;
            DeviceCtrl.getInstance().pausePlaybackDelay(getUid(), 150);
            getP2PDevice().getPlayState().setPlaybackState(4);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // On release, the state becomes 5 and playback seeks to the millisecond position the
            // view model derives from the bar's play time.
            if (getP2PDevice().getPlayState().getPlaybackStateV() == 0) return;
            getP2PDevice().getPlayState().setPlaybackState(5);
            mViewModel.seekToTime(mViewModel.getPlayMs());
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in full screen returns to portrait instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFullScreen()){
            toggleScreenOrentation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
