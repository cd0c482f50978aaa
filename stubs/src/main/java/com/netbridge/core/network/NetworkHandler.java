// Stand-in for the maker's Flutter network SDK handler (com.netbridge.core.network): the app's
// network for Flutter pages. It serves the bridge core's network protocol under its own names:
// send -> request, download -> download2, postMultiPart -> uploadMultiPart.
package com.netbridge.core.network;

import com.bridge.core.network.NetworkProtocol;

public interface NetworkHandler extends NetworkProtocol {
    void request(NetworkRequest request);

    void download2(NetworkRequest request);

    void getFilePath(NetworkRequest request);

    void uploadMultiPart(NetworkRequest request);

    void getCommonParams(NetworkRequest request);

    @Override
    default void send(com.bridge.core.network.NetworkRequest request) {
        request((NetworkRequest) request);
    }

    @Override
    default void download(com.bridge.core.network.NetworkRequest request) {
        download2((NetworkRequest) request);
    }

    @Override
    default void getFilePath(com.bridge.core.network.NetworkRequest request) {
        getFilePath((NetworkRequest) request);
    }

    @Override
    default void postMultiPart(com.bridge.core.network.NetworkRequest request) {
        uploadMultiPart((NetworkRequest) request);
    }

    @Override
    default void getCommonParams(com.bridge.core.network.NetworkRequest request) {
        getCommonParams((NetworkRequest) request);
    }
}
