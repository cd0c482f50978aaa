// Stand-in for the maker's IM SDK: saveMessage keeps a changed message in its conversation.
package com.bytedance.im.core.internal.utils;

import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.ad;

public class MessageUtils {
    public static void saveMessage(Message message) {
        if (message == null) return;
        ad.store(message);
    }
}
