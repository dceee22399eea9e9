/*
 * Dispatches lifecycle events to a CameraListShowGuideObserver without reflection. ON_CREATE calls
 * its onCreate, and every other event is ignored. When a MethodCallsLogger is supplied, onCreate
 * runs only if the logger approves the call.
 */
package com.dalsalix.view.fragment;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CameraListShowGuideObserver_LifecycleAdapter implements GeneratedAdapter {
    final CameraListShowGuideObserver mReceiver;

    CameraListShowGuideObserver_LifecycleAdapter(CameraListShowGuideObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no handler for any-event callbacks, so those passes return at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
        }
    }
}
