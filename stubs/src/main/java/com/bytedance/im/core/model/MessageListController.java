// Stand-in for the maker's IM SDK: a conversation's message list with its observers (see ad).
// sendMessage / addMessage put a message into its conversation (a sent message gets status 2),
// updateMessage tells the observers a message changed.
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.callback.ConversationCallback;

import java.util.ArrayList;

public class MessageListController extends ad {
    private boolean enabled;

    public MessageListController(String conversationId, boolean loadFromLocal, boolean markRead) {
        super(conversationId);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addMessageObserver(MessageListener listener) {
        if (listener == null) return;
        synchronized (observers) {
            if (!observers.contains(listener)) observers.add(listener);
        }
    }

    /** Loads the conversation's messages; as the SDK's database read, they arrive on the main thread later. */
    public void loadMessages() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            for (MessageListener listener : listeners()) {
                listener.onGetMessages(k(), 0, new MessageExtra());
            }
        });
    }

    /** All messages are in memory: there is nothing older to load; the answer comes on the main thread later. */
    public void loadOlderMessages() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            for (MessageListener listener : listeners()) {
                listener.onLoadOlder(new ArrayList<Message>(), false);
            }
        });
    }

    /** All messages are in memory: there is nothing newer to load; the answer comes on the main thread later. */
    public void loadNewerMessages() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            for (MessageListener listener : listeners()) {
                listener.onLoadNewer(new ArrayList<Message>(), false);
            }
        });
    }

    public void stop() {
        enabled = false;
    }

    public void destroy() {
        synchronized (observers) {
            observers.clear();
        }
        close(this);
    }

    public static void sendMessage(Message message) {
        if (message == null) return;
        store(message);
        message.setMsgStatus(2);
        for (ad controller : open(message.getConversationId())) {
            for (MessageListener listener : controller.listeners()) {
                listener.onSendMessage(0, message, new MessageMetrics());
            }
        }
    }

    public static void addMessage(Message message, ConversationCallback<Message> callback) {
        if (message == null) {
            if (callback != null) callback.onFailure(new ConversationError(-1, "no message"));
            return;
        }
        store(message);
        for (ad controller : open(message.getConversationId())) {
            for (MessageListener listener : controller.listeners()) {
                listener.onAddMessage(0, message);
            }
        }
        if (callback != null) callback.onSuccess(message);
    }

    public static void updateMessage(Message message) {
        if (message == null) return;
        store(message);
        notifyUpdate(message);
    }
}
