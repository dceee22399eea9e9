/*
 * Lists a device's records in two tabs, event records (record type 2) and timing records (type 1),
 * each with its own adapter, RecyclerView and swipe refresh. Searches run through
 * EventListViewModel. Its process-state LiveData drives the loading dialog and the refresh
 * spinners, while loaded pages arrive on a separate LiveData and are passed to LocalStorageIOCtrl
 * with the click presenter's hash code. One lazily created EventListClickPresenter serves as
 * spinner listener, LocalStorageIOCtrl callback and, on devices that support record download,
 * download listener. The registrations made in onCreate and bindViewModel are undone in onDestroy,
 * and doClick toggles multi-select across both lists.
 */
package com.dalsalix.view.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tutk.IOTC.L;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.local.LocalStorageIOCtrl;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindEventListBinding;
import com.dalsalix.utils.data.DateUtil;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.view.bean.listItem.DeviceRecordGroupHeaderListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.RecordListItemVertical;
import com.dalsalix.viewmodel.activity.event.EventListViewModel;

import java.util.ArrayList;

public class EventListActivity extends BaseDeviceCustomBindActivity<ActivityBindEventListBinding, EventListViewModel>{
    /**
     * Log tag used by refreshTopDate.
     */
    private static final String TAG = "EventListActivity";
    /* 事项Adapter */
    protected ListViewAdapter mAdapterEvent;
    /* 定时Adapter */
    protected ListViewAdapter mAdapterTiming;

    /**
     * Created on first use by getClickPresenter. The observers read this field directly, so they
     * rely on onCreate having already created it.
     */
    private EventListClickPresenter clickPresenter;

    /**
     * Registers after super.onCreate, creating the presenter if nothing has yet; onDestroy
     * unregisters the same instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 注册事件列表返回回调 */
        LocalStorageIOCtrl.getInstance().registerCallback(getClickPresenter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_event_list;
    }

    @Override
    protected void initViewModel(EventListViewModel viewModel) {
        viewModel.setUid(getUid());
    }

    @Override
    protected void bindViewModel(ActivityBindEventListBinding viewDataBinding, EventListViewModel viewModel) {
        viewDataBinding.setPage(this);
        viewDataBinding.setViewModel(viewModel);
        viewDataBinding.setClickPresenter(getClickPresenter());

        // The download listener is registered only when the device reports download support.
        // onDestroy repeats the same check, so the unregister matches this registration.
        if (getP2PDevice().getFeatureSupport().isSupportDownloadDeviceRecord()) {
            /* 读取设备支持后再注册 */
            getP2PDevice().getDownloadCallbackListenerRegister().registerListener(getClickPresenter());
        }
    }

    @Override
    protected void getData() {
        // Only the event list (type 2) is requested here; in this class the timing list is
        // requested only from its swipe refresh.
        searchEventRecordList();
    }

    public ListViewAdapter getCurrentAdapter(){
        // Select type 0 picks the event adapter and any other value picks the timing adapter.
        if(mViewModel.getSelectTypeListData().getValue() == 0){
            return mAdapterEvent;
        }else{
            return mAdapterTiming;
        }
    }

    /** 搜索事件记录 */
    private void searchEventRecordList() {
        // Each search turns the adapter's empty view off before making its request; record type 2
        // selects event records.
        mAdapterEvent.setUseEmpty(false);
        mViewModel.getRecordList(2);
    }

    /** 搜索事件记录 */
    private void searchEventRecordList(long startTime, long endTime) {
        // Same as the search above, but limited to the given start and end times.
        mAdapterEvent.setUseEmpty(false);
        mViewModel.getRecordList(startTime, endTime, 2);
    }

    /** 搜索定时记录 */
    private void searchTimingRecordList() {
        // Timing counterpart of the event search, using record type 1.
        mAdapterTiming.setUseEmpty(false);
        mViewModel.getRecordList(1);
    }

    /** 搜索定时记录 */
    private void searchTimingRecordList(long startTime, long endTime) {
        // Timing search limited to the given start and end times.
        mAdapterTiming.setUseEmpty(false);
        mViewModel.getRecordList(startTime, endTime, 1);
    }

    @Override
    protected void observeLiveData() {
        /* 更新Spinner对应的列表 */
        mViewModel.getSelectTypeListData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Calls choose only when the spinner shows a different tab, so a change that came
                // from the spinner is not pushed back to it.
                if (integer != getViewDataBinding().spinnerType.getWhich()){
                    getViewDataBinding().spinnerType.choose(integer);
                }
            }
        });
        /* 观察事件列表获取 */
        mViewModel.getLoadRecordLiveData().observe(this, new Observer<EventListModel>() {
            @Override
            public void onChanged(EventListModel eventListModel) {
                // Record type 2 selects the event adapter and anything else the timing adapter. A
                // response flagged as unchanged is dropped only when that adapter already has
                // items, so an empty list still takes its first result.
                if((eventListModel.getRecordType() == 2?mAdapterEvent:mAdapterTiming).getData().size() > 0 && eventListModel.isNoDataChanged()){
                    return;
                }
                // Passes the shared presenter's hash code along with the model. The last argument
                // is 0 once the model reports the list has ended, and 1000 otherwise.
                LocalStorageIOCtrl.getInstance().backgroundProcess(clickPresenter.hashCode(), eventListModel, eventListModel.isEnded()?0:1000);
                // Progress text is loaded count over total: 40 entries of 120 gives "40 / 120".
                activityHelper.updateLoadingProgress(String.format("%d / %d", eventListModel.getEventInfoList().size(), eventListModel.getTotalCount()));
            }
        });

        mViewModel.getEventRecordListCallback().getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                // A new search clears the pending download selection, refreshes the range label
                // and the top date, and starts the event list's refresh spinner. Failed is the
                // only other state handled; success is not handled in this observer.
                if (callbackState.isProcessing()) {
                    activityHelper.showLoadingProgress();
                    clickPresenter.getDownloadList().clear();
                    refreshAccSearchRange();
                    getViewDataBinding().txtEventDayTop.setText(mViewModel.getDate());
                    getViewDataBinding().swipeLayoutEvent.setRefreshing(true);
                } else if (callbackState.isFailed()) {
                    ToastUtil.showToast(EventListActivity.this, getString(R.string.tips_request_failed));
                    activityHelper.dismissLoadingProgress();
                    getViewDataBinding().swipeLayoutEvent.setRefreshing(false);
                }
            }
        });
        // Mirrors the event observer above, but drives the timing list's refresh spinner.
        mViewModel.getTimingRecordListCallback().getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isProcessing()) {
                    activityHelper.showLoadingProgress();
                    clickPresenter.getDownloadList().clear();
                    refreshAccSearchRange();
                    getViewDataBinding().txtEventDayTop.setText(mViewModel.getDate());
                    getViewDataBinding().swipeLayoutTiming.setRefreshing(true);
                } else if (callbackState.isFailed()) {
                    ToastUtil.showToast(EventListActivity.this, getString(R.string.tips_request_failed));
                    activityHelper.dismissLoadingProgress();
                    getViewDataBinding().swipeLayoutTiming.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public int getTitleSource() {
        return R.string.title_event_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Zeroes the navigation margins and top padding for this page.
        getLayoutNavigationParameters().setMarginBottom(0).setMarginTop(0).setPaddingTop(0);
        // Must run before the empty-view setup below and before any search, since both call
        // methods on the adapters.
        bindAdapter();
        /* 布置Spinner */
        getViewDataBinding().spinnerType.setTitles(getResources().getStringArray(R.array.event_type));
        // Spinner tab changes go to the shared click presenter.
        getViewDataBinding().spinnerType.setTabViewListener(getClickPresenter());
        /* 更新RecyclerView的Scroller */
        getViewDataBinding().rcvItemEvent.addOnScrollListener(new RecyclerViewScroll(2));
        // Each listener carries its list's record type, 2 for events and 1 for timing, which
        // refreshTopDate uses to pick the adapter.
        getViewDataBinding().rcvItemTiming.addOnScrollListener(new RecyclerViewScroll(1));
        /* 开启刷新 */
        getViewDataBinding().swipeLayoutEvent.setEnabled(true);
        getViewDataBinding().swipeLayoutTiming.setEnabled(true);

        getViewDataBinding().swipeLayoutEvent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchEventRecordList();
            }
        });
        getViewDataBinding().swipeLayoutTiming.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchTimingRecordList();
            }
        });

        // Each list gets its own empty view. It is inflated against the RecyclerView's parent for
        // layout parameters, is not attached, and starts switched off.
        View viewNoResult = LayoutInflater.from(this).inflate(R.layout.view_no_result, (ViewGroup) getViewDataBinding().rcvItemEvent.getParent(), false);
        mAdapterEvent.setEmptyView(viewNoResult);
        mAdapterEvent.setUseEmpty(false);

        View viewNoResultT = LayoutInflater.from(this).inflate(R.layout.view_no_result, (ViewGroup) getViewDataBinding().rcvItemTiming.getParent(), false);
        mAdapterTiming.setEmptyView(viewNoResultT);
        mAdapterTiming.setUseEmpty(false);
        // The right navigation item shows the select label only on devices that support record
        // download.
        if (getP2PDevice().getFeatureSupport().isSupportDownloadDeviceRecord()) {
            getNavigationRightItemText().setValue(getString(R.string.select));
        }
    }

    public EventListClickPresenter getClickPresenter(){
        // Lazy creation keeps a single presenter for the whole activity, whichever of onCreate,
        // bindViewModel, initView or onDestroy asks first.
        if(clickPresenter == null){
            clickPresenter = new EventListClickPresenter(this);
        }
        return clickPresenter;
    }

    private void bindAdapter() {
        // Both adapters start with empty lists.
        mAdapterEvent = new ListViewAdapter(new ArrayList(), this);

        getViewDataBinding().rcvItemEvent.setAdapter(mAdapterEvent);

        mAdapterTiming = new ListViewAdapter(new ArrayList(), this);

        getViewDataBinding().rcvItemTiming.setAdapter(mAdapterTiming);
    }

    /**
     * INDEX takes a record type: 2 picks the event adapter and anything else the timing adapter.
     */
    public void refreshTopDate(int INDEX,RecyclerView recyclerView){
        //获取可视的第一个view
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //获取最后一个可见view的位置
            layoutManager.findLastVisibleItemPosition();
            int datePosition = layoutManager.findFirstVisibleItemPosition();
            // The first visible position is -1 when nothing is shown, so it is clamped to 0. The
            // size check after it means an empty list leaves the label unchanged.
            datePosition = datePosition<0?0:datePosition;
            L.d(TAG, "refreshTopDate %d", datePosition);
            ListViewAdapter adapter = INDEX == 2?mAdapterEvent:mAdapterTiming;
            if (datePosition < adapter.getData().size()) {
                ListItem listItem = (ListItem) adapter.getData().get(datePosition);
                // Record rows show their date and group headers show their group id; any other
                // item leaves the label as it is.
                if (listItem instanceof RecordListItemVertical) {
                    RecordListItemVertical itemVertical = (RecordListItemVertical) listItem;
                    getViewDataBinding().txtEventDayTop.setText(itemVertical.getDate());
                } else if (listItem instanceof DeviceRecordGroupHeaderListItem) {
                    getViewDataBinding().txtEventDayTop.setText(((DeviceRecordGroupHeaderListItem) listItem).getGroupId());
                }
            }
        }
    }

    /**
     * Refreshes the top date label on every scroll state change, for the list whose record type it
     * was built with.
     */
    public class RecyclerViewScroll extends RecyclerView.OnScrollListener {
        private int type;
        public RecyclerViewScroll(int type){
            super();
            this.type = type;
        }
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            refreshTopDate(type,recyclerView);
        }
    }

    /**
     * Formats the view model's start time, a dash, then its end time, each through DateUtil, and
     * stores the text in the range LiveData.
     */
    public void refreshAccSearchRange() {
        long currentEndDayTime = mViewModel.getStartTime();
        long currentStartDayTime = mViewModel.getEndTime();
        String accSearchRangeStr = String.format("%s - %s", DateUtil.getDateTimeStrByMs2(currentEndDayTime), DateUtil.getDateTimeStrByMs2(currentStartDayTime));
        mViewModel.getAccSearchRange().setValue(accSearchRangeStr);
    }

    /**
     * Toggles multi-select mode to the inverse of its current value. Every record row in both
     * lists gets the new mode and is deselected, while header rows are skipped. The navigation
     * label then reads cancel while selecting and select otherwise.
     */
    @Override
    public void doClick(View v) {
        super.doClick(v);
        Boolean multiDownloadMode = !mViewModel.getSelectModeLiveData().getValue();
        mViewModel.getSelectModeLiveData().setValue(multiDownloadMode);
        for(int i = 0; i < mAdapterEvent.getData().size(); i++) {
            Object item = mAdapterEvent.getData().get(i);
            if (!(item instanceof RecordListItemVertical)) {
                continue;
            }
            RecordListItemVertical sRLI = (RecordListItemVertical) item;
            sRLI.setSelectModeLiveData(multiDownloadMode);
            sRLI.setSelectedLiveData(false);
        }
        for(int i = 0; i < mAdapterTiming.getData().size(); i++) {
            Object item = mAdapterTiming.getData().get(i);
            if (!(item instanceof RecordListItemVertical)) {
                continue;
            }
            RecordListItemVertical sRLI = (RecordListItemVertical) item;
            sRLI.setSelectModeLiveData(multiDownloadMode);
            sRLI.setSelectedLiveData(false);
        }
        if (multiDownloadMode) {
            getNavigationRightItemText().setValue(getString(R.string.cancel));
        } else {
            getNavigationRightItemText().setValue(getString(R.string.select));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalStorageIOCtrl.getInstance().unRegisterCallback(getClickPresenter());
        // The null check covers getP2PDevice returning null at teardown. The support check mirrors
        // bindViewModel, so only a listener that was registered is removed.
        if (getP2PDevice() != null && getP2PDevice().getFeatureSupport().isSupportDownloadDeviceRecord()) {
            getP2PDevice().getDownloadCallbackListenerRegister().unregisterListener(getClickPresenter());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws the selected tab's list after any returning activity, whatever the request or
        // result code.
        getCurrentAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the range label each time the page resumes, from the view model's current start
        // and end times.
        refreshAccSearchRange();
    }
}
