package com.renrazo.doraemon.utility;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through per interval (500 ms by default): clicks that
 * follow the last accepted one sooner are dropped.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private final long interval;
    private long lastClickTime;

    public SafeClickListener() {
        this(500L);
    }

    public SafeClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    public abstract void onSafeClick(View v);
}
