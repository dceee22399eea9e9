/*
 * Loads a device's email settings, lets the user edit them and saves them. getData starts a get
 * request whose state shows or hides a loading indicator, and whose result fills the form through
 * fillData. Saving calls the view model's checkEmail; once the test state settles, setEmail runs
 * on success, or on a failed test only if the user confirms the yes/no dialog. A successful set
 * shows a toast and closes the page, while a failure keeps it open. Editing the sender can trigger
 * autofill, and the page closes at once when no uid was passed in.
 */
package com.dalsalix.view.activity.setting;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.EmailInfo;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindMailSettingBinding;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.setting.MailSettingViewModel;

/**
 * 邮箱设置页面
 */
public class MailSettingActivity extends BaseDeviceCustomBindActivity<ActivityBindMailSettingBinding, MailSettingViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mail_setting;
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_mail;
    }

    @Override
    protected void getData() {
        mViewModel.getAction().get();
    }

    @Override
    protected void initView() {
        super.initView();
        getLayoutNavigationParameters().setMarginBottom(10);
    }


    @Override
    protected void initViewModel(MailSettingViewModel viewModel) {
        viewModel.setUid(getUid());
    }

    @Override
    protected void bindViewModel(ActivityBindMailSettingBinding viewDataBinding, MailSettingViewModel viewModel) {
        viewDataBinding.setViewModel(viewModel);
        getViewDataBinding().setPage(this);
    }


    public void doClickSave(View v) {
        mViewModel.checkEmail();
    }

    @Override
    protected void observeLiveData() {
        // Loading is shown only while processing; any other state hides it, and only a failed
        // state adds a toast.
        mViewModel.getAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isProcessing()) {
                    activityHelper.showLoadingProgress();
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (callbackState.isFailed()) {
                        ToastUtil.showToast(MailSettingActivity.this, getString(R.string.tips_request_failed));
                    }
                }
            }
        });
        mViewModel.getAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<EmailInfo>>() {
            @Override
            public void onChanged(DeviceResponseData<EmailInfo> emailInfoDeviceResponseData) {
                // The indicator is also hidden when a result arrives, and the returned EmailInfo
                // is written into the form fields.
                activityHelper.dismissLoadingProgress();
                mViewModel.fillData(emailInfoDeviceResponseData.getData());
            }
        });

        mViewModel.getAction().getTestProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isProcessing()) {
                    activityHelper.showLoadingProgress();
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (callbackState.isFailed()) {
                        // A failed test does not block saving: only the positive button calls
                        // setEmail, and cancel leaves the settings unsaved.
                        activityHelper.showYesNoDialog(getString(R.string.dialog_msg_test_falied),
                                getString(R.string.warning),
                                getString(R.string.ok),
                                getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            //保存设置
                                            mViewModel.setEmail();
                                        }
                                    }
                                });

                    } else if (callbackState.isSuccess()) {
                        //保存设置
                        mViewModel.setEmail();
                    }
                }
            }
        });

        // Only a successful set closes the page; on failure the user stays on the form and can
        // save again.
        mViewModel.getAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState.isProcessing()) {
                    activityHelper.showLoadingProgress();
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (callbackState.isFailed()) {
                        ToastUtil.showToast(MailSettingActivity.this, getString(R.string.tips_request_failed));
                    } else if (callbackState.isSuccess()) {
                        ToastUtil.showToast(MailSettingActivity.this, getString(R.string.toast_setting_succ));
                        finish();
                    }
                }
            }
        });

        // Autofill is skipped while there is no cached email info, and also when the new sender
        // equals the cached username, so a sender that matches the device's stored value is not
        // refilled.
        mViewModel.getMailSettingModel().getSender().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (mViewModel.getCache().getDeviceEmailInfoLiveData().getValue() != null) {
                    if (!s.equals(mViewModel.getCache().getDeviceEmailInfoLiveData().getValue().getData().getStrUsernm())) {
                        mViewModel.autoFillData(s);
                    }
                }
            }
        });
    }

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        // The page cannot work without a device uid, so it closes right after the intent is read.
        if (getUid() == null) {
            finish();
        }
    }

}
