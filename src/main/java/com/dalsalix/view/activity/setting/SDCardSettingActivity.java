/*
 * Shows how full the device's SD card is as a progress row and offers a format button, then polls
 * the device until formatting is confirmed or a time limit passes. getData asks the action for
 * card info, and the result observer fills the progress row. The format button takes its enable
 * state from that row's value, with this activity passed along, and checkListItemValue turns the
 * value into true or false. Confirming the dialog records beginFormatTime and calls set. When the
 * set state stops processing, CheckHandler calls test after a delay, and the test observer either
 * reports success or schedules another check.
 */
package com.dalsalix.view.activity.setting;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback.CallbackState;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.SdInfo;
import com.dalsalix.commonlib.R;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceBindActivity;
import com.dalsalix.view.bean.listItem.LayoutParameters;
import com.dalsalix.view.bean.listItem.ListItem;
import com.dalsalix.view.bean.listItem.ListItemFactory;
import com.dalsalix.view.bean.listItem.ListItemType;
import com.dalsalix.view.bean.listItem.ProgressListItem;
import com.dalsalix.viewmodel.activity.setting.SDCardSettingViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SDCardSettingActivity extends BaseDeviceBindActivity<SDCardSettingViewModel> {

    /**
     * Id of the progress row, used to look it up in the result observer.
     */
    private final static int SDCARD_INFO = 1;
    /**
     * Id of the format button, matched in onClickListItem.
     */
    private final static int SDCARD_FORMAT = 2;

    /**
     * Wait between one test result and the next test call.
     */
    private final static int CHECK_FORMAT_DELAY_MS = 5000;
    /**
     * Polling stops with a failure toast once this long has passed since the user confirmed. With
     * the 5000 ms delay that allows about 24 checks, if each response came back at once.
     */
    private final static int FORMAT_TIMEOUT_MS = 120000;

    /**
     * Set when the user confirms the format, and compared against the current time in the test
     * observer.
     */
    private long beginFormatTime;

    /**
     * Queued messages reach the view model only through a WeakReference, so a pending check does
     * not keep it alive.
     */
    CheckHandler handler = new CheckHandler();

    @Override
    protected void getData() {
        mViewModel.getAction().get();
    }

    @Override
    public List<ListItem> buildItemList() {
        List<ListItem> list = new ArrayList();
        // This row must stay first, because the format button reads list.get(0).getValue() as its
        // enable source.
        list.add(ListItemFactory.createProgressListItem()
                .setTitleTextSource(R.string.lab_camera_setting_sdcard_storage_size)
                .setId(SDCARD_INFO)
                .setHasValue(true)
                .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));

        // The red warning row is added only when the device reports that formatting reboots it.
        if(getP2PDevice().getFeatureSupport().formatSDCardWillRebootDevice()) {
            list.add(ListItemFactory.createSeperation(5));
            list.add(ListItemFactory.createListItem(ListItemType.TextView)
                    .setTitleTextSource(R.string.tips_format_sdcard)
                    .setDescTextColor(getResources().getColor(R.color.red))
                    .setLayoutParameters(new LayoutParameters().setPaddingLeftRight(15)));
        }

        list.add(ListItemFactory.createSeperation(50));
        // The enable source is the progress row's value, so the button follows whatever text the
        // result observer writes there.
        list.add(ListItemFactory.createListItem(ListItemType.LineButton)
                .addEnableSource(list.get(0).getValue(), this)
                .setTitleTextSource(R.string.btn_format)
                .setId(SDCARD_FORMAT)
                .setListener(this));
        return list;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_sdcard;
    }

    @Override
    protected void observeLiveData() {
        super.observeLiveData();

        mViewModel.getAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<SdInfo>>() {
            @Override
            public void onChanged(DeviceResponseData<SdInfo> sdInfoResultVo) {
                //update sdcard info
                ProgressListItem sdcardInfoItem = (ProgressListItem) mAdapter.getItemById(SDCARD_INFO);
                SdInfo sdInfo = sdInfoResultVo.getData();
                int total = sdInfo.getU32Space();
                // Progress is the used space. For example, total 2097152 with 1048576 left gives
                // progress 1048576 and the text "1.00/2.00 GB".
                int progress = total - sdInfo.getU32LeftSpace();

                sdcardInfoItem.setMaxValue(total);
                sdcardInfoItem.setProgress(progress);

                String text = "";
                // Totals above 1024*1024 are divided by 1024*1024 and labelled GB, totals above
                // 1024 are divided by 1024 and labelled MB, and smaller totals match neither
                // branch.
                if(total > 1024 * 1024) {
                    text = String.format("%.2f/%.2f GB", progress / (1024 * 1024.f), total / (1024 * 1024.f));
                } else if(total > 1024) {
                    text = String.format("%.2f/%.2f MB", progress / (1024.f), total / (1024.f));
                }

                // A total of zero or less shows the no-card text, which checkListItemValue maps to
                // false, disabling the format button.
                if(total <= 0) {
                    sdcardInfoItem.setValue(getString(R.string.tips_no_sd_card));
                } else {
                    sdcardInfoItem.setValue(text);
                }
            }
        });

        mViewModel.getAction().getSetProcessStateMutableLiveData().observe(this, new Observer<CallbackState>() {
            @Override
            public void onChanged(CallbackState state) {
                // Any state other than processing, whether success or failure, starts the first
                // delayed test.
                if (state.isProcessing()) {
                    activityHelper.showLoadingProgress(getString(R.string.process_formating));
                } else {
                    checkFormatResultDelay();
                }
            }
        });

        mViewModel.getAction().getTestProcessStateMutableLiveData().observe(this, new Observer<CallbackState>() {
            @Override
            public void onChanged(CallbackState state) {
                if (state.isFinish()) {
                    // Success needs three things: a successful test, a pending result of TRUE, and
                    // a cached card total above zero.
                    Boolean deviceFormatting = mViewModel.getAction().getTestResult().getPendingData();
                    if(state.isSuccess() && deviceFormatting == Boolean.TRUE
                            && mViewModel.getAction().getResultLiveData().getPendingData().getData().getU32Space() > 0) {

                        activityHelper.dismissLoadingProgress();
                        ToastUtil.showToast(SDCardSettingActivity.this, getString(R.string.toast_fotmat_succ));
                    } else {
                        // For example, 30000 ms after confirming, another check is queued. At
                        // 120000 ms or later the spinner closes and the failure toast is shown.
                        if(System.currentTimeMillis() - beginFormatTime < FORMAT_TIMEOUT_MS) {
                            checkFormatResultDelay();
                        } else {
                            activityHelper.dismissLoadingProgress();
                            ToastUtil.showToast(SDCardSettingActivity.this, getString(R.string.operation_failed));
                        }
                    }
                }
            }
        });
    }

    /**
     * Each call queues a single message due 5000 ms later. The view model is wrapped so the
     * handler holds no strong reference to it.
     */
    private void checkFormatResultDelay() {
        Message msg = Message.obtain();
        msg.obj = new WeakReference<>((SDCardSettingViewModel)mViewModel);
        handler.sendMessageDelayed(msg, CHECK_FORMAT_DELAY_MS);
    }

    /**
     * Static, so the handler keeps no reference to the activity.
     */
    public static class CheckHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WeakReference<SDCardSettingViewModel> vmWeakReference = (WeakReference<SDCardSettingViewModel>) msg.obj;
            if(vmWeakReference != null) {
                SDCardSettingViewModel vm = vmWeakReference.get();
                if(vm != null) {
                    // The outcome of test() arrives through the test process state observer, which
                    // decides whether to call checkFormatResultDelay again.
                    vm.getAction().test();
                }
            }
        }
    }

    @Override
    public boolean checkListItemValue(String value, ListItem listItem) {
        // Null, or the no-card text set by the result observer, counts as invalid.
        if(value == null || value.equals(getString(R.string.tips_no_sd_card))) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean onClickListItem(View view, ListItem listItem) {
        if(super.onClickListItem(view, listItem)) {
            return true;
        }
        switch (listItem.getId()) {
            case SDCARD_FORMAT:
                // A disabled button does nothing. The method returns false either way.
                if((Boolean) listItem.getEnable().getValue()) {
                    doClickFormat();
                }
            default:
        }
        return false;
    }

    private void doClickFormat() {
        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_format_sd_card), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    // Only the positive button starts formatting; any other choice leaves the card
                    // untouched.
                    case DialogInterface.BUTTON_POSITIVE:
                        beginFormatTime = System.currentTimeMillis();
                        // The format request is sent with a null parameter. Its progress comes
                        // back through the set process state observer.
                        mViewModel.getAction().set(null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued checks so no test is sent after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
