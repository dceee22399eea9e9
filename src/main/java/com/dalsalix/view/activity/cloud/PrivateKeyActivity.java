/*
 * Shows the private key page: on start it asks the view model for cloud info, and the layout gets
 * both this page and the view model. When the view model's status LiveData reports 1 or 2, a
 * yes/no dialog offers the reset flow and opens ResetAccountKeyIntroActivity on the positive
 * button. The page can also copy the key to the clipboard and open an explanation screen.
 */
package com.dalsalix.view.activity.cloud;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindPrivateKeyBinding;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseBindActivity;
import com.dalsalix.viewmodel.activity.profile.PrivateKeyViewModel;

public class PrivateKeyActivity extends BaseBindActivity<ActivityBindPrivateKeyBinding, PrivateKeyViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_private_key;
    }

    @Override
    protected void bindViewModel(ActivityBindPrivateKeyBinding viewDataBinding, PrivateKeyViewModel viewModel) {
        // Gives the layout this activity as its page variable, so layout expressions can reach the
        // public click methods below.
        viewDataBinding.setPage(this);
        viewDataBinding.setViewModel(viewModel);
    }

    @Override
    protected void getData() {
        // The base class calls this to start loading. Here it only fires the view model's cloud
        // info request; results reach the page through the LiveData observed below.
        mViewModel.getCloudInfo();
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getPrivateKeyStatusLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only status values 1 and 2 raise the dialog; any other value leaves the page as
                // it is. In the dialog, any button other than the positive one just closes it
                // without navigating.
                if(integer == 1 || integer == 2){
                    activityHelper.showYesNoDialog(getString(R.string.title_check_private_key_invalid),"", getString(R.string.title_rest_private_key), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if(which == DialogInterface.BUTTON_POSITIVE){
                                Intent intent = new Intent();
                                intent.setClass(PrivateKeyActivity.this, ResetAccountKeyIntroActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initViewModel(PrivateKeyViewModel viewModel) {

    }

    @Override
    public int getTitleSource() {
        return R.string.title_private_key;
    }

    @Override
    protected void initView() {
        super.initView();
        // Applied after the base view setup; the explanation page uses the same bottom margin of
        // 10.
        getLayoutNavigationParameters().setMarginBottom(10);
    }

    public void clickCopyPrivateKey(View view){
        // Copies whatever the key LiveData holds at this moment, under the label "PrivateKey";
        // nothing is read from the screen.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("PrivateKey", mViewModel.getPrivateKeyLiveData().getValue());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The success toast is shown as soon as the clip has been set, with no further check.
        ToastUtil.showToast(this, getString(R.string.success));
    }

    public void clickWhatIsPrivateKey(View view){
        activityHelper.go2Activity(WhatIsPrivateKeyActivity.class);
    }
}
