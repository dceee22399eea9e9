/*
 * Camera-scan screen for adding a device. It asks for camera permission, then, 30 ms later,
 * creates a CaptureCallback and attaches it as the scanner view's delegate and as a lifecycle
 * observer, whatever the permission outcome. Flashlight state lives in the view model's LiveData:
 * the light button toggles it, pause forces it false, and the observer turns the view's flashlight
 * on or off. ClickPresenter also offers LAN search and manual UID entry, with a 500 ms guard
 * against repeated taps.
 */
package com.dalsalix.view.activity.addDevice.capture;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.Observer;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindCaptureBinding;
import com.dalsalix.view.activity.addDevice.AddCameraInputUidActivity;
import com.dalsalix.view.activity.addDevice.SearchCameraActivity;
import com.dalsalix.view.base.BaseAddDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.addDevice.CaptureViewModel;

import java.util.List;

public class CaptureActivity extends BaseAddDeviceCustomBindActivity<ActivityBindCaptureBinding, CaptureViewModel> {

    @Override
    protected boolean needDevice() {
        return false;
    }

    /**
     * Message 1 wires the scanner. Registering the observer while the activity is already resumed
     * makes the lifecycle replay the missed events, so CaptureCallback.onResume runs at once and
     * starts the camera without waiting for a later resume.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(message.what == 1){
                captureCallback = new CaptureCallback(CaptureActivity.this);
                getViewDataBinding().zxingViewFinder.setDelegate(captureCallback);
                getViewDataBinding().zxingViewFinder.getScanBoxView().setOnlyDecodeScanBoxArea(true);
                getLifecycle().addObserver(captureCallback);
            }
            return false;
        }
    });

    @Override
    public int getTitleSource() {
        return 0;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_capture;
    }

    @Override
    protected void initViewModel(CaptureViewModel mViewModel) {

    }

    @Override
    protected void initView() {
        // The grant branch is empty because the scanner is wired by the delayed message either
        // way. The settings dialog appears only when the user chose not to be asked again; a plain
        // denial shows nothing.
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    activityHelper.showYesNoDialog(getString(R.string.dialog_msg_no_camera_permission),
                            "", getString(R.string.title_go_settings), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button acts, opening the app's permission
                                    // settings; the cancel button just closes the dialog.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        activityHelper.go2PermissionSetting();
                                    }
                                }
                            });
                }
            }
        });
        // 延迟初始化扫码回调
        handler.sendEmptyMessageDelayed( 1,30);

    }

    @Override
    protected void bindViewModel(ActivityBindCaptureBinding viewDataBinding, CaptureViewModel vm) {
        viewDataBinding.setViewModel(vm);
        viewDataBinding.setClickPresenter(new ClickPresenter());
    }

    @Override
    protected void observeLiveData() {
        // This observer is the only place the flashlight is switched, so every change to the light
        // state, from the button or from pause, goes through it.
        mViewModel.getLightOn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean lightOn) {
                if (lightOn) {
                    getViewDataBinding().zxingViewFinder.openFlashlight();
                } else {
                    getViewDataBinding().zxingViewFinder.closeFlashlight();
                }
            }
        });

    }

    /**
     * Stays null until the delayed message arrives, so code that runs within the first 30 ms must
     * not rely on it.
     */
    CaptureCallback captureCallback;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 关闭闪光灯
        mViewModel.getLightOn().setValue(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound into the layout's data binding. The back and light buttons act at once; the two
     * navigation buttons share the tap guard.
     */
    public class ClickPresenter {

        long lastClickTime = 0;

        /**
         * Accepts a tap only if more than 500 ms have passed since the last accepted one. Rejected
         * taps leave the timestamp unchanged. For example, with the last accepted tap at 1000, a
         * tap at 1400 (400 ms) is refused, and one at 1600 (600 ms) is accepted and becomes the
         * new reference. The initial 0 lets the first tap through.
         */
        private boolean checkClickAvailable() {
            boolean available = false;
            if (System.currentTimeMillis() - lastClickTime > 500) {
                available = true;
            }
            if (available) {
                lastClickTime = System.currentTimeMillis();
            }
            return available;
        }

        public void clickBack(View view) {
            finish();
        }

        public void clickLight(View view) {
            mViewModel.getLightOn().setValue(!mViewModel.getLightOn().getValue());
        }

        public void clickLanSearch(View view) {
            if (!checkClickAvailable()) {
                return;
            }
            activityHelper.go2Activity(SearchCameraActivity.class);
        }

        /**
         * Sends an empty camera_uid so the manual-entry page starts with a blank field.
         */
        public void clickEnterUidManually(View view) {
            if (!checkClickAvailable()) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("camera_uid", "");
            intent.setClass(CaptureActivity.this, AddCameraInputUidActivity.class);
            startActivity(intent);
        }
    }

}
