/*
 * Lets the user enter a new device name and save it. The save button's enable state is bound to
 * the name field's value. A click passes that value to changeDeviceName. The process state
 * observer clears or shows the field's error, starts a list refresh broadcast on success, and
 * closes the page. Nothing is loaded at start, so getData is empty.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback.CallbackState;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.network.BroadcastUtils;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ChangeDeviceNameListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.SetDeviceNameViewModel;

import java.util.ArrayList;
import java.util.List;

public class SetDeviceNameActivity extends BaseDeviceBindActivity<SetDeviceNameViewModel> {

    @Override
    protected void getData() {

    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> items = new ArrayList<>();
        // The name field must stay first, because the button reads items.get(0).getValue() as its
        // enable source.
        items.add(ListItemFactory.createListItem(ListItemType.ChangeDeviceName));
        items.add(ListItemFactory.createSeperation(50));
        // Unlike the other pages, the enable source is added without a value checker.
        items.add(ListItemFactory.createListItem(ListItemType.Button)
                .setTitleTextSource(R.string.title_save)
                .addEnableSource(items.get(0).getValue())
                .setListener(this));
        return items;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_add_camera;
    }

    @Override
    protected void initViewModel(SetDeviceNameViewModel viewModel) {
        super.initViewModel(viewModel);
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();

        ((SetDeviceNameViewModel)mViewModel).getProcessStateMutableLiveData().observe(this, new Observer<CallbackState>() {
            @Override
            public void onChanged(CallbackState state) {
                if (state == CallbackState.Processing) {
                    // Clears any earlier error before the new request runs.
                    ChangeDeviceNameListItem item = (ChangeDeviceNameListItem) mAdapter.getItemByType(ListItemType.ChangeDeviceName);
                    item.clearError();
                    activityHelper.showLoadingProgress();
                } else if (state == CallbackState.Success) {
                    // Starts the list refresh broadcast before the page closes.
                    BroadcastUtils.refreshListStart();
                    activityHelper.dismissLoadingProgress();
                    go2NextPage();
                } else if (state == CallbackState.Failed) {
                    activityHelper.dismissLoadingProgress();
                    ChangeDeviceNameListItem item = (ChangeDeviceNameListItem) mAdapter.getItemByType(ListItemType.ChangeDeviceName);
                    // Shows the view model's last failure message on the name field; the page
                    // stays open so the user can retry.
                    item.setError(((SetDeviceNameViewModel)mViewModel).getLastFailedMsg());
                }
            }
        });
    }

    private void go2NextPage() {
        finish();
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        if(super.onClickListItem(view, listItem)) {
            return true;
        }
        if(listItem.getListItemType() == ListItemType.Button) {
            // A disabled button returns false without saving.
            if((Boolean) listItem.getEnable().getValue() == false) {
                return false;
            }
            // The name is read from the field's current value and cast to String.
            saveCameraName((String) mAdapter.getItemByType(ListItemType.ChangeDeviceName).getValue().getValue());
            return true;
        }
        return false;
    }

    private void saveCameraName(String name) {
        mViewModel.changeDeviceName(name);
    }

}
