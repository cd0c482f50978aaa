// Stand-in for the maker's package helpers.
package com.ss.android.common.util;

import android.content.Context;
import android.content.Intent;

public class PackageUtils {
    /** The package's launcher intent, or null. */
    public static Intent getLaunchIntent(Context context, String packageName) {
        if (context == null || packageName == null) return null;
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
            return null;
        }
    }
}
