package com.renrazo.dravovik.push.window;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrazo.doraemon.common.ActivityStack;
import com.renrazo.dravovik.push.PushMessage;

/**
 * Shows a push over the screen in front as well as in the notification bar: a pop window (its
 * title) or an alert view (the view given). Both are off unless the push settings turn them on;
 * a tap runs the listener and closes it.
 */
public class PushWindowManager {
    private static PushWindowManager instance;

    private final SharedPreferences prefs;

    private PushWindowManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("push_window_settings", 0);
    }

    public static synchronized PushWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushWindowManager(context);
        }
        return instance;
    }

    public boolean isPopWindowEnabled() {
        return prefs.getBoolean("pop_window_enabled", false);
    }

    public boolean isAlertViewEnabled() {
        return prefs.getBoolean("alert_view_enabled", false);
    }

    public void showPopWindow(PushMessage message, View.OnClickListener listener) {
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText(message.title);
        show(activity, view, listener);
    }

    /** The type is the window type the view asks for; here it is shown over the screen in front. */
    public void showAlertView(PushMessage message, View.OnClickListener listener, int type, View view) {
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null || view == null) {
            return;
        }
        show(activity, view, listener);
    }

    private void show(Activity activity, View view, View.OnClickListener listener) {
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setOnClickListener(v -> {
            window.dismiss();
            listener.onClick(v);
        });
        window.setOutsideTouchable(true);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }
}
