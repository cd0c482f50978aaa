package com.renrazo.base.utility;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * What the pages send to the accessibility service ("Accessibility.broadcast" with a "result"
 * extra): where a tap ended and which key went up. Nothing is sent while no page has registered
 * the service's receiver (receiverCount 0).
 */
public final class BroadcastHelper {

    public static final String ACTION = "Accessibility.broadcast";

    /** How many pages hold the service's receiver. */
    public static int receiverCount = 0;

    /** The one intent the pages fill and send. */
    public static final Intent broadcastIntent = new Intent(ACTION);

    /** The display the last touch was measured on. */
    public static DisplayMetrics displayMetrics;

    private BroadcastHelper() {
    }

    /** "tap:x,y" for the end of a tap, as fractions of the screen; null otherwise. */
    public static String getTouchResult(MotionEvent ev) {
        if (receiverCount <= 0 || ev == null || ev.getActionMasked() != MotionEvent.ACTION_UP) {
            return null;
        }
        DisplayMetrics metrics = displayMetrics;
        if (metrics == null || metrics.widthPixels <= 0 || metrics.heightPixels <= 0) {
            return null;
        }
        return String.format(java.util.Locale.US, "tap:%.3f,%.3f",
                ev.getRawX() / metrics.widthPixels, ev.getRawY() / metrics.heightPixels);
    }

    /** "key:code" when a key goes up; null otherwise. */
    public static String getKeyResult(KeyEvent event) {
        if (receiverCount <= 0 || event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return null;
        }
        return "key:" + event.getKeyCode();
    }
}
