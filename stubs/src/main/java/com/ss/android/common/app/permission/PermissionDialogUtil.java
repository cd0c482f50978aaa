// Stand-in for the maker's runtime-permission helper (dialog form): asks like PermissionManager.
package com.ss.android.common.app.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class PermissionDialogUtil {
    private static final PermissionDialogUtil INSTANCE = new PermissionDialogUtil();

    public static PermissionDialogUtil getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        PermissionManager.getInstance().requestPermissions(activity, permissions, callback);
    }

    public void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        PermissionManager.getInstance().requestPermissions(fragment, permissions, callback);
    }
}
