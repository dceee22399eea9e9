/*
 * Resets the user's private key as soon as the page opens, using an email, a code and a valid key
 * passed in the launching Intent. The extras are copied into fields, handed to the view model in
 * initViewModel, and getData then starts the reset. One observer maps the view model's process
 * state to a loading spinner and toasts. On success it also shows a dialog whose button goes back
 * to EventSettingActivity if BaseObserver holds an instance of it, and to PrivateKeyActivity
 * otherwise.
 */
package com.dalsalix.view.activity.cloud;

import android.content.DialogInterface;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindResetAccountKeyBinding;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.activity.observer.BaseObserver;
import com.dalsalix.view.activity.setting.EventSettingActivity;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.activity.cloud.ResetAccountKeyViewModel;

public class ResetAccountKeyActivity extends BaseBindActivity<ActivityBindResetAccountKeyBinding, ResetAccountKeyViewModel> {
    /**
     * These fields hold the three Intent extras between collectIntentData and initViewModel. A
     * missing extra stays null and is passed on as null.
     */
    private String email;
    private String code;
    private String validKey;

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
        // These keys must match the ones used by the screen that starts this activity; a mismatch
        // quietly yields null.
        email = getIntent().getStringExtra("CHECK_CODE_EMAIL");
        code = getIntent().getStringExtra("CHECK_CODE_CODE");
        validKey = getIntent().getStringExtra("CHECK_CODE_VALIDKEY");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_reset_account_key;
    }

    @Override
    protected void initViewModel(ResetAccountKeyViewModel viewModel) {
        // Reads the fields filled in collectIntentData, so that method has to run first for the
        // values to be set. The email goes into setKey.
        viewModel.setKey(email);
        viewModel.setCode(code);
        viewModel.setValidKey(validKey);
    }

    @Override
    protected void bindViewModel(ActivityBindResetAccountKeyBinding viewDataBinding, ResetAccountKeyViewModel viewModel) {
        // Only the page is bound here; the view model is not given to the layout.
        viewDataBinding.setPage(this);
    }

    @Override
    protected void getData() {
        // There is no confirmation step: the reset request goes out as soon as the base class asks
        // for data.
        mViewModel.resetUserPrivateKey();
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                // Processing shows the spinner, and it stays up until Failed or Success dismisses
                // it. Each of those also shows its own toast. Any other state is ignored.
                if(callbackState == Callback.CallbackState.Processing){
                    activityHelper.showLoadingProgress();
                }else if(callbackState == Callback.CallbackState.Failed){
                    activityHelper.dismissLoadingProgress();
                    ToastUtil.showToast(ResetAccountKeyActivity.this, "failed");
                }else if(callbackState == Callback.CallbackState.Success){
                    activityHelper.dismissLoadingProgress();
                    ToastUtil.showToast(ResetAccountKeyActivity.this,"success");
                    activityHelper.showSuccessDialog(getString(R.string.tips_reset_key_success), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Picks where the flow ends after the success dialog. A non-null
                            // instance from BaseObserver leads back to EventSettingActivity with
                            // the result set first; a null one leads to PrivateKeyActivity
                            // instead.
                            if(BaseObserver.getInstance(EventSettingActivity.class)!= null){
                                //存在EventSettingActivity，带回resultCode为1的消息
                                setResult(1);
                                activityHelper.back2Activity(EventSettingActivity.class);
                            }else{
                                activityHelper.back2Activity(PrivateKeyActivity.class);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getTitleSource() {
        return R.string.title_rest_private_key;
    }
}
