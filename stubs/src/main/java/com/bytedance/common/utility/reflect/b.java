// Stand-in for the maker's common utility reflection helper (renamed b): calls a method by name.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Method;

public class b {
    /** Calls the no-argument method on the target; null when it cannot. */
    public static Object a(Class<?> cls, String name, Object target) {
        Method method = a_2.a(cls, name);
        if (method == null) return null;
        try {
            return method.invoke(target);
        } catch (Exception e) {
            return null;
        }
    }
}
