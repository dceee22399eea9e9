/*
 * Lets the user rename a device from a list of three items: a name field pre-filled with the
 * current nickname, a spacer, and a save button whose enabled state follows the field's value.
 * Tapping the enabled button passes the field text to saveDeviceName. The view model's process
 * state then drives the screen. Processing clears the old error and shows a spinner. Success
 * closes the screen, or returns to the root if the "isShareDevice" extra was set. Failed shows the
 * view model's last failure message under the field.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ChangeDeviceNameListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.ChangeDeviceNameViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChangeDeviceNameActivity extends BaseDeviceBindActivity<ChangeDeviceNameViewModel> implements ListItem.OnClickListener {
    /**
     * Set from the "isShareDevice" intent extra in getData and read only when a save succeeds.
     */
    boolean isFromAddSharePage = false;

    @Override
    protected void afterBindAdatper(ListViewAdapter adapter) {
    }

    @Override
    protected void getData() {
        isFromAddSharePage = getIntent().getBooleanExtra("isShareDevice", false);
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Processing) {
                    // Clears any earlier failure text as soon as a new save starts, so a stale
                    // message is not left under the field.
                    getMainItem().getErrorText().setValue(null);
                    activityHelper.showLoadingProgress();
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (callbackState == Callback.CallbackState.Success) {
                        // In the share flow the whole stack is unwound to its root instead of
                        // closing only this screen.
                        if (isFromAddSharePage == true)
                            activityHelper.back2Root();
                        else
                            finish();
                    } else if (callbackState == Callback.CallbackState.Failed) {
                        // The error text is set only on Failed; any other state just removes the
                        // spinner.
                        getMainItem().getErrorText().setValue(mViewModel.getLastFailedMsg());
                    }
                }
            }
        });
    }


    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> data = new ArrayList<>();
        // The name field must stay at index 0 because the button below takes its enable source
        // from data.get(0); reordering would tie the button to another item.
        data.add(ListItemFactory.createListItem(ListItemType.ChangeDeviceName)
                .setValue(mViewModel.getDevice().getNickName().getValue()));
        data.add(ListItemFactory.createSeperation(50));
        data.add(ListItemFactory.createListItem(ListItemType.Button)
                .setTitleTextSource(R.string.title_save)
                .addEnableSource(data.get(0).getValue())
                .setListener(this));
        return data;
    }

    /**
     * Finds the name field by type in the bound adapter; the cast holds because buildItemList adds
     * exactly one ChangeDeviceName item.
     */
    ChangeDeviceNameListItem getMainItem() {
        return (ChangeDeviceNameListItem) mAdapter.getItemByType(ListItemType.ChangeDeviceName);
    }

    @Override
    public boolean onClickListItem(View v, ListItem item) {
        // The base class gets the first chance to handle the click; if it consumes the click,
        // nothing else runs.
        if (super.onClickListItem(v, item)) return true;
        if (item.getListItemType() == ListItemType.Button) {
            boolean enable = item.getEnable().getValue();
            // A tap on a disabled button is reported as not consumed and saves nothing.
            if (!enable) return false;
            mViewModel.saveDeviceName(mAdapter.getItemByType(ListItemType.ChangeDeviceName).getValue().getValue());
            return true;
        }
        // Clicks on every other item type are reported as consumed without doing anything.
        return true;
    }

    @Override
    public int getTitleSource() {
        return R.string.lab_setting_camera_name;
    }

    @Override
    public void initViewModel(ChangeDeviceNameViewModel viewModel) {
        // Sets the uid before delegating to the base initialization.
        viewModel.setUid(getUid());
        super.initViewModel(viewModel);
    }
}
