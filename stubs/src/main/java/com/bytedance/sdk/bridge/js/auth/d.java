// Stand-in for the maker's JS bridge SDK: the auth filter that applies the access rule (b).
package com.bytedance.sdk.bridge.js.auth;

public class d {
    public static final d b = new d();

    public boolean a(i rule, String access, String url) {
        return rule.a(access, url);
    }
}
