// Stand-in for the maker's Flutter network SDK factory (com.netbridge.core.factory): a protocol
// factory whose create() makes the network handler.
package com.netbridge.core.factory;

import com.bridge.core.registry.ProtocolFactory;

public interface NetworkFactory extends ProtocolFactory {
    Object create();

    @Override
    default Object a() {
        return create();
    }
}
