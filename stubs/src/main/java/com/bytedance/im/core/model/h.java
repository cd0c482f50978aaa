// Stand-in for the maker's IM SDK: the members of one conversation (renamed): h.a(id) the other
// user of a single chat, a(l) adds an observer, b() loads the members and hands them to the
// observers, a(mute, callback) turns the conversation's mute on or off.
// In the older interface (the customer-service SDK) h is also the conversation's message model:
// a(f) adds an observer, d() loads the messages, a() resumes, b() stops, e()/f() load newer/older,
// c() the conversation, i() its messages (newest first), static a(m) sends a message, b(m) adds one.
// Each change goes to the observers as the message list (ad/MessageListController) reports it.
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.a.b_2;
import com.bytedance.im.core.internal.utils.ConversationObserverManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.List;

public class h {
    private final String conversationId;
    private final List<l> listeners = new ArrayList<>();
    private final List<f> messageObservers = new ArrayList<>();
    private MessageListController messages;

    public h(String conversationId) {
        this.conversationId = conversationId;
    }

    public static long a(String conversationId) {
        return ConversationIdUtil.getPeerId(conversationId);
    }

    public void a(l listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void a(f observer) {
        if (observer == null) return;
        if (!messageObservers.contains(observer)) messageObservers.add(observer);
        if (messages == null) {
            messages = new MessageListController(conversationId, true, true);
            messages.addMessageObserver(new Forward());
        }
    }

    public void d() {
        if (messages != null) messages.loadMessages();
    }

    public void a() {
        if (messages != null) messages.setEnabled(true);
    }

    public void e() {
        if (messages != null) messages.loadNewerMessages();
    }

    public void f() {
        if (messages != null) messages.loadOlderMessages();
    }

    public Conversation c() {
        return ConversationManager.getInstance().getConversation(conversationId);
    }

    public List<Message> i() {
        return messages != null ? messages.k() : new ArrayList<Message>();
    }

    public static void a(Message message) {
        MessageListController.sendMessage(message);
    }

    public static void b(Message message) {
        MessageListController.addMessage(message, null);
    }

    private List<f> observers() {
        return new ArrayList<>(messageObservers);
    }

    private class Forward implements MessageListener {
        public void onSendMessage(int code, Message message, MessageMetrics metrics) {
            for (f o : observers()) o.onSendMessage(code, message);
        }

        public void onAddMessage(int code, Message message) {
            for (f o : observers()) o.onAddMessage(code, message);
        }

        public void onUpdateMessage(Message message) {
            for (f o : observers()) o.onUpdateMessage(Collections.singletonList(message));
        }

        public void onUpdateMessages(List<Message> list) {
            for (f o : observers()) o.onUpdateMessage(list);
        }

        public void onDeleteMessage(Message message) {
            for (f o : observers()) o.onDelMessage(message);
        }

        public void onGetMessages(List<Message> list, int code, MessageExtra extra) {
            for (f o : observers()) o.onGetMessage(list);
        }

        public void onQueryMessages(List<Message> list, int code, String from) {
            for (f o : observers()) o.onQueryMessage(list);
        }

        public void onLoadOlder(List<Message> list, boolean hasMore) {
            for (f o : observers()) o.onLoadMore(list);
        }

        public void onLoadNewer(List<Message> list, boolean hasMore) {
            for (f o : observers()) o.onLoadMore(list);
        }

        public void onUpdatePropertyItems(Message msg, Map<String, List<LocalPropertyItem>> oldItems,
                                          Map<String, List<LocalPropertyItem>> newItems) {
        }

        public void onMessageStatusChanged(Message message, boolean flag) {
        }
    }

    /** Loads the members for the member observers; for the message model, stops it. */
    public void b() {
        if (messages != null) messages.stop();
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
