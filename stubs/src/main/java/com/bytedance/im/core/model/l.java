// Stand-in for the maker's IM SDK: the conversation observer under its renamed members:
// a() the priority, a(conversation, reason) an update, a(id, members) the loaded members, the
// others creation, deletion and member changes. getPriority / onUpdateConversation reach a() and
// a(conversation, reason) unless a listener overrides them.
package com.bytedance.im.core.model;

import java.util.List;

public interface l extends ConversationChangeListener {
    void a(String conversationId, int reason, List<Long> uids);

    void a(String conversationId, List<Member> members);

    int a();

    void a(Conversation conversation);

    void b(Conversation conversation);

    void a(Conversation conversation, int reason);

    void c(Conversation conversation);

    void a(String conversationId, int reason);

    @Override
    default int getPriority() {
        return a();
    }

    @Override
    default void onUpdateConversation(Conversation conversation, int reason) {
        a(conversation, reason);
    }
}
