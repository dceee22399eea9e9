/*
 * Lists the motion sensitivity levels from a string array as selectable rows, with exactly one row
 * marked through its enable flag. Row ids start at 1 while device values start at 0, so reading
 * and writing shift the value by one. getData loads the current level, and a click marks the row
 * at once and sends the new level. On a successful set, the sent value is posted back into the
 * result LiveData and the page closes. On failure, the level is fetched again so the marks match
 * the device.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback.CallbackState;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.SensitivitySettingViewModel;

import java.util.ArrayList;
import java.util.List;

public class SensitivitySettingActivity extends BaseDeviceBindActivity<SensitivitySettingViewModel> {

    @Override
    protected void getData() {
        mViewModel.getAction().get();
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds a 10-unit bottom margin to the navigation layout parameters after the base setup.
        getLayoutNavigationParameters().setMarginBottom(10);
    }

    @Override
    public int getTitleSource() {
        return R.string.title_motion_senstivity;
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> list = new ArrayList<>();
        // The array order defines the levels: entry i becomes row id i+1 and device value i.
        String sensitivity[] = getResources().getStringArray(R.array.motion_detection_sensitivity);

        for (int i = 0; i < sensitivity.length; i++) {
            // Every row starts disabled, because enable here means "selected". The get result
            // enables one of them.
            list.add(ListItemFactory.createListItem(ListItemType.ListSelect)
                    .setValue(sensitivity[i])
                    .setId(i + 1)
                    .setListener(this)
                    .setEnable(false)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(20)));
            // A thin gray divider follows each level row.
            list.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 20, 20));
        }
        return list;
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();

        mViewModel.getAction().getGetProcessStateMutableLiveData().observe(this, new Observer<CallbackState>() {
            @Override
            public void onChanged(CallbackState state) {
                if(state == CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else if(state.isFinish()) {
                    activityHelper.dismissLoadingProgress();
                    if(state == CallbackState.Success) {
                        // For example, a device value of 2 marks the row with id 3.
                        int sensitivity = mViewModel.getAction().getResultLiveData().getPendingData().getData();
                        select(sensitivity + 1);
                    } else {
                        ToastUtil.showToast(SensitivitySettingActivity.this, getString(R.string.tips_request_failed));
                    }
                }
            }
        });

        mViewModel.getAction().getSetProcessStateMutableLiveData().observe(this, new Observer<CallbackState>() {
            @Override
            public void onChanged(CallbackState state) {
                if(state == CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.process_setting));
                } else if(state.isFinish()) {
                    if(state == CallbackState.Success) {
                        activityHelper.dismissLoadingProgress();
                        ToastUtil.showToast(SensitivitySettingActivity.this, getString(R.string.success));
                        // Posts the value just sent, so anything observing the result sees the new
                        // level without another request.
                        mViewModel.getAction().getResultLiveData().postValue(new DeviceResponseData<Integer>(mViewModel.getAction().getSettingParam()));
                        finish();
                    } else {
                        activityHelper.dismissLoadingProgress();
                        ToastUtil.showToast(SensitivitySettingActivity.this, getString(R.string.alert_setting_fail));
                        // Reloads the device's level so the marks no longer show the choice that
                        // failed.
                        getData();
                    }
                }
            }
        });
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        if(super.onClickListItem(view, listItem)) {
            return true;
        }
        if(listItem.getListItemType() == ListItemType.ListSelect) {
            // The row is marked before the device answers, and the id is shifted back to a
            // zero-based value for set.
            select(listItem.getId());
            mViewModel.getAction().set(listItem.getId() - 1);
        }
        // Returns true for every click that reaches this point, including rows that are not
        // ListSelect.
        return true;
    }

    private void select(int id) {
        // Enables only the item whose id equals id and disables the others among ids 1 to 5.
        for (int i = 1; i <= 5; i++) {
            mAdapter.getItemById(i).setEnable(id == i);
        }
    }
}
