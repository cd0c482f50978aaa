package com.renrazo.common.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The toast shown inside an activity when the app may not post notifications: it is shown in the
 * activity's window, with the same look as SystemToast.
 */
class AFPPWToast {
    private final SystemToast toast;

    AFPPWToast(Context activity, String message, Drawable icon, int duration, int gravity, int fromTop) {
        toast = new SystemToast(activity, message, icon, duration, gravity, fromTop);
    }

    /** @param queued whether to wait for a toast already up (the app shows its toasts at once) */
    void show(boolean queued) {
        toast.show();
    }
}
