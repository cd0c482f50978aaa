package com.renrazo.dravovik.push;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * How push notifications look: whether each message forms its own group and the accent colour
 * (0 for the system's), read from the push settings in preferences.
 */
public class NotificationStyleConfig {
    private static NotificationStyleConfig instance;

    private final SharedPreferences prefs;

    private NotificationStyleConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("push_notification_style", 0);
    }

    public static synchronized NotificationStyleConfig getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationStyleConfig(context);
        }
        return instance;
    }

    public boolean isGroupEnabled() {
        return prefs.getBoolean("group_enabled", false);
    }

    public int getColor() {
        return prefs.getInt("color", 0);
    }
}
