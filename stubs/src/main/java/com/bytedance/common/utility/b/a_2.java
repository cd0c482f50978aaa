// Stand-in for the maker's common utility AsyncTask helper (renamed b.a_2): runs the task on the
// parallel pool.
package com.bytedance.common.utility.b;

import android.os.AsyncTask;

public class a_2 {
    @SafeVarargs
    public static <P> void a(AsyncTask<P, ?, ?> task, P... params) {
        if (task != null) task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
