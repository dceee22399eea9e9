/*
 * Shows and edits a device's light settings: the light mode, the open and close light sensitivity
 * sliders, and the infrared and white light switches. getData asks the device only for the close
 * sensitivity, and the other values are read from the view model's cache LiveData observed in
 * observeLiveData, which copies each non-null response into the view model fields bound to the
 * layout. Slider stop events and the mode and switch click handlers update those fields first and
 * then send a set request through the matching action. One shared observer turns the set state of
 * all five actions into a success or failure toast.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindLightSettingBinding;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.setting.LightSettingViewModel;

/**
 * 灯光设置页面
 */
public class LightSettingActivity extends BaseDeviceCustomBindActivity<ActivityBindLightSettingBinding, LightSettingViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_light_setting;
    }

    @Override
    protected void initViewModel(LightSettingViewModel viewModel) {
        viewModel.setUid(getUid());
    }

    @Override
    protected void bindViewModel(ActivityBindLightSettingBinding viewDataBinding, LightSettingViewModel viewModel) {
        viewDataBinding.setViewModel(viewModel);
        // Exposes this activity to the layout as page, which is how layout expressions can reach
        // the public doClick handlers that take a View.
        getViewDataBinding().setPage(this);
    }

    @Override
    protected void getData() {
        // Only the close sensitivity is requested here; the mode, open sensitivity and both light
        // switches come from the cache LiveData observed below.
        mViewModel.getCloseLightSensAction().get();
    }

    @Override
    public int getTitleSource() {
        return R.string.lab_setting_camera_light;
    }

    @Override
    protected void observeLiveData() {
        // A null response or a null payload is skipped, so the view model keeps its last light
        // mode instead of being cleared.
        mViewModel.getCache().getDeviceLightModeLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
            @Override
            public void onChanged(DeviceResponseData<Integer> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                //灯光设置项目
                mViewModel.getLightMode().postValue(data.getData());
            }
        });
        // Sensitivities go into a progress holder through setProgress rather than postValue, so
        // the slider position follows the device value.
        mViewModel.getCache().getDeviceOpenLightSensLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
            @Override
            public void onChanged(DeviceResponseData<Integer> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                //灯光设置项目
                mViewModel.getOpenLightSens().setProgress(data.getData());
            }
        });
        mViewModel.getCache().getDeviceCloseLightSensLiveData().observe(this, new Observer<DeviceResponseData<Integer>>() {
            @Override
            public void onChanged(DeviceResponseData<Integer> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                //灯光设置项目
                mViewModel.getCloseLightSens().setProgress(data.getData());
            }
        });

        mViewModel.getCache().getDeviceInfraLightStateLiveData().observe(this, new Observer<DeviceResponseData<Boolean>>() {
            @Override
            public void onChanged(DeviceResponseData<Boolean> data) {
                if (data == null || data.getData() == null) {
                    return;
                }

                //灯光设置项目
                mViewModel.getInfraredLight().postValue(data.getData());
            }
        });

        mViewModel.getCache().getDeviceWhiteLightStateLiveData().observe(this, new Observer<DeviceResponseData<Boolean>>() {
            @Override
            public void onChanged(DeviceResponseData<Boolean> data) {
                if (data == null || data.getData() == null) {
                    return;
                }

                //灯光设置项目
                mViewModel.getWhiteLight().postValue(data.getData());
            }
        });

        // Shared by all five set actions; only Success, Failed and Timeout show a toast, and any
        // other state, such as one still in progress, shows nothing.
        Observer<Callback.CallbackState> resultObserver = new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state == Callback.CallbackState.Success) {
                    //更新成功
                    ToastUtil.showToast(LightSettingActivity.this, getString(R.string.toast_setting_succ));
                } else if (state == Callback.CallbackState.Failed || state == Callback.CallbackState.Timeout) {
                    //更新失败
                    ToastUtil.showToast(LightSettingActivity.this, getString(R.string.alert_setting_fail));
                }
            }
        };
        mViewModel.getOpenLightSensAction().getSetProcessStateMutableLiveData().observe(this, resultObserver);
        mViewModel.getCloseLightSensAction().getSetProcessStateMutableLiveData().observe(this, resultObserver);
        mViewModel.getLightModeAction().getSetProcessStateMutableLiveData().observe(this,resultObserver);
        mViewModel.getInfraLightStateAction().getSetProcessStateMutableLiveData().observe(this,resultObserver);
        mViewModel.getWhiteLightStateAction().getSetProcessStateMutableLiveData().observe(this,resultObserver);


        // Each value from the open sensitivity's stop-progress LiveData becomes one set request,
        // and its outcome is toasted by resultObserver.
        mViewModel.getOpenLightSens().getStopProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mViewModel.getOpenLightSensAction().set(integer);
            }
        });

        mViewModel.getCloseLightSens().getStopProgress().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mViewModel.getCloseLightSensAction().set(integer);
            }
        });
    }

    /**
     * 智能模式
     * @param v
     */
    public void doClickSmartMode(View v){
        // Smart mode is value 2; the UI mode changes before the request is sent, and unlike the
        // other two modes it leaves both light switches as they are.
        mViewModel.getLightMode().postValue(2);
        mViewModel.getLightModeAction().set(2);
    }

    /**
     * 彩色模式
     * @param v
     */
    public void doClickColorMode(View v){
        // Colour mode is value 1 and shows white light on and infrared off, but only the mode
        // value is sent to the device.
        mViewModel.getLightMode().postValue(1);
        mViewModel.getWhiteLight().postValue(true);
        mViewModel.getInfraredLight().postValue(false);
        mViewModel.getLightModeAction().set(1);
    }

    /**
     * 灰度模式
     * @param v
     */
    public void doClickGrayMode(View v){
        // Gray mode is value 0, the mirror of colour mode: infrared shown on, white off, and again
        // only the mode is sent.
        mViewModel.getLightMode().postValue(0);
        mViewModel.getWhiteLight().postValue(false);
        mViewModel.getInfraredLight().postValue(true);
        mViewModel.getLightModeAction().set(0);
    }

    /**
     * 白光灯
     * @param v
     */
    public void doClickWhiteLight(View v){
        // The == compares against the Boolean.FALSE instance, so a current FALSE sends true, TRUE
        // sends false, and a null value also sends false.
        mViewModel.getWhiteLightStateAction().set(mViewModel.getWhiteLight().getValue()==Boolean.FALSE);
        // postValue is asynchronous and set does not touch the field, so getValue still reads the
        // old value here and the UI gets the same toggled value that was sent.
        mViewModel.getWhiteLight().postValue(mViewModel.getWhiteLight().getValue()==Boolean.FALSE);
    }

    /**
     * 红外灯
     * @param v
     */
    public void doClickInfraredLight(View v){
        mViewModel.getInfraLightStateAction().set(mViewModel.getInfraredLight().getValue()==Boolean.FALSE);
        // Same toggle as the white light: FALSE becomes true, and TRUE or null become false, both
        // in the request and in the UI.
        mViewModel.getInfraredLight().postValue(mViewModel.getInfraredLight().getValue()==Boolean.FALSE);
    }

    @Override
    protected boolean needDevice() {
        return true;
    }
}
