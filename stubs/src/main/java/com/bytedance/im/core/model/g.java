// Stand-in for the maker's IM SDK: the conversation store (renamed ConversationManager): g.a()
// the one instance, a(id) the conversation of that id. Conversations live in memory; put() adds
// or replaces one (what the IM service's sync would do) and tells its observers. a(j)/b(j) add and
// remove a conversation-list observer, b() loads the list into them (a(map)), c() is the list in
// order (updated last first).
package com.bytedance.im.core.model;

import com.bytedance.im.core.internal.utils.ConversationObserverManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class g {
    final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<j> listObservers = new ArrayList<>();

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
        for (j observer : listObservers()) {
            observer.a(conversation, 0);
        }
    }

    public void a(j observer) {
        synchronized (listObservers) {
            if (observer != null && !listObservers.contains(observer)) {
                listObservers.add(observer);
            }
        }
    }

    public void b(j observer) {
        synchronized (listObservers) {
            listObservers.remove(observer);
        }
    }

    /** Loads the conversation list: each list observer gets all conversations by id. */
    public void b() {
        Map<String, Conversation> all;
        synchronized (conversations) {
            all = new LinkedHashMap<>(conversations);
        }
        for (j observer : listObservers()) {
            observer.a(all);
        }
    }

    public List<Conversation> c() {
        List<Conversation> list = getAllConversations();
        java.util.Collections.sort(list);
        return list;
    }

    private List<j> listObservers() {
        synchronized (listObservers) {
            return new ArrayList<>(listObservers);
        }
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
        synchronized (listObservers) {
            listObservers.clear();
        }
        ad.clearAll();
    }
}
