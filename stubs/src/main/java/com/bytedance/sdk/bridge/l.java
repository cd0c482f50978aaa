// Stand-in for the maker's JS bridge SDK: the bridge methods (e) of one module class, by function
// name (renamed l).
package com.bytedance.sdk.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class l {
    private final Map<String, e> methods = new LinkedHashMap<>();

    public void a(String function, e method) {
        methods.put(function, method);
    }

    public e a(String function) {
        return methods.get(function);
    }
}
