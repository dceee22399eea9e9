/*
 * Builds a list of six settings rows, with a separator after each one, including the last. Four
 * rows are links that open other settings pages, and two are toggles for mirror and flip. getData
 * reads both toggle states from the device, and the result observers set each row's enable state
 * by id. A click first goes to the superclass; otherwise a toggle flips its row and sends the new
 * state, and a link opens its page.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.OtherSettingViewModel;

import java.util.ArrayList;
import java.util.List;

public class OtherSettingActivity extends BaseDeviceBindActivity<OtherSettingViewModel> {

    /**
     * Used as ListItem ids, both to find rows through the adapter and to pick the branch in
     * onClickListItem; each row needs a distinct value.
     */
    private static final int OTHER_SETTING_TIME_SETTING = 1;
    private static final int OTHER_SETTING_AUDIO_SETTING = 2;
    private static final int OTHER_SETTING_MIRROR_SETTING = 3;
    private static final int OTHER_SETTING_FLIP_SETTING = 4;
    private static final int OTHER_SETTING_SD_CARD = 5;
    private static final int OTHER_SETTING_INFO = 6;

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> itemList = new ArrayList<ListItem>();
        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.title_camera_setting_time)
                .setId(OTHER_SETTING_TIME_SETTING)
                .setListener(this));
        // The same separator follows every row, the last one included.
        itemList.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.title_camera_setting_audio)
                .setId(OTHER_SETTING_AUDIO_SETTING)
                .setListener(this));
        itemList.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        itemList.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_camera_setting_other_mirror)
                .setId(OTHER_SETTING_MIRROR_SETTING)
                .setListener(this));
        itemList.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        itemList.add(ListItemFactory.createListItem(ListItemType.ToggleBox)
                .setTitleTextSource(R.string.lab_camera_setting__other_flip)
                .setId(OTHER_SETTING_FLIP_SETTING)
                .setListener(this));
        itemList.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.lab_camera_setting_other_sdcard)
                .setId(OTHER_SETTING_SD_CARD)
                .setListener(this));
        itemList.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        itemList.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.lab_camera_setting_other_info)
                .setId(OTHER_SETTING_INFO)
                .setListener(this));
        itemList.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        return itemList;
    }

    @Override
    protected void getData() {
        // Both toggle states are requested together; each result lands in its own observer below.
        mViewModel.getMirroStateAction().get();
        mViewModel.getFlipStateAction().get();
    }


    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_other;
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        mViewModel.getMirroStateAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<Boolean>>() {
            @Override
            public void onChanged(DeviceResponseData<Boolean> booleanDeviceResponseData) {
                // The row is found by its id and its enable value becomes the device's mirror
                // state.
                mAdapter.getItemById(OTHER_SETTING_MIRROR_SETTING).setEnable(booleanDeviceResponseData.getData());
            }
        });
        mViewModel.getFlipStateAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<Boolean>>() {
            @Override
            public void onChanged(DeviceResponseData<Boolean> booleanDeviceResponseData) {
                mAdapter.getItemById(OTHER_SETTING_FLIP_SETTING).setEnable(booleanDeviceResponseData.getData());
            }
        });
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        // The superclass gets the first chance at the click; if it consumes the click, none of the
        // branches below run.
        if (super.onClickListItem(view, listItem)) {
            return true;
        }

        if (listItem.getId() == OTHER_SETTING_MIRROR_SETTING) {
            // The row flips before the request is sent, so the UI changes at once; for example, a
            // row showing true shows false and sends false.
            Boolean isOn = !(Boolean) listItem.getEnable().getValue();
            listItem.getEnable().setValue(isOn);
            mViewModel.getMirroStateAction().set(isOn);
        } else if (listItem.getId() == OTHER_SETTING_FLIP_SETTING) {
            Boolean isOn = !(Boolean) listItem.getEnable().getValue();
            listItem.getEnable().setValue(isOn);
            mViewModel.getFlipStateAction().set(isOn);
        } else if (listItem.getId() == OTHER_SETTING_TIME_SETTING) {
            //时间设置
            activityHelper.go2Activity(TimeSettingActivity.class);
        } else if (listItem.getId() == OTHER_SETTING_AUDIO_SETTING) {
            //声音设置
            activityHelper.go2Activity(AudioSettingActivity.class);
        } else if (listItem.getId() == OTHER_SETTING_SD_CARD) {
            //存储设置
            activityHelper.go2Activity(SDCardSettingActivity.class);
        } else if (listItem.getId() == OTHER_SETTING_INFO) {
            //设备信息
            activityHelper.go2Activity(DeviceInfoActivity.class);
        }
        // The click always counts as handled, even when the id matches no branch.
        return true;
    }
}
