// Stand-in for the maker's plugin framework reflection helpers: methods by name, searched up the
// class hierarchy and made accessible.
package com.bytedance.frameworks.plugin.reflect;

import java.lang.reflect.Method;

public class MethodUtils {
    public static Method getAccessibleMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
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

    private static Method find(Class<?> cls, String name, Object[] args) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == (args == null ? 0 : args.length)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }

    public static Object invokeMethod(Object target, String name, Object... args) throws Exception {
        Method method = find(target.getClass(), name, args);
        if (method == null) throw new NoSuchMethodException(name);
        return method.invoke(target, args);
    }

    public static Object invokeStaticMethod(Class<?> cls, String name, Object... args) throws Exception {
        Method method = find(cls, name, args);
        if (method == null) throw new NoSuchMethodException(name);
        return method.invoke(null, args);
    }
}
