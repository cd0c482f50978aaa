// Stand-in for the maker's service registry (renamed com.bytedance.frameworks.a.a): the
// multi-registry, which keeps every instance registered under an interface, in order.
package com.bytedance.frameworks.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {
    private static final Map<Class<?>, List<Object>> sServices = new ConcurrentHashMap<>();

    public static void a(Class<?> type, Object instance) {
        if (type == null || instance == null) return;
        List<Object> list = sServices.get(type);
        if (list == null) {
            sServices.putIfAbsent(type, new CopyOnWriteArrayList<>());
            list = sServices.get(type);
        }
        if (!list.contains(instance)) list.add(instance);
    }

    /** Every instance registered under the interface, in registration order. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> a(Class<T> type) {
        List<T> result = new ArrayList<>();
        List<Object> list = type == null ? null : sServices.get(type);
        if (list != null) {
            for (Object o : list) result.add((T) o);
        }
        return result;
    }
}
