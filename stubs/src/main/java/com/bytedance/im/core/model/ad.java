// Stand-in for the maker's IM SDK: the message list of one conversation (renamed
// MessageListController). Messages live in memory by conversation; k() gives them newest first.
// Static c(m) resends a failed message, d(m) recalls one; receive(m) is a message arriving from
// another member (what the IM service would push), also handed to the app's client bridge
// (IMClient.setBridge). Each change goes to the observers of the
// controllers open on that conversation.
package com.bytedance.im.core.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ad {
    private static final Map<String, List<Message>> STORE = new HashMap<>();
    private static final List<ad> OPEN = new ArrayList<>();

    protected final String conversationId;
    protected final List<MessageListener> observers = new ArrayList<>();

    public ad(String conversationId) {
        this.conversationId = conversationId == null ? "" : conversationId;
        synchronized (OPEN) {
            OPEN.add(this);
        }
    }

    /** The conversation's messages, newest first. */
    public List<Message> k() {
        List<Message> list;
        synchronized (STORE) {
            List<Message> stored = STORE.get(conversationId);
            list = stored == null ? new ArrayList<Message>() : new ArrayList<>(stored);
        }
        Collections.reverse(list);
        return list;
    }

    /** Resends a message: it is sent again and its observers are told. */
    public static void c(Message message) {
        if (message == null) return;
        store(message);
        message.setMsgStatus(2);
        for (ad controller : open(message.getConversationId())) {
            for (MessageListener listener : controller.listeners()) {
                listener.onSendMessage(0, message, new MessageMetrics());
            }
        }
    }

    /** Recalls a message. */
    public static void d(Message message) {
        if (message == null) return;
        message.setRecalled(true);
        notifyUpdate(message);
    }

    /** A message from another member arrives in its conversation. */
    public static void receive(Message message) {
        if (message == null) return;
        store(message);
        if (message.getMsgStatus() == 0) message.setMsgStatus(2);
        Conversation conversation = ConversationManager.getInstance().getConversation(message.getConversationId());
        if (conversation != null) {
            conversation.setUnreadCount(conversation.getUnreadCount() + 1);
        }
        for (ad controller : open(message.getConversationId())) {
            for (MessageListener listener : controller.listeners()) {
                listener.onAddMessage(0, message);
            }
        }
        com.bytedance.im.core.client.a_2 clientBridge = com.bytedance.im.core.client.IMClient.inst().getClientBridge();
        if (clientBridge != null) {
            clientBridge.a(Collections.singletonList(message));
        }
    }

    public static void store(Message message) {
        synchronized (STORE) {
            List<Message> list = STORE.get(message.getConversationId());
            if (list == null) {
                list = new ArrayList<>();
                STORE.put(message.getConversationId(), list);
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUuid().equals(message.getUuid())) {
                    list.set(i, message);
                    return;
                }
            }
            list.add(message);
        }
        Conversation conversation = ConversationManager.getInstance().getConversation(message.getConversationId());
        if (conversation != null) {
            conversation.setLastMessage(message);
        }
    }

    static void notifyUpdate(Message message) {
        for (ad controller : open(message.getConversationId())) {
            for (MessageListener listener : controller.listeners()) {
                listener.onUpdateMessage(message);
            }
        }
    }

    static List<ad> open(String conversationId) {
        List<ad> result = new ArrayList<>();
        synchronized (OPEN) {
            for (ad controller : OPEN) {
                if (controller.conversationId.equals(conversationId)) result.add(controller);
            }
        }
        return result;
    }

    static void close(ad controller) {
        synchronized (OPEN) {
            OPEN.remove(controller);
        }
    }

    static void clearAll() {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    List<MessageListener> listeners() {
        synchronized (observers) {
            return new ArrayList<>(observers);
        }
    }
}
