// Stand-in for the maker's Retrofit fork: the request about to be sent (renamed): a is the method,
// c the full URL, d the headers, e the body (null for none).
package com.bytedance.retrofit2.b;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;

public class c {
    public final String a;
    public final String c;
    public final List<b_2> d;
    public final TypedOutput e;

    public c(String method, String url, List<b_2> headers, TypedOutput body) {
        this.a = method;
        this.c = url;
        this.d = headers;
        this.e = body;
    }
}
