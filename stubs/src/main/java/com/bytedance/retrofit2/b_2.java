// Stand-in for the maker's Retrofit fork: the call type under its renamed name (the base of Call).
package com.bytedance.retrofit2;

public interface b_2<T> {
    r<T> execute() throws Exception;

    void enqueue(d<T> callback);

    void cancel();

    boolean isCanceled();
}
