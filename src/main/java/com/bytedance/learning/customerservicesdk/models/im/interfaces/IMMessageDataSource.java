/*
 * Contract for one conversation's message list: the current list is pushed through a Subject,
 * paging methods request newer or older messages, and a message can be sent either from content
 * plus a submit type or as a ready Message. Both send methods return a boolean.
 */
package com.bytedance.learning.customerservicesdk.models.im.interfaces;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMBaseContent;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.List;

public interface IMMessageDataSource {

    void initMessageList();

    Conversation getConversation();

    Observable<Object> markRead();

    Subject<List<com.bytedance.im.core.model.Message>> getMessageListSubject();

    void requestNewerMessage();

    void requestOlderMessage();

    boolean sendMessage(IMBaseContent imBaseContent, int submitType);

    boolean sendMessage(Message message);

    Message addMessage(Message message);

    void resume();

    void stop();

}
