// Stand-in for the maker's IM SDK (internal message table): the messages kept on the device by
// uuid; updateMessage replaces the kept row of that message.
package com.bytedance.im.core.internal.db;

import com.bytedance.im.core.model.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IMMsgDao {
    private static final Map<String, Message> ROWS = new ConcurrentHashMap<>();

    public static boolean updateMessage(Message row) {
        if (row == null || row.getUuid() == null) {
            return false;
        }
        ROWS.put(row.getUuid(), row);
        return true;
    }
}
