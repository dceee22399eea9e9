/*
 * Routes lifecycle events to an AddDeviceWirelessConfigObserve: ON_RESUME calls startConfig and
 * ON_STOP calls stopConfig, while any other event and any dispatch flagged onAny does nothing.
 */
package com.dalsalix.view.activity.addDevice.wireless;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AddDeviceWirelessConfigObserve_LifecycleAdapter implements GeneratedAdapter {

    final AddDeviceWirelessConfigObserve mReceiver;

    AddDeviceWirelessConfigObserve_LifecycleAdapter(AddDeviceWirelessConfigObserve receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger;
        hasLogger = logger != null;
        if (onAny) {

            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger present, startConfig runs only if the logger approves it for this
            // dispatch; without a logger it always runs.
            if (!hasLogger || logger.approveCall("startConfig", 1)) {
                mReceiver.startConfig();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            // Uses the same logger gate as above, here for stopConfig.
            if (!hasLogger || logger.approveCall("stopConfig", 1)) {
                mReceiver.stopConfig();
            }
            return;
        }
    }
}
