/*
 * Forwards lifecycle events to a held WeMeetRoomManager: resume, pause and destroy events call the
 * matching manager method. Any other event, and any call made for the catch-all case, does
 * nothing. When a logger is supplied, each call runs only if the logger approves it.
 */
package com.renrazo.wemeet.mainprocess.managers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WeMeetRoomManager_LifecycleAdapter implements GeneratedAdapter {
    /**
     * The manager that receives the forwarded calls; it is set once at construction.
     */
    final WeMeetRoomManager manager;

    WeMeetRoomManager_LifecycleAdapter(WeMeetRoomManager manager) {
        this.manager = manager;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // When onAny is true nothing is forwarded.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_RESUME) {
                // A null logger means the call always goes ahead; otherwise approveCall can refuse
                // a method already run during this dispatch.
                if (!hasLogger || logger.approveCall("onResume", 1)) {
                    this.manager.onResume();
                    return;
                }
                return;
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("onPause", 1)) {
                    this.manager.onPause();
                    return;
                }
                return;
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                    this.manager.onDestroy();
                }
            }
        }
    }
}
