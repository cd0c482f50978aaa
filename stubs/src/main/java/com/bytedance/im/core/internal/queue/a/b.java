// Stand-in for the maker's IM SDK (older interface): an HTTP request the SDK hands the client
// bridge (renamed b): a the URL, b the body's content type, c the body bytes.
package com.bytedance.im.core.internal.queue.a;

public class b {
    public final String a;
    public final String b;
    public final byte[] c;

    public b(String url, String contentType, byte[] body) {
        a = url;
        b = contentType;
        c = body;
    }
}
