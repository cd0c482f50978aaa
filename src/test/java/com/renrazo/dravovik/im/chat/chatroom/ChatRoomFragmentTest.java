package com.renrazo.dravovik.im.chat.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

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
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.IMUserInfo;
import com.renrazo.dravovik.model.nano.RespOfMGetUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;

import standin.backend.BackendServer;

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
    public void anIncomingMessageShowsItsNoticeOverTheMainScreen() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            RespOfMGetUserInfo users = new RespOfMGetUserInfo();
            users.userInfoMap = new HashMap<>();
            users.userInfoMap.put(2002L, new IMUserInfo().setNickname("Mia Tutor").setAvatar(""));
            users.userInfoMap.put(2003L, new IMUserInfo().setNickname("Leo Tutor").setAvatar(""));
            backend.put("/ez/app/v16/im/mGetUserInfo", users);
            ProgramPages.signIn("1001", "Ann Reader", 2);
            MainActivity main = ProgramPages.openMain("mine");
            Conversation conversation = new Conversation(CONVERSATION, 1);
            ConversationManager.getInstance().put(conversation);
            Message incoming = text(conversation, "See you at eight");
            incoming.setSender(2002L);

            ad.receive(incoming);
            ProgramPages.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

            PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull("the main screen shows a notice", notice);
            List<String> texts = ProgramPages.texts(notice.getContentView());
            assertTrue("the sender and the message: " + texts, texts.contains("Mia Tutor") && texts.contains("See you at eight"));
            notice.dismiss();
        } finally {
            ProgramPages.signOut();
            backend.stop();
        }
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
