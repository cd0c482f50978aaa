// Stand-in for the maker's Retrofit fork: the request as it is about to be sent.
package com.bytedance.retrofit2;

public class PreRequest {
    private final com.bytedance.retrofit2.b.c request;

    public PreRequest(com.bytedance.retrofit2.b.c request) {
        this.request = request;
    }

    public com.bytedance.retrofit2.b.c getRequest() {
        return request;
    }
}
