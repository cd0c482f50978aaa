// Stand-in for the maker's network library: runs cancellations off the calling thread.
package com.bytedance.frameworks.baselib.network.http.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CancellationExecutor implements Executor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "cancellation");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        EXECUTOR.execute(command);
    }
}
