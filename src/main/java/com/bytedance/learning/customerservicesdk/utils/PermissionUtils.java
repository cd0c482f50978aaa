/*
 * Checks a runtime permission through ContextCompat and, once it has been refused, opens the
 * system's details page for this app so the user can grant it there.
 */
package com.bytedance.learning.customerservicesdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** After a refusal: sends the user to the app's settings page, where the permission is granted. */
    public static void requestPermission(Activity activity, String permission) {
        // The package: uri names this app's package, so the settings screen opens on this app's
        // own entry.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
