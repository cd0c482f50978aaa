// Stand-in for the maker's Retrofit fork: the raw HTTP response (renamed): a() is whether the
// status is 2xx, b the URL, c the status code, d the headers, e the reason phrase, f the body.
package com.bytedance.retrofit2.b;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.ArrayList;
import java.util.List;

public class d {
    public final String b;
    public final int c;
    public final List<Header> d;
    public final String e;
    public final TypedInput f;

    public d(String url, int status, String reason, List<Header> headers, TypedInput body) {
        this.b = url;
        this.c = status;
        this.e = reason;
        this.d = headers;
        this.f = body;
    }

    /** The body (renamed accessor of f). */
    public TypedInput e() {
        return f;
    }

    public boolean a() {
        return c >= 200 && c < 300;
    }

    public String getUrl() {
        return b;
    }

    /** The headers of this name (case-insensitive), in order. */
    public List<Header> headers(String name) {
        List<Header> found = new ArrayList<>();
        for (Header header : d) {
            if (header.b != null && header.b.equalsIgnoreCase(name)) {
                found.add(header);
            }
        }
        return found;
    }

    /** Request info gathered while sending: none is gathered. */
    public Object getExtraInfo() {
        return null;
    }
}
