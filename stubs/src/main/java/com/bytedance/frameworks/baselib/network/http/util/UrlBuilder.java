// Stand-in for the maker's network library: adds query parameters to a URL.
package com.bytedance.frameworks.baselib.network.http.util;

import android.net.Uri;

public class UrlBuilder {
    private final Uri.Builder builder;

    public UrlBuilder(String url) {
        builder = Uri.parse(url == null ? "" : url).buildUpon();
    }

    public void addParam(String name, String value) {
        builder.appendQueryParameter(name, value == null ? "" : value);
    }

    public void addParam(String name, int value) {
        addParam(name, String.valueOf(value));
    }

    public String build() {
        return builder.build().toString();
    }
}
