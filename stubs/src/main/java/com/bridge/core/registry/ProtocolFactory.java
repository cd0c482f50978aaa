// Stand-in for the maker's Flutter bridge core protocol factory (com.bridge.core.registry.ProtocolFactory),
// the unrenamed name of com.c.a.b.a_2: a() makes the object that serves a protocol.
package com.bridge.core.registry;

public interface ProtocolFactory extends com.c.a.b.a_2 {
}
