// Stand-in for the maker's system-crash optimizer (enter transitions). The optimizer is never
// installed here, so it has no context and the hooks skip their fix.
package com.bytedance.sysoptimizer;

import android.content.Context;

public class EnterTransitionCrashOptimizer {
    private static volatile Context sContext;

    /** The context the optimizer was installed with, or null when it is not installed. */
    public static Context getContext() {
        return sContext;
    }
}
