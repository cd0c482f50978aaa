// Stand-in for the maker's IM SDK (older interface): the observer of a conversation's message
// model h (renamed f).
package com.bytedance.im.core.model;

import java.util.List;

public interface f {
    void onSendMessage(int code, Message message);

    void onGetMessage(List<Message> messageList);

    void onLoadMore(List<Message> messageList);

    void onQueryMessage(List<Message> messageList);

    void onDelMessage(Message message);

    void onAddMessage(int code, Message message);

    void onClearMessage(boolean b);

    void onUpdateMessage(List<Message> messageList);

    void onRecallMessage(Message message);
}
