// Stand-in for the maker's JS bridge SDK: the bridge's auth configuration; a() starts one,
// a(rule) sets the access rule.
package com.bytedance.sdk.bridge.js.auth;

public class e {
    private i rule = i.a();

    public static e a() {
        return new e();
    }

    public e a(i accessRule) {
        if (accessRule != null) {
            rule = accessRule;
        }
        return this;
    }

    public i b() {
        return rule;
    }
}
