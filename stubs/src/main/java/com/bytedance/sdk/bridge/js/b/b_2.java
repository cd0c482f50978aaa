// Stand-in for the maker's JS bridge SDK: the auth switch (a): a(on) turns auth on, b() is the
// list of filters a call passes.
package com.bytedance.sdk.bridge.js.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 {
    public static final b_2 a = new b_2();
    private volatile boolean enabled;
    private final List<Object> filters = new CopyOnWriteArrayList<>();

    public void a(boolean on) {
        enabled = on;
    }

    public boolean a() {
        return enabled;
    }

    public List<Object> b() {
        return filters;
    }
}
