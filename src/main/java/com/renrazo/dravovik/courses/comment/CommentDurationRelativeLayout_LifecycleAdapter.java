/*
 * Forwards lifecycle events from an observed LifecycleOwner to one CommentDurationRelativeLayout,
 * calling its onStop, onResume or onDestroy for ON_STOP, ON_RESUME and ON_DESTROY and ignoring
 * every other event.
 */
package com.renrazo.dravovik.courses.comment;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public
class CommentDurationRelativeLayout_LifecycleAdapter implements GeneratedAdapter {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Set once in the constructor; every forwarded call goes to this layout.
     */
    final CommentDurationRelativeLayout layout;

    CommentDurationRelativeLayout_LifecycleAdapter(CommentDurationRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // When the redirect hook reports the call as handled, the empty statement skips all
        // dispatch below.
        if (PatchProxy.proxy(new Object[]{owner, event, new Byte(onAny ? (byte) 1 : (byte) 0), logger}, this, quickRedirect, false, 33435).isSupported)
            ;
        else {
            boolean hasLogger = logger != null;
            // The onAny pass returns at once because no handler here is bound to ON_ANY.
            if (onAny) {
                return;
            }
            if (event == Lifecycle.Event.ON_STOP) {
                // With a logger, approveCall decides whether onStop runs for this event; with no
                // logger it always runs. The resume and destroy branches follow the same rule.
                if (!hasLogger || logger.approveCall("onStop", 1)) {
                    layout.onStop();
                }
                return;
            }
            if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("onResume", 1)) {
                    layout.onResume();
                }
                return;
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                    layout.onDestroy();
                }
                return;
            }
        }
    }


}
