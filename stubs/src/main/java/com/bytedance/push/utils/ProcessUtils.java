// Stand-in for the maker's push SDK process check: the app initialises itself in its main process
// and in the processes it runs itself (":push", sandboxed); other processes of the app are not
// allowed to.
package com.bytedance.push.utils;

import android.content.Context;

import com.ss.android.common.util.IntentUtils;

public class ProcessUtils {
    public static boolean isAllowedProcess(Context context) {
        if (context == null) return false;
        String name = IntentUtils.getCurProcessName(context);
        if (name == null || name.equals(context.getPackageName())) return true;
        return name.contains(":push") || name.contains("sandboxed_process");
    }
}
