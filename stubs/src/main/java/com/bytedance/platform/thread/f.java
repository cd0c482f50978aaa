// Stand-in for the maker's platform thread pools (renamed f): a() the IO pool, b() the default pool.
package com.bytedance.platform.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class f {
    private static final ThreadPoolExecutor IO = new ThreadPoolExecutor(0, 64, 30L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());
    private static final ThreadPoolExecutor DEFAULT = new ThreadPoolExecutor(
            Math.max(2, Runtime.getRuntime().availableProcessors()), Math.max(2, Runtime.getRuntime().availableProcessors()),
            30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    static {
        DEFAULT.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolExecutor a() {
        return IO;
    }

    public static ThreadPoolExecutor b() {
        return DEFAULT;
    }
}
