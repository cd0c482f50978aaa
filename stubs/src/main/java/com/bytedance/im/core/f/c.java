// Stand-in for the maker's IM SDK: the stranger box (renamed): a its unread count, b the conversation
// that stands for the box in the list.
package com.bytedance.im.core.f;

import com.bytedance.im.core.model.Conversation;

public class c {
    public long a;
    public Conversation b;

    public c(long unreadCount, Conversation conversation) {
        this.a = unreadCount;
        this.b = conversation;
    }
}
