// Stand-in for the maker's system-crash optimizer (receiver registration). The optimizer is never
// installed here, so its fix is not open and a failed registration is not retried.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ReceiverRegisterCrashOptimizer {
    private static volatile Context sContext;

    public static boolean fixedOpen() {
        return sContext != null;
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context context = sContext;
        return context == null ? null : context.registerReceiver(receiver, filter);
    }
}
