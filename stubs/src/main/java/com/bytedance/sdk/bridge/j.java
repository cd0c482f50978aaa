// Stand-in for the maker's JS bridge SDK: a generated bridge index (renamed j): function name ->
// module class, and a class's reflected bridge methods (l).
package com.bytedance.sdk.bridge;

import java.util.Map;

public interface j {
    void getSubscriberInfoMap(Map<Class<?>, l> subscriberInfoMap, String function);

    void getSubscriberClassMap(Map<String, Class<?>> subscriberClassMap);
}
