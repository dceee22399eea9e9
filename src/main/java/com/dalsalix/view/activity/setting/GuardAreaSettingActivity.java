/*
 * Lets the user pick a rectangular guard area over a camera snapshot and send it to the device
 * together with a selection type. The view model is given the device uid, getData asks it for the
 * current setting, and the guard-area observer draws the returned rectangle onto the selector
 * view. Radio buttons either leave the rectangle alone or snap it to a preset, and dragging or
 * resizing it resets the view model's select type to 0. doClickSave reads the rectangle and the
 * checked button, and the activity closes only after the set request reports Success.
 */
package com.dalsalix.view.activity.setting;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.bean.action.actionResponseModel.GuardAreaModel;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindGuardAreaBinding;
import com.dalsalix.data.Environment;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.manage.LocalFileManager;
import com.dalsalix.utils.screen.ScreenUtils;
import com.dalsalix.utils.view.BitmapUtils;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.setting.GuardAreaSettingViewModel;
import com.dalsalix.widget.select.RectSelectRelativeLayout;

import java.io.File;

public class GuardAreaSettingActivity extends BaseDeviceCustomBindActivity<ActivityBindGuardAreaBinding, GuardAreaSettingViewModel> implements RectSelectRelativeLayout.ActionListener {
    private static final String TAG = "GuardAreaSetting";
    int oldwhich;
    /**
     * Passed to the selector view only for devices whose supplier is HX; for other suppliers the
     * view keeps its own setting.
     */
    private int skipPecent = 7;
    int mainSteamHeight,mainSteamWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_guard_area;
    }

    @Override
    protected void initViewModel(GuardAreaSettingViewModel viewModel) {
        viewModel.setUid(getUid());
    }

    @Override
    protected void bindViewModel(ActivityBindGuardAreaBinding viewDataBinding, GuardAreaSettingViewModel guardAreaSettingViewModel) {
        viewDataBinding.setViewModel(guardAreaSettingViewModel);
        getViewDataBinding().setPage(this);
    }

    @Override
    protected void getData() {
        mViewModel.getSetting();
    }

    @Override
    protected void observeLiveData() {
        // Loading state of the read request: a spinner shows while Processing, and any other state
        // hides it, with a toast added on Failed.
        mViewModel.getProcessStateMutableLiveData().observe(this, callbackState -> {
            if (callbackState == Callback.CallbackState.Processing) {
                activityHelper.showLoadingProgress();
            } else {
                activityHelper.dismissLoadingProgress();
                if (callbackState == Callback.CallbackState.Failed) {
                    ToastUtil.showToast(GuardAreaSettingActivity.this, getString(R.string.tips_request_failed));
                }
            }
        });

        // Loading state of the save request; unlike the read observer, Success closes the screen,
        // so a failed save keeps the user's edits on screen.
        mViewModel.getProcessSetMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Processing) {
                    activityHelper.showLoadingProgress();
                } else {
                    activityHelper.dismissLoadingProgress();
                    if (callbackState == Callback.CallbackState.Failed) {
                        ToastUtil.showToast(GuardAreaSettingActivity.this, getString(R.string.tips_request_failed));
                    } else if (callbackState == Callback.CallbackState.Success) {
                        finish();
                    }
                }
            }
        });
        mViewModel.getCache().getDeviceGuardAreaLiveData().observe(this, new Observer<DeviceResponseData<GuardAreaModel> >() {
            @Override
            public void onChanged(DeviceResponseData<GuardAreaModel> mDeviceGuardAreaModel) {
                activityHelper.dismissLoadingProgress();
                GuardAreaModel msg = mDeviceGuardAreaModel.getData();
                // Values go to the selector in the model's order x, y, xLen, yLen.
                getViewDataBinding().rlRectselect.setRecSelect(msg.getX(), msg.getY(), msg.getxLen(), msg.getyLen());
            }
        });
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_alarm_area;
    }

    protected void collectIntentData() {
        super.collectIntentData();
        // Every later step needs the uid for the view model, the snapshot path and the device
        // lookup, so a missing uid ends the screen.
        if (getUid() == null) {
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // getSnapshot may return null when there is no readable local snapshot.
        getViewDataBinding().rlRectselect.setImage(getSnapshot());
        if (getP2PDevice().getSupplier() == IP2PDevice.Supplier.HX) {
            getViewDataBinding().rlRectselect.setSkipPecent(skipPecent);
        }
        getViewDataBinding().rlRectselect.setActionListener(this);
        // Sizes the selector to the screen width divided by the device's video ratio, so the image
        // keeps that ratio; e.g. width 1080 and a ratio value of 2.0 give a height of 540, and the
        // int cast drops any fraction.
        getViewDataBinding().rlRectselect.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(GuardAreaSettingActivity.this) / DeviceManager.getDeviceByUid(getUid()).getVideoRatio().getValue());
        getViewDataBinding().radioBtn1.setText(getResources().getStringArray(R.array.guard_area_type)[0]);
        getViewDataBinding().radioBtn2.setText(getResources().getStringArray(R.array.guard_area_type)[1]);
        getViewDataBinding().radioBtn3.setText(getResources().getStringArray(R.array.guard_area_type)[2]);
        getViewDataBinding().radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The first option returns early and leaves the rectangle where it is; only the
                // second and third move it, to the middle preset or the full frame.
                if (i == R.id.radio_btn_1) {
                    return;
                }
                if (i == R.id.radio_btn_2) {
                    getViewDataBinding().rlRectselect.setMiddle();
                } else if (i == R.id.radio_btn_3) {
                    getViewDataBinding().rlRectselect.setFull();
                }
            }
        });
    }

    private Bitmap getSnapshot() {
        Bitmap bitmap;
        // Falls back to null when the SD card check fails or the snapshot file is missing, so
        // callers must accept a blank image.
        if (Environment.isSDCardValid()) {
            String fileFolder = LocalFileManager.getFilePath(getUid(), 0);
            String fileName = LocalFileManager.getFileNameWithTime(getUid(), 0, 1);
            String thumbPath = fileFolder + "/" + fileName;
            File file = new File(thumbPath);
            if (file.exists()) {
                bitmap = BitmapUtils.getBitmapFromFile(thumbPath);
            } else {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    public void doClickSave(View view) {
        int[] recs = getViewDataBinding().rlRectselect.getRectSelect();
        int type;
        // The third button is checked first, then the second, so type 2 wins over 1 and anything
        // else, including no checked button, becomes 0.
        if (getViewDataBinding().radioBtn3.isChecked()) {
            type = 2;
        } else if (getViewDataBinding().radioBtn2.isChecked()) {
            type = 1;
        } else {
            type = 0;
        }
        // The four rectangle values are forwarded in the order getRectSelect returns them.
        mViewModel.setSetting(type,recs[0],recs[1],recs[2],recs[3]);
    }

    @Override
    public void onChangeSize() {
        // A manual resize, like a manual move, sets the select type back to 0, the value
        // doClickSave sends when neither the second nor the third button is checked.
        mViewModel.getSelectType().setValue(0);
    }

    @Override
    public void onMove() {
        mViewModel.getSelectType().setValue(0);
    }
}
