// Stand-in for the maker's IM SDK (internal utils): the table row of a message. The stand-in's
// table keeps the message object itself.
package com.bytedance.im.core.internal.utils;

import com.bytedance.im.core.model.Message;

public class MessageConverter {
    public static Message convert(Message message) {
        return message;
    }
}
