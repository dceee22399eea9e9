/*
 * Shows the recorded events of one camera for one chosen day and event type. The chosen camera,
 * event type and date are kept in the activity-scoped EventListFragmentViewModel, in the two
 * drop-down pickers and in SelectDateViewModel. Each change clears the record list and calls
 * searchData, which asks the view model to load events for a 24-hour window. Results arrive
 * through every device's record-list cache LiveData. They are filtered to the current camera and
 * date, then handed to LocalStorageIOCtrl tagged with the presenter's hash code. The presenter,
 * registered in onCreate and removed in onDestroy, builds the rows and fills mVideoAdapter, while
 * each device's processing-state LiveData drives the record list's refresh spinner.
 */
package com.dalsalix.view.fragment;

import android.app.ActivityOptions;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.app.App;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.EventListModel;
import com.dalsalix.bean.local.LocalStorageIOCtrl;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.FragmentBindDeviceEventListBinding;
import com.dalsalix.component.VideoPlayer;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.activity.PopWindowUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.activity.album.PhotoShowActivity;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseBindFragment;
import com.dalsalix.view.bean.listItem.DeviceAlbumItemListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.viewmodel.bean.Device;
import com.dalsalix.viewmodel.fragment.EventListFragmentViewModel;
import com.dalsalix.viewmodel.popwindow.CameraSelectViewModel;
import com.dalsalix.viewmodel.subview.SelectDateViewModel;
import com.dalsalix.widget.button.TabView;
import com.dalsalix.widget.dialog.TwsPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class EventListFragment extends BaseBindFragment<FragmentBindDeviceEventListBinding> implements
        ListItem.OnClickListener, TabView.TabViewListener, CameraSelectViewModel.ClickListener, DatePickerDialog.OnDateSetListener {

    private EventListFragmentViewModel mViewModel;
    /**
     * Created once by getClickPresenter and kept for the fragment's life. Its hash code is the tag
     * that ties queued background work back to its callback, so replacing the object would orphan
     * results already queued.
     */
    EventListFragmentPresenter clickPresenter;

    public synchronized EventListFragmentPresenter getClickPresenter() {
        if (clickPresenter == null) {
            clickPresenter = new EventListFragmentPresenter(this);
        }
        return clickPresenter;
    }

    CameraSelectViewModel cameraSelectViewModel;
    CameraSelectViewModel eventTypeSelectViewModel;
    SelectDateViewModel selectDateViewModel;
    /**
     * The labels pair by index with eventTypesId: the first label goes with id 2, the second with
     * 3 and the third with 4. Both arrays must keep the same length and order.
     */
    public String[] eventTypes = new String[]{
            App.getResourceString(R.string.eventtype_all),
            App.getResourceString(R.string.eventtype_humandetect),
            App.getResourceString(R.string.eventtype_facecapture),
    };

    public int[] eventTypesId = new int[]{
            2, 3, 4,
    };

    private int defaultTab = 0;  //默认视图

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration and removal in onDestroy both go through getClickPresenter. They therefore
        // act on the same cached instance, which is what lets unRegisterCallback find it.
        LocalStorageIOCtrl.getInstance().registerCallback(getClickPresenter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalStorageIOCtrl.getInstance().unRegisterCallback(getClickPresenter());
    }

    /**
     * Built lazily from the devices known at first call. Item ids are uid hash codes, which
     * doSelectCamera later matches back to a device. This reads mViewModel, so it must not run
     * before initViewModel has assigned it.
     */
    public CameraSelectViewModel getCameraSelectViewModel() {
        if (cameraSelectViewModel == null) {
            List<Device> deviceList = DeviceManager.getAllDevice();
            String[] nickNames = new String[deviceList.size()];
            int[] uids = new int[deviceList.size()];
            int selectedIndex = 0;
            for (int i = 0; i < deviceList.size(); i++) {
                nickNames[i] = deviceList.get(i).getNickName().getValue();
                uids[i] = deviceList.get(i).getUid().hashCode();
            }

            // With no camera selected yet, the selected value stays 0. Otherwise it is the hash
            // code of the selected uid.
            if (mViewModel.getSelectCameraUidLiveData().getValue() != null) {
                selectedIndex = mViewModel.getSelectCameraUidLiveData().getValue().hashCode();
            }
            cameraSelectViewModel = new CameraSelectViewModel(
                    getActivity(),
                    nickNames,
                    uids,
                    selectedIndex);
            cameraSelectViewModel.setClickListener(this);
        }
        return cameraSelectViewModel;
    }

    /**
     * The same picker class is reused for event types. The ids passed are eventTypesId, so a
     * selection reports 2, 3 or 4 rather than a position.
     */
    public CameraSelectViewModel getEventTypeSelectViewModel() {
        if (eventTypeSelectViewModel == null) {

            String[] eventType = eventTypes;
            int selectedIndex = 0;
            if (mViewModel.getSelectEventTypeLiveData().getValue() != null) {
                selectedIndex = mViewModel.getSelectEventTypeLiveData().getValue();
            }
            eventTypeSelectViewModel = new CameraSelectViewModel(
                    getActivity(),
                    eventType,
                    eventTypesId,
                    selectedIndex);
            eventTypeSelectViewModel.setClickListener(this);
        }
        return eventTypeSelectViewModel;
    }


    /**
     * Lazily created. Its calendar is the single source of the day that searchData queries and
     * that the cache observer compares against.
     */
    public SelectDateViewModel getSelectDateViewModel() {
        if (selectDateViewModel == null) {
            selectDateViewModel = new SelectDateViewModel();
            selectDateViewModel.setOnDateSetListener(this);
        }
        return selectDateViewModel;
    }

    public EventListFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_device_event_list;
    }

    @Override
    protected void initView() {

        getViewDataBinding().rcvItemPic.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        getViewDataBinding().rcvItemRecord.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));

        bindAdapter();

        getViewDataBinding().spinnerType.setTitles(new String[]{getString(R.string.capture_video),
                getString(R.string.capture_image)});
        getViewDataBinding().spinnerType.setTabViewListener(this);

        // Inflated against the list's parent so it gets proper layout params, but not attached, so
        // the adapter decides when to show it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_no_result, (ViewGroup) getViewDataBinding().rcvItemPic.getParent(), false);
        mPicAdapter.setEmptyView(emptyView);

        View emptyRecordView = LayoutInflater.from(getContext()).inflate(R.layout.view_no_result, (ViewGroup) getViewDataBinding().rcvItemRecord.getParent(), false);
        mVideoAdapter.setEmptyView(emptyRecordView);

        // Pulling the picture list only stops the spinner; no data is reloaded.
        getViewDataBinding().swipeLayoutPic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getViewDataBinding().swipeLayoutPic.setRefreshing(false);
            }
        });
        // Pulling the record list runs a fresh search without first clearing the current rows.
        getViewDataBinding().swipeLayoutRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchData();
            }
        });
    }

    @Override
    protected void initViewModel() {
        // Scoped to the hosting activity, so the selections outlive this fragment's view and are
        // shared with anything else that requests the same class from that activity.
        mViewModel = new ViewModelProvider(getActivity()).get(EventListFragmentViewModel.class);
        getViewDataBinding().setViewModel(mViewModel);
        getViewDataBinding().setPage(this);
        // Selects the first camera when the picker has any entries. With no devices, nothing is
        // selected and searchData returns early.
        if (getCameraSelectViewModel().getAdapter().getData().size() > 0) {
            getCameraSelectViewModel().selectItemIndex(0);
        }
    }


    @Override
    protected void getData() {

    }

    /**
     * Clearing the rows first matters: the cache observer skips unchanged data only while the
     * adapter already has rows, so after this the next result always gets through.
     */
    private void loadData() {
        mVideoAdapter.getData().clear();
        mVideoAdapter.notifyDataSetChanged();
        searchData();
    }

    @Override
    protected void observeLiveData() {

        // Only devices present at this point are observed. Devices added later never feed this
        // list.
        List<Device> deviceList = DeviceManager.getAllDevice();
        for (Device device : deviceList) {
            device.getP2PDevice().getDeviceAction().getRecordListFunction().getCacheData().observe(this,
                    new Observer<DeviceResponseData<EventListModel>>() {
                        @Override
                        public void onChanged(DeviceResponseData<EventListModel> data) {

                            // Drops results that belong to another camera or another day. The
                            // start time must equal, to the millisecond, the calendar value
                            // searchData used, so any in-flight results for a previously chosen
                            // date are ignored.
                            if (!data.getData().getUid().equals
                                    (mViewModel.getSelectCameraUidLiveData().getValue()) ||
                                    data.getData().getStartTime() !=
                                            getSelectDateViewModel().getCalendar().getTimeInMillis()) {
                                return;
                            }

                            // Once rows are shown, a repeat of unchanged data is skipped.
                            if (mVideoAdapter.getData().size() > 0 && data.getData().isNoDataChanged()) {
                                return;  //跟第一次的数据一样
                            }
                            getViewDataBinding().swipeLayoutRecord.setRefreshing(false);
                            // The tag is the presenter's hash code, which its doCmd compares
                            // against the flag it receives. The last argument is 0 when the model
                            // reports the list ended and 1000 otherwise.
                            LocalStorageIOCtrl.getInstance().backgroundProcess(getClickPresenter().hashCode(),
                                    data.getData(), data.getData().isEnded() ? 0 : 1000);
                            // Shows received versus total. For example, 40 events of 120 reads "40
                            // / 120".
                            getActivityHelper().updateLoadingProgress(String.format("%d / %d",
                                    data.getData().getEventInfoList().size(), data.getData().getTotalCount()));
                        }
                    });
            device.getP2PDevice().getDeviceAction().getRecordListFunction().getGetProcessStateMutableLiveData().observe(this,
                    new Observer<Callback.CallbackState>() {
                        @Override
                        public void onChanged(Callback.CallbackState state) {
                            // Shared by all observed devices, so any device's processing state
                            // turns the record spinner on or off.
                            if (state.isProcessing()) {
                                getViewDataBinding().swipeLayoutRecord.setRefreshing(true);
                            } else if (state.isFinish()) {
                                getViewDataBinding().swipeLayoutRecord.setRefreshing(false);
                            }
                        }
                    });
        }
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        if (listItem instanceof DeviceAlbumItemListItem) {

            DeviceAlbumItemListItem item = (DeviceAlbumItemListItem) listItem;
            // Type 0 opens the photo viewer with the file and the image list. Any other type is
            // handed to the system video player. The method returns false in both cases.
            if (item.getType() == 0) { //图片
                Intent intent = new Intent(getContext(), PhotoShowActivity.class);
                intent.putExtra("fileName", item.getFileFullName());
                ArrayList<String> imageList = (ArrayList<String>) LocalFileManager.getImageList("");
                intent.putStringArrayListExtra("fileList", imageList);


                intent.putExtra("camera_uid", "");
                startActivityForResult(intent, 1,
                        ActivityOptions.makeScaleUpAnimation(view, 0,
                                0, view.getWidth(), view.getHeight()).toBundle()
                );
            } else {   //视频
                VideoPlayer videoPlayer = new VideoPlayer();
                videoPlayer.setVideoUrl(item.getFileFullName());
                videoPlayer.playVideoBySystemPlayer();
            }
        }
        return false;
    }

    @Override
    public boolean checkListItemValue(String model, ListItem item) {

        return false;
    }

    public ListViewAdapter mPicAdapter;
    public ListViewAdapter mVideoAdapter;

    private void bindAdapter() {
        mPicAdapter = new ListViewAdapter(new ArrayList<>(), this);
        mVideoAdapter = new ListViewAdapter(new ArrayList<>(), this);
        getViewDataBinding().rcvItemPic.setAdapter(mPicAdapter);
        getViewDataBinding().rcvItemRecord.setAdapter(mVideoAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onBindView(@NonNull View convertView, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void OnTabViewClick(int tabIndex) {
        // Tapping the tab that is already selected does nothing.
        if (mViewModel.getSelectTypeListData().getValue() == tabIndex) {
            return;
        }

        mViewModel.getSelectTypeListData().setValue(tabIndex);

        // Tab 1 shows pictures. The other tab starts a search only when no record list has been
        // loaded yet, so coming back to it keeps the existing rows.
        if (tabIndex == 1) {
            mViewModel.getPictureListItemLiveData().getValue();
        } else {

            if (mViewModel.getRecordListItemLiveData().getValue() == null) {
                getViewDataBinding().swipeLayoutRecord.setRefreshing(true);
                searchData();
            }
        }
    }

    /**
     * 搜索
     */
    private void searchData() {
        // Reads getPendingData rather than getValue. doSelectCamera posts the new uid with
        // postValue and calls loadData straight away, before a posted value is delivered to
        // getValue.
        if (mViewModel.getSelectCameraUidLiveData().getPendingData() == null) {
            return;
        }

        Device device = DeviceManager.getDeviceByUid((String) mViewModel.getSelectCameraUidLiveData().getPendingData());
        // A disconnected camera stops the spinner and shows a toast instead of querying.
        if (!device.getP2PDevice().getConnectStateInfo().isConnected()) {
            getViewDataBinding().swipeLayoutRecord.setRefreshing(false);
            ToastUtil.showToast(getActivity(), getString(R.string.camera_not_connectted));
            return;
        }

        long startTime = getSelectDateViewModel().getCalendar().getTimeInMillis();
        // The window covers one day from the selected calendar time. For example, a start of
        // 1,000,000 ms gives an end of 1,000,000 + 86,400,000 = 87,400,000 ms.
        long endTime = startTime + 24 * 60 * 60 * 1000L;
        mViewModel.loadEventRecordList((String) mViewModel.getSelectCameraUidLiveData().getPendingData(), startTime, endTime);
    }

    /**
     * Rebuilds the list on every open, so devices added since the picker was created appear. No
     * popup opens when there are no devices.
     */
    public void doClickSelectCamera(View view) {
        List<Device> deviceList = DeviceManager.getAllDevice();
        if (deviceList.size() > 0) {
            String[] nickNames = new String[deviceList.size()];
            int[] uids = new int[deviceList.size()];
            for (int i = 0; i < deviceList.size(); i++) {
                nickNames[i] = deviceList.get(i).getNickName().getValue();
                uids[i] = deviceList.get(i).getUid().hashCode();
            }
            int selectedIndex = mViewModel.getSelectCameraUidLiveData().getValue().hashCode();

            getCameraSelectViewModel().refreshList(
                    nickNames,
                    uids,
                    selectedIndex);

            PopWindowUtils.popupViewAsDropDown(getCameraSelectViewModel(), view);
        }
    }

    public void doClickSelectEventType(View view) {

        String[] eventType = eventTypes;
        int selectedIndex = mViewModel.getSelectEventTypeLiveData().getValue() != null ? mViewModel.getSelectEventTypeLiveData().getValue() : 0;
        getEventTypeSelectViewModel().refreshList(
                eventType,
                eventTypesId,
                selectedIndex);
        PopWindowUtils.popupViewAsDropDown(getEventTypeSelectViewModel(), view);
    }

    @Override
    public void doClickCancel(CameraSelectViewModel v, TwsPopupWindow window) {
        window.dismiss();
    }

    @Override
    public void doSelectCamera(CameraSelectViewModel v, TwsPopupWindow window, String devName, int deviceId) {
        if (v == getCameraSelectViewModel()) {
            mViewModel.getSelectCameraNickNameLiveData().postValue(devName);
            if (deviceId != 0) {
                for (Device d : DeviceManager.getAllDevice()) {
                    if (d.getUid().hashCode() == deviceId) {
                        mViewModel.getSelectCameraUidLiveData().postValue(d.getUid());
                        loadData();
                        break;
                    }
                }
            }

        } else {
            mViewModel.getSelectEventTypeLiveData().postValue(deviceId);
            loadData();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        loadData();
    }

}
