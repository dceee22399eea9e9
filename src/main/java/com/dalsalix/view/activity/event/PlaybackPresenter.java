/*
 * Drives the playback screen from user actions and from the results of device and storage
 * commands. Clicks start, pause or resume playback through DeviceCtrl; the calendar is folded or
 * unfolded; and tab switches either reuse the cached record list or request a new one. The record
 * list reaches the presenter through doCmd, which sorts the records newest first and builds
 * grouped rows. It can start playback of the record the screen was opened on, then swaps the rows
 * into the adapter on the UI thread. doFinishCmd later attaches thumbnail paths to matching rows.
 * All state lives in the owning activity and its view models, which the presenter reaches through
 * its single field.
 */
package com.dalsalix.view.activity.event;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.device.DeviceConnectionCmdThread;
import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.bean.local.LocalStorageIOCmdThread;
import com.dalsalix.commonlib.databinding.ActivityBindPlaybackPortraitBinding;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.utils.view.AnimationUtils;
import com.dalsalix.utils.view.BitmapUtils;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupHeaderListItem;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupItemListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.viewmodel.activity.event.EventListViewModel;
import com.dalsalix.viewmodel.activity.event.PlaybackViewModel;
import com.dalsalix.widget.button.TabView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as list-item click listener, tab listener, storage command callback and device command
 * callback at once, so one instance receives every event the playback screen reacts to.
 */
public class PlaybackPresenter implements ListItem.OnClickListener, LocalStorageIOCmdThread.StorageCmdCallback, TabView.TabViewListener,
        DeviceConnectionCmdThread.DevcieCmdCallback {

    /**
     * Owning activity; every adapter, binding, view model and device uid is read through it rather
     * than cached here.
     */
    private PlaybackActivity activity;

    public PlaybackPresenter(PlaybackActivity activity) {
        this.activity = activity;
    }

    /**
     * Entering and leaving fullscreen both go to activity.change, which decides the direction from
     * the clicked view.
     */
    public void clickFullscreen(View view) {
        activity.change(view);
    }

    public void clickExitFullscreen(View view) {
        activity.change(view);
    }

    public void clickPausePlay(View view) {
        DeviceCtrl.getInstance().pausePlayback(activity.getUid());
    }

    public void resumePlay(View view) {
        DeviceCtrl.getInstance().resumePlayback(activity.getUid());
    }

    /**
     * Re-reads the device play state for each branch; when the state is stopped, the record kept
     * by startPlayback is started again from its beginning, so a record must have been selected
     * first.
     */
    public void clickTogglePauseResumePlay(View view) {
        // playback state: 0 = stopped, 1 = playing, 2 = paused
        if (activity.getP2PDevice().getPlayState().getPlaybackStateV().intValue() == 0) {
            DeviceRecordGroupItemListItem item = activity.getViewModel().getRecordListItem();
            DeviceCtrl.getInstance().startPlayback(activity.getUid(), item.getEventInfo().getStartTime(), item.getEventInfo().getEndTime(), item.getEventInfo().getEventType());
            // The play time is reset because this restart begins at the record's start time.
            activity.getViewModel().setPlayTime(0);
        } else if (activity.getP2PDevice().getPlayState().getPlaybackStateV().intValue() == 2) {
            DeviceCtrl.getInstance().resumePlayback(activity.getUid());
        } else if (activity.getP2PDevice().getPlayState().getPlaybackStateV().intValue() == 1) {
            DeviceCtrl.getInstance().pausePlayback(activity.getUid());
        }
    }

    /**
     * Uses the calendar's current height as its open flag: a height above 1 px means open, and
     * closing shrinks it to 1 px rather than 0.
     */
    public void clickToggleCalendar(View view) {
        int from = ((ActivityBindPlaybackPortraitBinding) activity.getViewDataBinding()).llCalendar.getLayoutParams().height;
        int to;
        if (from > 1)
            to = 1;
        else {
            Rect locationOnScreen = new Rect();
            view.getGlobalVisibleRect(locationOnScreen);
            // Opening takes the space between the tapped view's bottom edge and the screen bottom,
            // clamped to 250 to 500 dp; e.g. at 3 px per dp the range is 750 to 1500 px, so 2000
            // px of space gives 1500 and 400 px gives 750.
            to = ScreenUtils.getScreenHeight(view.getContext()) - locationOnScreen.bottom;
            int dp250 = ScreenUtils.dip2px(view.getContext(), 250);
            to = to > dp250 * 2 ? dp250 * 2 : to;
            to = Math.max(to, dp250);
        }
        AnimationUtils.changeHeight(((ActivityBindPlaybackPortraitBinding) activity.getViewDataBinding()).llCalendar, from, to, 250);
    }

    /**
     * Stores the item first so the pause toggle and the same-record check in onClickListItem see
     * the new selection.
     */
    public void startPlayback(DeviceRecordGroupItemListItem item) {
        activity.getViewModel().setRecordListItem(item);
        Bitmap bitmap = item.getEventInfo().getSnapshort(activity.getUid());
        // Shows the record's snapshot as a still frame while the stream starts; with no snapshot
        // the screen is cleared so the previous record's frame does not remain.
        if (null != bitmap) {
            byte[] data = BitmapUtils.convert2YuvData(bitmap);
            activity.getMonitor().showThumbYuvFrameData(data, bitmap.getWidth(), bitmap.getHeight());
        } else {
            activity.getMonitor().clearScreen();
        }
        // Any running playback is stopped before the new time range is requested through the
        // delayed start, whose delay argument is 100.
        DeviceCtrl.getInstance().stopPlayback(activity.getUid());
        DeviceCtrl.getInstance().startPlaybackDelay(activity.getUid(), item.getEventInfo().getStartTime(), item.getEventInfo().getEndTime(), item.getEventInfo().getEventType(), 100);
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        // Only record rows react; header rows and other items fall through. Returning false in
        // every case leaves the click unconsumed.
        if (listItem instanceof DeviceRecordGroupItemListItem) {
            DeviceRecordGroupItemListItem deviceRecordItemListItem = (DeviceRecordGroupItemListItem) listItem;
            // Re-tapping the record already selected (same start time) does not restart it.
            if (activity.getViewModel().getRecordListItem() == null || activity.getViewModel().getRecordListItem().getEventInfo().getStartTime() != deviceRecordItemListItem.getEventInfo().getStartTime()) {
                startPlayback(deviceRecordItemListItem);
            }
        }
        return false;
    }

    @Override
    public void OnTabViewClick(int index) {
        EventListViewModel eventListViewModel = activity.eventListViewModel;
        // Selecting the tab that is already active does nothing.
        if (eventListViewModel.getSelectTypeListData().getValue() == index) return;
        eventListViewModel.getSelectTypeListData().setValue(index);
        // record type: 2 = security events, 1 = timing records
        if (index == 0) {
            DeviceResponseData<EventListModel> deviceEventListModel = eventListViewModel.getCache().getDeviceEventRecordListLiveData().getValue();
            if (null != deviceEventListModel) {
                EventListModel eventListModel = deviceEventListModel.getData();
                // The cached list is reused only when the adapter already holds rows and the cache
                // covers exactly the view model's current start and end time; otherwise control
                // falls through to a new request.
                if (eventListModel != null && activity.mAdapterEvent.getData().size() > 0 && eventListViewModel.getStartTime() == eventListModel.getStartTime() && eventListViewModel.getEndTime() == eventListModel.getEndTime()) {
                    activity.refreshTopDate(2, ((ActivityBindPlaybackPortraitBinding) activity.getViewDataBinding()).rcvItemEventRecord);
                    return;
                }
            }
        }
        if (index == 1) {
            DeviceResponseData<EventListModel> deviceEventListModel = eventListViewModel.getCache().getDeviceTimingRecordListLiveData().getValue();
            if (null != deviceEventListModel) {
                EventListModel eventListModel = deviceEventListModel.getData();
                if (eventListModel != null && activity.mAdapterTiming.getData().size() > 0 && eventListViewModel.getStartTime() == eventListModel.getStartTime() && eventListViewModel.getEndTime() == eventListModel.getEndTime()) {
                    activity.refreshTopDate(1, ((ActivityBindPlaybackPortraitBinding) activity.getViewDataBinding()).rcvItemTimingRecord);
                    return;
                }
            }
        }
        // Tab index 0 maps to record type 2 and index 1 to type 1, e.g. index 1 requests type 1.
        eventListViewModel.getRecordList(index == 0 ? 2 : 1);
    }


    @Override
    public void doCmd(int opt, String uuid, int err, Object output) {
        // Only command 3 with status 2 is handled, and only when uuid equals this presenter's
        // hashCode in decimal text; results for any other uuid are ignored.
        if (opt == 3 && err == 2) {
            if ((hashCode() + "").equals(uuid)) {
                final EventListModel eventListModel = (EventListModel) output;
                // Record type 2 selects the event adapter; every other type goes to the timing
                // adapter.
                final ListViewAdapter op = eventListModel.getRecordType() == 2 ? activity.mAdapterEvent : activity.mAdapterTiming;
                // The model holds every record received so far. The rows are rebuilt from it and
                // replace the adapter's own list on the UI thread.
                final List<ListItem> list = new ArrayList<>();
                String group = "";
                if (list.size() > 0) {
                    group = ((DeviceRecordGroupItemListItem) list.get(list.size() - 1)).getGroupId();
                }
                DeviceRecordGroupItemListItem current = null;
                // newest records first
                Collections.sort(eventListModel.getEventInfoList(), new Comparator<EventListModel.EventInfo>() {
                    @Override
                    public int compare(EventListModel.EventInfo item1, EventListModel.EventInfo item2) {
                        // Compares rather than subtracts the long start times, so a larger start
                        // time sorts first, e.g. 200 before 100.
                        return item1.getStartTime() > item2.getStartTime() ? -1 : item1.getStartTime() < item2.getStartTime() ? 1 : 0;
                    }
                });
                for (int i = 0; i < eventListModel.getEventInfoList().size(); i++) {
                    EventListModel.EventInfo eventInfo = eventListModel.getEventInfoList().get(i);
                    DeviceRecordGroupItemListItem item = (DeviceRecordGroupItemListItem) ListItemFactory.createDeviceRecordGroupItemListItem()
                            .setEventInfo(eventInfo)
                            .setSelectModeLiveData(activity.eventListViewModel.getSelectModeLiveData())
                            .setType(eventListModel.getRecordType())
                            .setListener(this);
                    String _group = item.getGroupId();
                    // A header is inserted whenever the group id differs from the previous row's,
                    // so group ids A, A, B give header A, item, item, header B, item.
                    if (!_group.equals(group)) {
                        DeviceRecordGroupHeaderListItem header = ListItemFactory.createDeviceRecordGroupHeaderListItem();
                        header.setGroupId(_group);
                        list.add(header);
                    }
                    item.setUid(activity.getUid());
                    item.setPlayingId(((PlaybackViewModel) activity.getViewModel()).getPlayingId());
                    list.add(item);
                    group = _group;
                    // Only while no record is selected yet: the row whose start time matches the
                    // list view model's current record is remembered so that record starts playing
                    // automatically.
                    if (activity.getViewModel().getRecordListItem() == null && eventInfo.getStartTime() == activity.eventListViewModel.getCurrentRecordItem().getEventInfo().getStartTime()) {
                        current = item;
                    }
                }
                if (current != null) {
                    // Playback starts here on the callback's thread, before the rows reach the
                    // adapter.
                    startPlayback(current);
                }

                // A final copy is needed because the anonymous Runnable cannot capture current,
                // which the loop reassigns.
                final DeviceRecordGroupItemListItem finalCurrent = current;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        op.setUseEmpty(true);
                        // The adapter's list is cleared and refilled in place, so every row built
                        // in this call replaces all earlier rows.
                        op.getData().clear();
                        op.getData().addAll(list);
                        op.notifyDataSetChanged();
                        SwipeRefreshLayout swipeRefreshLayout = eventListModel.getRecordType() == 2 ? ((ActivityBindPlaybackPortraitBinding) activity.getViewDataBinding()).swipeLayoutEventRecord : ((ActivityBindPlaybackPortraitBinding) activity.getViewDataBinding()).swipeLayoutTimingRecord;
                        RecyclerView recyclerView = eventListModel.getRecordType() == 2 ? ((ActivityBindPlaybackPortraitBinding) activity.getViewDataBinding()).rcvItemEventRecord : ((ActivityBindPlaybackPortraitBinding) activity.getViewDataBinding()).rcvItemTimingRecord;
                        if (finalCurrent != null) {
                            // Scrolls to the auto-selected row and shows its date in the sticky
                            // day label.
                            recyclerView.scrollToPosition(op.getData().indexOf(finalCurrent));
                            ((ActivityBindPlaybackPortraitBinding) activity.getViewDataBinding()).txtEventDayTop.setText(finalCurrent.getDate());
                        }
                        // Loading indicators are only cleared once the model reports the list as
                        // ended.
                        if (eventListModel.isEnded()) {
                            op.notifyDataSetChanged();
                            activity.getActivityHelper().dismissLoadingProgress();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void doFinishCmd(String uuid, int err, Object output) {
        switch (err) {
            case 21:
                // output: "startTime|recordType|thumbPath"
                String[] params = output.toString().split("\\|");
                // A malformed part throws NumberFormatException here, which this method does not
                // catch.
                long startTime = Long.parseLong(params[0]);
                int recordType = Integer.parseInt(params[1]);
                String thumbPath = params[2];
                // Type 2 maps to the event adapter and any other type to the timing adapter, as in
                // doCmd.
                ListViewAdapter op = recordType == 2 ? activity.mAdapterEvent : activity.mAdapterTiming;
                if (op == null) return;
                for (int i = 0; i < op.getData().size(); i++) {
                    if (op.getData().get(i) instanceof DeviceRecordGroupItemListItem) {
                        DeviceRecordGroupItemListItem item = (DeviceRecordGroupItemListItem) op.getData().get(i);
                        if (item.getEventInfo().getStartTime() == startTime) {
                            // postValue lets the path be set from a background thread; only the
                            // first row with that start time is updated.
                            item.getThumbPath().postValue(thumbPath);
                            return;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean checkListItemValue(String prop, ListItem listItem) {
        return false;
    }
}
