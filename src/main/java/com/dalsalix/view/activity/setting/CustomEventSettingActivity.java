/*
 * Builds the advanced alarm settings screen for a bound device as a list of link rows, and keeps
 * each row's value text in step with the device. A row appears only when the device reports
 * support for its feature. getData asks the view model's actions for the current settings, using
 * the same feature checks as buildItemList. The observers in observeLiveData then write each
 * result into the row found by its id. Tapping a row opens its editing screen for a result, and
 * any return from those screens triggers a full re-fetch so the summaries show what was saved.
 */
package com.dalsalix.view.activity.setting;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.EmailInfo;
import com.dalsalix.bean.action.actionResponseModel.FtpInfo;
import com.dalsalix.bean.action.actionResponseModel.GuardAreaModel;
import com.dalsalix.commonlib.R;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.viewmodel.activity.setting.CustomEventSettingViewModel;

import java.util.ArrayList;
import java.util.List;

public class CustomEventSettingActivity extends BaseDeviceBindActivity<CustomEventSettingViewModel> {

    /**
     * Row ids for the adapter. The same values are passed as request codes when a row's editor is
     * opened, so each must stay unique among the rows.
     */
    private static final int CUSTOMEVENTSETTING_MOTIONALERTS_SENS = 1;
    private static final int CUSTOMEVENTSETTING_MOTIONALERTS_AREA = 2;
    private static final int CUSTOMEVENTSETTING_MOTIONALERTS_SCHEDULE = 3;
    private static final int CUSTOMEVENTSETTING_SETTING_EMAIL = 4;
    private static final int CUSTOMEVENTSETTING_SETTING_FTP = 5;

    @Override
    public int getTitleSource() {
        return R.string.title_advance_setting;
    }

    @Override
    public List<ListItem> buildItemList() {
        ListItem item;
        List<ListItem> items = new ArrayList<>();
        // Block separator opening the motion-alert group.
        items.add(ListItemFactory.createSeperation(18, R.color.lightestgray));
        // The sensitivity row is added unconditionally, matching getData, which always requests
        // sensitivity.
        items.add(ListItemFactory.createListItem(ListItemType.Link)
                .setTitleTextSource(R.string.title_motion_senstivity)
                .setHasValue(true)
                .setId(CUSTOMEVENTSETTING_MOTIONALERTS_SENS)
                .setListener(this)
                .setHasValue(true)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(20)));
        items.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 20, 20));
        //area setting
        if (getP2PDevice().getFeatureSupport().isSupportGuardAreaSetting()) {
            items.add(ListItemFactory.createListItem(ListItemType.Link)
                    .setTitleTextSource(R.string.title_camera_setting_alarm_area)
                    .setHasValue(true)
                    .setId(CUSTOMEVENTSETTING_MOTIONALERTS_AREA)
                    .setListener(this)
                    .setHasValue(true)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(20)));
            items.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 20, 20));
        }
        //arm schedule
        if (getP2PDevice().getFeatureSupport().isSupportGuardSchduleSetting()) {
            items.add(ListItemFactory.createListItem(ListItemType.Link)
                    .setTitleTextSource(R.string.title_camera_setting_alarm_schedule)
                    .setHasValue(true)
                    .setId(CUSTOMEVENTSETTING_MOTIONALERTS_SCHEDULE)
                    .setListener(this)
                    .setHasValue(true)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(20)));
            items.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 20, 20));
        }
        // drop trailing separators
        while (items.get(items.size() - 1).getListItemType() == ListItemType.Header) {
            items.remove(items.size() - 1);
        }
        // Block separator opening the notification group of email and FTP rows.
        item = ListItemFactory.createSeperation(18, R.color.lightestgray);
        items.add(item);

        if (getP2PDevice().getFeatureSupport().isSupportEmailAlert()) {
            items.add(ListItemFactory.createListItem(ListItemType.Link)
                    .setTitleTextSource(R.string.title_camera_setting_mail)
                    .setHasValue(true)
                    .setId(CUSTOMEVENTSETTING_SETTING_EMAIL)
                    .setListener(this)
                    .setHasValue(true)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(20)));
            items.add(ListItemFactory.createSeperation(1, R.color.lightestgray, 20, 20));
        }
        // The FTP row gets no trailing separator because no row can follow it.
        if (getP2PDevice().getFeatureSupport().isSupportFtp()) {
            items.add(ListItemFactory.createListItem(ListItemType.Link)
                    .setTitleTextSource(R.string.title_camera_setting_ftp)
                    .setHasValue(true)
                    .setId(CUSTOMEVENTSETTING_SETTING_FTP)
                    .setListener(this)
                    .setHasValue(true)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(20)));
        }

        // Second trim. With email supported but FTP not, it removes the email row's thin
        // separator. With neither supported, it removes the block separator added above.
        while (items.get(items.size() - 1).getListItemType() == ListItemType.Header) {
            items.remove(items.size() - 1);
        }

        return items;

    }

    @Override
    protected void initView() {
        // Base setup runs first. The list background is then set to the separators' own color.
        super.initView();
        getLayoutNavigationParameters().setMarginBottom(10);
        getLayoutParameters().setListViewBackgroundColorSource(R.color.lightestgray);
    }

    @Override
    protected void getData() {
        // Sensitivity is fetched unconditionally, and every other fetch repeats the feature check
        // used when building the list. This also runs again each time an editor screen returns.
        mViewModel.getMotionAlertSensitivityAction().get();
        if (getP2PDevice().getFeatureSupport().isSupportEmailAlert())
            mViewModel.getEmailSettingAction().get();
        if (getP2PDevice().getFeatureSupport().isSupportFtp())
            mViewModel.getFtpSettingAction().get();
        if (getP2PDevice().getFeatureSupport().isSupportGuardSchduleSetting()) {
            mViewModel.getGuardScheduleSettingAction().get();
        }
        if (getP2PDevice().getFeatureSupport().isSupportGuardAreaSetting()) {
            mViewModel.getGuardAreaSettingAction().get();
        }
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getMotionAlertSensitivityAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
            @Override
            public void onChanged(DeviceResponseData<Integer> data) {
                // Each observer looks up its row by id and returns on null, which skips devices
                // where that row was not built.
                ListItem listItem = mAdapter.getItemById(CUSTOMEVENTSETTING_MOTIONALERTS_SENS);
                if (listItem == null) return;
                // The returned level indexes the localized sensitivity array directly, so a value
                // of 0 shows its first entry. The level must lie within the array's bounds.
                listItem.setValue(getResources().getStringArray(R.array.motion_detection_sensitivity)[data.getData()]);
            }
        });
        mViewModel.getMotionAlertSensitivityAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                ListItem listItem = mAdapter.getItemById(CUSTOMEVENTSETTING_MOTIONALERTS_SENS);
                if (listItem == null) return;
                // A failed fetch blanks the value so no stale level remains. Other states leave
                // the row unchanged.
                if (state.isFailed()) {
                    listItem.setValue("");
                }
            }
        });
        mViewModel.getEmailSettingAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<EmailInfo>>() {
            @Override
            public void onChanged(DeviceResponseData<EmailInfo> data) {
                ListItem listItem = mAdapter.getItemById(CUSTOMEVENTSETTING_SETTING_EMAIL);
                if (listItem == null) return;
                // Only the first recipient address is shown as the row's summary.
                listItem.setValue(data.getData().getStrTo()[0]);
            }
        });
        mViewModel.getFtpSettingAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<FtpInfo>>() {
            @Override
            public void onChanged(DeviceResponseData<FtpInfo> data) {
                ListItem listItem = mAdapter.getItemById(CUSTOMEVENTSETTING_SETTING_FTP);
                listItem.setValue(data.getData().getStrSvr());
            }
        });

        mViewModel.getGuardScheduleSettingAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<DeviceScheduleModel>>() {
            @Override
            public void onChanged(DeviceResponseData<DeviceScheduleModel> data) {
                ListItem listItem = mAdapter.getItemById(CUSTOMEVENTSETTING_MOTIONALERTS_SCHEDULE);
                if (listItem == null) return;
                // Summarises the schedule as either the full-time label or the custom label rather
                // than listing its periods.
                listItem.setValue(data.getData().isFullTimeType() ? getString(R.string.tips_eventtime_fulltime_title) : getString(R.string.option_search_custom));
            }
        });
        mViewModel.getGuardAreaSettingAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<GuardAreaModel>>() {
            @Override
            public void onChanged(DeviceResponseData<GuardAreaModel> data) {
                ListItem listItem = mAdapter.getItemById(CUSTOMEVENTSETTING_MOTIONALERTS_AREA);
                if (listItem == null) return;
                // The area type is used as an index into the localized area-type array, as with
                // sensitivity.
                listItem.setValue(getResources().getStringArray(R.array.guard_area_type)[data.getData().getAreaType()]);
            }
        });
    }

    @Override
    public boolean onClickListItem(View view, ListItem item) {
        // Returns early when the base class consumes the click. Otherwise this method reports the
        // click as handled for every item, including ones that match no branch below.
        if (super.onClickListItem(view, item)) return true;
        if (item.getId() == CUSTOMEVENTSETTING_MOTIONALERTS_SENS) {
            // The row id doubles as the request code, which onActivityResult does not inspect.
            activityHelper.go2ActivityForResult(SensitivitySettingActivity.class, item.getId());
        } else if (item.getId() == CUSTOMEVENTSETTING_SETTING_EMAIL) {
            activityHelper.go2ActivityForResult(MailSettingActivity.class, item.getId());

        } else if (item.getId() == CUSTOMEVENTSETTING_SETTING_FTP) {
            activityHelper.go2ActivityForResult(FtpSettingActivity.class, item.getId());

        } else if (item.getId() == CUSTOMEVENTSETTING_MOTIONALERTS_AREA) {
            activityHelper.go2ActivityForResult(GuardAreaSettingActivity.class, item.getId());

        } else if (item.getId() == CUSTOMEVENTSETTING_MOTIONALERTS_SCHEDULE) {
            activityHelper.go2ActivityForResult(GuardScheduleSettingActivity.class, item.getId());
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-fetches every supported setting regardless of request or result code, so even
        // cancelling an editor triggers a reload.
        super.onActivityResult(requestCode, resultCode, data);
        getData();
    }
}
