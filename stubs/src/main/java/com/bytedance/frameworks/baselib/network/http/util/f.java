// Stand-in for the maker's network library: UrlUtils under its renamed name.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.util.Map;

public class f {
    public static Pair<String, String> a(String url, Map<String, String> queryMap) {
        return UrlUtils.parseUrl(url, queryMap);
    }
}
