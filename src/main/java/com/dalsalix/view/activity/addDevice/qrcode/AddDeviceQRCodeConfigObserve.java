/*
 * Connection callbacks for QR-code configuration on the connecting screen: a connected state makes
 * the activity's view model save the device, and processing is reported for as long as the
 * device's state says it is connecting.
 */
package com.dalsalix.view.activity.addDevice.qrcode;

import androidx.lifecycle.LifecycleObserver;

import com.dalsalix.bean.device.IDeviceConnectStateInfo;
import com.dalsalix.view.activity.addDevice.AddDeviceConnectingActivity;
import com.dalsalix.view.activity.addDevice.IAddDeviceConfigTypeProcess;

public class AddDeviceQRCodeConfigObserve implements LifecycleObserver, IAddDeviceConfigTypeProcess {
    AddDeviceConnectingActivity addDeviceBindActivity;

    public AddDeviceQRCodeConfigObserve(AddDeviceConnectingActivity addDeviceBindActivity) {
        this.addDeviceBindActivity = addDeviceBindActivity;
    }

    @Override
    public void onConnectStateChanged(IDeviceConnectStateInfo info) {
        if (info.isConnected()) {
            addDeviceBindActivity.getViewModel().saveDevice();
        }
    }

    @Override
    public boolean isProcessing() {
        return addDeviceBindActivity.getDevice().getConnectStateInfo().isConnecting();
    }
}
