// Stand-in for the maker's settings SDK: the application context the SDK works with.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class SettingsContext {
    private static volatile Context sContext;

    public static void setContext(Context context) {
        if (context != null) sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        if (sContext == null) {
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Throwable ignored) {
            }
        }
        return sContext;
    }
}
