/*
 * Dispatches lifecycle events to a Callback. Only ON_DESTROY is forwarded, to Callback.ON_DESTROY,
 * and every other event returns without effect.
 */
package com.dalsalix.bean.action;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Callback_LifecycleAdapter implements GeneratedAdapter {

    final Callback mReceiver;

    Callback_LifecycleAdapter(Callback receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is given, approveCall lets ON_DESTROY run only once per event.
            if (!hasLogger || logger.approveCall("ON_DESTROY", 1)) {
                mReceiver.ON_DESTROY();
            }
            return;
        }
    }
}
