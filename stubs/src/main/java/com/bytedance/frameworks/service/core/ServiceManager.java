// Stand-in for the maker's service manager (com.bytedance.frameworks.service.core): looks services
// up in the same registry as com.bytedance.frameworks.a.a.c.
package com.bytedance.frameworks.service.core;

import com.bytedance.frameworks.a.a.c;

public class ServiceManager {
    public static <T> T get(Class<T> type) {
        return c.a(type);
    }
}
