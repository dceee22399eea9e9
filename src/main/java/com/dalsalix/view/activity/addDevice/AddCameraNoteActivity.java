/*
 * Shows an instruction page for adding a camera, built as list items: a picture, a subtitle, a
 * startup tip, a "heard it" checkbox, a next button and a "did not hear" link. Clicks come back
 * through onClickListItem. The checkbox toggles its own enable flag, and that flag also gates the
 * next button, so the user must tick it before moving on. Next picks the following page from the
 * connection type the base class reports, while the not-heard link opens a reset-tip dialog.
 */
package com.dalsalix.view.activity.addDevice;

import android.content.DialogInterface;
import android.view.View;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindAddCameraNoteBinding;
import com.dalsalix.view.activity.addDevice.wired.AddDeviceWiredActivity;
import com.dalsalix.view.activity.addDevice.wireless.AddDeviceWirelessActivity;
import com.dalsalix.view.activity.addDevice.wireless.AddDeviceWirelessResetNoteActivity;
import com.dalsalix.view.base.BaseAddDeviceCustomBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddCameraNoteViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加摄像头说明
 */
public class AddCameraNoteActivity extends BaseAddDeviceCustomBindActivity<ActivityBindAddCameraNoteBinding, AddCameraNoteViewModel> {
    /**
     * Ids that let onClickListItem tell the list items apart; each item built below gets a
     * different one, so they must stay distinct.
     */
    public final int IMAGE_TOP = 1;
    public final int SUBTITLE = 2;
    public final int IMAGE_TIP = 3;
    public final int NEXT = 4;
    public final int HEAR = 5;
    public final int NOTHEAR = 6;

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> result = new ArrayList<>();

        int subTitle = R.string.tips_add_camera_wireless;
        result.add(
                ListItemFactory.createListItem(ListItemType.ImageBig)
                        .setId(IMAGE_TOP)
                        .setTitleIconSource(R.drawable.plugcamera)
                        .setBackgroundSource(R.drawable.gray_border)
                        .setLayoutParameters(new LayoutParameters()
                                .setMarginLeftRight(20)
                                .setPadding(20))
        );
        result.add(
                ListItemFactory.createSubTitleItem()
                        .setTitleDescSource(subTitle)
                        .setId(SUBTITLE)
        );
        result.add(
                ListItemFactory.createListItem(ListItemType.ImageBig)
                        .setTitleIconSource(R.drawable.wording_tip)
                        .setTitleTextSource(R.string.device_startup)
                        .setId(IMAGE_TIP)
        );

        // The checkbox uses its enable flag as its ticked state; it starts false, so the next
        // button begins blocked.
        result.add(
                ListItemFactory.createListItem(ListItemType.CheckBoxLeft)
                        .setEnable(false)
                        .setTitleTextSource(R.string.hear_started)
                        .setListener(this)
                        .setId(HEAR)
        );
        // result.get(3) is the checkbox above only because it is the fourth item added; inserting
        // or moving an earlier item would tie the button to the wrong item. The checkbox's enable
        // value is added as a source for this button's enabled state.
        result.add(
                ListItemFactory.createListItem(ListItemType.Button)
                        .setEnable(true)
                        .setTitleTextSource(R.string.next)
                        .setListener(this)
                        .setBackgroundSource(R.drawable.selector_btn_2)
                        .setId(NEXT)
                        .addEnableSourceBool(result.get(3).getEnable())
        );
        result.add(
                ListItemFactory.createListItem(ListItemType.SimpleButton)
                        .setTitleTextSource(R.string.btn_music_heard_not)
                        .setListener(this)
                        .setId(NOTHEAR)
        );
        return result;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_power_on;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_add_camera_note;
    }

    @Override
    protected void bindViewModel(ActivityBindAddCameraNoteBinding binding, AddCameraNoteViewModel viewModel) {
        // Exposes the activity as page and the view model to the layout's data binding.
        binding.setPage(this);
        binding.setViewModel(viewModel); 
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        // The base class gets the first chance at the click; if it consumes it, nothing below
        // runs.
        boolean handle = super.onClickListItem(view, listItem);
        if (handle) {
            return true;
        }

        // The enable value is checked again here, so a tap on next while the checkbox is unticked
        // does nothing.
        if (listItem.getId() == NEXT && listItem.getEnable().getValue()){
            go2NextPage();
        }
        if (listItem.getId() == HEAR) {
            // Flips the checkbox: false becomes true and unlocks next, and a second tap turns it
            // back.
            listItem.setEnable(!listItem.getEnable().getValue());
        } else if (listItem.getId() == NOTHEAR) {
            activityHelper.showYesNoDialogVertical(0, 2, getString(R.string.reset_tip_desc), getString(R.string.reset_tip_title), getString(R.string.got_it), null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
        }
        // Any click not taken by the base class is reported as handled, including ids that match
        // no branch.
        return true;
    }

    private void go2NextPage() {
        // Wireless, AP and QR code setups all continue to the wireless page and only wired setup
        // goes to the wired page; if no type matches, the tap leaves the user here.
        if (getConnectType().isWirelessConfig()) {
            go2WirelessActivity();
        } else if (getConnectType().isWiredConfig()) {
            go2WiredActivity();
        } else if (getConnectType().isAPConfig()) {
            go2WirelessActivity();
        } else if (getConnectType().isQRCodeConfig()) {
            go2WirelessActivity();
        }
    }

    private void go2WirelessActivity() {
        activityHelper.go2Activity(AddDeviceWirelessActivity.class);
    }

    private void go2ResetActivity() {
        activityHelper.go2Activity(AddDeviceWirelessResetNoteActivity.class);
    }

    private void go2WiredActivity() {
        activityHelper.go2Activity(AddDeviceWiredActivity.class);
    }

    private boolean selfTestHasAudioTip() {
        // True when the current uid's camera supports at least one of smartlink, audio or QR code
        // Wi-Fi setup.
        return getCameraModel().isSupportSmartlinkConfigWiFi(getUid()) || getCameraModel().isSupportAudioConfigWiFi(getUid()) || getCameraModel().isSupportQrCode(getUid());
    }


    @Override
    protected boolean needDevice() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after the base setup, then removes the bottom margin of the navigation layout.
        getLayoutNavigationParameters().setMarginBottom(0);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void observeLiveData() {
    }
}
