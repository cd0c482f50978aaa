// Stand-in for the maker's thread framework: the shared background pool its executors run on.
// Tasks wait in a queue while every worker is busy, so a waiting task can still be removed.
package com.bytedance.frameworks.core.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class Executors {
    private static final int WORKERS = Math.max(4, Runtime.getRuntime().availableProcessors() * 2);

    static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(WORKERS, WORKERS, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                private final AtomicInteger mCount = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "framework-task-" + mCount.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }
            });

    static {
        POOL.allowCoreThreadTimeOut(true);
    }

    private Executors() {
    }
}
