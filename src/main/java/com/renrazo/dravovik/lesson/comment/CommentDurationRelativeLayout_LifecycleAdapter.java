/*
 * Forwards an owner's lifecycle events to a CommentDurationRelativeLayout: ON_STOP calls onStop,
 * ON_RESUME calls onResume, ON_DESTROY calls onDestroy, and every other event does nothing.
 */
package com.renrazo.dravovik.lesson.comment;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CommentDurationRelativeLayout_LifecycleAdapter implements GeneratedAdapter {
    final CommentDurationRelativeLayout layout;

    CommentDurationRelativeLayout_LifecycleAdapter(CommentDurationRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // A call made for the catch-all event pass returns at once, so each method runs only on
        // its own event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // When a logger is given, approveCall lets each method run at most once for an event,
            // even if several adapters share that logger.
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                this.layout.onStop();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                this.layout.onResume();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onDestroy", 1))) {
            this.layout.onDestroy();
        }
    }
}
