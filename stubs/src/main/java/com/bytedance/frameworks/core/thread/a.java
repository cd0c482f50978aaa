// Stand-in for the maker's thread framework: the task manager (renamed a); both a() and b() run
// the task on a background pool.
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
}
