// Stand-in for the maker's IM SDK: its main-thread helper (renamed t): a(task) runs the task on
// the main thread.
package com.bytedance.im.core.internal.utils;

import android.os.Handler;
import android.os.Looper;

public final class t {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private t() {
    }

    public static void a(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
