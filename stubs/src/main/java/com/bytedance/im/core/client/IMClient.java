// Stand-in for the maker's IM SDK client (no IM service here): c() connects as the client
// bridge's user (its k()), d() disconnects, e_3 tells whether it is connected; the bridge holds the
// signed-in user's id, which marks the messages that user sends. setBridge takes the app's client
// bridge, which the SDK hands each message that arrives (a_2.a(List)).
package com.bytedance.im.core.client;

public class IMClient {
    private static final IMClient INSTANCE = new IMClient();

    public boolean e_3;
    private final Bridge bridge = new Bridge();
    private volatile a_2 clientBridge;

    public static IMClient inst() {
        return INSTANCE;
    }

    public void c() {
        if (clientBridge != null) bridge.setCurrentUid(clientBridge.k());
        e_3 = true;
    }

    public void d() {
        e_3 = false;
    }

    public Bridge getBridge() {
        return bridge;
    }

    public void setBridge(a_2 clientBridge) {
        this.clientBridge = clientBridge;
    }

    public a_2 getClientBridge() {
        return clientBridge;
    }

    public static class Bridge {
        private long currentUid;

        public long getCurrentUid() {
            return currentUid;
        }

        public void setCurrentUid(long uid) {
            currentUid = uid;
        }
    }
}
