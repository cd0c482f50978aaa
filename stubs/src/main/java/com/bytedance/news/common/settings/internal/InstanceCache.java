// Stand-in for the maker's settings SDK: one instance per class, made by the settings class's creator or else by the no-argument constructor.
package com.bytedance.news.common.settings.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class InstanceCache {
    private static final ConcurrentHashMap<Class<?>, Object> sInstances = new ConcurrentHashMap<>();

    private InstanceCache() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> type, InstanceCreator creator) {
        Object instance = sInstances.get(type);
        if (instance == null) {
            instance = creator == null ? null : creator.create(type);
            if (instance == null) {
                try {
                    instance = type.newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("cannot create " + type, e);
                }
            }
            Object previous = sInstances.putIfAbsent(type, instance);
            if (previous != null) instance = previous;
        }
        return (T) instance;
    }
}
