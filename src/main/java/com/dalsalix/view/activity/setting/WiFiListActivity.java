/*
 * Lists the Wi-Fi networks the device reports and lets the user pick one to join. Each onResume
 * with a connected device, and each swipe-to-refresh, clears the list and starts a search in the
 * view model. Search results arrive through live data and are merged into the adapter without
 * repeating an SSID. The list is then re-sorted so networks with non-zero status come first and
 * stronger signals come before weaker ones. The swipe spinner follows the view model's process
 * state, and tapping a network opens WiFiSetActivity.
 */
package com.dalsalix.view.activity.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.L;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityListLinearBindingPageBinding;
import com.dalsalix.utils.data.StringUtils;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.view.bean.listItem.SearchWiFiListItem;
import com.dalsalix.viewmodel.activity.setting.WiFiListViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class WiFiListActivity extends BaseDeviceBindActivity<WiFiListViewModel> {
    @Override
    public List<ListItem> buildItemList() {
        // The list starts empty; rows are added only from search results.
        return new ArrayList<>();
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getSearchResultLiveData().observe(this, new Observer<List<AVIOCTRLDEFs.SWifiAp>>() {
            @Override
            public void onChanged(List<AVIOCTRLDEFs.SWifiAp> swifiAps) {
                // A null result leaves the list unchanged and only logs the current size.
                if (swifiAps != null) {
                    L.d("ListViewHolder", "adapter data size: %d, data size: %d", mAdapter.getItemCount(), swifiAps.size());
                    for (AVIOCTRLDEFs.SWifiAp ap : swifiAps) {
                        // Rows are matched by SSID text against every row already in the adapter,
                        // so a network reported again keeps its first row and that row's old
                        // signal and status.
                        boolean isIn = false;
                        for (ListItem item : mAdapter.getData()) {
                            if (item.getValue().getValue().equals(StringUtils.getString(ap.ssid))) {
                                isIn = true;
                                break;
                            }
                        }
                        if (!isIn) {
                            ListItem searchWiFiListItem = ListItemFactory.createSearchWiFiListItem()
                                    .setEnctype(ap.enctype)
                                    .setSignal(ap.signal)
                                    .setStatus(ap.status)
                                    .setMode(ap.mode)
                                    .setValue(StringUtils.getString(ap.ssid))
                                    .setListener(WiFiListActivity.this);
                            L.d("ListViewHolder", "add view");
                            mAdapter.getData().add(searchWiFiListItem);
                        }
                    }

                    // Items with a non-zero status come first, then by signal strength, strongest first
                    Object[] searchItemList = mAdapter.getData().toArray();
                    // Rows that are not search items come before search items and compare equal to
                    // each other. Arrays.sort on objects is stable, so such rows keep their relative order.
                    Arrays.sort(searchItemList, new Comparator<Object>() {
                        // Example: two search rows with status 0 and status 1 put the status-1 row
                        // first. Two rows both with status 0 and signals 40 and 70 put 70 first.
                        // Equal status and signal return 0, keeping their earlier order.
                        public int compare(Object object1, Object object2) {
                            boolean isSearch1 = object1 instanceof SearchWiFiListItem;
                            boolean isSearch2 = object2 instanceof SearchWiFiListItem;
                            if (isSearch1 != isSearch2) {
                                return isSearch1 ? 1 : -1;
                            }
                            if (isSearch1) {
                                SearchWiFiListItem wiFiListItem1 = (SearchWiFiListItem) object1;
                                SearchWiFiListItem wiFiListItem2 = (SearchWiFiListItem) object2;
                                boolean active1 = wiFiListItem1.getStatus() != 0;
                                boolean active2 = wiFiListItem2.getStatus() != 0;
                                if (active1 != active2) {
                                    return active1 ? -1 : 1;
                                }
                                if (wiFiListItem2.getSignal() > wiFiListItem1.getSignal()) {
                                    return 1;
                                } else if (wiFiListItem2.getSignal() < wiFiListItem1.getSignal()) {
                                    return -1;
                                }
                            }
                            return 0;
                        }
                    });

                    // The adapter's own list is cleared and refilled in sorted order, rather than
                    // replaced, so the adapter keeps the same list object.
                    mAdapter.getData().clear();
                    for (Object o : searchItemList) {
                        mAdapter.getData().add((ListItem) o);
                    }

                    // The no-result view is turned on only after a search has reported. searchWifi
                    // turns it off, so it does not show while results are still pending.
                    mAdapter.setUseEmpty(true);
                    L.d("ListViewHolder", "notifyDataSetChanged");
                    mAdapter.notifyDataSetChanged();
                } else {
                    L.d("ListViewHolder", "adapter data size: %d, data size: null", mAdapter.getItemCount());
                }
            }
        });

        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                // Every state other than Processing stops the refresh spinner, including success,
                // failure and timeout.
                if (state == Callback.CallbackState.Processing) {
                    ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setRefreshing(true);
                } else {
                    ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Left empty because searching is started from onResume and from swipe-to-refresh.
     */
    @Override
    protected void getData() {

    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_wifi;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no connection no search starts and the list stays as it was.
        if (getP2PDevice().getConnectStateInfo().isConnected()) {
            searchWifi();
        }
    }

    private void searchWifi() {
        // Clears the old results and hides the empty view before the new search, so stale networks
        // never mix with fresh ones.
        mAdapter.setUseEmpty(false);
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mViewModel.startSearch();
    }

    @Override
    protected void initView() {
        super.initView();

        getLayoutParameters().setMarginBottom(5);

        ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setEnabled(true);

        // Inflated against the list's parent for layout parameters but not attached, since the
        // adapter attaches the header itself.
        View searchHeaderView = LayoutInflater.from(this).inflate(R.layout.view_wifilist_header, (ViewGroup) ((ActivityListLinearBindingPageBinding) getViewDataBinding()).rcvItem.getParent(), false);
        mAdapter.setHeaderView(searchHeaderView);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_no_result, (ViewGroup) ((ActivityListLinearBindingPageBinding) getViewDataBinding()).rcvItem.getParent(), false);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setUseEmpty(false);

        ((ActivityListLinearBindingPageBinding) getViewDataBinding()).swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchWifi();
            }
        });

        // Keeps the search header visible even while the empty view is shown.
        mAdapter.setHeaderWithEmptyEnable(true);
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if (super.onClickListItem(view, item)) {
            return true;
        }

        // Only search-result rows navigate. The method returns false for every click not consumed
        // by the base class.
        if (item.getListItemType() == ListItemType.SearchWifi) {
            go2SetWifi((SearchWiFiListItem) item);
        }

        return false;
    }

    private void go2SetWifi(SearchWiFiListItem item) {
        // The extras are placed on this activity's own intent under the keys ssid, mode and
        // encType, which are the keys WiFiSetActivity reads.
        getIntent().putExtra("ssid", (String) item.getValue().getValue());
        getIntent().putExtra("mode", item.getMode());
        getIntent().putExtra("encType", item.getEnctype());
        activityHelper.go2Activity(WiFiSetActivity.class);
    }
}
