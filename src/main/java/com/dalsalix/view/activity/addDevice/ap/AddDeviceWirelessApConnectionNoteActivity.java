/*
 * Shows an instruction page on switching the camera into AP mode, with an image, text, a tip
 * image, a "heard it" checkbox and a Next button. Items get the ids 1 to 5, which onClickListItem
 * uses to tell the checkbox and the button apart. Clicking the checkbox flips its enable value.
 * Next goes on to the AP wireless setting screen only when its enable value is true. The layout is
 * data-bound with this page and the view model.
 */
package com.dalsalix.view.activity.addDevice.ap;

import android.view.View;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindAddDeviceWirelssApConnectionNoteBinding;
import com.dalsalix.component.VideoPlayer;
import com.dalsalix.view.base.BaseAddDeviceCustomBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.addDevice.AddDeviceWirelessApConnectionNoteViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceWirelessApConnectionNoteActivity extends BaseAddDeviceCustomBindActivity<ActivityBindAddDeviceWirelssApConnectionNoteBinding, AddDeviceWirelessApConnectionNoteViewModel> {

    /**
     * Consecutive ids, 1 to 5, attached to the list items; only HEAR and NEXT are checked on
     * click.
     */
    public final int IMAGE_TOP = 1;
    public final int SUBTITLE = IMAGE_TOP + 1;
    public final int IMAGE_TIP = SUBTITLE + 1;
    public final int HEAR = IMAGE_TIP + 1;
    public final int NEXT = HEAR + 1;

    @Override
    public int getTitleSource() {
        return R.string.title_add_camera;
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> itemList = new ArrayList<>();
        itemList.add(ListItemFactory.createListItem(ListItemType.ImageBig)
                .setTitleIconSource(R.drawable.img_reset)
                .setBackgroundSource(R.drawable.gray_border)
                .setLayoutParameters(new LayoutParameters().setMarginLeftRight(20).setPadding(20))
                .setId(IMAGE_TOP));
        itemList.add(ListItemFactory.createSubTitleItem()
                .setTitleDescSource(R.string.tip_switch_ap_mode)
                .setId(SUBTITLE));
        itemList.add(ListItemFactory.createListItem(ListItemType.ImageBig)
                .setTitleIconSource(R.drawable.wording_tip)
                .setTitleTextSource(R.string.device_sound_di)
                .setId(IMAGE_TIP));
        // The checkbox starts unchecked, with its enable value false, and that value is toggled on
        // each click.
        itemList.add(ListItemFactory.createListItem(ListItemType.CheckBoxLeft)
                .setEnable(false)
                .setTitleTextSource(R.string.hear_started)
                .setListener(this)
                .setId(HEAR));
        itemList.add(ListItemFactory.createListItem(ListItemType.Button)
                .setEnable(true)
                .setTitleTextSource(R.string.next)
                .setListener(this)
                .setBackgroundSource(R.drawable.selector_btn_2)
                .setId(NEXT)
                .addEnableSourceBool(itemList.get(itemList.size() - 1).getEnable()));
        return itemList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_add_device_wirelss_ap_connection_note;
    }

    @Override
    protected void bindViewModel(ActivityBindAddDeviceWirelssApConnectionNoteBinding binding, AddDeviceWirelessApConnectionNoteViewModel viewModel) {
        binding.setPage(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        if(super.onClickListItem(view, item)){
            return true;
        }
        if (item.getId() == NEXT) {
            // Next acts only when its enable value is true, so it does nothing until that value
            // allows it.
            if((boolean)item.getEnable().getValue()) {
                resetSuccess();
            }
        }
        else if(item.getId()==HEAR){
            item.setEnable(!(boolean)item.getEnable().getValue());
        }
        // Returns false even after handling NEXT or HEAR.
        return false;
    }

    private void playResetVideo() {
        VideoPlayer videoPlayer = new VideoPlayer();
        // The video URL comes from the camera model for the current device, and the system player
        // plays it.
        videoPlayer.setVideoUrl(getCameraModel().getApConnectionVideoUrl(getDevice()));
        videoPlayer.playVideoBySystemPlayer();
    }

    private void resetSuccess() {
        activityHelper.go2Activity(AddDeviceApWirelessSettingActivity.class);
    }

    @Override
    protected boolean needDevice() {
        return false;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after the base setup, then sets the navigation layout's bottom margin to 0.
        getLayoutNavigationParameters().setMarginBottom(0);
    }
}
