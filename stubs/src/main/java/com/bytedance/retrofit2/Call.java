// Stand-in for the maker's Retrofit fork: com.bytedance.retrofit2.Call.
package com.bytedance.retrofit2;

public interface Call<T> extends b_2<T> {
    @Override
    SsResponse<T> execute() throws Exception;

    boolean isExecuted();

    /** A new call of the same request, not sent yet (a call is sent only once). */
    Call<T> clone();
}
