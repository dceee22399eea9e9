/*
 * Base for list screens in the add-camera flow that read the camera model, device and config type
 * from a CameraConnectingSharedViewModel. That view model is scoped to a root activity of the
 * flow, which is whichever of the navigation-type or search screens has registered as shared
 * owner; the navigation-type screen is preferred. If no root exists when the screen is created,
 * the screen marks itself to close at once. Subclasses can skip that check by overriding
 * hasDeviceSharedViewModel.
 */
package com.dalsalix.view.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalix.bean.AddCameraConfigType;
import com.dalsalix.bean.CameraModel;
import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.bean.device.IP2PDevice;
import com.dalsalix.view.activity.addDevice.AddCameraNavigationTypeActivity;
import com.dalsalix.view.activity.addDevice.SearchCameraActivity;
import com.dalsalix.viewmodel.activity.addDevice.CameraConnectingSharedViewModel;
import com.dalsalix.viewmodel.base.BaseAddDeviceViewModel;

public abstract class BaseAddDeviceBindActivity<T2 extends BaseAddDeviceViewModel> extends BaseListBindActivity<T2> {
    protected CameraConnectingSharedViewModel cameraConnectingSharedViewModel;

    @Override
    protected void initViewModel(T2 viewModel) {
        super.initViewModel(viewModel);
    }

    @Override
    protected void collectIntentData() {
        super.collectIntentData();
    }

    @Override
    protected void initView() {
        super.initView();

        // Sets the shared list layout parameters to a bottom margin of 20; setFixedFooterView
        // replaces this value when a footer is added later.
        this.getLayoutParameters().setMarginBottom(20);
    }

    public AppCompatActivity getAddCameraRootActivity() {
        // Returns null when neither root screen has registered an owner.
        return AddCameraNavigationTypeActivity.getSharedViewModelOwner() == null ?
                SearchCameraActivity.getSharedViewModelOwner() :
                AddCameraNavigationTypeActivity.getSharedViewModelOwner();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate, because BaseBindActivity reads mAutoFinish right
        // after setting the content view and closes before any view model is built.
        if (hasDeviceSharedViewModel() && getAddCameraRootActivity() == null) {
            mAutoFinish = true;
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Created on first use and cached. The provider is keyed to the root activity, so every screen
     * of the flow gets the same instance. Precondition: a root activity is registered, which
     * onCreate enforces by closing the screen otherwise.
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
        // Goes through getDevice, so the shared model must already hold a device.
        return this.getDevice().getConnectStateInfo();
    }

    public AddCameraConfigType getConnectType() {
        return getCameraConnectingSharedViewModel().getAddCameraConfigType();
    }

    protected boolean hasDeviceSharedViewModel() {
        return true;
    }
}
