/*
 * Shows the add-device failure page, driven by the "error_type" intent extra, which defaults to 0.
 * The message, the title and whether a retry button appears all depend on that code. Code 105
 * hides the retry button and switches the labels to the already-bound wording. The rows get no
 * ids, so onClickListItem uses the item type to tell the two buttons apart. A Button retries, by
 * finishing for wired setups or going back to AddDeviceWirelessActivity otherwise. A LineButton
 * returns to the root activity.
 */
package com.dalsalix.view.activity.addDevice.wireless;

import android.view.View;

import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.base.BaseAddDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceWirelessSettingFailViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceWirelessSettingFailActivity extends BaseAddDeviceBindActivity<AddDeviceWirelessSettingFailViewModel> {
    private int error_type;

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        // Read before buildItemList and getTitleSource use it. A missing extra gives 0, which
        // takes the connection-type message branch.
        error_type = getIntent().getIntExtra("error_type", 0);
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> list = new ArrayList<>();
        list.add(ListItemFactory.createListItem(ListItemType.ImageBig)
                .setTitleIconSource(R.drawable.box_caveat));
        list.add(ListItemFactory.createListItem(ListItemType.TextView)
                .setEnable(Boolean.valueOf(true)).setTitleTextSource(getErrorMsgSource()));
        // A separator of 50 between the message and the buttons, and one of 20 between the two
        // buttons.
        list.add(ListItemFactory.createSeperation(50));
        // 105: the camera is already bound to another user, retrying makes no sense
        if (error_type != 105) {
            list.add(ListItemFactory.createListItem(ListItemType.Button)
                    .setEnable(Boolean.valueOf(true)).setTitleTextSource(R.string.retry).setListener(this)
                    .setBackgroundSource(Integer.valueOf(R.drawable.selector_btn_2)));
            list.add(ListItemFactory.createSeperation(20));
        }
        // The second button reads "finish" normally and "gotit" for code 105. Either way it leads
        // back to the root.
        list.add(ListItemFactory.createListItem(ListItemType.LineButton)
                .setEnable(Boolean.valueOf(true)).setTitleTextSource(error_type != 105 ? R.string.finish : R.string.gotit)
                .setListener(this).setBackgroundSource(Integer.valueOf(R.drawable.selector_btn_2_line)));
        return list;
    }

    private int getErrorMsgSource() {
        int msgId;
        // Codes of zero or less pick a message from the connection type and the device supplier
        // instead of the code.
        if (error_type <= 0) {
            if (getConnectType().isWiredConfig()) {
                msgId = R.string.tip_add_camera_check_network;
            } else {
                // HX devices get a message by setup mode, with AP setup giving fail_1 and other
                // modes giving fail_3. Other suppliers get fail_2.
                if (getDevice().getSupplier() == IP2PDevice.Supplier.HX) {
                    if (getConnectType().isAPConfig()) {
                        msgId = R.string.tips_add_camera_fail_1;
                    } else {
                        msgId = R.string.tips_add_camera_fail_3;
                    }
                } else {
                    msgId = R.string.tips_add_camera_fail_2;
                }
            }
        } else {
            // Positive codes map directly. For example, 9991 gives the data-format message, and an
            // unlisted code such as 200 falls back to the AP reset message, the same as 101.
            switch (error_type) {
                case 101:
                case 102:
                    msgId = R.string.tip_add_camera_ap_reset;
                    break;
                case -101:
                    msgId = R.string.tip_add_camera_check_network;
                    break;
                case 105:
                    msgId = R.string.tip_camera_exists;
                    break;
                case 9990:
                case 9991:
                case 9992:
                    msgId = R.string.tip_data_format_error;
                    break;
                default:
                    msgId = R.string.tip_add_camera_ap_reset;
                    break;
            }
        }
        return msgId;
    }

    @Override
    public int getTitleSource() {
        return error_type == 105 ? R.string.title_bind_other_user : R.string.title_add_camera_failed;
    }

    @Override
    public boolean onClickListItem(View v, ListItem listItem) {
        if (super.onClickListItem(v, listItem)) {
            return true;
        }
        // Each list holds at most one Button and exactly one LineButton, so the type alone
        // identifies which was tapped.
        if (listItem.getListItemType() == ListItemType.Button) {
            back2RetryPage();
        } else if (listItem.getListItemType() == ListItemType.LineButton) {
            back2Root();
        }
        return false;
    }


    private void back2RetryPage() {
        // Wired setup retries by closing just this page. Wireless setup pops back to the wireless
        // add-device page.
        if (getConnectType().isWiredConfig()) {
            finish();
        } else {
            activityHelper.back2Activity(AddDeviceWirelessActivity.class);
        }
    }

    private void back2Root() {
        activityHelper.back2Root();
    }

    @Override
    protected void getData() {

    }
}
