// Stand-in for the maker's IM SDK: an HTTP response handed back to the SDK (renamed c): the status
// code, the headers, the body and the status message, built with c.a_2 (whose b is the response
// being built) or, in the older interface, c.a.
package com.bytedance.im.core.internal.queue.a;

import com.bytedance.retrofit2.client.Header;

import java.util.List;

public class c {
    public int a;
    public List<Header> b;
    public byte[] c;
    public String d;

    /** The older form of the builder (renamed a): its field a is the response being built. */
    public static class a {
        public final c a = new c();

        public a a(int code) {
            a.a = code;
            return this;
        }

        public a a(String message) {
            a.d = message;
            return this;
        }

        public a a(byte[] body) {
            a.c = body;
            return this;
        }
    }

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
