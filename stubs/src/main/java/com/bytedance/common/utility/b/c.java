// Stand-in for the maker's common utility worker thread (ThreadPlus, renamed b.c): start() runs
// run() on a background thread; submitRunnable runs a task on the shared background pool.
package com.bytedance.common.utility.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c implements Runnable {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private final Runnable mTarget;

    public c() {
        mTarget = null;
    }

    public c(Runnable target) {
        mTarget = target;
    }

    @Override
    public void run() {
        if (mTarget != null) mTarget.run();
    }

    public void start() {
        POOL.execute(this);
    }

    public static void submitRunnable(Runnable task) {
        if (task != null) POOL.execute(task);
    }
}
