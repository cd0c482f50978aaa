// Stand-in for the maker's runtime-permission helper: the callback PermissionManager reports to.
package com.ss.android.common.app.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
