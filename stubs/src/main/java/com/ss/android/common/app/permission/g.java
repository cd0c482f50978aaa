// Stand-in for the maker's runtime-permission helper: the result action under its renamed name g,
// with a() for granted and a(permission) for denied.
package com.ss.android.common.app.permission;

public abstract class g extends PermissionsResultAction {
    public abstract void a();

    public abstract void a(String permission);

    @Override
    public void onGranted() {
        a();
    }

    @Override
    public void onDenied(String permission) {
        a(permission);
    }
}
