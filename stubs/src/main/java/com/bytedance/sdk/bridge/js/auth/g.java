// Stand-in for the maker's JS bridge SDK: a domain rule; a(url) is true for a page it trusts.
package com.bytedance.sdk.bridge.js.auth;

public abstract class g {
    public abstract boolean a(String url);
}
