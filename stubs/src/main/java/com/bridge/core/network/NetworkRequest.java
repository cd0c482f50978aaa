// Stand-in for the maker's Flutter bridge core network request (com.bridge.core.network), built by
// the Flutter network plugin. It is the network SDK's request (com.netbridge.core) under the
// plugin's names: path is the save path, queryMap the query params, binary and file parts the byte
// parts; the callback gets the reply map.
package com.bridge.core.network;

import com.bridge.core.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkRequest extends com.netbridge.core.network.NetworkRequest {

    /** The timeout the page gave, in seconds (null: none). */
    public Double timeout;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final NetworkRequest request = new NetworkRequest();

        public Builder method(String method) {
            request.method = method;
            return this;
        }

        public Builder url(String url) {
            request.url = url;
            return this;
        }

        public Builder body(byte[] body) {
            request.body = body;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            request.headers = headers;
            return this;
        }

        public Builder callback(final ResultCallback callback) {
            request.callback = callback == null ? null : callback::onResult;
            return this;
        }

        public Builder path(String path) {
            request.savePath = path;
            return this;
        }

        public Builder fileName(String fileName) {
            request.fileName = fileName;
            return this;
        }

        public Builder timeout(Double timeout) {
            request.timeout = timeout;
            return this;
        }

        public Builder queryMap(Map<String, String> queryMap) {
            request.queryParams = queryMap;
            return this;
        }

        public Builder stringParts(List<HashMap<String, String>> parts) {
            request.stringParts = parts == null ? null : new ArrayList<Map<String, String>>(parts);
            return this;
        }

        public Builder binaryParts(List<HashMap<String, byte[]>> parts) {
            addByteParts(parts);
            return this;
        }

        public Builder fileParts(List<HashMap<String, byte[]>> parts) {
            addByteParts(parts);
            return this;
        }

        private void addByteParts(List<HashMap<String, byte[]>> parts) {
            if (parts == null) {
                return;
            }
            if (request.byteParts == null) {
                request.byteParts = new ArrayList<>();
            }
            for (HashMap<String, byte[]> part : parts) {
                request.byteParts.add(new HashMap<String, Object>(part));
            }
        }

        public NetworkRequest build() {
            return request;
        }
    }
}
