/*
 * Lifecycle dispatch for DeviceScanQRCodeObserve in generated-adapter form: ON_RESUME calls start,
 * ON_PAUSE calls stop, and other events do nothing.
 */
package com.dalsalix.view.activity.addDevice.qrcode;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DeviceScanQRCodeObserve_LifecycleAdapter implements GeneratedAdapter {

    final DeviceScanQRCodeObserve mReceiver;

    DeviceScanQRCodeObserve_LifecycleAdapter(DeviceScanQRCodeObserve receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The observer has no ON_ANY methods, so the ON_ANY pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, a method runs only if the logger approves it, which keeps it from
            // being called twice for one event.
            if (!hasLogger || logger.approveCall("start", 1)) {
                mReceiver.start();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                mReceiver.stop();
            }
            return;
        }
    }
}
