// Stand-in for the maker's thread framework (TaskExecutor): runs tasks on a background pool.
package com.bytedance.frameworks.core.thread;

import java.util.concurrent.Future;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        if (task != null) Executors.POOL.execute(task);
    }

    public Future<?> submit(Runnable task) {
        return task == null ? null : Executors.POOL.submit(task);
    }
}
