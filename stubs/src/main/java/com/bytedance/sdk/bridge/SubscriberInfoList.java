// Stand-in for the maker's JS bridge SDK: the bridge methods of one module class, by function name
// (BridgeIndex naming).
package com.bytedance.sdk.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class SubscriberInfoList {
    private final Map<String, BridgeMethodInfo> methods = new LinkedHashMap<>();

    public void add(String function, BridgeMethodInfo info) {
        methods.put(function, info);
    }

    public void addMethodInfo(String function, BridgeMethodInfo info) {
        add(function, info);
    }

    public BridgeMethodInfo get(String function) {
        return methods.get(function);
    }

    public Map<String, BridgeMethodInfo> all() {
        return methods;
    }
}
