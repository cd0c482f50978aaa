// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.utils.MonitorUtils.
package com.ss.video.rtc.oner.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

public class MonitorUtils {
    /** The process's total PSS in KB, 0 when it can't be read. */
    public static long getPidMemorySize(int pid, Context context) {
        if (context == null) return 0;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return 0;
        Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
        return infos == null || infos.length == 0 || infos[0] == null ? 0 : infos[0].getTotalPss();
    }
}
