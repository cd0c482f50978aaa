// Stand-in for the maker's thread framework (ThreadPoolManager): runs tasks on a background pool.
package com.bytedance.frameworks.core.thread;

import java.util.concurrent.Future;

public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        if (task != null) Executors.POOL.execute(task);
    }

    public Future<?> submit(Runnable task) {
        return task == null ? null : Executors.POOL.submit(task);
    }
}
