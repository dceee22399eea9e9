/*
 * Sends lifecycle events to CaptureCallback: ON_PAUSE goes to onPause, ON_RESUME to onResume and
 * ON_DESTROY to onDestroy. Calls made for the catch-all event, and all other events, do nothing.
 * When a logger is supplied, each call runs only if the logger approves that method name, so one
 * method is not invoked twice for the same event.
 */
package com.dalsalix.view.activity.addDevice.capture;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CaptureCallback_LifecycleAdapter implements GeneratedAdapter {
    final CaptureCallback mReceiver;

    CaptureCallback_LifecycleAdapter(CaptureCallback receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("onPause", 1)) {
                    this.mReceiver.onPause();
                }

            } else {
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (!hasLogger || logger.approveCall("onResume", 1)) {
                        this.mReceiver.onResume();
                    }

                } else {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                            this.mReceiver.onDestroy();
                        }
                    }
                }
            }
        }
    }
}
