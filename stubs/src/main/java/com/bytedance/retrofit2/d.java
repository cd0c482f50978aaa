// Stand-in for the maker's Retrofit fork: the callback type under its renamed name (the base of Callback).
package com.bytedance.retrofit2;

public interface d<T> {
    void onResponse(b_2<T> call, r<T> response);

    void onFailure(b_2<T> call, Throwable t);
}
