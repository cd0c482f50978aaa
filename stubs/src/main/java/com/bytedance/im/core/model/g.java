// Stand-in for the maker's IM SDK: the conversation store (renamed ConversationManager): g.a()
// the one instance, a(id) the conversation of that id. Conversations live in memory; put() adds
// or replaces one (what the IM service's sync would do) and tells its observers.
package com.bytedance.im.core.model;

import com.bytedance.im.core.internal.utils.ConversationObserverManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class g {
    final Map<String, Conversation> conversations = new LinkedHashMap<>();

    public static g a() {
        return ConversationManager.getInstance();
    }

    public Conversation a(String conversationId) {
        synchronized (conversations) {
            return conversationId == null ? null : conversations.get(conversationId);
        }
    }

    public void put(Conversation conversation) {
        synchronized (conversations) {
            conversations.put(conversation.getConversationId(), conversation);
        }
        ConversationObserverManager.getInstance().notifyUpdate(conversation, 0);
    }

    public List<Conversation> getAllConversations() {
        synchronized (conversations) {
            return new ArrayList<>(conversations.values());
        }
    }

    public void clear() {
        synchronized (conversations) {
            conversations.clear();
        }
        ad.clearAll();
    }
}
