/*
 * Tests the push message service and the screens its notifications open, with a local
 * BackendServer answering the lesson and show detail requests. Setup binds a real MediaPlayService
 * so the older screens' audio player can connect, and registers a minute of media for the lesson
 * audio URL with ShadowMediaPlayer. It also clears the account, so requests go out with no user.
 * openFromPush feeds a JSON message to onMessage, reads the notification posted under
 * NOTIFICATION_ID, checks its saved tap intent and builds LessonActivity from that intent. The
 * show test follows the same route to ShowActivity and then clicks the download button in its
 * expansion tray.
 */
package com.renrazo.dravovik.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.customviews.ExpansionTray;
import com.renrazo.dravovik.screens.lesson.LessonActivity;
import com.renrazo.dravovik.screens.show.ShowActivity;
import com.renrazo.dravovik.services.mediaplay.MediaPlayService;
import com.renrazo.dravovik.utility.OlAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.backend.BackendServer;

/**
 * A push message naming a lesson is shown as a notification; its tap opens the older
 * LessonActivity, which loads the lesson from the backend (the public lesson detail, no user
 * signed in) and shows it; its dialogue section lists the lesson's lines. A failed request closes
 * the screen with the code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class DravovikIntentServiceTest {
    /**
     * Lesson detail path; each lesson test puts a reply or an error here before the push is
     * handled.
     */
    private static final String DETAIL = "/api/v14/open/lesson/detail";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        // The older screens bind the media play service their audio player talks to.
        Application app = RuntimeEnvironment.getApplication();
        // The service is created once and its binder is registered with the application, so a
        // bindService for MediaPlayService receives this same binder instead of starting a new
        // service.
        MediaPlayService player = Robolectric.buildService(MediaPlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayService.class),
                player.onBind(new Intent(app, MediaPlayService.class)));
        // The lesson's course audio the player loads on opening (a minute long).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/l.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        OlAccount.get(RuntimeEnvironment.getApplication()).clearUserInfo();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Lesson 42 with two dialogue lines. The description is percent-encoded, and the screen must
     * show it decoded as At the cafe.
     */
    private static String lessonJson() {
        return "{\"result\":\"OK\",\"data\":{\"lesson\":{\"id\":\"42\",\"title\":\"Ordering coffee\","
                + "\"level_name\":\"Elementary\",\"description\":\"At%20the%20cafe\",\"access_right\":1,"
                + "\"lesson_mp3\":\"http://127.0.0.1/l.mp3\",\"dialogue_mp3\":\"http://127.0.0.1/d.mp3\","
                + "\"review_mp3\":\"http://127.0.0.1/r.mp3\",\"culture\":\"\",\"dialogue\":["
                + line(1, "Anna", "A latte, please.") + "," + line(2, "Barista", "Coming right up.") + "]}}}";
    }

    /**
     * One dialogue line whose id doubles as its display_order, so the lines' order follows their
     * ids; the same text fills both source and target.
     */
    private static String line(int id, String speaker, String text) {
        return "{\"id\":\"" + id + "\",\"speaker\":\"" + speaker + "\",\"display_order\":\"" + id
                + "\",\"audio\":\"\",\"source\":\"" + text + "\",\"target\":\"" + text + "\",\"words\":[]}";
    }

    /** Hands the push to the service as the push SDK does, then taps its notification. */
    private LessonActivity openFromPush(String lessonId) {
        Application app = RuntimeEnvironment.getApplication();
        DravovikIntentService service = Robolectric.buildService(DravovikIntentService.class).create().get();
        // The body carries the title and ticker the notification shows, and extra.lesson_id picks
        // the lesson the tap opens.
        String message = "{\"body\":{\"title\":\"New lesson\",\"ticker\":\"A new lesson\"},"
                + "\"extra\":{\"lesson_id\":\"" + lessonId + "\"}}";
        // The service is never started; only its onMessage path runs, with the message under the
        // body extra.
        service.onMessage(app, new Intent().putExtra("body", message));

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(DravovikIntentService.NOTIFICATION_ID);
        assertNotNull("the push is shown", shown);
        assertEquals("New lesson", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent returns the intent wrapped in the notification's PendingIntent, so the
        // tap can be replayed by building the activity from it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LessonActivity.class.getName(), tap.getComponent().getClassName());

        ActivityController<LessonActivity> lesson = Robolectric.buildActivity(LessonActivity.class, tap).setup();
        // Runs work the screen queued while starting, before the caller begins waiting for texts.
        ShadowLooper.idleMainLooper();
        return lesson.get();
    }

    @Test
    public void pushOpensTheLessonTheBackendServes() throws Exception {
        // The reply is delayed 300 ms, so the screen is already open when the lesson arrives.
        backend.put(DETAIL, lessonJson().getBytes(StandardCharsets.UTF_8)).putDelay(DETAIL, 300);
        LessonActivity activity = openFromPush("42");

        List<String> texts = ProgramPages.waitForText(activity, "Ordering coffee");
        assertTrue(texts.toString(), texts.contains("Ordering coffee"));
        assertTrue(texts.toString(), texts.contains("Elementary"));
        assertTrue(texts.toString(), texts.contains("At the cafe"));

        // Opening the dialogue section lists the lesson's lines together with their speakers.
        activity.findViewById(R.id.lesson_dialogue).performClick();
        texts = ProgramPages.waitForText(activity, "Coming right up.");
        assertTrue(texts.toString(), texts.contains("A latte, please."));
        assertTrue(texts.toString(), texts.contains("Coming right up."));
        assertTrue(texts.toString(), texts.contains("Barista"));
    }

    @Test
    public void pushIsPostedToAChannelTheAppHasCreated() {
        Application app = RuntimeEnvironment.getApplication();
        DravovikIntentService service = Robolectric.buildService(DravovikIntentService.class).create().get();
        // A message with no extra names neither a lesson nor a show, yet it must still be posted.
        service.onMessage(app, new Intent().putExtra("body", "{\"body\":{\"title\":\"News\",\"ticker\":\"News\"}}"));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getNotification(DravovikIntentService.NOTIFICATION_ID);
        assertNotNull("the push is shown", shown);
        // On platforms with notification channels, a notification whose channel was never created
        // is not shown. The channel id must therefore be set, and a channel with that id must
        // exist in the manager.
        assertNotNull("the push names a channel", shown.getChannelId());
        assertNotNull("its channel exists", manager.getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void failedLessonRequestClosesTheScreen() throws Exception {
        backend.putError(DETAIL, 500);
        LessonActivity activity = openFromPush("43");

        // Up to 50 settles give the error reply time to arrive and the screen time to finish.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            ProgramPages.settle();
        }
        assertTrue("the screen closes", activity.isFinishing());
        // The toast carries the string for failing to get the lesson details.
        assertEquals(activity.getString(R.string.error_couldnt_get_lesson_details), ShadowToast.getTextOfLatestToast());
        // lesson_title is absent from the view tree altogether, so the lesson layout was never
        // inflated, not merely left blank.
        View content = activity.findViewById(R.id.lesson_title);
        assertEquals("no lesson is shown", null, content);
    }

    @Test
    public void pushedShowFromTheBackendStartsItsDownload() throws Exception {
        // Detail reply for show 77; its mp3 URL is given a minute of media below, so the player
        // can prepare it.
        backend.put("/api/v14/library/show-detail", ("{\"result\":\"OK\",\"data\":{\"show\":{\"show_id\":\"77\","
                + "\"title\":\"Morning talk\",\"summary\":\"Coffee chat\",\"mp3\":\"http://127.0.0.1/s.mp3\","
                + "\"publish_date\":\"2015-01-01\",\"share_title\":\"Morning talk\",\"share_url\":\"http://127.0.0.1/s\","
                + "\"description\":\"Coffee chat\"}}}").getBytes(StandardCharsets.UTF_8));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/s.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Application app = RuntimeEnvironment.getApplication();
        DravovikIntentService service = Robolectric.buildService(DravovikIntentService.class).create().get();
        // extra.show_id in place of lesson_id makes the notification's tap open ShowActivity.
        service.onMessage(app, new Intent().putExtra("body", "{\"body\":{\"title\":\"New show\",\"ticker\":\"A new show\"},"
                + "\"extra\":{\"show_id\":\"77\"}}"));
        Intent tap = shadowOf(shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(DravovikIntentService.NOTIFICATION_ID).contentIntent).getSavedIntent();
        assertEquals(ShowActivity.class.getName(), tap.getComponent().getClassName());
        ShowActivity activity = Robolectric.buildActivity(ShowActivity.class, tap).setup().get();
        // The activity title changes to the show's title once the detail reply has been handled.
        ProgramPages.waitFor(() -> "Morning talk".equals(String.valueOf(activity.getTitle())));
        assertEquals("Morning talk", String.valueOf(activity.getTitle()));

        // The show came from the network and is not stored yet: download saves it and starts it.
        ((ExpansionTray) activity.findViewById(R.id.content_expansion_tray)).mDownload.button.performClick();
        // The latest toast must be the download-start string, which shows the click began a
        // download.
        assertEquals(activity.getString(R.string.show_start_download), String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
