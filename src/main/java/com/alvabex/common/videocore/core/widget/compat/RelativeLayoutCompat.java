/*
 * Forwards window focus changes to each WindowFocusChangeListener held in listeners. The layout's
 * normal focus dispatch runs first.
 */
package com.alvabex.common.videocore.core.widget.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.concurrent.CopyOnWriteArrayList;

public class RelativeLayoutCompat extends RelativeLayout {

    /**
     * A CopyOnWriteArrayList iterates over a snapshot, so the list can change while a notification
     * runs without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<WindowFocusChangeListener> listeners;

    public RelativeLayoutCompat(Context context) {
        this(context, null);
    }

    public RelativeLayoutCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeLayoutCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        super.dispatchWindowFocusChanged(hasFocus);
        // Runs after the super call, so child views already have the new focus state when
        // listeners hear of it.
        notifyWindowFocusChanged(hasFocus);
    }

    final void notifyWindowFocusChanged(boolean hasFocus) {
        // With a null or empty list, notification does nothing.
        if (listeners != null && listeners.size() > 0) {
            for (WindowFocusChangeListener l : listeners) {
                l.onWindowFocusChanged( hasFocus);
            }
        }
    }
}
