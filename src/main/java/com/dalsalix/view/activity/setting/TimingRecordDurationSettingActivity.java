/*
 * Lets the user pick the timed-recording duration from options the device reports, one selectable
 * row per option. getData requests both the current duration and the option list. The list is
 * rebuilt whenever the option list arrives, and the cached current duration is then applied as the
 * selection. Tapping an option sends it to the device at once and highlights it. Success closes
 * the screen, while failure restores the highlight to the cached device value.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.TimingRecordViewModel;

import java.util.ArrayList;
import java.util.List;

public class TimingRecordDurationSettingActivity extends BaseDeviceBindActivity<TimingRecordViewModel> {


    /**
     * Starts empty; rows are added only once the option list arrives.
     */
    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> items = new ArrayList<>();
        return items;
    }

    @Override
    protected void getData() {
        mViewModel.getTimingRecordDurationAction().get();
        mViewModel.getTimingRecordDurationOptionListAction().get();
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_record_timing;
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();

        // Reapplies the cached duration after rebuilding, because the duration may have arrived
        // before the options and its own observer would then have had no rows to mark.
        mViewModel.getCache().getDeviceTimingRecordDurationOptionListLiveData().observe(this, new Observer<DeviceResponseData<int[]>>() {
            @Override
            public void onChanged(DeviceResponseData<int[]> getResponse) {
                refreshList(getResponse.getData());
                DeviceResponseData<Integer> durationResponse = mViewModel.getCache().getDeviceTimingRecordDurationLiveData().getValue();
                Integer selectedDuration = durationResponse != null ? durationResponse.getData() : null;
                refreshSelectedItem(selectedDuration);
            }
        });

        mViewModel.getCache().getDeviceTimingRecordDurationLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
            @Override
            public void onChanged(DeviceResponseData<Integer> getResponse) {
                refreshSelectedItem(getResponse.getData());
            }
        });

        mViewModel.getTimingRecordDurationOptionListAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state.isProcessing()){
                    activityHelper.showLoadingProgress();
                }
                if (state.isFinish()){
                    activityHelper.dismissLoadingProgress();
                }
            }
        });

        // On failure the optimistic highlight from the click is reverted to the last duration
        // cached from the device.
        mViewModel.getTimingRecordDurationAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state.isProcessing()){
                    activityHelper.showLoadingProgress(getString(R.string.process_setting));
                }else {
                    if (state.isSuccess()) {
                        ToastUtil.showToast(TimingRecordDurationSettingActivity.this,getString(R.string.success));
                        finish();
                    }else if (state.isFailed()){
                        ToastUtil.showToast(TimingRecordDurationSettingActivity.this,getString(R.string.alert_setting_fail));
                        DeviceResponseData<Integer> durationResponse = mViewModel.getCache().getDeviceTimingRecordDurationLiveData().getValue();
                        Integer selectedDuration = durationResponse != null ? durationResponse.getData() : null;
                        refreshSelectedItem(selectedDuration);
                    }
                    if (state.isFinish()){
                        activityHelper.dismissLoadingProgress();
                    }
                }
            }
        });

    }

    /**
     * Each option becomes a row followed by a separator, with its id set to the duration value.
     * E.g. {5, 10} gives "5 minutes", separator, "10 minutes", separator. Rows start disabled,
     * because the enable flag marks the selected one.
     */
    private void refreshList(int[] mTimingDurationArray) {
        mAdapter.getData().clear();
        for (int i = 0; i < mTimingDurationArray.length; i++) {
            String item = String.format("%d %s", mTimingDurationArray[i], getString(R.string.minutes));
            mAdapter.getData().add(ListItemFactory.createListItem(ListItemType.ListSelect).setValue(item).setId(mTimingDurationArray[i]).setListener(this)
                    .setEnable(false).setLayoutParameters(new LayoutParameters().setPaddingLeftRight(20)));
            mAdapter.getData().add(ListItemFactory.createSeperation(1,R.color.lightestgray,20,20));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Looks the row up by duration id and enables only that row, disabling every other item
     * including separators. If no row has that id, the current marks are left unchanged.
     */
    private void refreshSelectedItem(Integer selectedDuration){
        if (selectedDuration != null) {
            ListItem selectItem = mAdapter.getItemById(selectedDuration);
            if (selectItem != null) {
                int count = mAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    ListItem item = (ListItem) mAdapter.getData().get(i);
                    item.setEnable(item == selectItem);
                }
            }
        }
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if (super.onClickListItem(view, item)) return true;

        // The highlight moves before the device replies, so the screen shows the new choice while
        // the set call is processing.
        if (item.getListItemType() == ListItemType.ListSelect){
            int optionDuration = item.getId();

            mViewModel.getTimingRecordDurationAction().set(optionDuration);

            refreshSelectedItem(optionDuration);
        }

        return true;
    }
}
