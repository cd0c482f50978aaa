// Stand-in for the maker's JS bridge SDK: a generated bridge index (bridge_base / bridge_js
// naming): function name -> module class, and a class's reflected bridge methods.
package com.bytedance.sdk.bridge;

import java.util.Map;

public interface BridgeIndex {
    void getSubscriberInfoMap(Map<Class<?>, SubscriberInfoList> subscriberInfoMap, String function);

    void getSubscriberClassMap(Map<String, Class<?>> subscriberClassMap);
}
