// Stand-in for the maker's common utility network client under another renamed name (j): posts
// through the app-wide client installed in k.
package com.bytedance.common.utility;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class j {
    private static final j INSTANCE = new j();

    public static j a() {
        return INSTANCE;
    }

    /** POSTs the body with its content type; the response text. */
    public String a(String url, byte[] body, boolean gzip, String contentType, boolean addCommonParams) throws Exception {
        k client = k.a();
        if (client == null) throw new IOException("no network client installed");
        Map<String, String> headers = new HashMap<>();
        if (contentType != null) headers.put("Content-Type", contentType);
        if (gzip) headers.put("Accept-Encoding", "gzip");
        k.a_2 options = new k.a_2();
        options.a = addCommonParams;
        return client.a(url, body, headers, options);
    }
}
