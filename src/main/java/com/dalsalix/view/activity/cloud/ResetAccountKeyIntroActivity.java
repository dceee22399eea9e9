/*
 * Introduces the private key reset and, when the user taps reset, starts code verification for the
 * logged-in account. It loads no data and observes nothing, so all its logic is in clickReset.
 */
package com.dalsalix.view.activity.cloud;

import android.view.View;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindResetAccountKeyIntroBinding;
import com.dalsalix.data.CacheManager;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.activity.cloud.ResetAccountKeyIntroViewModel;

public class ResetAccountKeyIntroActivity extends BaseBindActivity<ActivityBindResetAccountKeyIntroBinding, ResetAccountKeyIntroViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_reset_account_key_intro;
    }

    @Override
    protected void bindViewModel(ActivityBindResetAccountKeyIntroBinding viewDataBinding, ResetAccountKeyIntroViewModel viewModel) {
        viewDataBinding.setPage(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initViewModel(ResetAccountKeyIntroViewModel viewModel) {

    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    public int getTitleSource() {
        return R.string.title_rest_private_key;
    }

    public void clickReset(View view){
        // The account comes from the cached login info, so the page assumes a user is logged in.
        // The literal 3 is passed unchanged as the second argument of go2VerifyCheckCode.
        String email = CacheManager.getLoginInfo().getAccount();
        activityHelper.go2VerifyCheckCode(email, 3);
    }
}
