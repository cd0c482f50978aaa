package com.alvabex.common.videocore.core.widget.compat;

/** Told when the window holding a RelativeLayoutCompat gains or loses focus. */
public interface WindowFocusChangeListener {
    void onWindowFocusChanged(boolean hasFocus);
}
