// Stand-in for the maker's Retrofit fork: com.bytedance.retrofit2.Call.
package com.bytedance.retrofit2;

public interface Call<T> extends b_2<T> {
    @Override
    SsResponse<T> execute() throws Exception;
}
