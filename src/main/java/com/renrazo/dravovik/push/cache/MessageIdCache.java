package com.renrazo.dravovik.push.cache;

import com.ss.android.pushmanager.app.b.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the push messages received lately, each with its receive time, to drop a message the
 * push service delivers twice. Keeps the newest 200.
 */
public class MessageIdCache {
    private static final int MAX = 200;
    private static final MessageIdCache INSTANCE = new MessageIdCache();

    private final List<a_2> ids = new ArrayList<>();

    public static MessageIdCache getInstance() {
        return INSTANCE;
    }

    public a_2 create(long msgId, long receiveTime) {
        return new a_2(msgId, receiveTime);
    }

    public synchronized boolean contains(a_2 messageId) {
        return getLast(messageId) != null;
    }

    /** The latest earlier receipt of the same id, or null. */
    public synchronized a_2 getLast(a_2 messageId) {
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).b == messageId.b) {
                return ids.get(i);
            }
        }
        return null;
    }

    public synchronized void add(a_2 messageId) {
        ids.add(messageId);
        while (ids.size() > MAX) {
            ids.remove(0);
        }
    }
}
