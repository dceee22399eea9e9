/*
 * Shows a device's audio settings and keeps the output volume slider in step with the device. On
 * load it requests both the input and output volume. The device's output volume is shown on the
 * slider one step lower, and the chosen value is written back one step higher when the user lets
 * go of the slider. Toasts report whether a volume write succeeded or failed.
 */
package com.dalsalix.view.activity.setting;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindAudioSettingBinding;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.view.bean.listItem.SliderListItem;
import com.dalsalix.viewmodel.activity.setting.AudioSettingViewModel;

public class AudioSettingActivity extends BaseDeviceCustomBindActivity<ActivityBindAudioSettingBinding, AudioSettingViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_audio_setting;
    }

    @Override
    protected void initViewModel(AudioSettingViewModel viewModel) {
        viewModel.setUid(getUid());
    }

    @Override
    protected void bindViewModel(ActivityBindAudioSettingBinding mVD, AudioSettingViewModel viewModel) {
        mVD.setPage(this);
        mVD.setViewModel(viewModel);
    }

    @Override
    protected void getData() {
        // Requests the current volumes; the output reply comes back through the cache live data
        // observed in observeLiveData rather than as a return value.
        mViewModel.getInputVolumeAction().get();
        mViewModel.getOutputVolumeAction().get();
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_audio;
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getCache().getDeviceOutputVolumeLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
            @Override
            public void onChanged(DeviceResponseData<Integer> integerDeviceResponseData) {

                // Converts the device value to a slider position by subtracting one, so a device
                // volume of 5 puts the slider at 4.
                mViewModel.getVolumnSlider().setProgress(integerDeviceResponseData.getData() - 1);
            }
        });
        SliderListItem sliderListItem = mViewModel.getVolumnSlider();
        // Writes only when the drag stops, so intermediate positions during a drag are not sent to
        // the device.
        sliderListItem.getStopProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Reverses the offset from the read path, so stopping at slider position 4 sends
                // volume 5.
                mViewModel.getOutputVolumeAction().set(integer + 1);
            }
        });
        sliderListItem.getProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The label shows the raw slider progress, so it reads one below the device value
                // (4 for device volume 5).
                getViewDataBinding().txtProgress.setText(integer + "");
            }
        });
        mViewModel.getOutputVolumeAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                // Only Success, Failed and Timeout produce a toast; any other state passes
                // silently.
                if (callbackState == Callback.CallbackState.Success) {
                    ToastUtil.showToast(AudioSettingActivity.this, getString(R.string.toast_setting_succ));
                } else if (callbackState == Callback.CallbackState.Failed || callbackState == Callback.CallbackState.Timeout) {
                    ToastUtil.showToast(AudioSettingActivity.this, getString(R.string.alert_setting_fail));
                }
            }
        });

        // Same toast mapping as the output volume, applied to the input volume's write state.
        mViewModel.getInputVolumeAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState callbackState) {
                if (callbackState == Callback.CallbackState.Success) {
                    ToastUtil.showToast(AudioSettingActivity.this, getString(R.string.toast_setting_succ));
                } else if (callbackState == Callback.CallbackState.Failed || callbackState == Callback.CallbackState.Timeout) {
                    ToastUtil.showToast(AudioSettingActivity.this, getString(R.string.alert_setting_fail));
                }
            }
        });
    }

    @Override
    protected boolean needDevice() {
        return true;
    }
}
