// Stand-in for the maker's plugin framework reflection helpers: fields by name, searched up the
// class hierarchy and made accessible.
package com.bytedance.frameworks.plugin.reflect;

import java.lang.reflect.Field;

public class FieldUtils {
    public static Field getField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static Object readField(Object target, String name) throws IllegalAccessException {
        Field field = getField(target.getClass(), name);
        if (field == null) throw new IllegalArgumentException("no field " + name + " in " + target.getClass());
        return field.get(target);
    }

    public static void writeField(Object target, String name, Object value) throws IllegalAccessException {
        Field field = getField(target.getClass(), name);
        if (field == null) throw new IllegalArgumentException("no field " + name + " in " + target.getClass());
        field.set(target, value);
    }
}
