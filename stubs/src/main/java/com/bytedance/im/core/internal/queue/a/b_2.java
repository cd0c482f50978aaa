// Stand-in for the maker's IM SDK: an HTTP request the SDK hands the client bridge (renamed b_2):
// a the URL, c the body's content type, d the body bytes.
package com.bytedance.im.core.internal.queue.a;

public class b_2 {
    public final String a;
    public final String c;
    public final byte[] d;

    public b_2(String url, String contentType, byte[] body) {
        a = url;
        c = contentType;
        d = body;
    }
}
