// Stand-in for the maker's IM SDK: the conversations the user is in, held in memory (see g).
// requestConversation answers from memory; one that was never put fails (no IM service here).
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.callback.ConversationCallback;
import com.bytedance.im.core.internal.utils.ConversationObserverManager;

public class ConversationManager extends g {
    private static final ConversationManager INSTANCE = new ConversationManager();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public Conversation getConversation(String conversationId) {
        return a(conversationId);
    }

    public void markConversationRead(String conversationId) {
        Conversation conversation = a(conversationId);
        if (conversation != null && conversation.getUnreadCount() != 0) {
            conversation.setUnreadCount(0);
            ConversationObserverManager.getInstance().notifyUpdate(conversation, 0);
        }
    }

    public void requestConversation(int inboxType, String conversationId, long shortId, int conversationType,
                                    ConversationCallback<Conversation> callback) {
        Conversation conversation = a(conversationId);
        if (callback == null) return;
        if (conversation != null) {
            callback.onSuccess(conversation);
        } else {
            callback.onFailure(new ConversationError(-1, "conversation not found: " + conversationId));
        }
    }
}
