// Stand-in for the maker's IM SDK: runs a task on a worker thread and hands its result to the
// callback on the main thread.
package com.bytedance.im.core.internal.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncTaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static <T> void execute(AsyncTask<T> task) {
        execute(task, null);
    }

    public static <T> void execute(final AsyncTask<T> task, final TaskCallback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final T result = task.onRun();
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                }
            }
        });
    }
}
