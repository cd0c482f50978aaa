// Stand-in for the maker's service locator (com.bytedance.frameworks.service.locator): looks services up in the
// same registry as com.bytedance.frameworks.a.a.c.
package com.bytedance.frameworks.service.locator;

import com.bytedance.frameworks.a.a.c;

public class ServiceLocator {
    public static <T> T get(Class<T> type) {
        return c.a(type);
    }
}
