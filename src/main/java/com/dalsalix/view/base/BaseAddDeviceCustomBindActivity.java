/*
 * Add-camera-flow base for screens with their own data-binding layout rather than the list page.
 * Camera model, device and config type come from a CameraConnectingSharedViewModel owned by the
 * navigation-type or search root screen. Without a root, the screen flags itself in onCreate to
 * close before any view model is built. needDevice returns true, so the intent must carry a camera
 * uid that resolves to a known device, or collectIntentData finishes the screen.
 */
package com.dalsalix.view.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalix.bean.AddCameraConfigType;
import com.dalsalix.bean.CameraModel;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity;
import com.dalsalix.view.activity.addDevice.SearchCameraActivity;
import com.dalsalix.viewmodel.activity.addDevice.CameraConnectingSharedViewModel;
import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

public abstract class BaseAddDeviceCustomBindActivity<T extends ViewDataBinding,T2 extends BaseAddDeviceViewModel> extends BaseDeviceCustomBindActivity<T,T2> {
    protected CameraConnectingSharedViewModel cameraConnectingSharedViewModel;

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
    }

    @Override
    protected void initView() {
        super.initView();

        // Changes the layout parameters object that BaseBindActivity creates lazily, setting its
        // bottom margin to 20.
        this.getLayoutParameters().setMarginBottom(20);
    }

    public AppCompatActivity getAddCameraRootActivity() {
        return AddCameraNavigationTypeActivity.getSharedViewModelOwner() == null ?
                SearchCameraActivity.getSharedViewModelOwner() :
                AddCameraNavigationTypeActivity.getSharedViewModelOwner();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag must be set before super.onCreate, which checks it just after the content view
        // is set.
        if (hasDeviceSharedViewModel() && getAddCameraRootActivity() == null) {
            mAutoFinish = true;
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Cached after the first call; every screen scoped to the same root activity receives the same
     * instance.
     */
    public synchronized CameraConnectingSharedViewModel getCameraConnectingSharedViewModel() {
        if (cameraConnectingSharedViewModel == null) {
            AppCompatActivity activity = this.getAddCameraRootActivity();
            cameraConnectingSharedViewModel = new ViewModelProvider(activity).get(CameraConnectingSharedViewModel.class);
        }
        return cameraConnectingSharedViewModel;
    }

    public CameraModel getCameraModel() {
        return getCameraConnectingSharedViewModel().getCameraModel();
    }

    public IP2PDevice getDevice() {
        return getCameraConnectingSharedViewModel().getDevice();
    }

    public IDeviceConnectStateInfo getConnectStateInfo() {
        // Needs the shared model to already hold a device.
        return this.getDevice().getConnectStateInfo();
    }

    public AddCameraConfigType getConnectType() {
        return getCameraConnectingSharedViewModel().getAddCameraConfigType();
    }

    protected boolean hasDeviceSharedViewModel() {
        return true;
    }

    /**
     * A missing or unknown camera_uid finishes the screen in collectIntentData.
     */
    @Override
    protected boolean needDevice() {
        return true;
    }
}
