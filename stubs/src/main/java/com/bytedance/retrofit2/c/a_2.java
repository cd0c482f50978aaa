// Stand-in for the maker's Retrofit fork: an interceptor (renamed). a(chain) returns the response,
// usually by chain.a(chain.a()).
package com.bytedance.retrofit2.c;

import com.bytedance.retrofit2.SsResponse;

public interface a_2 {
    SsResponse<?> a(a_3 chain) throws Exception;

    /** The chain: a() is the request, a(request) sends it on and returns the response. */
    interface a_3 {
        com.bytedance.retrofit2.b.c a();

        SsResponse<?> a(com.bytedance.retrofit2.b.c request) throws Exception;
    }
}
