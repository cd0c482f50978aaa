// Stand-in for the maker's JS bridge SDK: a generated bridge index (SubscriberIndex naming):
// function name -> module class, and a class's reflected bridge methods.
package com.bytedance.sdk.bridge;

import java.util.Map;

public interface SubscriberIndex {
    void getSubscriberInfoMap(Map<Class<?>, SubscriberInfo> subscriberInfoMap, String function);

    void getSubscriberClassMap(Map<String, Class<?>> subscriberClassMap);
}
