/*
 * Conversation storage contract in which creation and lookup are exposed as RxJava Observables and
 * deletion returns nothing to observe. Single conversations are created from a numeric user id but
 * are looked up and deleted afterwards by String id.
 */
package com.bytedance.learning.customerservicesdk.models.im.interfaces;

import com.bytedance.im.core.model.Conversation;

import io.reactivex.Observable;

import java.util.List;

public interface IMConversationDataSource {

    Observable<String> createSingleConversation(long userId);

    Observable<String> createGroupConversation(int conversationCore, List<Long> admin);

    Observable<List<Conversation>> getAllConversation();

    Observable<Conversation> getConversation(String conversationId);

    void deleteConversation(String conversationId);

}
