package com.renrazo.dravovik.im.chat.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.im.core.client.IMClient;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.MessageListController;
import com.bytedance.im.core.model.ad;
import com.bytedance.im.core.proto.MessageType;
import com.renrazo.base.SchemaHandler;
import com.renrazo.base.arch.CommonActivity;
import com.renrazo.dravovik.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The IM chat room (J30), opened by its link as the app opens it: the conversation's two messages
 * are listed, and a text typed and sent is added as the third.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomFragmentTest {

    private static final String CONVERSATION = "0:1:1001:2002";

    @After
    public void reset() {
        ConversationManager.getInstance().clear();
        IMClient.inst().d();
    }

    private static Message text(Conversation conversation, String text) {
        return new Message.Builder().setConversation(conversation)
                .setMsgType(MessageType.MESSAGE_TYPE_TEXT.getValue())
                .setContent("{\"text\":\"" + text + "\"}").build();
    }

    @Test
    public void chatRoomListsTheMessagesAndSendsOne() {
        Application app = RuntimeEnvironment.getApplication();
        IMClient.inst().c();
        Conversation conversation = new Conversation(CONVERSATION, 1);
        ConversationManager.getInstance().put(conversation);
        ad.store(text(conversation, "Hello"));
        ad.store(text(conversation, "How are you?"));

        SchemaHandler.openSchema(app, "olschema1335://im/chat?conversationId=" + CONVERSATION);
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), opened.getComponent().getClassName());
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment page = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof ChatRoomFragment);

        View root = page.requireView();
        RecyclerView list = root.findViewById(R.id.rvMessages);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) root.findViewById(R.id.etInputContent)).setText("Fine, thanks");
        root.findViewById(R.id.ivSend).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(3, list.getAdapter().getItemCount());
        List<Message> stored = new MessageListController(CONVERSATION, true, true).k();
        assertTrue(stored.get(0).getContent().contains("Fine, thanks"));
    }
}
