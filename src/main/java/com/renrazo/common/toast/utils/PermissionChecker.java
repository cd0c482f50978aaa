package com.renrazo.common.toast.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Whether the app may draw over other apps (needed to show its own toast window). */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** From API 23 the user's overlay setting; below that, true from minApi on. */
    public static boolean hasOverlayPermission(Context context, int minApi) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return Build.VERSION.SDK_INT >= minApi;
    }
}
