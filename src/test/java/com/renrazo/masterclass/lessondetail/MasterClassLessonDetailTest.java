/*
 * Opens the recorded and live lesson activities directly with Robolectric, using the intent extras
 * the pages read. Before that, a lesson-detail response is put on the test backend, and for the
 * video tests a play-info response as well. start() keeps each ActivityController so the teardown
 * can pause, stop and destroy every page before the backend stops. The recorded tests check what
 * reaches the SimpleMediaView player, its control bar and seek bar, and the leave dialog. The live
 * tests check the URL the WebView loads, also after the activity is recreated. A refused response
 * shows its tips.
 */
package com.renrazo.masterclass.lessondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.common.widget.seekbar.OLSeekBar;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.LessonMedia;
import com.renrazo.dravovik.model.nano.MasterClassLessonDetail;
import com.renrazo.dravovik.model.nano.MasterClassLivingLesson;
import com.renrazo.dravovik.model.nano.MasterClassRecordingLesson;
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetLessonDetail;
import com.renrazo.masterclass.lessondetail.living.MasterClassLivingActivity;
import com.renrazo.masterclass.lessondetail.recorded.MasterClassRecordedLessonActivity;
import com.ss.android.videoshop.c.b_2;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttvideoengine.TTVideoEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Master class lessons. The two lesson pages are started with the extras they read (course_id,
 * lesson_id), as the recorded lesson's link (a schedule row's) gives them. The recorded lesson hands its video to the player and,
 * when the learner leaves, asks why with the lesson's leave options; the live lesson loads its url
 * into the web page; a lesson the server refuses shows its message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MasterClassLessonDetailTest {

    private static final String DETAIL_PATH = "/ez/app/v16/masterClass/getLessonDetail";
    /**
     * The live lesson's URL; tests compare it with the last URL the WebView loaded.
     */
    private static final String LIVE_URL = "https://live.demo-school.example/room/7";

    private BackendServer backend;
    /**
     * Every controller built by start(), in order; the last one belongs to the page just opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : opened) {
            // Brings each opened page through pause, stop and destroy, so no activity outlives its
            // test.
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void recordedLessonPlaysItsVideoAndAsksWhyTheLearnerLeaves() throws Exception {
        MasterClassRecordingLesson lesson = new MasterClassRecordingLesson();
        lesson.setTitle("Ordering coffee");
        // The test checks only that the vid and the title reach the play entity; token and
        // duration are set so the lesson media is complete.
        lesson.lessonMedia = new LessonMedia().setVid("v_coffee").setToken("t1").setDuration(90);
        lesson.leaveOptions = new String[]{"Too hard", "No time"};
        backend.put(DETAIL_PATH, detail(lesson, null));

        Activity page = start(MasterClassRecordedLessonActivity.class);
        SimpleMediaView player = page.findViewById(R.id.aym);
        // The play entity is set only after the detail has loaded, so it is polled.
        ProgramPages.waitFor(() -> player.getPlayEntity() != null);
        b_2 video = player.getPlayEntity();
        assertNotNull("the lesson's video goes to the player", video);
        assertEquals("v_coffee", video.b);
        assertEquals("Ordering coffee", video.k.getString("video_title"));
        assertFalse("the player plays it (its engine is made)", player.getVideoStateInquirer().g());

        // Leaving: the dialog asks why, with the lesson's two options.
        page.onBackPressed();
        ProgramPages.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the leave dialog", dialog);
        List<String> texts = ProgramPages.texts(dialog.getWindow().getDecorView());
        assertTrue("the leave options: " + texts, texts.contains("Too hard") && texts.contains("No time"));
        assertTrue("the question: " + texts, texts.contains("Leaving already?"));

        RecyclerView options = dialog.findViewById(R.id.ayk);
        // Adapter position 1 holds No time, the second entry of leaveOptions.
        View noTime = options.findViewHolderForAdapterPosition(1).itemView;
        noTime.performClick();
        // The toast appears on the click itself; the page is expected to finish only after settle.
        assertEquals("Thanks for telling us", ProgramPages.latestToast());
        ProgramPages.settle();
        assertTrue("the page closes after the answer", page.isFinishing());
    }

    @Test
    public void recordedLessonPlaysPausesAndSeeksThroughTheControlBar() throws Exception {
        String stream = backend.url() + "/video/coffee.mp4";
        // Robolectric's media player is told this stream lasts 90000 ms, which the length check
        // below reads back.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(90000, 0));
        // The video server's play info for the lesson's video id and play token: a video model.
        backend.put(TTVideoEngine.PLAY_INFO_PATH, ("{\"video_id\":\"v_coffee\",\"video_duration\":90,"
                + "\"video_list\":[{\"definition\":\"480p\",\"main_url\":\"" + stream + "\"}]}")
                .getBytes(StandardCharsets.UTF_8));
        MasterClassRecordingLesson lesson = new MasterClassRecordingLesson();
        lesson.setTitle("Ordering coffee");
        lesson.lessonMedia = new LessonMedia().setVid("v_coffee").setToken("t1").setDuration(90);
        backend.put(DETAIL_PATH, detail(lesson, null));

        Activity page = start(MasterClassRecordedLessonActivity.class);
        SimpleMediaView player = page.findViewById(R.id.aym);
        ProgramPages.waitFor(() -> player.getVideoStateInquirer().e());

        assertTrue("the lesson's video plays", player.getVideoStateInquirer().e());
        assertEquals("its length, from the stream", 90000, player.getVideoStateInquirer().c());

        // The player through its layers: the control bar's play button pauses and plays on.
        page.findViewById(R.id.bt_).performClick();
        ProgramPages.waitFor(() -> player.getVideoStateInquirer().f());
        assertTrue("the control bar's play button pauses it", player.getVideoStateInquirer().f());
        page.findViewById(R.id.bt_).performClick();
        ProgramPages.waitFor(() -> player.getVideoStateInquirer().e());

        // A drag to the middle of the seek bar (its track lies between two half-height ends).
        OLSeekBar bar = page.findViewById(R.id.btb);
        // The seek bar's ends are each half its height, so the track runs from end to width minus
        // end. With width 300 and height 20, end is 10, the track is 280 long and middle is 10 +
        // 140 = 150. The max with 1 keeps the point just past the end when the bar has no track
        // width.
        float end = bar.getHeight() / 2f;
        float middle = end + Math.max(bar.getWidth() - 2 * end, 1f) / 2;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point act as a tap at the track's middle, so the player
        // should seek to about half of 90000 ms.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, middle, 0f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, middle, 0f, 0));
        ProgramPages.waitFor(() -> player.getVideoStateInquirer().d() >= 45000);
        int position = player.getVideoStateInquirer().d();
        // Half of 90000 ms is 45000; up to 2000 ms more is allowed for the playback that goes on
        // before the read.
        assertTrue("the video is at 0:45: " + position, position >= 45000 && position < 47000);
        assertTrue("and plays on", player.getVideoStateInquirer().e());
    }

    @Test
    public void recordedLessonWithoutPlayInfoShowsTheLoadFailure() throws Exception {
        // The play-info request is refused with HTTP 403, so no video model reaches the player and
        // the page shows its load failure with a retry.
        backend.putError(TTVideoEngine.PLAY_INFO_PATH, 403);
        MasterClassRecordingLesson lesson = new MasterClassRecordingLesson();
        lesson.setTitle("Ordering coffee");
        lesson.lessonMedia = new LessonMedia().setVid("v_coffee").setToken("expired").setDuration(90);
        backend.put(DETAIL_PATH, detail(lesson, null));

        Activity page = start(MasterClassRecordedLessonActivity.class);
        List<String> texts = ProgramPages.waitForText(page, "The video could not be loaded");

        assertTrue("the failure and its retry: " + texts, texts.contains("The video could not be loaded") && texts.contains("Retry"));
        assertFalse("nothing plays", ((SimpleMediaView) page.findViewById(R.id.aym)).getVideoStateInquirer().e());
    }

    @Test
    public void livingLessonLoadsItsPageIntoTheWebView() throws Exception {
        MasterClassLivingLesson living = new MasterClassLivingLesson();
        living.url = LIVE_URL;
        backend.put(DETAIL_PATH, detail(null, living));

        Activity page = start(MasterClassLivingActivity.class);
        // The WebView is added after the detail loads, so the page's view tree is polled for it.
        ProgramPages.waitFor(() -> ProgramPages.find(page.getWindow().getDecorView(), WebView.class) != null);
        WebView web = ProgramPages.find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull("the live class's web page", web);
        assertEquals(LIVE_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void livingLessonKeepsOneLivePageWhenTheScreenTurns() throws Exception {
        MasterClassLivingLesson living = new MasterClassLivingLesson();
        living.url = LIVE_URL;
        backend.put(DETAIL_PATH, detail(null, living));

        start(MasterClassLivingActivity.class);
        ActivityController<?> controller = opened.get(opened.size() - 1);
        ProgramPages.waitFor(() -> ProgramPages.find(controller.get().getWindow().getDecorView(), WebView.class) != null);
        // Recreating the activity acts like a configuration change; the new instance must still
        // hold exactly one WebView with the live URL.
        controller.recreate();
        ProgramPages.settle();

        List<WebView> pages = new ArrayList<>();
        // Collects every WebView anywhere in the new instance's tree, so a page left over from the
        // first instance would raise the count above one.
        collect(controller.get().getWindow().getDecorView(), pages);
        assertEquals("one live page after the screen turned", 1, pages.size());
        assertEquals(LIVE_URL, shadowOf(pages.get(0)).getLastLoadedUrl());
    }

    @Test
    public void refusedLiveLessonShowsTheServersMessage() throws Exception {
        RespOfMasterClassGetLessonDetail refused = new RespOfMasterClassGetLessonDetail();
        // A nonzero error number with tips makes the response a refusal.
        refused.setErrNo(1001);
        refused.setErrTips("This live class has not started");
        backend.put(DETAIL_PATH, refused);

        Activity page = start(MasterClassLivingActivity.class);
        List<String> texts = ProgramPages.waitForText(page, "This live class has not started");

        assertTrue("the server's message: " + texts, texts.contains("This live class has not started"));
        // With a refusal no WebView is added to the page.
        assertNull("no web page", ProgramPages.find(page.getWindow().getDecorView(), WebView.class));
    }

    /**
     * Wraps either lesson kind in a detail response; the test passes null for the kind it does not
     * use.
     */
    private static RespOfMasterClassGetLessonDetail detail(MasterClassRecordingLesson recording, MasterClassLivingLesson living) {
        RespOfMasterClassGetLessonDetail resp = new RespOfMasterClassGetLessonDetail();
        resp.data = new MasterClassLessonDetail();
        resp.data.recordingLesson = recording;
        resp.data.livingLesson = living;
        return resp;
    }

    /**
     * Depth-first walk that adds the root and each descendant WebView to the list, in tree order.
     */
    private static void collect(View view, List<WebView> found) {
        if (view instanceof WebView) {
            found.add((WebView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Starts the page with the extras it reads, as a schema with course_id and lesson_id gives them. */
    private Activity start(Class<? extends Activity> page) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page)
                .putExtra("course_id", "c1").putExtra("lesson_id", "l2");
        // setup() takes the activity through create, start, resume and visible; settle then lets
        // the detail request begin before the caller polls.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, intent).setup();
        opened.add(controller);
        ProgramPages.settle();
        return controller.get();
    }
}
