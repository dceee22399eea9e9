/*
 * Shows the device time and time zone through a data-bound layout and lets the user sync the time
 * or open the time zone list. initViewModel sets the uid and placeholder text before getData
 * fetches the time, zone and DST data. The observers copy results into the view model's text
 * LiveData and re-read the time after a sync. After a successful DST setting they reboot the
 * device when its features require it, and a finished reboot refreshes the device's view state and
 * returns to the root screen.
 */
package com.dalsalix.view.activity.setting;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.bean.action.DeviceResponseData;
import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ActivityBindTimeSettingBinding;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.utils.view.ToastUtil;
import com.dalsalix.view.base.BaseDeviceCustomBindActivity;
import com.dalsalix.viewmodel.activity.setting.TimeSettingViewModel;
import com.dalsalix.viewmodel.bean.Device;

/**
 * 时间设置页面
 */
public class TimeSettingActivity extends BaseDeviceCustomBindActivity<ActivityBindTimeSettingBinding, TimeSettingViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_time_setting;
    }

    @Override
    protected void initViewModel(TimeSettingViewModel viewModel) {
        // The uid must be set before getData runs the actions, and the loading text is posted so
        // the bound views show something until results arrive.
        viewModel.setUid(getUid());
        viewModel.getDeviceTimeLiveData().postValue(getString(R.string.loading));
        viewModel.getDeviceTimeZoneLiveData().postValue(getString(R.string.loading));

    }

    @Override
    protected void bindViewModel(ActivityBindTimeSettingBinding viewDataBinding, TimeSettingViewModel viewModel) {
        // Binding the page and the view model lets the layout call the click handlers below and
        // read the time texts.
        viewDataBinding.setPage(this);
        viewDataBinding.setViewModel(viewModel);
    }

    @Override
    protected void getData() {
        mViewModel.getTimeAction().get();
        mViewModel.getTimeZoneAction().get();
        mViewModel.getTimeZoneDstAction().get();
    }

    @Override
    public int getTitleSource() {
        return R.string.title_camera_setting_time;
    }

    @Override
    protected boolean needDevice() {
        return true;
    }

    @Override
    protected void observeLiveData() {
        mViewModel.getTimeAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<String>>() {
            @Override
            public void onChanged(DeviceResponseData<String> stringDeviceResponseData) {
                // A null time is shown as the syncing text instead of an empty value.
                if (stringDeviceResponseData.getData() == null) {
                    mViewModel.getDeviceTimeLiveData().postValue(getString(R.string.syncing));
                } else {
                    mViewModel.getDeviceTimeLiveData().postValue(stringDeviceResponseData.getData());
                }
            }
        });

        mViewModel.getTimeZoneAction().getResultLiveData().observe(this, new Observer<DeviceResponseData<String>>() {
            @Override
            public void onChanged(DeviceResponseData<String> stringDeviceResponseData) {
                // A null zone keeps the loading text on screen.
                if (stringDeviceResponseData.getData() == null) {
                    mViewModel.getDeviceTimeZoneLiveData().postValue(getString(R.string.loading));
                } else {
                    mViewModel.getDeviceTimeZoneLiveData().postValue(stringDeviceResponseData.getData());
                }
            }
        });

        mViewModel.getTimeAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                // Once a sync finishes, whatever its outcome, the time is read again so the shown
                // value matches the device.
                if (state.isFinish()) {
                    mViewModel.getTimeAction().get();
                }
            }
        });

        mViewModel.getTimeZoneDstAction().getSetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                // Only the success state acts here, and the reboot is requested before the toast
                // when the device's feature support says a zone change needs a restart.
                if (state == Callback.CallbackState.Success) {
                    if (needReboot()) {
                        mViewModel.getRebootAction().get();
                    }
                    ToastUtil.showToast(TimeSettingActivity.this, getString(R.string.toast_setting_succ));
                }
            }
        });

        mViewModel.getRebootAction().getGetProcessStateMutableLiveData().observe(this, new Observer<Callback.CallbackState>() {
            @Override
            public void onChanged(Callback.CallbackState state) {
                if (state.isFinish()) {
                    // The device is looked up by the current uid; when the manager does not know
                    // it, only the navigation to root happens.
                    Device device = DeviceManager.getDeviceByUid(getP2PDevice().getUid());
                    if (device != null) {
                        device.refreshViewState();
                    }
                    activityHelper.back2Root();
                }
            }
        });
    }

    /**
     * Reads the flag from the device's feature support each time it is called.
     */
    private boolean needReboot() {
        return mViewModel.getDevice().getP2PDevice().getFeatureSupport().isChangedTimeZoneNeedRestartDevice();
    }



    public void doClickSyncTime(View v) {
        // Passing null to set starts the sync; completion comes through the set-state observer,
        // which re-reads the time.
        mViewModel.getTimeAction().set(null);
    }

    public void doClickChangeTimeZone(View view) {
        activityHelper.go2Activity(TimeZoneSettingActivity.class);
    }
}
