/*
 * Builds the camera password screen of the add-device flow: a read-only UID field, a password
 * field, a default-password checkbox, an error row and a Next button. After the adapter binds, two
 * observers keep the checkbox and the password in step. Checking the box fills in "admin", typing
 * anything else unchecks it, and every password change hides the error. Next stores the password
 * on the device and restarts its connection with auto-retry. It then either finishes (AP
 * configuration) or opens the connecting screen.
 */
package com.dalsalix.view.activity.addDevice;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.adapter.ListViewAdapter;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

import java.util.ArrayList;
import java.util.List;

public class SaveCameraActivity extends BaseAddDeviceBindActivity<BaseAddDeviceViewModel> {
    @Override
    public List<ListItem> buildItemList() {
        // Item order matters here, because the Button below reads its enable source by position
        // from this list.
        List<ListItem> listItemList = new ArrayList<>();
        listItemList.add(ListItemFactory.createNormalFieldRightItem()
                .setPlaceHolderSource(R.string.hint_input_camera_uid)
                .setTitleTextSource(R.string.lab_camera_uid)
                .setValue(getDevice().getUid())
                .setEnable(false)
                .setLayoutParameters(new LayoutParameters()
                .setPaddingLeftRight(25)));
        listItemList.add(ListItemFactory.createSeperation(5));
        // This password item lands at index 2 (UID at 0, separator at 1), which is the index the
        // Button uses for its enable source.
        listItemList.add(ListItemFactory.createPasswordFieldRightItem()
                .setPlaceHolderSource(R.string.hint_input_camera_password)
                .setTitleTextSource(R.string.lab_camera_password)
                .setLayoutParameters(new LayoutParameters()
                .setPaddingLeftRight(25)));
        listItemList.add(ListItemFactory.createSeperation(5));
        // The checkbox's enable flag doubles as its checked state; it starts false and is flipped
        // in onClickListItem.
        listItemList.add(ListItemFactory.createListItem(ListItemType.CheckBox)
                .setTitleTextSource(R.string.lab_camera_pwd_default)
                .setEnable(false)
                .setLayoutParameters(new LayoutParameters()
                        .setPaddingLeftRight(25))
                .setListener(this));
        listItemList.add(ListItemFactory.createSeperation(15));
        listItemList.add(ListItemFactory.createListItem(ListItemType.Error)
                .setLayoutParameters(new LayoutParameters()
                .setPaddingLeftRight(25)));
        listItemList.add(ListItemFactory.createSeperation(50));
        // the button is enabled by the password field's value
        listItemList.add(ListItemFactory.createListItem(ListItemType.Button)
                .setTitleTextSource(R.string.next)
                .setListener(this)
                .addEnableSource(listItemList.get(2).getValue())
                .setBackgroundSource(R.drawable.selector_btn_2));


        return listItemList;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_enter_camera_pwd;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void afterBindAdatper(ListViewAdapter mAdatper) {
        super.afterBindAdatper(mAdatper);
        // Checking the default box writes "admin" into the password field, which in turn fires the
        // password observer below.
        mAdatper.getItemByType(ListItemType.CheckBox).getEnable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                if (state) {
                    mAdapter.getItemByType(ListItemType.FieldPasswordRight).setValue("admin");
                }
            }
        });
        mAdatper.getItemByType(ListItemType.FieldPasswordRight).getValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // Any value other than the default unchecks the box, so a custom password clears
                // the default flag.
                if (!value.equals("admin")) {
                    mAdapter.getItemByType(ListItemType.CheckBox).setEnable(false);
                }
                // Runs on every password change, including the one triggered by the checkbox, so a
                // stale error disappears as soon as the value changes.
                hideError();
            }
        });
    }

    /**
     * The password item, whose value setNewPassword reads.
     */
    private ListItem getMainItem() {
        return mAdapter.getItemByType(ListItemType.FieldPasswordRight);
    }


    @Override
    public boolean onClickListItem(View v, ListItem item) {
        // If the base class consumed the click, stop here.
        if (super.onClickListItem(v, item)) return true;

        if (item.getListItemType() == ListItemType.CheckBox) {
            // Toggles the checked state; a true value triggers the observer that fills in the
            // default password.
            item.setEnable(!(boolean) item.getEnable().getValue());
        } else if (item.getListItemType() == ListItemType.Button) {
            doClickNext(item);
        }

        return false;
    }

    private void doClickNext(ListItem item) {
        // The Button's enable state follows the password field; when it is false, an error asks
        // for a password instead of proceeding.
        if ((boolean) item.getEnable().getValue() == false) {
            showError(getString(R.string.tip_enter_pwd));
        } else {
            setNewPassword();
            go2ConnectingPage();
        }
    }

    private void go2ConnectingPage() {
        // In AP configuration the flow returns to the previous screen by finishing; otherwise it
        // moves on to the connecting screen.
        if (getConnectType().isAPConfig())
            finish();
        else
            activityHelper.go2Activity(AddDeviceConnectingActivity.class);
    }

    private void setNewPassword() {
        // Stores the typed password on the shared device, then stops and restarts its connection
        // with auto-retry so the next attempt runs with that password.
        getDevice().setPassword((String) getMainItem().getValue().getValue());
        DeviceCtrl.getInstance().stop(getDevice().getUid());
        DeviceCtrl.getInstance().startWithAutoRetry(getDevice().getUid());
    }
}
