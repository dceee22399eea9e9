/*
 * Shows a QR code that shares a device. The device uid is handed to the view model before
 * getShareSecret is requested. The content LiveData observer draws the code as a square 350 dp
 * bitmap. saveImage redraws the same code and inserts it into the device image store, refresh
 * repeats the request, and the page finishes at once if no uid was passed in.
 */
package com.dalsalix.view.activity.setting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindShareDeviceBinding;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.utils.view.QRCodeUtil;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.setting.ShareDeviceViewModel;

public class ShareDeviceActivity extends BaseDeviceCustomBindActivity<ActivityBindShareDeviceBinding, ShareDeviceViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_share_device;
    }

    @Override
    protected void initViewModel(ShareDeviceViewModel mViewModel) {
        // The uid must be set here, before getData requests the share secret for it.
        mViewModel.setUid(getUid());
    }

    @Override
    protected void bindViewModel(ActivityBindShareDeviceBinding viewDataBinding, ShareDeviceViewModel mViewModel) {
        viewDataBinding.setViewModel(mViewModel);
        // Exposes this activity to the binding as page, next to the view model.
        getViewDataBinding().setPage(this);
    }

    @Override
    protected void getData() {
        mViewModel.getShareSecret();
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getQrCodeContentLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                // Each new content string replaces the shown bitmap.
                refreshCode(content);
            }
        });
    }

    @Override
    public int getTitleSource() {
        return R.string.share;
    }

    @Override
    protected void collectIntentData() {
        super.collectIntentData();

        // Without a uid there is nothing to share, so the page closes.
        if(getUid() == null) {
            finish();
        }
    }

    private boolean refreshCode(String content) {
        // 350 dp is converted to pixels, and the height equals the width to keep the code square.
        int width = ScreenUtils.dip2px(this, 350);
        int height = width;

        // Uses the same settings as saveImage, so the saved image matches the one on screen.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(content, width, height, "utf-8",
                "L", "1", Color.BLACK, Color.WHITE);
        getViewDataBinding().imgCode.setImageBitmap(bitmap);
        return true;
    }

    public void saveImage(View view) {
        String content = mViewModel.getQrCodeContentLiveData().getValue();
        // With null or empty content nothing is saved and no toast is shown.
        if(!TextUtils.isEmpty(content)) {
            int width = ScreenUtils.dip2px(this, 350);
            int height = width;

            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(content, width, height, "utf-8",
                    "L", "1", Color.BLACK, Color.WHITE);
            // insertImage returns null when it cannot store the bitmap, which leads to the failure
            // toast.
            String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "share device", "description");
            if(savedUri != null) {
                ToastUtil.showToast(this, getString(R.string.success));
            } else {
                ToastUtil.showToast(this, getString(R.string.operation_failed));
            }
        }
    }

    public void go2Intro(View view) {
        activityHelper.go2Activity(ShareDeviceIntroActivity.class);
    }

    public void refresh(View view) {
        getData();
    }
}
