/*
 * Shows a pull-to-refresh list of cameras found by a device search driven by
 * SearchCameraViewModel. getData starts the search, and each result from the view model's LiveData
 * is appended as a row. A row is disabled when DeviceManager already knows that UID, and the
 * process-state LiveData switches the refresh spinner and the header progress bar. A swipe clears
 * the list and searches again. Tapping an enabled row puts its UID, the first camera model and a
 * wired configuration type into the shared connecting view model. It then opens the connecting
 * screen for a logged-in user, or the password screen otherwise.
 */
package com.dalsalix.view.activity.addDevice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.bean.AddCameraConfigType;
import com.dalsalix.bean.CameraModel;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityListLinearBindingPageBinding;
import com.dalsalix.data.CacheManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.view.bean.listItem.SearchDeviceListItem;
import com.dalsalix.viewmodel.activity.addDevice.SearchCameraViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc        : 搜索摄像头页面
 * </pre>
 */
public class SearchCameraActivity extends BaseAddDeviceBindActivity<SearchCameraViewModel> {
    /**
     * Static accessor that returns getLastInstance's result for this class, cast to
     * SearchCameraActivity.
     */
    public static SearchCameraActivity getSharedViewModelOwner() {
        return (SearchCameraActivity) getLastInstance(SearchCameraActivity.class);
    }

    @Override
    public List<ListItem> buildItemList() {
        // Starts empty; rows are appended only as search results arrive in observeLiveData.
        List<ListItem> listItemList = new ArrayList<>();
        return listItemList;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_seach_camera;
    }

    @Override
    protected void getData() {
        mViewModel.startSearch();
    }

    @Override
    protected void observeLiveData() {
        // Fires once per search result, so rows accumulate until a refresh clears them.
        mViewModel.getSearchResultMutableLiveData().observe(SearchCameraActivity.this,
                new Observer<SearchCameraViewModel.SearchResult>() {
            @Override
            public void onChanged(SearchCameraViewModel.SearchResult searchResult) {
                View progressBar = mAdapter.getHeaderLayout().findViewById(R.id.progressBar);
                // The header progress bar is shown while results keep arriving, and the swipe
                // spinner is stopped.
                progressBar.setVisibility(View.VISIBLE);
                ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setRefreshing(false);
                // Once the adapter already counts more than one item, a header spacer 10 high is
                // added before the new row to separate it from the previous one.
                if (mAdapter.getItemCount() > 1)
                    mAdapter.getData().add(ListItemFactory.createHeader().setLayoutParameters(new LayoutParameters()
                            .setHeight(10)));
                // The row is enabled only when DeviceManager has no device with this UID;
                // checkData then blocks taps on disabled rows.
                mAdapter.getData().add(ListItemFactory.createSearchDeviceListItem()
                        .setUid(searchResult.uid).setIp(searchResult.ip)
                        .setEnable(DeviceManager.getDeviceByUid(searchResult.uid) == null)
                        .setListener(SearchCameraActivity.this));
                mAdapter.notifyDataSetChanged();
            }
        });

        // Only Processing and Success are handled; any other state leaves the indicators as they
        // are.
        mViewModel.getProcessStateMutableLiveData().observe(SearchCameraActivity.this,
                new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                // While searching, the swipe spinner is the only indicator and the header progress
                // bar is hidden.
                if (callbackState == Callback.CallbackState.Processing) {
                    View progressBar = mAdapter.getHeaderLayout().findViewById(R.id.progressBar);
                    progressBar.setVisibility(View.INVISIBLE);
                    ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setRefreshing(true);
                } else if (callbackState == Callback.CallbackState.Success) {
                    ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setRefreshing(false);
                    View progressBar = mAdapter.getHeaderLayout().findViewById(R.id.progressBar);
                    progressBar.setVisibility(View.INVISIBLE);
                    // The empty view is allowed only once the search has finished, so "no data"
                    // does not appear while results may still come.
                    mAdapter.setUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setEnabled(true);
        // Inflated against the list's parent for layout parameters but not attached, since the
        // adapter takes the view as its header.
        View headerContentView = LayoutInflater.from(SearchCameraActivity.this)
                .inflate(R.layout.item_list_search_subheader,
                (ViewGroup) ((ActivityListLinearBindingPageBinding) getViewDataBinding()).rcvItem.getParent(),
                false);
        mAdapter.setHeaderView(headerContentView);
        headerContentView = LayoutInflater.from(SearchCameraActivity.this)
                .inflate(R.layout.item_list_search_nodata,
                (ViewGroup) ((ActivityListLinearBindingPageBinding) getViewDataBinding()).rcvItem.getParent(),
                false);
        mAdapter.setEmptyView(headerContentView);
        // Kept off until a search succeeds.
        mAdapter.setUseEmpty(false);
        ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh hides the empty view, drops previous rows and restarts the search; the
                // Processing state then shows the spinner again.
                mAdapter.setUseEmpty(false);
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mViewModel.startSearch();
            }
        });
        // Keeps the search header visible above the empty view.
        mAdapter.setHeaderWithEmptyEnable(true);
        getLayoutParameters().setListViewBackgroundColorSource(R.color.text_white_login);
    }

    @Override
    protected boolean hasDeviceSharedViewModel() {
        return false;
    }


    @Override
    public boolean onClickListItem(View v, ListItem item) {
        if (super.onClickListItem(v, item)) return true;

        if (item.getListItemType() == ListItemType.SearchDevice) {
            clickItem(item);
        }

        return false;
    }

    private void clickItem(ListItem item) {
        // For a disabled row nothing happens beyond the toast from checkData.
        if (checkData(item)) {
            setShareData((SearchDeviceListItem) item);
            // Logged-in users go straight to connecting; otherwise the password screen collects
            // the camera password first.
            if (CacheManager.isUserLogined())
                go2ConnectingPage();
            else
                go2SavePage();
        }
    }

    private boolean checkData(ListItem item) {
        // A disabled row means the UID is already a known device, so the duplicate toast is shown
        // and the click is rejected.
        if (!(boolean)item.getEnable().getValue()) {
            Toast.makeText(this, getText(R.string.toast_add_camera_duplicated_search), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void go2ConnectingPage() {
        activityHelper.go2Activity(AddDeviceConnectingActivity.class);
    }

    private void go2SavePage() {
        activityHelper.go2Activity(SaveCameraActivity.class);
    }

    private void setShareData(SearchDeviceListItem item) {
        getCameraConnectingSharedViewModel().setDevice(item.getUid());
        // Searched devices always get the first entry of the camera model list and a wired
        // configuration type.
        getCameraConnectingSharedViewModel().setCameraModel((CameraModel) CameraModel.getCameraModelList().get(0));
        AddCameraConfigType configType = new AddCameraConfigType("wired", AddCameraConfigType.ConfigType.WIRED);
        getCameraConnectingSharedViewModel().setAddCameraConfigType(configType);
    }
}
