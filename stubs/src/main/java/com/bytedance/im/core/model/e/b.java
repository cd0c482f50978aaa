// Stand-in for the maker's IM SDK: the send progress of messages that go out in parts (renamed): a(message)
// the progress of that message (g parts sent of h), or null when it is not being sent in parts;
// a(message, sent, total) records it.
package com.bytedance.im.core.model.e;

import com.bytedance.im.core.model.Message;

import java.util.HashMap;
import java.util.Map;

public class b {
    private static final Map<String, b> SENDING = new HashMap<>();

    public int g;
    public int h;

    public static synchronized b a(Message message) {
        return message == null ? null : SENDING.get(message.getUuid());
    }

    public static synchronized void a(Message message, int sent, int total) {
        b info = new b();
        info.g = sent;
        info.h = total;
        SENDING.put(message.getUuid(), info);
    }
}
