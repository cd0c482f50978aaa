// Stand-in for the maker's Retrofit fork: a text body in UTF-8 (renamed TypedString).
package com.bytedance.retrofit2.mime;

import java.nio.charset.StandardCharsets;

public class h extends e {
    public h(String string) {
        super("text/plain; charset=UTF-8", string == null ? new byte[0] : string.getBytes(StandardCharsets.UTF_8));
    }
}
