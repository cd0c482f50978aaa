// Stand-in for the maker's WebSocket channel SDK: the channel's send entry (renamed g.a). There
// is no channel host to send to, so the messages the app sends are kept in order for whoever reads
// them (sent()).
package com.bytedance.common.wschannel;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.ArrayList;
import java.util.List;

public final class g {
    private static final List<WsChannelMsg> SENT = new ArrayList<>();

    private g() {
    }

    public static synchronized void a(WsChannelMsg msg) {
        if (msg != null) {
            SENT.add(msg);
        }
    }

    /** Whether the channel of this id is connected: there is no channel host, so none ever is. */
    public static boolean b(int channelId) {
        return false;
    }

    /** The messages sent so far, oldest first. */
    public static synchronized List<WsChannelMsg> sent() {
        return new ArrayList<>(SENT);
    }
}
