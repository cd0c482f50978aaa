// Stand-in for the maker's service registry (ServiceManager, renamed c): register an instance or
// a provider (b_2) under an interface, look it up; thread-safe. A provider is asked on every
// look-up, so it may hand out a new object each time. An instance wins over a provider.
package com.bytedance.frameworks.a.a;

import java.util.concurrent.ConcurrentHashMap;

public class c {
    private static final ConcurrentHashMap<Class<?>, Object> sInstances = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class<?>, b_2> sProviders = new ConcurrentHashMap<>();

    public static void a(Class<?> type, Object instance) {
        if (type == null || instance == null) return;
        sInstances.put(type, instance);
    }

    public static void a(Class<?> type, b_2 provider) {
        if (type == null || provider == null) return;
        sProviders.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> type) {
        if (type == null) return null;
        Object instance = sInstances.get(type);
        if (instance != null) return (T) instance;
        b_2 provider = sProviders.get(type);
        if (provider == null) return null;
        Object provided = provider.a();
        return type.isInstance(provided) ? (T) provided : null;
    }

    /** Removes what was registered under the interface. */
    public static void b(Class<?> type) {
        if (type == null) return;
        sInstances.remove(type);
        sProviders.remove(type);
    }
}
