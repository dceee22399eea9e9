/*
 * Shows the wired-camera setup screen as a list: a step marker, a titled tip, a large image and an
 * enabled ready button. Tapping that button opens the connecting screen if the shared view model
 * reports a logged-in user, or the save-camera screen otherwise.
 */
package com.dalsalix.view.activity.addDevice.wired;

import android.view.View;

import com.dalsalix.commonlib.R;
import com.dalsalix.view.activity.addDevice.AddDeviceConnectingActivity;
import com.dalsalix.view.activity.addDevice.SaveCameraActivity;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceWiredViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Add wired device
 */
public class AddDeviceWiredActivity extends BaseAddDeviceBindActivity<AddDeviceWiredViewModel> {

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> items = new ArrayList<>();
        // Marks this screen as step 2 of 3, with both values passed as strings.
        items.add(ListItemFactory.createAddCameraStepItem().setCurrentStep("2").setTotalStep("3"));
        items.add(ListItemFactory.createSubTitleItem().setTitleDescSource(R.string.tips_add_camera_wired).setTitleTextSource(R.string.title_cable_configuration));
        items.add(ListItemFactory.createSeperation(50));
        items.add(ListItemFactory.createListItem(ListItemType.ImageBig));
        items.add(ListItemFactory.createSeperation(50));
        ListItem next = ListItemFactory.createListItem(ListItemType.Button);
        // The button starts enabled because there is no input to check, and registering this
        // activity as its listener routes taps to onClickListItem.
        items.add(next.setEnable(true).setTitleTextSource(R.string.btn_wired_ready).setListener(this));
        return items;
    }


    @Override
    protected void getData() {

    }

    @Override
    public int getTitleSource() {
        return R.string.title_add_camera_wired;
    }


    @Override
    public boolean onClickListItem(View v, ListItem listItem) {
        // The base class gets the first chance at the click, and when it reports the click as
        // handled this screen does nothing more.
        if (super.onClickListItem(v, listItem))
            return true;
        if (listItem.getListItemType() == ListItemType.Button) {
            go2NextPage();
        }
        // Returns false even after navigating, so only the base class ever reports a click as
        // handled here.
        return false;
    }


    private void go2NextPage() {
        if (getCameraConnectingSharedViewModel().isUserLogined()) {
            activityHelper.go2Activity(AddDeviceConnectingActivity.class);
        } else {
            activityHelper.go2Activity(SaveCameraActivity.class);
        }
    }


}
