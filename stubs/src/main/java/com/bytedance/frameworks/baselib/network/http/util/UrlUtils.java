// Stand-in for the maker's network library: splits a URL into its base ("scheme://host[:port]")
// and its path, and puts its query parameters into the map given. Null for a URL it cannot read.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.util.Map;

import okhttp3.HttpUrl;

public class UrlUtils {
    public static Pair<String, String> parseUrl(String url, Map<String, String> queryMap) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return null;
        }
        if (queryMap != null) {
            for (int i = 0; i < parsed.querySize(); i++) {
                String value = parsed.queryParameterValue(i);
                queryMap.put(parsed.queryParameterName(i), value == null ? "" : value);
            }
        }
        String base = parsed.scheme() + "://" + parsed.host();
        if (parsed.port() != HttpUrl.defaultPort(parsed.scheme())) {
            base += ":" + parsed.port();
        }
        return new Pair<>(base, parsed.encodedPath());
    }
}
