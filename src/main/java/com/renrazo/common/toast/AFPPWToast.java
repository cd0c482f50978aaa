package com.renrazo.common.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * The toast shown inside an activity when the app may not post notifications: it is shown in the
 * activity's window, with the same look as SystemToast.
 */
class AFPPWToast {
    private final SystemToast toast;
    private final View window;

    AFPPWToast(Context activity, String message, Drawable icon, int duration, int gravity, int fromTop) {
        toast = new SystemToast(activity, message, icon, duration, gravity, fromTop);
        window = ((Activity) activity).getWindow().getDecorView();
    }

    /** @param queued whether to wait for a toast already up (the app shows its toasts at once) */
    void show(boolean queued) {
        final Toast look = toast.toast;
        final PopupWindow popup = new PopupWindow(look.getView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Like a toast it takes no touches, and it goes after the system toast's long or short time.
        popup.setTouchable(false);
        // Posted, so that a toast asked for before the window is attached shows once it is.
        window.post(new Runnable() {
            @Override
            public void run() {
                popup.showAtLocation(window, look.getGravity(), look.getXOffset(), look.getYOffset());
                window.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popup.dismiss();
                    }
                }, look.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
            }
        });
    }
}
