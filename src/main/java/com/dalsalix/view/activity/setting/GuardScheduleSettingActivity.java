/*
 * Shows and edits a device's alarm schedule as a list: a header row choosing full-time or custom,
 * then, for custom, one row per schedule entry. The list is seeded by buildItemList, and
 * refreshList rebuilds everything after the first three rows whenever schedule data arrives.
 * Header clicks open a two-option menu, and row clicks toggle, delete or edit an entry. Edits
 * change the view model's schedule model in place and then call setCustomTime to send it to the
 * device. Each entry carries a seven-bit weekday mask, and the masks of other entries decide which
 * days the edit popup disables and whether a new entry may be added.
 */
package com.dalsalix.view.activity.setting;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityListLinearBindingPageBinding;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.adapter.SingleSelectItemListAdapter;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.GuardScheduleListItem;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.viewbind.ScheduleSettingViewBind;
import com.dalsalix.viewmodel.activity.setting.GuardScheduleSettingViewModel;
import com.dalsalix.widget.dialog.TwsPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class GuardScheduleSettingActivity extends BaseDeviceBindActivity<GuardScheduleSettingViewModel> implements AdapterView.OnItemClickListener, ScheduleSettingViewBind.ScheduleEditViewClickListener {
    private static final String TAG = "GuardScheduleSetting";
    /**
     * Header menu, built on first use and reused afterwards together with itemAdapter.
     */
    private PopupWindow popupWindow;
    private SingleSelectItemListAdapter itemAdapter;
    ScheduleSettingViewBind scheduleSettingViewBind;

    /**
     * Entry editor popup, created once with scheduleSettingViewBind and reloaded with new data
     * each time it opens again.
     */
    TwsPopupWindow popupEditWindow;

    @Override
    protected void getData() {
        mViewModel.getSetting();
    }

    @Override
    protected void observeLiveData() {
        // Any finished read, successful or not, also stops the pull-to-refresh spinner.
        mViewModel.getProcessStateMutableLiveData().observe(this, callbackState -> {
            if (callbackState == Callback.CallbackState.Processing) {
                activityHelper.showLoadingProgress();
            } else {
                activityHelper.dismissLoadingProgress();
                getViewDataBinding().swipeLayout.setRefreshing(false);
                if (callbackState == Callback.CallbackState.Failed) {
                    ToastUtil.showToast(GuardScheduleSettingActivity.this, getString(R.string.tips_request_failed));
                }
            }
        });

        mViewModel.getProcessSetMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (callbackState == Callback.CallbackState.Failed) {
                        ToastUtil.showToast(GuardScheduleSettingActivity.this, getString(R.string.tips_request_failed));
                    } else if (callbackState == Callback.CallbackState.Success) {
                        ToastUtil.showToast(GuardScheduleSettingActivity.this, getString(R.string.toast_setting_succ));
                    }
                }
            }
        });
        mViewModel.getCache().getDeviceAlarmScheduleLiveData().observe(this, new Observer<DeviceResponseData<DeviceScheduleModel> >() {
            @Override
            public void onChanged(DeviceResponseData<DeviceScheduleModel> mDeviceScheduleModel) {
                activityHelper.dismissLoadingProgress();
                getViewDataBinding().swipeLayout.setRefreshing(false);
                refreshList(mDeviceScheduleModel.getData());
            }
        });
    }

    private void refreshList(DeviceScheduleModel model) {
        getViewDataBinding().swipeLayout.setRefreshing(false);
        // Keeps the three rows from buildItemList (top separator, header, separator) and drops all
        // previous schedule rows before rebuilding them.
        while (mAdapter.getData().size() > 3) {
            mAdapter.getData().remove(mAdapter.getData().size() - 1);
        }
        // Index 1 is the header row; its value shows custom for schedule type 1 and full-time for
        // any other type.
        mAdapter.getItem(1).setValue(getString(model.getScheduleType() == 1 ? R.string.option_search_custom : R.string.tips_eventtime_fulltime_title));

        if (model.getScheduleType() == 1) {
            mAdapter.getData().add(ListItemFactory.createSeperation(10, R.color.lightestgray));
            mAdapter.getData().add(ListItemFactory.createSubTitleItem().setTitleDescSource(R.string.title_eventtime_customtime).setDescTextColor(R.color.lightestgray)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(13)));
            mAdapter.getData().add(ListItemFactory.createSeperation(2, R.color.lightestgray));
            // ORs every entry's weekday mask; when all seven low bits are set (0x7F), e.g. entries
            // with 0x1F and 0x60, the add button turns gray.
            byte weekdays = 0;
            for (ScheduleItem scheduleItem : model.getScheduleItemList()) {
                weekdays |= scheduleItem.getWeek();
                GuardScheduleListItem schListItem = (GuardScheduleListItem) ListItemFactory.createGuardScheduleListItem().loadFromScheduleItem(scheduleItem).setListener(GuardScheduleSettingActivity.this);
                // Rows use display type 1 when the device supports setting schedule state and type
                // 2 otherwise, while the header uses 0.
                if (getP2PDevice().getFeatureSupport().isSupportSetScheduleState()) {
                    schListItem.setDisplayType(1);
                } else {
                    schListItem.setDisplayType(2);
                }
                mAdapter.getData().add(schListItem);
            }
            Button btnAdd = mAdapter.getFooterLayout().findViewById(R.id.btn_add_schedule);
            btnAdd.setBackgroundResource(weekdays == 0X7F ? R.drawable.button_gray_bg : R.drawable.ripple_bg_primary);
        }
        mAdapter.notifyDataSetChanged();
        // The add-schedule footer is visible only for the custom type.
        mAdapter.getFooterLayout().setVisibility(model.getScheduleType() == 1 ? View.VISIBLE : View.GONE);

    }

    public int getTitleSource() {
        return R.string.title_camera_setting_alarm_schedule;
    }

    protected void initView() {
        super.initView();
        getLayoutNavigationParameters().setMarginBottom(10);
        getViewDataBinding().swipeLayout.setEnabled(true);
        // Inflated with the list's parent so its layout params resolve, but not attached; the
        // adapter adds it as a footer.
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_schedule_footer, (ViewGroup) getViewDataBinding().rcvItem.getParent(), false);
        footerView.findViewById(R.id.btn_add_schedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popTimeSelector(null);
            }
        });
        mAdapter.setFooterView(footerView);
        getViewDataBinding().swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Hidden until refreshList finds a custom schedule.
        mAdapter.getFooterLayout().setVisibility(View.GONE);
        getLayoutParameters().setListViewBackgroundColorSource(R.color.lightestgray);
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> listItem = new ArrayList<ListItem>();
        listItem.add(ListItemFactory.createSeperation(15, R.color.lightestgray));
        // Header row: hasValue true is what onClickListItem uses to tell it from schedule entry
        // rows.
        listItem.add(ListItemFactory.createGuardScheduleListItem()
                .setDisplayType(0)
                .setTitleString(getString(R.string.title_camera_setting_alarm_schedule))
                .setDescString(getString(R.string.title_alarm_schedule_type))
                .setHasValue(true)
                .setListener(this));
        listItem.add(ListItemFactory.createSeperation(1, R.color.lightestgray));
        return listItem;
    }

    @Override
    public boolean onClickListItem(View v, ListItem clickItem) {
        // Always returns true, so clicks are treated as handled even when no branch matches.
        if (super.onClickListItem(v, clickItem)) {
            return true;
        }

        if (clickItem instanceof GuardScheduleListItem) {
            GuardScheduleListItem schItem = (GuardScheduleListItem) clickItem;
            if (schItem.isHasValue()) {
                doClickHeader();
            } else {
                // Entry rows dispatch on the clicked view: a ToggleButton switches the entry on or
                // off, an ImageView deletes it, and any other view opens the editor.
                if (v instanceof ToggleButton) {
                    setEnable((ToggleButton) v, clickItem);
                } else if (v instanceof ImageView) {
                    deleteSchedule(clickItem);
                } else {
                    popTimeSelector(schItem);
                }
            }
        }
        return true;
    }

    private void deleteSchedule(ListItem clickItem) {
        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_delete_local_pic_confirm), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so the entry is removed only on
                // confirmation, and the reduced list is then sent with setCustomTime.
                if (which == -1) {
                    ScheduleItem si = mViewModel.getGuardScheduleModelMutableLiveData().getValue().getScheduleItemById(clickItem.getId());
                    mViewModel.getGuardScheduleModelMutableLiveData().getValue().getScheduleItemList().remove(si);
                    mViewModel.setCustomTime();
                }
            }
        });
    }

    private void setEnable(ToggleButton toggleButton, ListItem clickItem) {
        // The entry is looked up by the row id and changed in place before the whole schedule is
        // sent again.
        mViewModel.getGuardScheduleModelMutableLiveData().getValue().getScheduleItemById(clickItem.getId()).setEnable(toggleButton.isChecked());
        mViewModel.setCustomTime();
    }

    private void doClickHeader() {
        if (mViewModel.getGuardScheduleModelMutableLiveData().getValue() != null) {
            popupMenu();
        }
    }

    public void popupMenu() {
        // Maps the current type to the menu position: 0 is full-time and 1 is custom, matching the
        // order of spItem.
        int selectedItem = mViewModel.getGuardScheduleModelMutableLiveData().getValue().getScheduleType() == 1 ? 1 : 0;
        if (popupWindow == null) {
            String[] spItem = new String[]{
                    getString(R.string.tips_eventtime_fulltime_title),
                    getString(R.string.option_search_custom)
            };
            popupWindow = activityHelper.popupViewFromBottom(R.layout.pop_window_select_guard_schedule, null, true);
            ListView listView = popupWindow.getContentView().findViewById(R.id.listview_itemlist);
            itemAdapter = new SingleSelectItemListAdapter(R.layout.pop_view_list_item_result, GuardScheduleSettingActivity.this, spItem);
            listView.setOnItemClickListener(this);
            itemAdapter.setPos(selectedItem);
            listView.setAdapter(itemAdapter);
        } else {
            itemAdapter.setPos(selectedItem);
            activityHelper.popupViewFromBottom(popupWindow);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeviceScheduleModel dsm = mViewModel.getGuardScheduleModelMutableLiveData().getValue();
        // Picking the option that is already active does nothing but close the menu. Leaving
        // custom sends setFullTime only when custom entries exist; otherwise the type changes only
        // locally.
        if (position == 0) {
            if (dsm.isCustomType()) {
                if (dsm.hasCustomSchedule()) {
                    mViewModel.setFullTime();
                } else {
                    dsm.setScheduleType(0);
                    refreshList(dsm);
                }
            }
        } else {
            // Switching to custom with stored entries only shows them locally; with no entries it
            // opens the editor for a first one, and nothing is sent until that entry is saved.
            if (dsm.isFullTimeType()) {
                if (dsm.getScheduleItemList().size() > 0) {
                    dsm.setScheduleType(1);
                    refreshList(dsm);
                } else {
                    popTimeSelector(null);
                }
            }
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void popTimeSelector(GuardScheduleListItem item) {
        ScheduleItem scheduleItem;
        if (item != null) {
            scheduleItem = item.toScheduleItem();
        } else {
            // A new entry starts enabled, with zero times and an empty weekday mask; id 0 marks it
            // as new in doClickSave.
            scheduleItem = new ScheduleItem(0, 0, 0, 0, true, (byte) 0);
        }

        byte disableWeekdays = 0;
        for (ListItem listItem : mAdapter.getData()) {
            // Days already used by other rows are disabled in the editor. The edited row is
            // skipped by reference, so it can keep its own days; e.g. editing 0x03 while others
            // hold 0x7C disables 0x7C only.
            if (listItem instanceof GuardScheduleListItem && listItem != item) {
                GuardScheduleListItem schItem = (GuardScheduleListItem) listItem;
                disableWeekdays |= schItem.getWeekdays();
            }
        }
        // every weekday is already covered by another schedule
        if (disableWeekdays == 0X7F) {
            ToastUtil.showToast(GuardScheduleSettingActivity.this, getString(R.string.tips_guard_all_day_setted));
            return;
        }

        if (popupEditWindow == null) {
            scheduleSettingViewBind = new ScheduleSettingViewBind();
            scheduleSettingViewBind.setDisableWeekdays(disableWeekdays);
            scheduleSettingViewBind.setListener(this);
            scheduleSettingViewBind.setMinimumScheduleTimeInterval(mViewModel.getDevice().getP2PDevice().getFeatureSupport().SupportedMinimumScheduleTimeInterval());
            scheduleSettingViewBind.loadData(scheduleItem);
            // popupViewFromBottom may return null, so the lifecycle owner is set only when a
            // window came back.
            popupEditWindow = activityHelper.popupViewFromBottom(scheduleSettingViewBind, null, true);
            if (popupEditWindow != null){
                popupEditWindow.setLifecycleOwner(this);
            }
        } else {
            // Reused editor: fresh data and disabled days are applied before showing it again.
            scheduleSettingViewBind.loadData(scheduleItem);
            scheduleSettingViewBind.setDisableWeekdays(disableWeekdays);
            activityHelper.popupViewFromBottom(popupEditWindow);
        }
    }

    public void doClickSave(View view) {

    }

    @Override
    public void doClickCancel(ScheduleSettingViewBind viewBind) {
        if (popupEditWindow != null) {
            popupEditWindow.dismiss();
        }
    }

    @Override
    public void doClickSave(ScheduleSettingViewBind viewBind) {

        // An entry with no weekday selected is rejected and the editor stays open.
        if (viewBind.getWeek() == (byte) 0) {
            ToastUtil.showToast(GuardScheduleSettingActivity.this, getString(R.string.tips_please_select_day));
            return;
        }

        // Id 0 means a new entry, which is appended to the model and sent.
        if (viewBind.getId() == 0) {
            mViewModel.getGuardScheduleModelMutableLiveData().getValue().getScheduleItemList().add(viewBind.toScheduleItem());
            mViewModel.setCustomTime();
        } else {
            // An existing entry gets new times and weekdays copied into the model object, while
            // its enable flag stays as it was; then the row is reloaded from it. If no row matches
            // the id, nothing is sent, but the editor still closes.
            ListItem listItem = mAdapter.getItemById(viewBind.getId());
            if (listItem != null) {
                ScheduleItem si = mViewModel.getGuardScheduleModelMutableLiveData().getValue().getScheduleItemById(listItem.getId());
                ScheduleItem vbsi = viewBind.toScheduleItem();
                si.loadData(vbsi.getFromHour(), vbsi.getFromMin(), vbsi.getToHour(), vbsi.getToMin(), vbsi.getWeek());
                ((GuardScheduleListItem) listItem).loadFromScheduleItem(si);
                mViewModel.setCustomTime();
                mAdapter.notifyDataSetChanged();
            }
        }

        if (popupEditWindow != null) {
            popupEditWindow.dismiss();
        }

    }
}
