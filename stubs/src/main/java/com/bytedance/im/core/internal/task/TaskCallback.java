// Stand-in for the maker's IM SDK: takes an AsyncTask's result on the main thread.
package com.bytedance.im.core.internal.task;

public interface TaskCallback<T> {
    void onResult(T result);
}
