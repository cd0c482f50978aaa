package com.bytedance.android.standard.tools.property;

import java.lang.reflect.Method;

/**
 * Reads a system property through android.os.SystemProperties (a hidden API, reached by reflection);
 * the method is looked up once.
 */
final class FavorView {
    private Method getMethod;

    String get(String key) throws Exception {
        if (getMethod == null) {
            getMethod = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
        }
        return (String) getMethod.invoke(null, key);
    }
}
