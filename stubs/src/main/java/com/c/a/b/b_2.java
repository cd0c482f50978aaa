// Stand-in for the maker's Flutter bridge core (protocol registry, renamed): protocols by name;
// a(name, factory) registers a factory, a(name) returns the object it makes (made once).
package com.c.a.b;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final Map<String, a_2> factories = new HashMap<>();
    private final Map<String, Object> protocols = new HashMap<>();

    public static b_2 a() {
        return INSTANCE;
    }

    public synchronized void a(String name, a_2 factory) {
        factories.put(name, factory);
        protocols.remove(name);
    }

    public synchronized Object a(String name) {
        Object protocol = protocols.get(name);
        if (protocol == null) {
            a_2 factory = factories.get(name);
            if (factory != null) {
                protocol = factory.a();
                protocols.put(name, protocol);
            }
        }
        return protocol;
    }
}
