/*
 * Edits a device's timed-recording settings (duration, stream quality and recording schedule) as
 * one list and saves them in a single call to the view model. getData requests the current
 * schedule and duration. The live-data observers fill the rows and keep a working copy of the
 * schedule in changedScheduleModel. Two bottom popups edit that copy in place: a type selector
 * (off, full time, custom) and, for custom, a time editor. Save sends the duration, quality index
 * and edited schedule together. On success it either finishes or, when the quality differs from
 * the device's cached stream type, flags the device as rebooting and returns to the root screen.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.DeviceScheduleModel;
import com.dalsalix.bean.action.actionResponseModel.ScheduleItem;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.view.bean.listItem.SpinnerListItem;
import com.dalsalix.view.bean.viewbind.SelectRecordTypeViewBind;
import com.dalsalix.view.bean.viewbind.SimpleScheduleTimeSettingViewBind;
import com.dalsalix.viewmodel.activity.setting.TimingRecordViewModel;
import com.dalsalix.widget.dialog.TwsPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class TimingRecordAdvanceActivity extends BaseDeviceBindActivity<TimingRecordViewModel> implements SimpleScheduleTimeSettingViewBind.SimpleScheduleTimeSettingClickListener, SelectRecordTypeViewBind.SelectRecordTypeViewClickListener {

        /**
         * Row ids used to find items in the adapter and to route clicks. The separator and tip
         * rows get no id.
         */
        private static final int TIMINGRECORD_DURATION = 0x0;
        private static final int TIMINGRECORD_QUALITY = 0x1;

        private static final int TIMINGRECORD_SCHEDULE = 0x2;

        private static final int TIMINGRECORD_SAVE = 0x3;

        /**
         * The two popups and their view binds are created on first use and reused afterwards, so
         * later openings only reload their contents.
         */
        TwsPopupWindow popupRecordTypeWindow;

        SelectRecordTypeViewBind selectRecordTypeViewBind;

        TwsPopupWindow popupEditTimeWindow;

        SimpleScheduleTimeSettingViewBind scheduleSettingViewBind;

        /**
         * Working copy of the schedule that the popups mutate and save sends. It stays null until
         * the first schedule response arrives, and while null all row clicks and saving are
         * ignored.
         */
        DeviceScheduleModel changedScheduleModel;

        @Override
        public List<ListItem> buildItemList() {
            List<ListItem> items = new ArrayList<>();

            // Duration row; its value is set from the device response as a plain number string and
            // parsed back in saveSetting.
            items.add(ListItemFactory.createListItem(ListItemType.FiledRightInside)
                    .setTitleTextSource(R.string.lab_record_timing_duration)
                    .setDescTextColor(R.string.lab_record_timing_seconds)
                    .setId(TIMINGRECORD_DURATION)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));
            items.add(ListItemFactory.createSeperation(1,R.color.lightestgray,15,15));

            // Quality spinner; its selected index, not a device value, is what save sends and
            // compares against the device's stream type.
            items.add(ListItemFactory.createSpinnerItem()
                    .setSource(R.array.stream_quality)
                    .setListItemType(ListItemType.SpinnerHorizontal)
                    .setTitleTextSource(R.string.title_timing_record_quality)
                    .setId(TIMINGRECORD_QUALITY)
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));
            items.add(ListItemFactory.createSeperation(1,R.color.lightestgray,15,15));

            items.add(ListItemFactory.createLinkListItem()
                    .setTitleTextSource(R.string.lab_record_timing_time)
                    .setId(TIMINGRECORD_SCHEDULE)
                    .setHasValue(true)
                    .setListener(this));
            items.add(ListItemFactory.createSeperation(1,R.color.lightestgray,15,15));
            items.add(ListItemFactory.createSeperation(5));
            items.add(ListItemFactory.createListItem(ListItemType.TextView)
                    .setTitleTextSource(R.string.tips_change_quality_timing_record)
                    .setDescTextColor(this.getResources().getColor(R.color.red))
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));
            items.add(ListItemFactory.createSeperation(30));

            // The save button's enable state is linked to the duration row's value with this
            // activity passed in. saveSetting reads that enable value to decide whether the
            // entered duration is acceptable.
            ListItem itemSave = ListItemFactory.createListItem( ListItemType.Button)
                    .setTitleTextSource(R.string.title_save)
                    .setId(TIMINGRECORD_SAVE)
                    .setEnable(true)
                    .addEnableSource(items.get(0).getValue(),this)
                    .setListener(this);
            items.add(itemSave);
            return items;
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

            // Writes the duration as text, e.g. 30 becomes "30", which saveSetting later parses
            // back.
            mViewModel.getTimingRecordDurationAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
                @Override
                public void onChanged(DeviceResponseData<Integer> getResponse) {
                    mAdapter.getItemById(TIMINGRECORD_DURATION).setValue(getResponse.getData()+"");
                }
            });

            mViewModel.getTimingRecordScheduleAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<DeviceScheduleModel>>() {
                @Override
                public void onChanged(DeviceResponseData<DeviceScheduleModel> getResponse) {
                    // Only the first response seeds the working copy. Later responses redraw from
                    // the copy, so user edits are not overwritten by a refreshed device schedule.
                    if (changedScheduleModel == null) {
                        changedScheduleModel = getResponse.getData();
                    }

                    refreshRecordTypeUI(changedScheduleModel);
                }
            });
            mViewModel.getTimingRecordStreamTypeAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
                @Override
                public void onChanged(DeviceResponseData<Integer> getResponse) {
                    ((SpinnerListItem) mAdapter.getItemById(TIMINGRECORD_QUALITY)).setIndex(getResponse.getData());
                }
            });


            // Loading spinner while processing. On Success or Failed/Timeout it shows a toast;
            // other finished states only dismiss the spinner.
            mViewModel.getSetTimingRecordCallback().getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
                @Override
                public void onChanged(final Callback.CallbackState CallbackState) {
                    if (CallbackState == Callback.CallbackState.Processing) {
                        activityHelper.showLoadingProgress(getString(R.string.process_setting));
                    } else {
                        activityHelper.dismissLoadingProgress();
                        if (CallbackState == Callback.CallbackState.Success) {
                            ToastUtil.showToast(TimingRecordAdvanceActivity.this, getString(R.string.success));


                            // Compares the quality index being saved with the stream type cached
                            // for the device. E.g. device 0, saved 1 means they differ and the
                            // reboot path is taken.
                            int updateQualityType = (Integer) ((SpinnerListItem) mAdapter.getItemById(TIMINGRECORD_QUALITY)).getIndex().getValue();
                            Integer streamTypeOfDevice = mViewModel.getCache().getDeviceTimingRecordStreamTypeLiveData().getValue().getData();
                            if (streamTypeOfDevice.intValue() != updateQualityType){
                                // A quality change is treated as causing a device reboot: the
                                // connection state is marked before leaving for the root screen
                                // instead of just closing this one.
                                mViewModel.getDevice().getP2PDevice().getConnectStateInfo().setProcessState(IDeviceConnectStateInfo.ProcessState.WillRebooting);
                                activityHelper.back2Root();
                            }else {
                                finish();
                            }
                        } else if (CallbackState == Callback.CallbackState.Failed
                                || CallbackState == Callback.CallbackState.Timeout) {
                            ToastUtil.showToast(TimingRecordAdvanceActivity.this,getString(R.string.alert_setting_fail));
                        }
                    }
                }
            });

        }

        @Override
        public boolean onClickListItem(View view, ListItem item) {
            if (!super.onClickListItem(view, item)) {
                if (changedScheduleModel == null) {
                    return true;
                }

                if (item.getId() == TIMINGRECORD_SCHEDULE) {
                    popRecordTypeSelector(changedScheduleModel);
                } else if (item.getId() == TIMINGRECORD_SAVE) {
                    saveSetting(item);
                }
            }
            return true;
        }

        /**
         * Falls back to the device's maximum duration for both the range message and the value
         * sent. E.g. max 60 with an unparsable row value sends 60.
         */
        private void saveSetting(ListItem saveItem) {
            if (changedScheduleModel == null) return;
            Integer duration = mViewModel.getDevice().getP2PDevice().getFeatureSupport().supportMaxTimingRecordDuration();
            Boolean validData = (Boolean) saveItem.getEnable().getValue();
            // When the save button's enable value is false, only the range toast is shown and
            // nothing is sent.
            if (validData == Boolean.FALSE) {
                ToastUtil.showToast(TimingRecordAdvanceActivity.this, String.format(
                        getText(R.string.alert_recording_time_range).toString(), duration));
                return;
            }

            try {
                // A successful parse replaces the maximum; on NumberFormatException the maximum
                // from above is kept.
                duration = Integer.parseInt((String) mAdapter.getItemById(TIMINGRECORD_DURATION).getValue().getValue());
            } catch (NumberFormatException exp) {

            }
            Integer updateQualityType = (Integer) ((SpinnerListItem) mAdapter.getItemById(TIMINGRECORD_QUALITY)).getIndex().getValue();
            mViewModel.setTimingRecord(duration, updateQualityType, changedScheduleModel);

        }

        /**
         * Only the first schedule item is shown as the custom text; an empty schedule uses an
         * all-zero placeholder item so getTimeDesc still has something to describe.
         */
        private void popRecordTypeSelector(DeviceScheduleModel rawScheduleModel) {
            ScheduleItem modifyItem = null;
            if (rawScheduleModel.getScheduleCount() > 0) {
                modifyItem = rawScheduleModel.getScheduleItemList().get(0);
            }
            if (modifyItem == null) {
                modifyItem = new ScheduleItem(0,
                        0, 0, 0, true, (byte) 0);
            }

            // First call builds the bind, sets the listener and shows a new popup. Later calls
            // refresh the selection and custom text on the same bind and reshow the stored popup.
            if (popupRecordTypeWindow == null) {
                selectRecordTypeViewBind = new SelectRecordTypeViewBind();
                selectRecordTypeViewBind.setListener(this);
                // selector codes: 1 = off, 2 = full time, 3 = custom
                selectRecordTypeViewBind.setSelect(
                        rawScheduleModel.isOffType() ? 1 : (rawScheduleModel.isFullTimeType() ? 2 : 3));
                selectRecordTypeViewBind.setCustomValue(modifyItem.getTimeDesc());
                popupRecordTypeWindow = activityHelper.popupViewFromBottom(selectRecordTypeViewBind, null, true);
                // popupViewFromBottom may return null, in which case the next call builds a new
                // bind and popup again.
                if (popupRecordTypeWindow != null) {
                    popupRecordTypeWindow.setLifecycleOwner(this);
                }
            } else {
                selectRecordTypeViewBind.setCustomValue(modifyItem.getTimeDesc());
                selectRecordTypeViewBind.setSelect(
                        rawScheduleModel.isOffType() ? 1 : (rawScheduleModel.isFullTimeType() ? 2 : 3));
                activityHelper.popupViewFromBottom(popupRecordTypeWindow);
            }
        }

        /**
         * Same first-item-or-placeholder rule as the type selector. The device's minimum schedule
         * interval is applied only when the bind is first created, and later calls just reload the
         * item.
         */
        private void popTimeSelector(DeviceScheduleModel rawScheduleModel) {
            ScheduleItem modifyItem = null;
            if (rawScheduleModel.getScheduleCount() > 0) {
                modifyItem = rawScheduleModel.getScheduleItemList().get(0);
            }
            if (modifyItem == null) {
                modifyItem = new ScheduleItem(0,
                        0, 0, 0, true, (byte) 0);
            }

            if (popupEditTimeWindow == null) {
                scheduleSettingViewBind = new SimpleScheduleTimeSettingViewBind();
                scheduleSettingViewBind.setListener(this);
                scheduleSettingViewBind.setMinimumScheduleTimeInterval(mViewModel.getDevice().getP2PDevice().getFeatureSupport().SupportedMinimumScheduleTimeInterval());
                scheduleSettingViewBind.loadData(modifyItem);

                popupEditTimeWindow = activityHelper.popupViewFromBottom(scheduleSettingViewBind, null, true);
                if (popupEditTimeWindow != null) {
                    popupEditTimeWindow.setLifecycleOwner(this);
                }
            } else {
                scheduleSettingViewBind.loadData(modifyItem);
                activityHelper.popupViewFromBottom(popupEditTimeWindow);
            }
        }

        @Override
        public void doClickCancel(SimpleScheduleTimeSettingViewBind bind) {
            if (popupEditTimeWindow != null) {
                popupEditTimeWindow.dismiss();
            }
        }

        /**
         * Confirms a custom time: both popups close, and the type selector's custom text is
         * updated for its next opening. The working copy then becomes a custom schedule holding
         * exactly this one item, replacing any earlier items.
         */
        @Override
        public void doClickSave(SimpleScheduleTimeSettingViewBind bind) {
            if (popupEditTimeWindow != null) {
                popupEditTimeWindow.dismiss();
            }
            if (popupRecordTypeWindow != null) {
                popupRecordTypeWindow.dismiss();
            }
            ScheduleItem item = bind.toScheduleItem();

            if (selectRecordTypeViewBind != null) {
                selectRecordTypeViewBind.setCustomValue(item.getTimeDesc());
            }

            if (changedScheduleModel != null) {
                changedScheduleModel.setScheduleType(1);
                changedScheduleModel.getScheduleItemList().clear();
                changedScheduleModel.getScheduleItemList().add(item);
                refreshRecordTypeUI(changedScheduleModel);
            }
        }

        @Override
        public void didSelect(int type) {
            if (changedScheduleModel == null) {
                return;
            }
            // schedule types: 0 = full time, 1 = custom, 2 = off
            if (type == 1) {
                changedScheduleModel.setScheduleType(2);
                if (popupRecordTypeWindow != null) {
                    popupRecordTypeWindow.dismiss();
                }
                refreshRecordTypeUI(changedScheduleModel);
            } else if (type == 2) {
                changedScheduleModel.setScheduleType(0);
                if (popupRecordTypeWindow != null) {
                    popupRecordTypeWindow.dismiss();
                }
                refreshRecordTypeUI(changedScheduleModel);
            } else if (type == 3) {
                changedScheduleModel.setScheduleType(1);
                popTimeSelector(changedScheduleModel);
            }
        }

        /**
         * Shows the schedule's description in the schedule row; called after every change to the
         * working copy as well as on device responses.
         */
        void refreshRecordTypeUI(DeviceScheduleModel scheduleModel) {
            ListItem modifyItem = mAdapter.getItemById(TIMINGRECORD_SCHEDULE);
            modifyItem.setValue(scheduleModel.getScheduleDesc());
        }

        @Override
        public boolean checkListItemValue(String text, ListItem editItem) {
            try
            {
                int duration = Integer.parseInt(text);
                int minDuration = 15;
                if (duration >= minDuration && duration <= mViewModel.getDevice().getP2PDevice().getFeatureSupport().supportMaxTimingRecordDuration().intValue()){
                    return true;
                }
            }
            catch (NumberFormatException nfe)
            {
            }
            return false;
        }
    }
