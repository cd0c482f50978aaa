// Stand-in for the maker's service locator (com.bytedance.frameworks.runtime.service): looks services up in the
// same registry as com.bytedance.frameworks.a.a.c.
package com.bytedance.frameworks.runtime.service;

import com.bytedance.frameworks.a.a.c;

public class ServiceLocator {
    public static <T> T getService(Class<T> type) {
        return c.a(type);
    }
}
