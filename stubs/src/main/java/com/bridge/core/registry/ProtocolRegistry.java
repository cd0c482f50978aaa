// Stand-in for the maker's Flutter bridge core protocol registry (com.bridge.core.registry.ProtocolRegistry),
// the unrenamed name of com.c.a.b.b_2: it reads and writes the same registry, so a protocol the app
// registers under the renamed name is found here too.
package com.bridge.core.registry;

import com.c.a.b.b_2;

public class ProtocolRegistry {
    private static final ProtocolRegistry INSTANCE = new ProtocolRegistry();

    public static ProtocolRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(String name) {
        return b_2.a().a(name);
    }

    public void register(String name, ProtocolFactory factory) {
        b_2.a().a(name, factory);
    }
}
