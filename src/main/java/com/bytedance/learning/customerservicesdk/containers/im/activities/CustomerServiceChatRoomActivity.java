package com.bytedance.learning.customerservicesdk.containers.im.activities;

import com.bytedance.common.utility.Logger;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.models.im.IMMessageDataManager;
import com.bytedance.learning.customerservicesdk.models.im.message.IMMessageUtils;

/**
 * The customer-service chat room the SDK opens: once IM is logged in, it shows the user's
 * conversation with customer service (the single chat the SDK's IM holds) and sends into it,
 * each message carrying where the chat was opened from.
 */
public class CustomerServiceChatRoomActivity extends ChatRoomActivity {

    private static final String TAG = "CSChatRoomActivity";

    @Override
    protected void onImReady() {
        Conversation conversation = findServiceConversation();
        if (conversation == null) {
            Logger.w(TAG, "onImReady(): no customer-service conversation");
            return;
        }
        final String enterFrom = getIntent().getStringExtra("enter_from");
        final String param = getIntent().getStringExtra("param");
        setMessageDataSource(new IMMessageDataManager(conversation.getConversationId()) {
            @Override
            protected void appendMessageInfo(Message message) {
                IMMessageUtils.appendMessageEnterInfo(message, enterFrom, param);
                IMMessageUtils.appendCustomerServiceCommonMessageInfo(message);
            }
        });
    }

    private static Conversation findServiceConversation() {
        for (Conversation conversation : ConversationManager.getInstance().getAllConversations()) {
            if (!conversation.isGroupChat()) {
                return conversation;
            }
        }
        return null;
    }
}
