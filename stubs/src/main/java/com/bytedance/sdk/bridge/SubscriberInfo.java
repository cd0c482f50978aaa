// Stand-in for the maker's JS bridge SDK: the bridge methods of one module class, by function name
// (SubscriberIndex naming).
package com.bytedance.sdk.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class SubscriberInfo {
    private final Map<String, SubscriberMethod> methods = new LinkedHashMap<>();

    public void addMethod(String function, SubscriberMethod method) {
        methods.put(function, method);
    }

    public SubscriberMethod getMethod(String function) {
        return methods.get(function);
    }
}
