package com.bytedance.learning.customerservicesdk.containers.im.views;

import com.bytedance.im.core.model.Message;

import java.util.List;

public interface MessageViewListener {

    /** Told each time the list shows a new set of messages. */
    interface MessagesDisplayListener {
        void onMessagesDisplayUpdated(List<Message> messages);
    }
}
