// Stand-in for the maker's service manager under its renamed name d: looks services up in the same
// registry as com.bytedance.frameworks.a.a.c.
package com.bytedance.news.common.service.manager;

import com.bytedance.frameworks.a.a.c;

public class d {
    public static <T> T a(Class<T> type) {
        return c.a(type);
    }
}
