/*
 * Turns event-list results from LocalStorageIOCtrl's background processing into list rows for
 * EventListFragment. doCmd accepts only command 3 in state 2 whose flag equals this object's hash
 * code as text. It sorts the events newest first, builds a record row for each one and inserts a
 * day header whenever the date changes. It then swaps the rows into the fragment's mVideoAdapter
 * on the UI thread. Clicking a record row opens LiveViewActivity at that recording's time.
 */
package com.dalsalix.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.local.LocalStorageIOCmdThread;
import com.dalsalix.commonlib.databinding.FragmentBindDeviceEventListBinding;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.view.activity.play.LiveViewActivity;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupHeaderListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.RecordListItemVertical;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EventListFragmentPresenter implements ListItem.OnClickListener, LocalStorageIOCmdThread.StorageCmdCallback {

    /**
     * The fragment this presenter feeds. Its adapter, bindings and view model are read when
     * results arrive.
     */
    EventListFragment fragment;

    public EventListFragmentPresenter(EventListFragment eventListFragment) {
        this.fragment = eventListFragment;
    }

    @Override
    public void doCmd(int cmd, String flag, int state, Object data) {
        // The flag must equal the text of this object's hash code, the same value the fragment
        // passes as the tag when queuing. Results queued for any other callback are ignored.
        if (cmd == 3 &&
                state == 2 &&
                (hashCode() + "").equals(flag)) {

            final EventListModel eventListModel = (EventListModel) data;
            ListViewAdapter adapter = eventListModel.getRecordType() == 2 ? fragment.mVideoAdapter : fragment.mVideoAdapter;
            final List<ListItem> listItemList = new ArrayList<>();
            // Sorts the model's own list in place by descending start time. For example, events at
            // 100, 300 and 200 end up as 300, 200, 100.
            Collections.sort(eventListModel.getEventInfoList(), new Comparator<EventListModel.EventInfo>() {
                @Override
                public int compare(EventListModel.EventInfo o1, EventListModel.EventInfo o2) {
                    return o1.getStartTime() > o2.getStartTime() ? -1 : o1.getStartTime() < o2.getStartTime() ? 1 : 0;
                }
            });
            // keyDay starts as null, so the first day gets no header. A header is added before the
            // first row of each later day. For example, days A, A, B give record, record, header
            // B, record.
            String keyDay = null;
            for (int i = 0; i < eventListModel.getEventInfoList().size(); i++) {
                EventListModel.EventInfo eventInfo = (EventListModel.EventInfo) eventListModel.getEventInfoList().get(i);
                // The title looks up the device by the event's uid to show its current nickname.
                RecordListItemVertical recordItem = (RecordListItemVertical) ListItemFactory.createRecordItem()
                        .setEventInfo(eventInfo)
                        .setSelectModeLiveData(fragment.getViewModel().getSelectModeLiveData().getValue())
                        .setUid(eventInfo.getUid())
                        .setTitle("设备名称: " +
                                DeviceManager.getDeviceByUid(eventInfo.getUid()).getNickName().getValue())
                        .setListener(this);

                String day = recordItem.getDate();
                if (keyDay != null && !keyDay.equals(day)) {
                    //已经过新的一天添加页头
                    DeviceRecordGroupHeaderListItem headerListItem = ListItemFactory.createDeviceRecordGroupHeaderListItem();
                    headerListItem.setGroupId(day);
                    listItemList.add(headerListItem);
                }
                keyDay = day;
                listItemList.add(recordItem);
            }

            final ListViewAdapter finalAdapter = adapter;
            // Rows are built on the calling thread and the views are updated on the UI thread.
            // Nothing is updated once the fragment is no longer attached.
            final Activity activity = fragment.getActivity();
            // Once the fragment is detached, the built rows are dropped.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SwipeRefreshLayout swipeRefreshLayout;
                    RecyclerView recyclerView;
                    if (eventListModel.getRecordType() == 2) {
                        recyclerView = fragment.getViewDataBinding().rcvItemRecord;
                        swipeRefreshLayout = fragment.getViewDataBinding().swipeLayoutRecord;
                    } else {
                        recyclerView = fragment.getViewDataBinding().rcvItemRecord;
                        swipeRefreshLayout = fragment.getViewDataBinding().swipeLayoutRecord;
                    }

                    // Rows replace the adapter's contents instead of being appended, so each
                    // callback's model must carry the full list built so far.
                    finalAdapter.getData().clear();
                    finalAdapter.getData().addAll(listItemList);
                    fragment.getActivityHelper().updateLoadingProgress(String.format("%d / %d",
                            finalAdapter.getData().size(), eventListModel.getTotalCount()));
                    finalAdapter.notifyDataSetChanged();
                    finalAdapter.setUseEmpty(true);
                    // The loading dialog and spinner clear only when the model reports the list
                    // ended. Partial results leave them showing.
                    if (eventListModel.isEnded()) {
                        fragment.getActivityHelper().dismissLoadingProgress();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Override
    public boolean onClickListItem(View view, ListItem model) {
        Intent intent = new Intent();
        // In doCmd only record rows get this presenter as their listener, so the cast holds for
        // them.
        RecordListItemVertical item = (RecordListItemVertical) model;
        intent.putExtra("camera_uid", item.getUid());
        // The player screen reads the uid, start time and record type from these three extras.
        intent.putExtra("camera_play_time", item.getStartTime());
        intent.putExtra("camera_play_type", item.getRecordType());
        intent.setClass(view.getContext(), LiveViewActivity.class);
        view.getContext().startActivity(intent);
        return false;
    }

    @Override
    public boolean checkListItemValue(String model, ListItem item) {
        return false;
    }
}
