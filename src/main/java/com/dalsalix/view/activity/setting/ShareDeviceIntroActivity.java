/*
 * A static intro page for device sharing. It binds the view model and the activity into the
 * layout, loads no data, observes nothing, and uses the same title as the share page. It is opened
 * from ShareDeviceActivity.go2Intro.
 */
package com.dalsalix.view.activity.setting;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindShareDeviceIntroBinding;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.setting.ShareDeviceIntroViewModel;

public class ShareDeviceIntroActivity extends BaseDeviceCustomBindActivity<ActivityBindShareDeviceIntroBinding, ShareDeviceIntroViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_share_device_intro;
    }

    @Override
    protected void initViewModel(ShareDeviceIntroViewModel mViewModel) {
    }

    @Override
    protected void bindViewModel(ActivityBindShareDeviceIntroBinding viewDataBinding, ShareDeviceIntroViewModel mViewModel) {
        viewDataBinding.setViewModel(mViewModel);
        getViewDataBinding().setPage(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void observeLiveData() {

    }

    @Override
    public int getTitleSource() {
        return R.string.share;
    }

}
