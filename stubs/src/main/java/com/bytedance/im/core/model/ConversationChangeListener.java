// Stand-in for the maker's IM SDK: an observer of a conversation's changes (see l).
package com.bytedance.im.core.model;

public interface ConversationChangeListener {
    int getPriority();

    void onUpdateConversation(Conversation conversation, int reason);
}
