// Stand-in for the maker's service manager: registers and looks up services through the same
// registry as com.bytedance.frameworks.a.a.c.
package com.bytedance.news.common.service.manager;

import com.bytedance.frameworks.a.a.c;

public class ServiceManager {
    public static <T> T getService(Class<T> type) {
        return c.a(type);
    }

    public static <T> void registerService(Class<T> type, T instance) {
        c.a(type, instance);
    }
}
