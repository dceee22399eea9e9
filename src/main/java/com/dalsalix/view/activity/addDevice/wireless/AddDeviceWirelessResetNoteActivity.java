/*
 * Shows the reset-instructions page of the wireless add-device flow and decides where to go once
 * the user says the reset worked. buildItemList creates a fixed list of rows: an image, an AP-mode
 * tip, a sound tip, a "heard it" check box and a next button whose enable state follows the check
 * box. Clicks toggle the check box, or on an enabled next button run resetSuccess. resetSuccess
 * may first jump back to NavigatorBindActivity, then always calls resetFinish. resetFinish
 * restarts the device connection from the shared connecting view model and closes the page;
 * confirming the dialog from showTipDialog leads there too.
 */
package com.dalsalix.view.activity.addDevice.wireless;

import android.content.DialogInterface;
import android.view.View;

import com.dalsalix.bean.device.DeviceCtrl;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindAddDeviceWirelssResetNoteBinding;
import com.dalsalix.component.VideoPlayer;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.view.base.BaseAddDeviceCustomBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceWirelessResetNoteViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceWirelessResetNoteActivity extends BaseAddDeviceCustomBindActivity<ActivityBindAddDeviceWirelssResetNoteBinding, AddDeviceWirelessResetNoteViewModel> {


    /**
     * Row ids set through setId and matched in onClickListItem to tell the check box and the next
     * button apart, so each value must stay distinct.
     */
    public final int
            IMAGE_TOP = 1,
            SUBTITLE = 2,
            IMAGE_TIP = 3,
            HEAR = 4,
            NEXT = 5;

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> itemList = new ArrayList<>();
        int tipTitle = R.string.tip_switch_ap_mode;
        // Large reset image with 20 left/right margin and 20 padding inside a gray border.
        itemList.add(ListItemFactory.createListItem(ListItemType.ImageBig)
                .setTitleIconSource(R.drawable.img_reset).setBackgroundSource(R.drawable.gray_border)
                .setLayoutParameters(new LayoutParameters().setMarginLeftRight(Integer.valueOf(20)).setPadding(Integer.valueOf(20))).setId(IMAGE_TOP));

        itemList.add(ListItemFactory.createSubTitleItem().setTitleDescSource(tipTitle).setId(SUBTITLE));
        itemList.add(ListItemFactory.createListItem(ListItemType.ImageBig).setTitleIconSource(R.drawable.wording_tip).setTitleTextSource(R.string.device_sound_di).setId(IMAGE_TIP));

        // The check box starts unticked (enable false), which keeps the next button disabled at
        // first. It must stay the fourth add, because the button reads its state through
        // itemList.get(3).
        itemList.add(ListItemFactory.createListItem(ListItemType.CheckBoxLeft)
                .setEnable(Boolean.valueOf(false)).setTitleTextSource(R.string.hear_started).setListener(this).setId(HEAR));
        // the "next" button is enabled only while the "heard it" check box is ticked
        itemList.add(ListItemFactory.createListItem(ListItemType.Button).setEnable(Boolean.valueOf(true)).setTitleTextSource(R.string.btn_reset_success).setListener(this).setBackgroundSource(Integer.valueOf(R.drawable.selector_btn_2)).setId(NEXT)
                .addEnableSourceBool(itemList.get(3).getEnable()));
        return itemList;
    }


    @Override
    public int getTitleSource() {
        return R.string.title_camera_reset;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Drops the bottom margin that the base class's navigation layout parameters would
        // otherwise apply.
        getLayoutNavigationParameters().setMarginBottom(0);
    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected boolean needDevice() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_add_device_wirelss_reset_note;
    }

    @Override
    protected void bindViewModel(ActivityBindAddDeviceWirelssResetNoteBinding binding, AddDeviceWirelessResetNoteViewModel viewModel) {
        binding.setPage(this);
        binding.setViewModel(viewModel);
    }


    @Override
    public boolean onClickListItem(View v, ListItem listItem) {
        // The base class gets the click first, and if it reports the click as handled nothing
        // below runs.
        if (super.onClickListItem(v, listItem)) {
            return true;
        }
        if (listItem.getId() == NEXT) {
            // A tap on a disabled next button does nothing.
            if (listItem.getEnable().getValue()) {
                resetSuccess();
            }
        }else if(listItem.getId()==HEAR){
            // Flips the check box's enable value, which also flips the next button's state through
            // the source added in buildItemList.
            listItem.setEnable(!listItem.getEnable().getValue());
        }
        return false;
    }

    private void playResetVideo() {
        VideoPlayer player = new VideoPlayer();
        player.setVideoUrl(getCameraModel().getResetVideoUrl(getDevice()));
        player.playVideoBySystemPlayer();
    }

    /**
     * Returns to NavigatorBindActivity only when the device is already known, but resetFinish runs
     * in both cases.
     */
    private void resetSuccess() {
        if (checkDeviceExists()) {
            activityHelper.back2Activity(NavigatorBindActivity.class);
        }
        resetFinish();
    }

    private boolean checkDeviceExists() {
        // With no device in the shared view model there is nothing to match, so the result is
        // false. An empty device list also gives false.
        if (getCameraConnectingSharedViewModel().getDevice() != null) {
            List<Device> devices = DeviceManager.getAllDevice();
            // Linear scan comparing uids with equals; the first match ends the search.
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getUid().equals(getCameraConnectingSharedViewModel().getDevice().getUid())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void showTipDialog() {
        String msg;
        // The default-AP reset message is chosen only when the camera supports smartlink Wi-Fi
        // setup and not audio setup. For example, smartlink true with audio true gives the general
        // reset message.
        if (getCameraModel().isSupportSmartlinkConfigWiFi(getDevice().getUid())
                && !getCameraModel().isSupportAudioConfigWiFi(getDevice().getUid())) {
            msg = getString(R.string.tip_add_camera_defaultap_reset_dialog);
        } else {
            msg = getString(R.string.tip_add_camera_reset_dialog);
        }
        // Only the confirming button gets a listener; it ends the page through resetFinish.
        activityHelper.showYesNoDialog(msg, false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetFinish();
            }
        });
    }

    private void resetFinish() {
        // The connection is stopped and then started with auto retry only when the shared view
        // model holds a device. Without one, the page just finishes.
        if (getCameraConnectingSharedViewModel().getDevice() != null) {
            String uid = getCameraConnectingSharedViewModel().getDevice().getUid();
            DeviceCtrl.getInstance().stop(uid);
            DeviceCtrl.getInstance().startWithAutoRetry(uid);
        }
        finish();
    }
}
