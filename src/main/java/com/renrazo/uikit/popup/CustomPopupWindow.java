/*
 * Builder creates a single popup and each setter configures that same instance, so create()
 * returns it. Dimming is handled here: showAtLocation lowers the hosting activity window's alpha
 * when the background-dark option is on. A dismiss listener installed in the constructor always
 * restores the alpha and then calls any listener the page set.
 */
package com.renrazo.uikit.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through a Builder: its view and size, focus and outside touches, clipping,
 * a dismiss listener, and optionally a dimmed page behind it while it shows.
 */
public class CustomPopupWindow extends PopupWindow {
    private final Context context;
    private boolean backgroundDark;
    private OnDismissListener userDismissListener;

    private CustomPopupWindow(Context context) {
        super(context);
        this.context = context;
        // A transparent background, so only the content view is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // Registered on super, so the page's own listener, routed through the override below,
        // never replaces this restore step.
        super.setOnDismissListener(() -> {
            // Resetting to full opacity is harmless when the window was never dimmed.
            dimBackground(1f);
            if (userDismissListener != null) {
                userDismissListener.onDismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        // Only stored; it runs after the alpha is restored.
        userDismissListener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The popup is shown first, then the rest of the window is dimmed to 70% opacity.
        if (backgroundDark) {
            dimBackground(0.7f);
        }
    }

    private void dimBackground(float alpha) {
        // Only an Activity context has a window to dim; any other context makes this a no-op.
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Window alpha fades the whole activity window, not just a scrim behind the popup.
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class Builder {
        private final CustomPopupWindow popup;

        public Builder(Context context) {
            popup = new CustomPopupWindow(context);
        }

        public Builder setView(View view) {
            popup.setContentView(view);
            return this;
        }

        public Builder size(int width, int height) {
            popup.setWidth(width);
            popup.setHeight(height);
            return this;
        }

        public Builder setClippingEnable(boolean enable) {
            popup.setClippingEnabled(enable);
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            popup.setOnDismissListener(listener);
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            popup.setFocusable(focusable);
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            popup.setOutsideTouchable(touchable);
            return this;
        }

        public Builder enableBackgroundDark(boolean dark) {
            popup.backgroundDark = dark;
            return this;
        }

        public CustomPopupWindow create() {
            // Repeated calls return the same popup.
            return popup;
        }
    }
}
