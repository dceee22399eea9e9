/*
 * Lets a device-setup step report whether it is running and receive connection-state changes.
 */
package com.dalsalix.view.activity.addDevice;

import com.dalsalix.bean.device.IDeviceConnectStateInfo;

public interface IAddDeviceConfigTypeProcess {
    boolean isProcessing();

    void onConnectStateChanged(IDeviceConnectStateInfo info);
}
