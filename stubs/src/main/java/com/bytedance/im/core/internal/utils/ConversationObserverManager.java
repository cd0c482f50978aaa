// Stand-in for the maker's IM SDK: observers of conversations by id, told of each update.
package com.bytedance.im.core.internal.utils;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationObserverManager {
    private static final ConversationObserverManager INSTANCE = new ConversationObserverManager();
    private final Map<String, List<ConversationChangeListener>> observers = new HashMap<>();

    public static ConversationObserverManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserver(String conversationId, ConversationChangeListener listener) {
        if (listener == null) return;
        List<ConversationChangeListener> list = observers.get(conversationId);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(conversationId, list);
        }
        if (!list.contains(listener)) list.add(listener);
    }

    public synchronized void removeObserver(String conversationId, ConversationChangeListener listener) {
        List<ConversationChangeListener> list = observers.get(conversationId);
        if (list != null) list.remove(listener);
    }

    public void notifyUpdate(Conversation conversation, int reason) {
        List<ConversationChangeListener> list;
        synchronized (this) {
            List<ConversationChangeListener> found = observers.get(conversation.getConversationId());
            list = found == null ? new ArrayList<ConversationChangeListener>() : new ArrayList<>(found);
        }
        for (ConversationChangeListener listener : list) {
            listener.onUpdateConversation(conversation, reason);
        }
    }
}
