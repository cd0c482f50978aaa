// Stand-in for the maker's runtime-permission helper. A request whose permissions are all granted
// reports at once; otherwise the missing ones are asked of the activity, and the result that the
// activity hands back (notifyPermissionsChange) reaches the action: granted when every permission
// asked for is granted, else denied with the first one that is not.
package com.ss.android.common.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionsManager {
    /** Below 256, so that the activities' result check (requestCode >> 8 == 0) passes it on. */
    static final int REQUEST_CODE = 1;

    private static final PermissionsManager INSTANCE = new PermissionsManager();

    private static final class Pending {
        final String[] permissions;
        final PermissionsResultAction action;

        Pending(String[] permissions, PermissionsResultAction action) {
            this.permissions = permissions;
            this.action = action;
        }
    }

    private final List<Pending> mPending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return context != null && permission != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        if (permissions == null) return true;
        for (String p : permissions) {
            if (!hasPermission(context, p)) return false;
        }
        return true;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        if (activity == null) return;
        String[] asked = permissions == null ? new String[0] : permissions;
        List<String> missing = new ArrayList<>();
        for (String p : asked) {
            if (!hasPermission(activity, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (action != null) action.onGranted();
            return;
        }
        synchronized (mPending) {
            mPending.add(new Pending(asked, action));
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions, PermissionsResultAction action) {
        if (fragment == null) return;
        requestPermissionsIfNecessaryForResult(fragment.getActivity(), permissions, action);
    }

    /** Hands a permission result to the actions waiting on those permissions. */
    public void notifyPermissionsChange(Activity activity, String[] permissions, int[] grantResults) {
        List<Pending> ready = new ArrayList<>();
        synchronized (mPending) {
            for (Iterator<Pending> it = mPending.iterator(); it.hasNext(); ) {
                Pending pending = it.next();
                boolean answered = true;
                for (String p : pending.permissions) {
                    if (!hasPermission(activity, p) && indexOf(permissions, p) < 0) {
                        answered = false;
                        break;
                    }
                }
                if (answered) {
                    it.remove();
                    ready.add(pending);
                }
            }
        }
        for (Pending pending : ready) {
            String denied = null;
            for (String p : pending.permissions) {
                int i = indexOf(permissions, p);
                boolean granted = i >= 0 && grantResults != null && i < grantResults.length
                        ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                        : hasPermission(activity, p);
                if (!granted) {
                    denied = p;
                    break;
                }
            }
            if (pending.action == null) continue;
            if (denied == null) {
                pending.action.onGranted();
            } else {
                pending.action.onDenied(denied);
            }
        }
    }

    private static int indexOf(String[] array, String value) {
        if (array == null) return -1;
        for (int i = 0; i < array.length; i++) {
            if (array[i] != null && array[i].equals(value)) return i;
        }
        return -1;
    }
}
