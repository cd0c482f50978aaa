// Stand-in for the maker's JS bridge SDK: the global domain whitelist (b); a(rule) adds a rule,
// b(url) says whether any rule trusts the page.
package com.bytedance.sdk.bridge.js.auth;

import java.util.concurrent.CopyOnWriteArrayList;

public class c {
    public static final c b = new c();
    private final CopyOnWriteArrayList<g> rules = new CopyOnWriteArrayList<>();

    public void a(g rule) {
        if (rule != null) {
            rules.add(rule);
        }
    }

    public boolean b(String url) {
        for (g rule : rules) {
            if (rule.a(url)) {
                return true;
            }
        }
        return false;
    }
}
