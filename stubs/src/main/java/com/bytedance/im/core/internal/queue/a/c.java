// Stand-in for the maker's IM SDK: an HTTP response handed back to the SDK (renamed c): the status
// code, the headers and the body, built with c.a_2 (whose b is the response being built).
package com.bytedance.im.core.internal.queue.a;

import com.bytedance.retrofit2.client.Header;

import java.util.List;

public class c {
    public int a;
    public List<Header> b;
    public byte[] c;

    public static class a_2 {
        public final c b = new c();

        public a_2 a(int code) {
            b.a = code;
            return this;
        }

        public a_2 a(List<Header> headers) {
            b.b = headers;
            return this;
        }

        public a_2 a(byte[] body) {
            b.c = body;
            return this;
        }
    }
}
