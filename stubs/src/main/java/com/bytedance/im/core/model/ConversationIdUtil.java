// Stand-in for the maker's IM SDK: getPeerId gives the other user of a single chat (the member
// that is not the signed-in user, else the last number in the id "0:1:uidA:uidB"); an instance
// for one conversation updates it.
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.IMClient;
import com.bytedance.im.core.client.callback.ConversationCallback;
import com.bytedance.im.core.internal.utils.ConversationObserverManager;

public class ConversationIdUtil {
    private final String conversationId;

    public ConversationIdUtil(String conversationId) {
        this.conversationId = conversationId;
    }

    public static long getPeerId(String conversationId) {
        long self = IMClient.inst().getBridge().getCurrentUid();
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation != null && conversation.getMemberIds() != null) {
            for (Long uid : conversation.getMemberIds()) {
                if (uid != null && uid != self) return uid;
            }
        }
        if (conversationId == null) return 0;
        String[] parts = conversationId.split(":");
        for (int i = parts.length - 1; i >= 0; i--) {
            try {
                long uid = Long.parseLong(parts[i]);
                if (uid != self) return uid;
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    /** Tells the conversation's observers that it changed (text: what changed it). */
    public void update(String text, ConversationCallback<Conversation> callback) {
        Conversation conversation = ConversationManager.getInstance().getConversation(conversationId);
        if (conversation == null) {
            if (callback != null) callback.onFailure(new ConversationError(-1, "conversation not found: " + conversationId));
            return;
        }
        ConversationObserverManager.getInstance().notifyUpdate(conversation, 0);
        if (callback != null) callback.onSuccess(conversation);
    }
}
