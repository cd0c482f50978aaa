/*
 * isAppInstalled asks the package manager for the package's info and treats a not-found exception
 * as absent. openApp asks for the package's launch intent and starts it.
 */
package com.renrazo.base.utility;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Checks for another app on the device and opens it (the teacher page opens WeChat). */
public final class AppMarketUtils {

    private AppMarketUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context context, String packageName) {
        if (context == null) {
            return;
        }
        // Gives null for a package that is not installed or has no launch activity, and then
        // nothing opens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets a non-activity context, such as the application's, start the page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
