// Stand-in for the maker's IM SDK: work that AsyncTaskRunner runs off the main thread.
package com.bytedance.im.core.internal.task;

public abstract class AsyncTask<T> {
    public abstract T onRun();
}
