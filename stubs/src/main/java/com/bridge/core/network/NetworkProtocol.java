// Stand-in for the maker's Flutter bridge core network protocol (com.bridge.core.network): what the
// Flutter network plugin ("tt_network") asks of the app's network: send a request, download a
// file, a file's path, a multipart post, the common params. Each answers the request's callback.
package com.bridge.core.network;

public interface NetworkProtocol {
    void send(NetworkRequest request);

    void download(NetworkRequest request);

    void getFilePath(NetworkRequest request);

    void postMultiPart(NetworkRequest request);

    void getCommonParams(NetworkRequest request);
}
