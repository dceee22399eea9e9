/*
 * Lists the device's time zones as selectable rows, marks the one the device reports and sends the
 * user's choice back as an index. buildItemList picks a header depending on whether a zone change
 * needs a reboot, and picks one of two zone arrays depending on device support. getData fetches
 * the current zone, and its cached value drives the highlight and the scroll. Selecting a row sets
 * the zone, and the set-state observer then either closes the page or reboots the device and
 * returns to the root screen.
 */
package com.dalsalix.view.activity.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityListLinearBindingPageBinding;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.TimeSettingViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * 时区设置activity
 */
public class TimeZoneSettingActivity extends BaseDeviceBindActivity<TimeSettingViewModel> {
    @Override
    public List<ListItem> buildItemList() {
        // The two header layouts differ only by whether a zone change will reboot the device.
        if (needReboot()) {
            View header = LayoutInflater.from(this).inflate(R.layout.view_timezonelist_reboot_header, (ViewGroup) ((ActivityListLinearBindingPageBinding) getViewDataBinding()).rcvItem.getParent(), false);
            mAdapter.setHeaderView(header);
        } else {
            View header = LayoutInflater.from(this).inflate(R.layout.view_timezonelist_header, (ViewGroup) ((ActivityListLinearBindingPageBinding) getViewDataBinding()).rcvItem.getParent(), false);
            mAdapter.setHeaderView(header);
        }
        List<ListItem> dataList = new ArrayList<>();

        String[] arrays;
        // The extended array is used when the device supports it, and the index later sent to the
        // device is a position within whichever array is chosen here.
        if (mViewModel.getDeviceSupport().isSupportZoneExt()) {
            arrays = getResources().getStringArray(R.array.device_timezone_new);
        } else {
            arrays = getResources().getStringArray(R.array.device_timezone_old);
        }
        for (int i = 0; i < arrays.length; i++) {
            // Each entry is parsed as a bracketed key followed by the display value, with the key
            // ending at the first ')' at or after index 4. For an entry like "(ABCDE)Zone", ')' is
            // at 6, so the key is "ABCDE" and the value is "Zone".
            int index = arrays[i].indexOf(')', 4);
            String key = arrays[i].substring(1, index);
            String value = arrays[i].substring(index + 1);
            // The id is the hash of the entry up to its first ';', so the current-zone observer
            // can match the device's reported zone string by comparing hashes.
            ListItem listItem = ListItemFactory.createListItem(ListItemType.ListSelect)
                    .setId(arrays[i].split(";")[0].hashCode())
                    .setValue(value)
                    .setDescValue(key)
                    .setLayoutParameters(new LayoutParameters()
                            .setPaddingLeftRight(15)
                            .setMarginLeft(15)
                            .setMarginRight(15)
                            .setMarginBottom(10))
                    .setListener(this);
            dataList.add(listItem);
            // Every zone row is followed by a divider, so zone n sits at position 2n; the click
            // handler relies on this pairing.
            dataList.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        }
        return dataList;
    }

    @Override
    protected void getData() {
        mViewModel.getTimeZoneAction().get();
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        mViewModel.getCache().getDeviceTimeZoneLiveData().observe(this, new Observer<DeviceResponseData<String>>() {
            @Override
            public void onChanged(DeviceResponseData<String> stringDeviceResponseData) {
                // Each item whose id equals the hash of the reported zone is enabled and all
                // others are disabled; pos keeps the last match and stays 0 when none matches.
                int pos = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ListItem listItem = (ListItem) mAdapter.getData().get(i);
                    if (listItem.getId() == stringDeviceResponseData.getData().hashCode()) {
                        pos = i;
                    }
                    listItem.setEnable(listItem.getId() == stringDeviceResponseData.getData().hashCode());
                }
                // Scrolls three rows above the match so it is not pinned to the top: a match at 10
                // scrolls to 7, while matches at 3 or below scroll to their own position.
                if (pos > 3) {
                    pos = pos - 3;
                }
                mAdapter.notifyDataSetChanged();
                ((ActivityListLinearBindingPageBinding) getViewDataBinding()).rcvItem.scrollToPosition(pos);
            }
        });

        mViewModel.getTimeZoneAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                // Processing shows progress; any other state closes it first.
                if (state.isProcessing()) {
                    activityHelper.showLoadingProgress(getString(R.string.process_setting));
                } else {
                    activityHelper.dismissLoadingProgress();
                    // On failure the current zone is read again, so the highlight returns to the
                    // device's actual setting.
                    if (state.isFailed()) {
                        ToastUtil.showToast(TimeZoneSettingActivity.this, getString(R.string.operation_failed));
                        mViewModel.getTimeZoneAction().get();
                    }
                    // A finished, non-failed set shows success, then reboots the device when its
                    // features require it or else just closes this page.
                    if (state.isFinish() && !state.isFailed()) {
                        ToastUtil.showToast(TimeZoneSettingActivity.this, getString(R.string.toast_setting_succ));
                        if (needReboot()) {
                            mViewModel.getRebootAction().get();
                        } else {
                            finish();
                        }
                    }
                }
            }
        });

        mViewModel.getRebootAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state.isFinish()) {
                    // Refreshes the device's view state when the manager knows the device, then
                    // returns to root either way.
                    Device device = DeviceManager.getDeviceByUid(getP2PDevice().getUid());
                    if (device != null) {
                        device.refreshViewState();
                    }
                    activityHelper.back2Root();
                }
            }
        });
    }

    private boolean needReboot() {
        return mViewModel.getDevice().getP2PDevice().getFeatureSupport().isChangedTimeZoneNeedRestartDevice();
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_timezone;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        if(super.onClickListItem(view, listItem)){
            return true;
        }
        // Only selectable zone rows react, and half the position gives the zone index sent as a
        // string; for example, position 6 sends "3".
        if (listItem.getListItemType() == ListItemType.ListSelect) {
            int pos = mAdapter.getItemPosition(listItem);
            // The row is highlighted locally before the device confirms, and a failure re-reads
            // the zone to restore the highlight.
            selectPos(pos);
            mViewModel.getTimeZoneAction().set(pos/2 +"");
        }
        return false;
    }

    /**
     * Enables only the item at pos and disables every other item, dividers included, then redraws
     * the list.
     */
    private void selectPos(int pos) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            ((ListItem) mAdapter.getData().get(i)).setEnable(i == pos);
        }
        mAdapter.notifyDataSetChanged();
    }
}
