/*
 * Routes lifecycle events to RemoteNotifyObserve through the lifecycle library's GeneratedAdapter
 * interface: only ON_CREATE calls onCreate, and onAny passes and all other events do nothing.
 */
package com.dalsalix.view.activity.root;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RemoteNotifyObserve_LifecycleAdapter implements GeneratedAdapter {

    final RemoteNotifyObserve mReceiver;

    RemoteNotifyObserve_LifecycleAdapter(RemoteNotifyObserve receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // Without a MethodCallsLogger the call is made directly; with one, it is made only if
            // approveCall allows this method name.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
    }
}
