// Stand-in for the maker's thread framework: the task manager (renamed a); a(task) and b(task) run
// the task on a background pool; c(task) drops it if it has not started.
package com.bytedance.frameworks.core.thread;

public class a {
    private static final a INSTANCE = new a();

    public static a a() {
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
