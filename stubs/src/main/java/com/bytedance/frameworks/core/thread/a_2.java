// Stand-in for the maker's thread framework: the task manager (renamed a_2); a(task) and b(task) run
// the task on a background pool; c(task) drops it if it has not started.
package com.bytedance.frameworks.core.thread;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Runnable task) {
        if (task != null) Executors.POOL.execute(task);
    }

    public void b(Runnable task) {
        if (task != null) Executors.POOL.execute(task);
    }

    /** Removes a task that has not started yet. */
    public void c(Runnable task) {
        if (task != null) Executors.POOL.remove(task);
    }
}
