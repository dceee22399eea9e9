/*
 * Static explanation page opened from the private key screen. It gives the layout itself and its
 * view model, loads nothing, and closes when OK is tapped.
 */
package com.dalsalix.view.activity.cloud;

import android.view.View;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindWhatIsPrivateKeyBinding;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.activity.profile.WhatIsPrivateKeyViewModel;

public class WhatIsPrivateKeyActivity extends BaseBindActivity<ActivityBindWhatIsPrivateKeyBinding, WhatIsPrivateKeyViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_what_is_private_key;
    }

    @Override
    protected void bindViewModel(ActivityBindWhatIsPrivateKeyBinding viewDataBinding, WhatIsPrivateKeyViewModel viewModel) {
        viewDataBinding.setPage(this);
        viewDataBinding.setViewModel(viewModel);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initViewModel(WhatIsPrivateKeyViewModel viewModel) {

    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    public int getTitleSource() {
        return R.string.app_privacy;
    }

    @Override
    protected void initView() {
        super.initView();
        // Uses the same bottom margin of 10 as the private key page, applied after the base view
        // setup.
        getLayoutNavigationParameters().setMarginBottom(10);
    }

    public void clickOK(View view){
        // Only finishes this activity, which returns the user to the screen that opened it.
        finish();
    }

}
