// Stand-in for the maker's IM SDK: the members of one conversation (renamed): h.a(id) the other
// user of a single chat, a(l) adds an observer, b() loads the members and hands them to the
// observers, a(mute, callback) turns the conversation's mute on or off.
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.a.b_2;
import com.bytedance.im.core.internal.utils.ConversationObserverManager;

import java.util.ArrayList;
import java.util.List;

public class h {
    private final String conversationId;
    private final List<l> listeners = new ArrayList<>();

    public h(String conversationId) {
        this.conversationId = conversationId;
    }

    public static long a(String conversationId) {
        return ConversationIdUtil.getPeerId(conversationId);
    }

    public void a(l listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void b() {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        List<Member> members = new ArrayList<>();
        if (conversation != null && conversation.getMemberIds() != null) {
            for (Long uid : conversation.getMemberIds()) {
                members.add(new Member(conversationId, uid));
            }
        }
        for (l listener : new ArrayList<>(listeners)) {
            listener.a(conversationId, members);
        }
    }

    public void a(boolean mute, b_2<Conversation> callback) {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            if (callback != null) callback.a(new ConversationError(-1, "conversation not found: " + conversationId));
            return;
        }
        conversation.setMute(mute);
        ConversationObserverManager.getInstance().notifyUpdate(conversation, 0);
        if (callback != null) callback.a(conversation);
    }
}
