// Stand-in for the maker's IM SDK: what a MessageListController tells its observers.
package com.bytedance.im.core.model;

import java.util.List;
import java.util.Map;

public interface MessageListener {
    void onSendMessage(int code, Message message, MessageMetrics metrics);

    void onAddMessage(int code, Message message);

    void onUpdateMessage(Message message);

    void onUpdateMessages(List<Message> list);

    void onDeleteMessage(Message message);

    void onGetMessages(List<Message> list, int code, MessageExtra extra);

    void onQueryMessages(List<Message> list, int code, String from);

    void onLoadOlder(List<Message> list, boolean hasMore);

    void onLoadNewer(List<Message> list, boolean hasMore);

    void onUpdatePropertyItems(Message msg, Map<String, List<LocalPropertyItem>> oldItems, Map<String, List<LocalPropertyItem>> newItems);

    void onMessageStatusChanged(Message message, boolean flag);
}
