// Stand-in for the maker's plugin framework (Mira): the application context.
package com.bytedance.mira;

import android.content.Context;

public class AppContextHolder {
    private static volatile Context sContext;

    public static Context getAppContext() {
        if (sContext == null) {
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Throwable ignored) {
            }
        }
        return sContext;
    }
}
