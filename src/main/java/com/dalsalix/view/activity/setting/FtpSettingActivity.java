/*
 * Edits a device's FTP upload settings. getData asks the view model to load them. When the
 * device's cached FTP info arrives, fillData copies it into the form's live fields. Saving is a
 * two-step flow: checkSetting runs first. If the check succeeds, setSetting is called at once; if
 * it fails, the user is asked whether to save anyway. A successful save closes the screen. Without
 * a uid the screen closes right away.
 */
package com.dalsalix.view.activity.setting;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.FtpInfo;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindFtpSettingBinding;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.setting.FtpSettingViewModel;

public class FtpSettingActivity extends BaseDeviceCustomBindActivity<ActivityBindFtpSettingBinding, FtpSettingViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_ftp_setting;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_ftp;
    }


    @Override
    protected void getData() {
        // Only starts the load. The form is filled later by the cache observer in observeLiveData.
        mViewModel.getSetting();
    }

    @Override
    protected void initView() {
        super.initView();

        getLayoutNavigationParameters().setMarginBottom(10);
    }

    @Override
    protected void initViewModel(FtpSettingViewModel viewModel) {
        // Gives the view model the device uid before it loads or saves anything.
        viewModel.setUid(getUid());
    }

    @Override
    protected void bindViewModel(ActivityBindFtpSettingBinding dataBinding, FtpSettingViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
        getViewDataBinding().setPage(this);
    }

    /**
     * Starts the check-then-save flow. The state observers below decide whether setSetting
     * follows.
     */
    public void doClickSave(View view) {
        mViewModel.checkSetting();
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getProcessGettingStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                // Every state other than Processing hides the dialog, but only Failed shows a
                // message.
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (callbackState == Callback.CallbackState.Failed) {
                        ToastUtil.showToast(FtpSettingActivity.this, getString(R.string.tips_request_failed));
                    }
                }
            }
        });

        mViewModel.getProcessCheckingStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state.isProcessing()) {
                    activityHelper.showLoadingProgress();
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (state.isFailed()) {
                        // When the check fails the settings are not dropped. Only the positive
                        // button goes on to save them; any other choice leaves them unsaved.
                        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_test_falied),
                                getString(R.string.warning),
                                getString(R.string.ok),
                                getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            mViewModel.setSetting();
                                        }
                                    }
                                });
                    } else if (state.isSuccess()) {
                        mViewModel.setSetting();
                    }
                }
            }
        });

        mViewModel.getProcessSettingStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state.isProcessing()) {
                    activityHelper.showLoadingProgress();
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (state.isFailed()) {
                        ToastUtil.showToast(FtpSettingActivity.this, getString(R.string.tips_request_failed));
                    } else if (state.isSuccess()) {
                        ToastUtil.showToast(FtpSettingActivity.this, getString(R.string.toast_setting_succ));
                        // Closes the page only after the device confirms the save. On failure the
                        // page stays open with the user's input intact.
                        finish();
                    }
                }
            }
        });

        mViewModel.getCache().getDeviceFtpInfoLiveData().observe(this, new Observer<DeviceResponseData<FtpInfo>>() {
            @Override
            public void onChanged(DeviceResponseData<FtpInfo> ftpInfoDeviceResponseData) {
                // Hides any loading dialog still on screen, since the cached info can arrive
                // without a matching state change.
                activityHelper.dismissLoadingProgress();
                fillData(ftpInfoDeviceResponseData.getData());
            }
        });
    }

    /**
     * Copies the device values into the form. The port number is turned into text. Passive mode is
     * on only when the mode is 1, so any other value shows as off.
     */
    public void fillData(FtpInfo ftpInfo) {
        mViewModel.getSettingModel().getServer().setValue(ftpInfo.getStrSvr());
        mViewModel.getSettingModel().getPort().setValue(ftpInfo.getU32Port() + "");
        mViewModel.getSettingModel().getUsername().setValue(ftpInfo.getStrUsernm());
        mViewModel.getSettingModel().getPassword().setValue(ftpInfo.getStrPasswd());
        mViewModel.getSettingModel().getPath().setValue(ftpInfo.getStrFilePath());
        mViewModel.getSettingModel().getPassiveMode().setValue(ftpInfo.getU32Mode() == 1);
    }

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        // A null uid ends the page, because every load and save depends on it.
        if (getUid() == null) {
            finish();
        }
    }
}
