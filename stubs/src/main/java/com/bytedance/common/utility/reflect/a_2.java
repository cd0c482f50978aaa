// Stand-in for the maker's common utility reflection helper (renamed a_2): a method by name and
// parameter types, searched up the class hierarchy and made accessible; null when absent.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Method;

public class a_2 {
    public static Method a(Class<?> cls, String name, Class<?>... parameterTypes) {
        // Kotlin callers write a(cls, name, null) for "no parameters", which arrives as one null
        // type: a method without parameters is meant (BaseViewModel.checkResult's getErrNo).
        if (parameterTypes != null && parameterTypes.length == 1 && parameterTypes[0] == null) {
            parameterTypes = new Class<?>[0];
        }
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }
}
