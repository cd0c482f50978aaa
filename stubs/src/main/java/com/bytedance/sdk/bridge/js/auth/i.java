// Stand-in for the maker's JS bridge SDK: the access rule of the bridge: a "public" function may
// be called by any page, a "protected" one only by a page the whitelist (c.b) trusts, a "private"
// one by none.
package com.bytedance.sdk.bridge.js.auth;

public class i {
    private static final i DEFAULT = new i();

    public static i a() {
        return DEFAULT;
    }

    public boolean a(String access, String url) {
        if ("public".equals(access)) {
            return true;
        }
        if ("private".equals(access)) {
            return false;
        }
        return url != null && c.b.b(url);
    }
}
