// Stand-in for the maker's Retrofit fork: com.bytedance.retrofit2.Callback. Calls hand it their
// results through the renamed base d, whose methods forward here.
package com.bytedance.retrofit2;

public interface Callback<T> extends d<T> {
    void onResponse(Call<T> call, SsResponse<T> response);

    void onFailure(Call<T> call, Throwable t);

    @Override
    default void onResponse(b_2<T> call, r<T> response) {
        onResponse((Call<T>) call, (SsResponse<T>) response);
    }

    @Override
    default void onFailure(b_2<T> call, Throwable t) {
        onFailure((Call<T>) call, t);
    }
}
