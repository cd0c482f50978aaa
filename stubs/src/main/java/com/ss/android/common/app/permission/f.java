// Stand-in for the maker's runtime-permission helper: PermissionsManager under its renamed name f.
package com.ss.android.common.app.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class f {
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    /** requestPermissionsIfNecessaryForResult */
    public void a(Activity activity, String[] permissions, g action) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissions, action);
    }

    /** requestPermissionsIfNecessaryForResult */
    public void a(Fragment fragment, String[] permissions, g action) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(fragment, permissions, action);
    }
}
