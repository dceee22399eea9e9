/*
 * Login screen backed by a data-bound layout: the binding receives this activity as page along
 * with the view model. The account and password values are watched so the login button is enabled
 * only while both are non-empty. Login, triggered by click or Enter, runs through the view model.
 * Its observed process state shows loading, maps failure codes to error text, or on success calls
 * BroadcastUtils.refreshListStart and returns to the root screen after a delay. Other handlers
 * open the forgot-password and sign-up screens or flip password visibility.
 */
package com.dalsalix.view.activity.profile;

import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindLoginBinding;
import com.dalsalix.utils.network.BroadcastUtils;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.activity.profile.LoginViewModel;

public class LoginActivity extends BaseBindActivity<ActivityBindLoginBinding, LoginViewModel> {

    @Override
    protected void getData() {

    }

    @Override
    protected void initViewModel(LoginViewModel model) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_login;
    }

    @Override
    protected void bindViewModel(ActivityBindLoginBinding binding, LoginViewModel viewModel) {
        binding.setPage(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public int getTitleSource() {
        return 0;
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getAccountLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                String pwd = mViewModel.getPasswordLiveData().getValue();
                mViewModel.getLoginBtnEnableLiveData().setValue(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(pwd));
            }
        });

        mViewModel.getPasswordLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                String account = mViewModel.getAccountLiveData().getValue();
                mViewModel.getLoginBtnEnableLiveData().setValue(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(account));
            }
        });

        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress(getString(R.string.tip_login_loading));
                } else if (callbackState == Callback.CallbackState.Success) {
                    BroadcastUtils.refreshListStart();
                    // The loading dialog stays up for 1500 ms after success before it is dismissed
                    // and the stack returns to the root.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activityHelper.dismissLoadingProgress();
                            activityHelper.back2Root();
                        }
                    }, 1500);
                } else if (callbackState == Callback.CallbackState.Failed){
                    activityHelper.dismissLoadingProgress();
                    int code = mViewModel.getLastFaliedCode();
                    // Codes 201 and 400 share the wrong-account-or-password text and 206 gets the
                    // locked-account text; any other code shows the view model's last failure
                    // message in the error slot.
                    if (code == 201 || code == 400) {
                        mViewModel.getErrorMsgLiveData().setValue(getString(R.string.tip_account_pwd_err));
                    } else if (code == 206) {
                        mViewModel.getErrorMsgLiveData().setValue(getString(R.string.tip_account_locked));
                    } else {
                        mViewModel.getErrorMsgLiveData().setValue(mViewModel.getLastFailedMsg());
                    }
                }
            }
        });
    }

    public void clickLogin(View v) {
        // When login is not enabled, the first empty field is reported, account before password;
        // if neither is empty, the request still goes ahead.
        if(!mViewModel.getLoginBtnEnableLiveData().getValue()) {
            if(TextUtils.isEmpty(mViewModel.getAccountLiveData().getValue())) {
                mViewModel.getErrorMsgLiveData().setValue(getString(R.string.tip_account_format_err));
                return;
            }
            if(TextUtils.isEmpty(mViewModel.getPasswordLiveData().getValue())) {
                mViewModel.getErrorMsgLiveData().setValue(getString(R.string.tip_enter_pwd));
                return;
            }
        }

        mViewModel.login();
    }

    public void clickForgetPassword(View v) {
        activityHelper.go2Activity(ForgetPasswordActivity.class);
    }

    public void clickSignUp(View v) {
        activityHelper.go2Activity(SignUpActivity.class);
    }

    public void clickTogglePassword(View v) {
        boolean isShow = mViewModel.getPasswordShowLiveData().getValue();
        mViewModel.getPasswordShowLiveData().setValue(!isShow);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // clickLogin never uses its view argument, so passing null is enough for the Enter
                // key path.
                clickLogin(null);
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
}
