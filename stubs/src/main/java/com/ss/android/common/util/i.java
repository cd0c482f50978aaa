// Stand-in for the maker's package helpers (renamed i).
package com.ss.android.common.util;

import android.content.Context;
import android.content.Intent;

public class i {
    /** getLaunchIntent */
    public static Intent a(Context context, String packageName) {
        return PackageUtils.getLaunchIntent(context, packageName);
    }
}
