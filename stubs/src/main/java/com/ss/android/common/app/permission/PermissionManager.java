// Stand-in for the maker's runtime-permission helper (single-callback form). Requests go through
// PermissionsManager; the activity hands results back with onRequestPermissionsResult.
package com.ss.android.common.app.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    static PermissionsResultAction wrap(final PermissionCallback callback) {
        return new PermissionsResultAction() {
            @Override
            public void onGranted() {
                if (callback != null) callback.onGranted();
            }

            @Override
            public void onDenied(String permission) {
                if (callback != null) callback.onDenied(permission);
            }
        };
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissions, wrap(callback));
    }

    public void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(fragment, permissions, wrap(callback));
    }

    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(activity, permissions, grantResults);
    }
}
