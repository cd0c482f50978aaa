// Stand-in for the maker's Retrofit fork: turns the HTTP call into the type an API method returns.
package com.bytedance.retrofit2;

import java.lang.reflect.Type;

public interface CallAdapter<T> {
    /** The body type, e.g. RespOfX for Call<RespOfX>. */
    Type responseType();

    <R> T adapt(Call<R> call);
}
