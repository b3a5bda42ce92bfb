/*
 * Routes lifecycle events from an owner to the matching callback on the wrapped IViewModel
 * receiver. When onAny is true, only onLifecycleChanged runs, and the event value is not
 * inspected. Otherwise the event picks exactly one of onCreate through onDestroy, and any other
 * event value calls nothing. If a MethodCallsLogger is supplied, each callback runs only when the
 * logger approves that method name and flag.
 */
package com.mobile.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IViewModel_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Set once in the constructor; every dispatch below goes to this receiver.
     */
    final IViewModel mReceiver;

    IViewModel_LifecycleAdapter(IViewModel receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // A null logger skips approval entirely, so each matching callback runs unconditionally.
        boolean hasLogger = logger != null;
        if (onAny) {
            // This branch passes a different flag from the per-event branches because the callback
            // takes both the owner and the event.
            if (!hasLogger || logger.approveCall("onLifecycleChanged", 4)) {
                this.mReceiver.onLifecycleChanged(owner, event);
            }

        } else if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 2)) {
                this.mReceiver.onCreate(owner);
            }

        } else if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 2)) {
                this.mReceiver.onStart(owner);
            }

        } else if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 2)) {
                this.mReceiver.onResume(owner);
            }

        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 2)) {
                this.mReceiver.onPause(owner);
            }

        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 2)) {
                this.mReceiver.onStop(owner);
            }

        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                this.mReceiver.onDestroy(owner);
            }

        }
    }
}
