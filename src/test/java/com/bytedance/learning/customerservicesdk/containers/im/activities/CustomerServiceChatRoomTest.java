/*
 * Runs the customer-service chat end to end against a local backend server: each test signs a user
 * in, registers a conversation, opens the main screen on its mine tab and follows the feedback
 * link to the chat. The server's /im/token reply decides whether the IM login succeeds; reset
 * undoes the login, conversations, sign-in and server after every test.
 */
package com.bytedance.learning.customerservicesdk.containers.im.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.MessageListController;
import com.bytedance.im.core.model.ad;
import com.bytedance.learning.customerservicesdk.R;
import com.bytedance.learning.customerservicesdk.models.im.common.IMManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The customer-service chat, opened by the link //my/feedback from the main screen as the
 * app opens it: the IM logs in with the token the IM API serves, the chat shows the two messages
 * of the user's conversation with customer service, and a text typed and sent is the third.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceChatRoomTest {

    /**
     * One id ties the conversation the tests register to the stored messages they read back.
     */
    private static final String CONVERSATION = "7001";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void reset() {
        // Each piece of shared state the tests set up is undone here, so the next test starts
        // signed out with no conversations.
        IMManager.getInstance().logout();
        ConversationManager.getInstance().clear();
        ProgramPages.signOut();
        backend.stop();
    }

    private static Message fromService(Conversation conversation, String text) {
        // The text is placed unescaped inside a JSON string, so it must hold no quote or
        // backslash.
        Message message = new Message.a().a(conversation).a(7).a("{\"text\":\"" + text + "\"}").a();
        // The sender id 9001 differs from the id 1001 the tests sign in with.
        message.setSender(9001);
        return message;
    }

    @Test
    public void chatShowsTheConversationAndSendsAText() throws Exception {
        // A zero err_no with a token in data is the success reply; the failing test below serves a
        // 500 here instead.
        backend.put("/im/token", "{\"err_no\":0,\"data\":\"im-token-1\"}".getBytes(StandardCharsets.UTF_8));
        backend.put("/im/mark_read", "{\"err_no\":0,\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        ProgramPages.signIn("1001", "Mia", 3);
        Conversation conversation = new Conversation(CONVERSATION, 1);
        ConversationManager.getInstance().put(conversation);
        // Both service messages are stored before the chat opens, so the chat must show them from
        // what is already stored.
        ad.store(fromService(conversation, "Hello, how can we help?"));
        ad.store(fromService(conversation, "Please describe the problem."));

        MainActivity main = ProgramPages.openMain("mine");
        Activity chat = ProgramPages.openLink(main, "olschema1335://my/feedback");
        assertTrue(chat instanceof CustomerServiceChatRoomActivity);

        // Waiting for the later message returns every text shown, so the earlier one is checked
        // from the same list.
        List<String> texts = ProgramPages.waitForText(chat, "Please describe the problem.");
        assertTrue(texts.toString(), texts.contains("Hello, how can we help?"));
        assertTrue(texts.toString(), texts.contains("Please describe the problem."));

        ((EditText) chat.findViewById(R.id.cs_input)).setText("My lesson does not load");
        // Sending must also empty the input box, checked last.
        chat.findViewById(R.id.cs_send).performClick();
        texts = ProgramPages.waitForText(chat, "My lesson does not load");

        assertTrue(texts.toString(), texts.contains("My lesson does not load"));
        List<Message> stored = new MessageListController(CONVERSATION, true, true).k();
        // Two service messages plus the sent text make three; the entry at index 0 must be the
        // user's own.
        assertEquals(3, stored.size());
        assertTrue(stored.get(0).isSelf());
        assertEquals("", ((EditText) chat.findViewById(R.id.cs_input)).getText().toString());
    }

    @Test
    public void failedTokenRequestShowsTheLoginTimeout() throws Exception {
        // Only the token path is registered, and it answers 500, so the IM login gets no token.
        backend.putError("/im/token", 500);
        ProgramPages.signIn("1001", "Mia", 3);
        ConversationManager.getInstance().put(new Conversation(CONVERSATION, 1));

        MainActivity main = ProgramPages.openMain("mine");
        Activity chat = ProgramPages.openLink(main, "olschema1335://my/feedback");
        ProgramPages.settle();

        List<String> texts = ProgramPages.waitForText(chat,
                "Could not connect to customer service. Please try again later.");
        assertTrue(texts.toString(),
                texts.contains("Could not connect to customer service. Please try again later."));
        // No messages were stored for this conversation, and the message list must stay empty.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.cs_message_list))
                .getAdapter().getItemCount());
    }

    @Test
    public void failedImageUploadMarksTheImageMessageFailed() throws Exception {
        // No mark_read path is served in this test.
        backend.put("/im/token", "{\"err_no\":0,\"data\":\"im-token-1\"}".getBytes(StandardCharsets.UTF_8));
        ProgramPages.signIn("1001", "Mia", 3);
        Conversation conversation = new Conversation(CONVERSATION, 1);
        ConversationManager.getInstance().put(conversation);
        ad.store(fromService(conversation, "Hello, how can we help?"));
        ChatRoomActivity chat = (ChatRoomActivity) ProgramPages.openLink(ProgramPages.openMain("mine"), "olschema1335://my/feedback");
        ProgramPages.waitForText(chat, "Hello, how can we help?");

        Uri photo = Uri.parse("content://com.example.gallery/photos/1");
        // The shadow cursor answers every column with the same file path, so the picked content
        // uri resolves to that path.
        shadowOf(chat.getContentResolver()).setCursor(photo, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return "/sdcard/DCIM/photo.jpg"; }
            @Override public void close() { }
        });
        // Request code 1 with RESULT_OK and the photo uri plays the result of picking an image.
        chat.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(photo));
        ProgramPages.settle();

        // Status 3 is what this test expects at index 0 once the upload fails, and the status icon
        // must be visible.
        assertEquals(3, new MessageListController(CONVERSATION, true, true).k().get(0).getMsgStatus());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_status).getVisibility());
    }
}
