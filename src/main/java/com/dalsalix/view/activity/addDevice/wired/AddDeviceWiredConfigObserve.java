/*
 * Acts as the wired configuration step for the connecting screen. It holds that activity, asks the
 * activity's view model to save the device once a connection state reports connected, and reports
 * the process as running while the device's connection state is connecting.
 */
package com.dalsalix.view.activity.addDevice.wired;

import androidx.lifecycle.LifecycleObserver;

import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.view.activity.addDevice.AddDeviceConnectingActivity;
import com.dalsalix.view.activity.addDevice.IAddDeviceConfigTypeProcess;

/**
 * Wired device configuration
 */
public class AddDeviceWiredConfigObserve implements LifecycleObserver, IAddDeviceConfigTypeProcess {
    AddDeviceConnectingActivity addDeviceBindActivity;

    public AddDeviceWiredConfigObserve(AddDeviceConnectingActivity addDeviceConnectingActivity) {
        this.addDeviceBindActivity = addDeviceConnectingActivity;
    }


    @Override
    public void onConnectStateChanged(IDeviceConnectStateInfo connectStateInfo) {
        if (connectStateInfo.isConnected()) {
            addDeviceBindActivity.getViewModel().saveDevice();
        }
    }



    @Override
    public boolean isProcessing() {
        return addDeviceBindActivity.getDevice().getConnectStateInfo().isConnecting();
    }
}
