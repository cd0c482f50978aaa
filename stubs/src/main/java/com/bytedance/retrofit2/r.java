// Stand-in for the maker's Retrofit fork: the response under its renamed name (the base of
// SsResponse): the raw HTTP response and the converted body.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;

import java.util.List;

public abstract class r<T> {
    private final com.bytedance.retrofit2.b.d rawResponse;
    private final T body;

    r(com.bytedance.retrofit2.b.d rawResponse, T body) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    public com.bytedance.retrofit2.b.d raw() {
        return rawResponse;
    }

    public T body() {
        return body;
    }

    public int code() {
        return rawResponse.c;
    }

    public boolean isSuccessful() {
        return rawResponse.a();
    }

    public List<Header> headers() {
        return rawResponse.d;
    }
}
