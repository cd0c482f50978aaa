package com.renrazo.dravovik.push.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether a push arriving while the app is in front may be shown as a dialog over it; off unless
 * the push settings turn it on.
 */
public class PushDialogSettings {
    private static PushDialogSettings instance;

    private final SharedPreferences prefs;

    private PushDialogSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("push_dialog_settings", 0);
    }

    public static synchronized PushDialogSettings getInstance(Context context) {
        if (instance == null) {
            instance = new PushDialogSettings(context);
        }
        return instance;
    }

    public boolean isDialogEnabled() {
        return prefs.getBoolean("dialog_enabled", false);
    }
}
