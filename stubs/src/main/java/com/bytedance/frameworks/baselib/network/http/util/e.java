// Stand-in for the maker's network library: UrlBuilder under its renamed name; a(name, value) adds
// a parameter, a() builds.
package com.bytedance.frameworks.baselib.network.http.util;

public class e extends UrlBuilder {
    public e(String url) {
        super(url);
    }

    public void a(String name, String value) {
        addParam(name, value);
    }

    public String a() {
        return build();
    }
}
