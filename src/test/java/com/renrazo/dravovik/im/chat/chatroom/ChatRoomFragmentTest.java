/*
 * Exercises the IM chat room, hosted in a CommonActivity that SchemaHandler opens for the
 * conversation id in CONVERSATION, and also the main screen's notice for an incoming message. Each
 * test puts a Conversation into the ConversationManager and opens the chat through openChat or the
 * same steps written out. It then drives the chat with clicks, touch events dispatched into the
 * window, and the shadow looper. The Microphone shadow makes every stopped recording non-empty, so
 * the voice tests can check the saved file. reset clears conversation state and FileProvider's
 * static path cache after every test, because both outlast a single test's application.
 */
package com.renrazo.dravovik.im.chat.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.im.core.client.IMClient;
import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.MessageListController;
import com.bytedance.im.core.model.ad;
import com.bytedance.im.core.proto.MessageType;
import com.bytedance.im.upload.UploadManager;
import com.renrazo.base.SchemaHandler;
import com.renrazo.base.arch.CommonActivity;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.im.chat.util.MessageSender;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.IMUserInfo;
import com.renrazo.dravovik.model.nano.RespOfMGetUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The IM chat room, opened by its link as the app opens it: the conversation's two messages
 * are listed, and a text typed and sent is added as the third; a long press on a sent text offers
 * Recall; a voice message that arrives shows its row and plays when its bubble is tapped, and one
 * recorded with the voice button is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomFragmentTest {

    /**
     * Conversation id used in every test, both in the opened link and in the Conversation put into
     * ConversationManager. MessageListController reads the stored messages back by the same id.
     */
    private static final String CONVERSATION = "0:1:1001:2002";
    /**
     * Voice source given to the received message and registered with ShadowMediaPlayer, so the
     * player's data source can be compared with it.
     */
    private static final String VOICE_URL = "http://127.0.0.1/im/voice/hello.mp3";

    /** The microphone: a stopped recording leaves what it heard in the recorder's output file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Runs the shadow's own stop first, then writes 2048 zero bytes to the output path the
         * page set, so the sent recording's file has a length above zero.
         */
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[2048]);
            } catch (IOException e) {
                // A failed write is rethrown unchecked because stop declares no checked exception.
                throw new IllegalStateException(e);
            }
        }
    }

    @After
    public void reset() throws Exception {
        // Conversations put by one test would otherwise still be there in the next.
        ConversationManager.getInstance().clear();
        IMClient.inst().d();
        // FileProvider keeps the paths of the first test that used it, and each test has its own
        // files folder.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is reached by reflection. setAccessible lets
        // get(null) read the static map, which is then cleared.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * Builds a text message whose content is JSON with a single text field. The text is inserted
     * without escaping, so it must not contain a double quote or a backslash.
     */
    private static Message text(Conversation conversation, String text) {
        return new Message.Builder().setConversation(conversation)
                .setMsgType(MessageType.MESSAGE_TYPE_TEXT.getValue())
                .setContent("{\"text\":\"" + text + "\"}").build();
    }

    /** Opens the conversation's chat by its link, as the app does, and returns its host. */
    private static CommonActivity openChat() {
        // openSchema only records a start intent on the application. Robolectric does not create
        // that activity, so the host is built from the recorded intent and set up here.
        Application app = RuntimeEnvironment.getApplication();
        SchemaHandler.openSchema(app, "olschema1335://im/chat?conversationId=" + CONVERSATION);
        // Idling the main looper lets the link's handling post its start before the intent is
        // read.
        ShadowLooper.idleMainLooper();
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // A second idle lets work posted during setup run before callers look up the fragment and
        // its views.
        ShadowLooper.idleMainLooper();
        return host;
    }

    /** A finger put down on (or lifted from) the middle of the view, through the window. */
    private static void touch(CommonActivity host, View view, int action) {
        // The middle is half the view's height, for example 60 px for a view 120 px tall.
        touch(host, view, action, view.getHeight() / 2f);
    }

    /** The same at height y of the view (a negative y is above it). */
    private static void touch(CommonActivity host, View view, int action, float y) {
        // Coordinates are relative to the window: the view's location plus half its width, and the
        // given y. For example, a view at (40, 900) that is 200 wide gets x 140, and with y -20
        // gets y 880.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // The event goes in through the decor view, so it passes through the parents' touch
        // handling to whatever view sits at that point, as a real touch does.
        host.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                at[0] + view.getWidth() / 2f, at[1] + y, 0));
        // Idling after each event runs what the views posted in response to it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anIncomingMessageShowsItsNoticeOverTheMainScreen() throws Exception {
        // Only this test needs the backend, which serves the sender's user info; it is started
        // here and stopped in the finally block.
        BackendServer backend = BackendServer.start();
        try {
            RespOfMGetUserInfo users = new RespOfMGetUserInfo();
            users.userInfoMap = new HashMap<>();
            users.userInfoMap.put(2002L, new IMUserInfo().setNickname("Mia Tutor").setAvatar(""));
            users.userInfoMap.put(2003L, new IMUserInfo().setNickname("Leo Tutor").setAvatar(""));
            backend.put("/ez/app/v16/im/mGetUserInfo", users);
            // The user signs in before the main screen opens. signOut in the finally block undoes
            // this, so later tests start signed out.
            ProgramPages.signIn("1001", "Ann Reader", 2);
            MainActivity main = ProgramPages.openMain("mine");
            Conversation conversation = new Conversation(CONVERSATION, 1);
            ConversationManager.getInstance().put(conversation);
            Message incoming = text(conversation, "See you at eight");
            incoming.setSender(2002L);

            ad.receive(incoming);
            // The notice appears after the message is handled, so the application's latest popup
            // is polled.
            ProgramPages.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);

            PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertNotNull("the main screen shows a notice", notice);
            List<String> texts = ProgramPages.texts(notice.getContentView());
            assertTrue("the sender and the message: " + texts, texts.contains("Mia Tutor") && texts.contains("See you at eight"));
            // The notice is dismissed before the finally block signs out and stops the backend.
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
        // Two messages are stored before the chat opens, so the first count of 2 comes from stored
        // messages alone.
        ad.store(text(conversation, "Hello"));
        ad.store(text(conversation, "How are you?"));

        SchemaHandler.openSchema(app, "olschema1335://im/chat?conversationId=" + CONVERSATION);
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The link opens a CommonActivity, which hosts the ChatRoomFragment in
        // android.R.id.content.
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
        // Idling after the click lets the send finish before the count is read.
        ShadowLooper.idleMainLooper();

        assertEquals(3, list.getAdapter().getItemCount());
        // Reads the conversation's stored messages back; the assert expects the sent text at index
        // 0, ahead of the two stored earlier.
        List<Message> stored = new MessageListController(CONVERSATION, true, true).k();
        assertTrue(stored.get(0).getContent().contains("Fine, thanks"));
    }

    @Test
    public void aClosedChatRoomNoLongerHearsUploads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IMClient.inst().c();
        ConversationManager.getInstance().put(new Conversation(CONVERSATION, 1));
        SchemaHandler.openSchema(app, "olschema1335://im/chat?conversationId=" + CONVERSATION);
        ShadowLooper.idleMainLooper();
        ActivityController<CommonActivity> chat = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        // The fragment's MessageSender is the object expected in UploadManager's listener list.
        MessageSender sender = ((ChatRoomFragment) chat.get().getSupportFragmentManager().findFragmentById(android.R.id.content)).getMessageSender();
        // listeners is a private field, so reflection reads the list to see which objects are
        // registered.
        Field listeners = UploadManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertTrue("the open chat hears uploads", ((List<?>) listeners.get(UploadManager.getInstance())).contains(sender));

        // Taking the host through pause, stop and destroy tears down the fragment. After that, the
        // sender must be gone from the listeners, or uploads would still reach a closed chat.
        chat.pause().stop().destroy();

        assertFalse("the closed chat hears no more uploads", ((List<?>) listeners.get(UploadManager.getInstance())).contains(sender));
    }

    @Test
    public void aLongPressOnASentTextShowsRecall() {
        IMClient.inst().c();
        ConversationManager.getInstance().put(new Conversation(CONVERSATION, 1));
        CommonActivity host = openChat();
        View root = host.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        RecyclerView list = root.findViewById(R.id.rvMessages);
        ((EditText) root.findViewById(R.id.etInputContent)).setText("Fine, thanks");
        root.findViewById(R.id.ivSend).performClick();
        ShadowLooper.idleMainLooper();

        // Only ACTION_DOWN is sent, with no UP. Idling the looper for one second lets the
        // long-press timeout pass while the finger is still down.
        touch(host, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.sk), MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        PopupWindow actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a long press on the sent text shows its actions", actions);
        assertTrue(ProgramPages.texts(actions.getContentView()).contains("Recall"));
    }

    @Test
    public void aReceivedVoiceMessageShowsItsRowAndATapOnItPlaysIt() throws Exception {
        IMClient.inst().c();
        Conversation conversation = new Conversation(CONVERSATION, 1);
        ConversationManager.getInstance().put(conversation);
        CommonActivity host = openChat();
        ChatRoomFragment page = (ChatRoomFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        RecyclerView list = page.requireView().findViewById(R.id.rvMessages);
        // Registers the voice source as 3000 ms long, so the shadow player can prepare and play
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE_URL), new ShadowMediaPlayer.MediaInfo(3000, 0));

        Message voice = new Message.Builder().setConversation(conversation)
                .setMsgType(MessageType.MESSAGE_TYPE_AUDIO.getValue()).setContent("{}").build();
        voice.setSender(2002L);
        Attachment recording = new Attachment();
        recording.setRemoteUrl(VOICE_URL);
        // The duration extra holds "3" as a string, which the row shows as 3 followed by a double
        // quote mark.
        recording.setExt(new HashMap<>(Collections.singletonMap("s:file_ext_key_audio_duration", "3")));
        voice.setAttachments(Collections.singletonList(recording));
        ad.receive(voice);
        // The row appears only after the received message is handled, so the first row is polled
        // for.
        ProgramPages.waitFor(() -> list.getLayoutManager().findViewByPosition(0) != null);

        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull("the voice message shows its row", row);
        assertEquals("3\"", ((TextView) row.findViewById(R.id.bp8)).getText().toString());
        LottieAnimationView icon = row.findViewById(R.id.bv_);
        // A size above zero shows the icon has been laid out; the touches below aim at its middle
        // and depend on that.
        assertTrue("the voice icon shows", icon.getWidth() > 0 && icon.getHeight() > 0);
        // A down and then an up at the same point make a tap through the window.
        touch(host, icon, MotionEvent.ACTION_DOWN);
        touch(host, icon, MotionEvent.ACTION_UP);
        // Playback starts after the tap is handled, so the player's state is polled.
        ProgramPages.waitFor(() -> page.getAudioPlayer().mediaPlayer.isPlaying());

        assertTrue("the tapped voice message plays", page.getAudioPlayer().mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(VOICE_URL), shadowOf(page.getAudioPlayer().mediaPlayer).getDataSource());
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aMessageRecordedWithTheVoiceButtonIsSent() throws Exception {
        IMClient.inst().c();
        ConversationManager.getInstance().put(new Conversation(CONVERSATION, 1));
        CommonActivity host = openChat();
        View root = host.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        RecyclerView list = root.findViewById(R.id.rvMessages);
        // Whatever the player opens is a 2 s recording.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Tapping the input type toggle brings up the voice button used below.
        touch(host, root.findViewById(R.id.inputTypeVoice), MotionEvent.ACTION_DOWN);
        touch(host, root.findViewById(R.id.inputTypeVoice), MotionEvent.ACTION_UP);
        // Idling for 200 ms lets the switch settle before the voice button is looked up.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        View voiceButton = root.findViewById(R.id.voiceInputBtn);

        // Held for over a second (the page times the recording by the wall clock), then released.
        touch(host, voiceButton, MotionEvent.ACTION_DOWN);
        // This is a real sleep, because advancing the looper's clock would not move the wall clock
        // the page reads. At 1100 ms the hold stays over one second.
        Thread.sleep(1100);
        touch(host, voiceButton, MotionEvent.ACTION_UP);

        // Nothing else was sent, so the recording is the only list item.
        assertEquals(1, list.getAdapter().getItemCount());
        Message sent = new MessageListController(CONVERSATION, true, true).k().get(0);
        assertEquals(MessageType.MESSAGE_TYPE_AUDIO.getValue(), sent.getMsgType());
        // The file the message points to must lie directly in the app's files folder and hold the
        // bytes the Microphone shadow wrote.
        File recording = new File(sent.getAttachments().get(0).getLocalPath());
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir(), recording.getParentFile());
        assertTrue("the recording is kept to be uploaded", recording.length() > 0);
        // The duration comes from the player's 2000 ms media info and is stored as "2" seconds in
        // string form.
        assertEquals("2", sent.getAttachments().get(0).getExt().get("s:file_ext_key_audio_duration"));
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aRecordingCancelledBySlidingUpLeavesTheNextOneToBeSent() throws Exception {
        IMClient.inst().c();
        ConversationManager.getInstance().put(new Conversation(CONVERSATION, 1));
        CommonActivity host = openChat();
        View root = host.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        RecyclerView list = root.findViewById(R.id.rvMessages);
        // Whatever the player opens again reports 2000 ms, as in the test above.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        touch(host, root.findViewById(R.id.inputTypeVoice), MotionEvent.ACTION_DOWN);
        touch(host, root.findViewById(R.id.inputTypeVoice), MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        View voiceButton = root.findViewById(R.id.voiceInputBtn);

        // The first recording is cancelled by sliding above the button before letting go.
        touch(host, voiceButton, MotionEvent.ACTION_DOWN);
        // With y at -20 the finger moves to 20 px above the button's top, and the lift at the same
        // height cancels the recording.
        touch(host, voiceButton, MotionEvent.ACTION_MOVE, -20f);
        touch(host, voiceButton, MotionEvent.ACTION_UP, -20f);
        // No item means the cancelled recording was not sent.
        assertEquals(0, list.getAdapter().getItemCount());
        // The second hold starts right after the cancel. It being sent shows the cancel left the
        // recorder ready for the next recording.
        touch(host, voiceButton, MotionEvent.ACTION_DOWN);
        Thread.sleep(1100);
        touch(host, voiceButton, MotionEvent.ACTION_UP);

        assertEquals("the second recording is sent", 1, list.getAdapter().getItemCount());
    }
}
