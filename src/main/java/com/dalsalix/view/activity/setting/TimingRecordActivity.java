/*
 * Shows the timed recording duration and schedule as two link rows and opens the matching editor
 * page on click. getData requests both values, and the observers in observeLiveData write the
 * duration in minutes and the schedule description into the rows found by their ids.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.viewmodel.activity.setting.TimingRecordViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 录像定时设置界面
 */
public class TimingRecordActivity extends BaseDeviceBindActivity<TimingRecordViewModel> {
    /**
     * Row ids used both to place results into the rows and to dispatch clicks.
     */
    private static final int TIMINGRECORD_DURATION = 0;
    private static final int TIMINGRECORD_SCHEDULE = 1;

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> listItems = new ArrayList<>();

        listItems.add(ListItemFactory.createLinkListItem()
                .setTitleTextSource(R.string.lab_record_timing_duration)
                .setId(TIMINGRECORD_DURATION)
                .setHasValue(true)
                .setListener(this));
        listItems.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));

        listItems.add(ListItemFactory.createLinkListItem()
                .setTitleTextSource(R.string.lab_record_timing_time)
                .setId(TIMINGRECORD_SCHEDULE)
                .setHasValue(true)
                .setListener(this));
        listItems.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 15, 15));
        return listItems;
    }

    @Override
    protected void getData() {
        mViewModel.getTimingRecordScheduleAction().get();
        mViewModel.getTimingRecordDurationAction().get();
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_record_timing;
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();
        mViewModel.getTimingRecordDurationAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
            @Override
            public void onChanged(DeviceResponseData<Integer> integerDeviceResponseData) {
                showDuration(integerDeviceResponseData.getData());
            }
        });
        mViewModel.getTimingRecordScheduleAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<DeviceScheduleModel>>() {
            @Override
            public void onChanged(DeviceResponseData<DeviceScheduleModel> deviceScheduleResponseDataDeviceResponseData) {
                // The schedule row shows the description text produced by the schedule model.
                mAdapter.getItemById(TIMINGRECORD_SCHEDULE).setValue(deviceScheduleResponseDataDeviceResponseData.getData().getScheduleDesc());
            }
        });
    }

    /**
     * A duration of zero or less leaves the row value unchanged. Otherwise it is formatted as the
     * number, a space and the short minutes text; for example, 30 becomes "30" followed by that
     * text.
     */
    private void showDuration(int duration) {
        if (duration > 0) {
            mAdapter.getItemById(TIMINGRECORD_DURATION).setValue(String.format("%d %s", duration, getString(R.string.short_minutes)));
        }
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        if(super.onClickListItem(view, listItem)){
            return true;
        }
        // Clicks open the duration or schedule editing page, and the method returns true for any
        // row the base class did not take.
        if (listItem.getId() == TIMINGRECORD_DURATION) {
            activityHelper.go2Activity(TimingRecordDurationSettingActivity.class);
        } else if (listItem.getId() == TIMINGRECORD_SCHEDULE) {
            activityHelper.go2Activity(TimingRecordTimeSettingActivity.class);
        }
        return true;
    }
}
