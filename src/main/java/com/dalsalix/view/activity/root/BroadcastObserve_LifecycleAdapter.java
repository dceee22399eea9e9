/*
 * Routes lifecycle events to BroadcastObserve through the lifecycle library's GeneratedAdapter
 * interface: ON_START calls onStart, ON_DESTROY calls onDestory, and other events or an onAny pass
 * do nothing.
 */
package com.dalsalix.view.activity.root;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BroadcastObserve_LifecycleAdapter implements GeneratedAdapter {

    final BroadcastObserve mReceiver;

    BroadcastObserve_LifecycleAdapter(BroadcastObserve receiver) {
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
        if (event == Lifecycle.Event.ON_START) {
            // Without a MethodCallsLogger the call is made directly; with one, it is made only if
            // approveCall allows this method name.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestory", 1)) {
                mReceiver.onDestory();
            }
            return;
        }
    }
}
