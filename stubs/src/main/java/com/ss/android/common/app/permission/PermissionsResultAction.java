// Stand-in for the maker's runtime-permission helper: what a request reports back. onGranted when
// every permission asked for is granted, otherwise onDenied with the first denied one.
package com.ss.android.common.app.permission;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
