/*
 * Robolectric tests of a lesson's preview page, opened by link, with a BackendServer started and
 * stopped around each test. The tests that show a lesson put it on the detail path, along with a
 * ShadowMediaPlayer entry for its video URL, before the link opens. They then read texts, detach
 * and reattach the lines tab inside the preview's child FragmentManager, or cap the preview at
 * STARTED and call handlePlayback. Fragments are found through a recursive search of nested
 * managers. The error test instead puts an HTTP 500 and polls for the error view.
 */
package com.renrazo.dubbing.dub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.AudioStruct;
import com.renrazo.dravovik.model.nano.DubSentence;
import com.renrazo.dravovik.model.nano.DubVideo;
import com.renrazo.dravovik.model.nano.RespOfGetDubVideoDetail;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Dubbing: a video's link //dubbing/line_preview?lesson_id=N opens its preview; the backend
 * stand-in serves the lesson with two lines, which the lines tab lists under the lesson's title, and
 * its video, which plays. A
 * failed request shows the error view. The screen is a phone's (360 x 740 dp), so that the lines
 * below the video get room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DubbingPreviewFragmentTest {

    private static final String DETAIL_PATH = "/ez/app/v16/dub/getDubVideoDetail";
    /**
     * The URL must match between the lesson's video and the ShadowMediaPlayer entry, which is
     * keyed by its data source.
     */
    private static final String VIDEO_URL = "http://video.example/green-giant.mp4";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void previewListsTheLessonsLines() throws Exception {
        DubVideo lesson = new DubVideo();
        lesson.videoId = 7;
        lesson.title = "The green giant";
        lesson.sentences = new DubSentence[]{line(1, "Who lives here?", 0), line(2, "A very big friend.", 3000)};
        lesson.keywords = new String[]{"giant", "friend"};
        lesson.video = new AudioStruct().setVid("v7").setAudioUrl(VIDEO_URL);
        // Registers a 60000 ms duration and a 0 ms preparation delay for that data source with
        // Robolectric's shadow media player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        RespOfGetDubVideoDetail detail = new RespOfGetDubVideoDetail();
        detail.lesson = lesson;
        backend.put(DETAIL_PATH, detail);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//dubbing/line_preview?lesson_id=7");
        List<String> texts = ProgramPages.waitForText(page, "A very big friend.");

        assertTrue("the lesson's title: " + texts, texts.contains("The green giant"));
        assertTrue("its first line: " + texts, texts.contains("Who lives here?"));
        assertTrue("its second line: " + texts, texts.contains("A very big friend."));
        assertTrue("the start button: " + texts, texts.contains("Start dubbing"));
        SimpleMediaView video = page.findViewById(R.id.yz);
        // The test waits until the media view's h() returns true, then asserts it.
        ProgramPages.waitFor(video::h);
        assertTrue("the lesson's video plays", video.h());
    }

    @Test
    public void linesTabShowsItsLinesAgainWhenItsViewIsRebuilt() throws Exception {
        Activity page = openGreenGiant();
        ProgramPages.waitForText(page, "A very big friend.");
        // The preview fragment is found in the activity's manager, and the lines tab in the
        // preview's child manager rather than the activity's.
        DubbingPreviewFragment preview = find(((FragmentActivity) page).getSupportFragmentManager(), DubbingPreviewFragment.class);
        FragmentManager tabs = preview.getChildFragmentManager();
        DubbingLinesFragment lines = find(tabs, DubbingLinesFragment.class);

        // The tab's view goes and comes back while the tab itself stays.
        tabs.beginTransaction().detach(lines).commitNow();
        tabs.beginTransaction().attach(lines).commitNow();
        List<String> texts = ProgramPages.waitForText(page, "A very big friend.");

        assertTrue("its first line again: " + texts, texts.contains("Who lives here?"));
        assertTrue("its second line again: " + texts, texts.contains("A very big friend."));
    }

    @Test
    public void previewInTheBackDoesNotPlayItsVideo() throws Exception {
        Activity page = openGreenGiant();
        SimpleMediaView video = page.findViewById(R.id.yz);
        ProgramPages.waitFor(video::h);
        FragmentManager pages = ((FragmentActivity) page).getSupportFragmentManager();
        DubbingPreviewFragment preview = find(pages, DubbingPreviewFragment.class);

        // The page goes to the back (paused), and its playback is handled again there.
        pages.beginTransaction().setMaxLifecycle(preview, Lifecycle.State.STARTED).commitNow();
        ProgramPages.settle();
        // handlePlayback is called directly, so it runs while the fragment is only STARTED.
        preview.handlePlayback();
        ProgramPages.settle();

        // h() must be false after handlePlayback ran on a fragment that was only STARTED.
        assertFalse("the video of a page in the back stays paused", video.h());
    }

    @Test
    public void failedLessonShowsTheErrorView() throws Exception {
        backend.putError(DETAIL_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//dubbing/line_preview?lesson_id=7");
        ExceptionView error = null;
        // Bounded poll: up to 50 settle-and-search rounds, ending once an ExceptionView's a0m
        // child is visible.
        for (int i = 0; i < 50 && (error == null || error.findViewById(R.id.a0m).getVisibility() != View.VISIBLE); i++) {
            ProgramPages.settle();
            error = ProgramPages.find(page.getWindow().getDecorView(), ExceptionView.class);
        }

        assertNotNull("an error view is shown", error);
        assertTrue("its error title is shown", error.findViewById(R.id.a0m).getVisibility() == View.VISIBLE);
        assertFalse("no line is listed", ProgramPages.texts(page.getWindow().getDecorView()).contains("Who lives here?"));
    }

    /**
     * Puts the same two-line lesson 7 as the first test and opens its preview without waiting;
     * callers wait for what they need.
     */
    private Activity openGreenGiant() throws Exception {
        DubVideo lesson = new DubVideo();
        lesson.videoId = 7;
        lesson.title = "The green giant";
        lesson.sentences = new DubSentence[]{line(1, "Who lives here?", 0), line(2, "A very big friend.", 3000)};
        lesson.keywords = new String[]{"giant", "friend"};
        lesson.video = new AudioStruct().setVid("v7").setAudioUrl(VIDEO_URL);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        RespOfGetDubVideoDetail detail = new RespOfGetDubVideoDetail();
        detail.lesson = lesson;
        backend.put(DETAIL_PATH, detail);
        return ProgramPages.openLink(ProgramPages.openMain(null), "//dubbing/line_preview?lesson_id=7");
    }

    /**
     * Depth-first search that returns the first fragment of the given type, or null; a fragment's
     * own children are searched before its later siblings.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // getChildFragmentManager throws on a fragment with no host, so such fragments are
            // skipped instead of searched.
            T inner = fragment.getHost() != null ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static DubSentence line(long id, String text, int begin) {
        DubSentence line = new DubSentence();
        line.sentenceId = id;
        line.text = text;
        line.beginTime = begin;
        // Each line lasts 2500 ms, so the two lines span 0 to 2500 ms and 3000 to 5500 ms.
        line.endTime = begin + 2500;
        return line;
    }
}
