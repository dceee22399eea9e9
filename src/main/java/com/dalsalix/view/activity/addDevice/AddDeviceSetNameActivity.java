/*
 * Lets the user name a newly bound device with a list of a name field, a spacer and a save button
 * whose enabled state follows the name field's value. Clicking the enabled button sends the name
 * to the view model. The view model's process state then clears or sets the field error, shows
 * loading, and on success broadcasts a list refresh before moving on. After a successful save, a
 * user who is not logged in and whose device password is "admin" is sent to the password change
 * page; everyone else goes back to the root screen.
 */
package com.dalsalix.view.activity.addDevice;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.data.CacheManager;
import com.dalsalix.utils.network.BroadcastUtils;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ChangeDeviceNameListItem;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceSetNameViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceSetNameActivity extends BaseAddDeviceBindActivity<AddDeviceSetNameViewModel> {
    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> list =new ArrayList();
        list.add(ListItemFactory.createListItem(ListItemType.ChangeDeviceName));
        list.add(ListItemFactory.createSeperation(50));
        // The button's enabled state is tied to the name item's value, which is why it must be
        // built after that item is at index 0.
        ListItem item = ListItemFactory.createListItem(ListItemType.Button).setTitleTextSource(R.string.title_save).addEnableSource(list.get(0).getValue()).setListener(this);
        list.add((ListItem)item);
        return list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the left navigation item's text to an empty string.
        getNavigationLeftItemText().setValue("");
    }

    @Override
    protected void getData() {

    }

    @Override
    public int getTitleSource() {
        return R.string.title_add_camera;
    }

    @Override
    protected void initViewModel(AddDeviceSetNameViewModel viewModel) {
        super.initViewModel(viewModel);
        viewModel.setUid(getDevice().getUid());
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if(callbackState == Callback.CallbackState.Processing){
                    ((ChangeDeviceNameListItem)mAdapter.getItemByType(ListItemType.ChangeDeviceName)).clearError();
                    activityHelper.showLoadingProgress();
                }else {
                    if(callbackState == Callback.CallbackState.Success){
                        BroadcastUtils.refreshListStart();
                        activityHelper.dismissLoadingProgress();
                        go2NextPage();
                    }else if(callbackState == Callback.CallbackState.Failed){
                        activityHelper.dismissLoadingProgress();
                        ((ChangeDeviceNameListItem)mAdapter.getItemByType(ListItemType.ChangeDeviceName)).setError(mViewModel.getLastFailedMsg());
                    }
                }
            }
        });
    }

    private void go2NextPage(){
        // A logged-in user always goes back to the root screen, whatever the device password is.
        if(CacheManager.isUserLogined()){
            activityHelper.back2Root();
        }else if(getDevice().getPassword().equals("admin")){
            activityHelper.go2Activity(AddDeviceChangePasswordActivity.class);
        }else {
            activityHelper.back2Root();
        }
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        // The base class handles clicks first; this handler acts only on clicks the base class did
        // not consume.
        if(super.onClickListItem(view,listItem)){
            return true;
        }else if(listItem.getListItemType() == ListItemType.Button){
            // A click on a disabled button is reported as not handled and saves nothing.
            if(!(Boolean) listItem.getEnable().getValue()){
                return false;
            }
            // Reads the current text from the name item's value LiveData.
            saveCameraName((String) mAdapter.getItemByType(ListItemType.ChangeDeviceName).getValue().getValue());
        }else {
            return false;
        }
        return true;
    }

    private void saveCameraName(String nikeName){
        mViewModel.changeDeviceName(nikeName);
    }
}
