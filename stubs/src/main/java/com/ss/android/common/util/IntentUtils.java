// Stand-in for the maker's process and intent helpers.
package com.ss.android.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.FileInputStream;

public class IntentUtils {
    private static String sProcessName;

    /** The name of the current process. */
    public static String getCurProcessName(Context context) {
        if (sProcessName != null) return sProcessName;
        if (Build.VERSION.SDK_INT >= 28) {
            sProcessName = Application.getProcessName();
        }
        if (sProcessName == null && context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) sProcessName = info.processName;
                }
            }
        }
        if (sProcessName == null) {
            try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                byte[] buf = new byte[256];
                int n = in.read(buf);
                int len = 0;
                while (len < n && buf[len] != 0) len++;
                if (len > 0) sProcessName = new String(buf, 0, len);
            } catch (Exception ignored) {
            }
        }
        return sProcessName;
    }

    /** True in the process named after the package. */
    public static boolean isMainProcess(Context context) {
        String name = getCurProcessName(context);
        return context != null && (name == null || name.equals(context.getPackageName()));
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        return PackageUtils.getLaunchIntent(context, packageName);
    }
}
