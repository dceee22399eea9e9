/*
 * Forwards lifecycle events to a BaseObserver: ON_CREATE calls onCreate and ON_DESTROY calls
 * onDestroy, while ON_ANY dispatch and all other events do nothing.
 */
package com.dalsalix.view.activity.observer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseObserver_LifecycleAdapter implements GeneratedAdapter {

    final BaseObserver mReceiver;

    BaseObserver_LifecycleAdapter(BaseObserver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Neither observer method is bound to ON_ANY, so those dispatches return at once.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger present, approveCall decides whether this method name may still run
            // for this event; without a logger the method is always called.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }

            return;
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }

            return;
        }
    }
}
