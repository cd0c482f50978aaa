/*
 * Robolectric tests that open the dubbing home by its link, with a BackendServer started before
 * each test and stopped after it, so the backend field is the only state the tests share and it is
 * new in every test. One test puts a response on each of the two request paths before opening the
 * page, then reads the page's texts. The other puts HTTP 500 errors on both paths and polls the
 * window's views for a visible ExceptionView.
 */
package com.renrazo.dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.DubVideo;
import com.renrazo.dravovik.model.nano.RespOfListCurWeekVideo;
import com.renrazo.dravovik.model.nano.RespOfListDubVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Dubbing: the link //dubbing/list opens the dubbing home; the backend stand-in serves this
 * week's videos and a page of videos, which the page lists. A failed list request shows the error
 * view and no videos.
 */
@RunWith(RobolectricTestRunner.class)
public class DubbingHomeFragmentTest {

    /**
     * The paths the page is expected to request; put and putError are keyed by these exact
     * strings, so a page requesting any other path gets neither response.
     */
    private static final String WEEK_PATH = "/ez/app/v16/dub/listCurWeekVideo";
    private static final String LIST_PATH = "/ez/app/v16/dub/listDubVideo";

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
    public void homeListsTheWeeksAndTheServersVideos() throws Exception {
        serveVideos();

        // Responses are put before this call because the page may request them as soon as it
        // opens; openMain(null) gives the main page the link is opened from.
        Activity home = ProgramPages.openLink(ProgramPages.openMain(null), "//dubbing/list");
        assertTrue(home instanceof DubbingActivity);
        // Waits for a title from the list response; the week's titles are then checked against the
        // same returned texts, with no further wait.
        List<String> texts = ProgramPages.waitForText(home, "Finding a fish");

        assertTrue("this week's first video: " + texts, texts.contains("Snow song"));
        assertTrue("this week's second video: " + texts, texts.contains("Toy friends"));
        assertTrue("the list's first video: " + texts, texts.contains("Finding a fish"));
        assertTrue("the list's second video: " + texts, texts.contains("The green giant"));
    }

    @Test
    public void failedListShowsTheErrorView() throws Exception {
        backend.putError(WEEK_PATH, 500);
        backend.putError(LIST_PATH, 500);

        Activity home = ProgramPages.openLink(ProgramPages.openMain(null), "//dubbing/list");
        ExceptionView error = null;
        // Polls up to 50 times, settling before each search, and stops once it finds an
        // ExceptionView whose a0m child is visible; if that never happens the loop simply ends and
        // the asserts below fail.
        for (int i = 0; i < 50 && (error == null || error.findViewById(R.id.a0m).getVisibility() != View.VISIBLE); i++) {
            ProgramPages.settle();
            error = find(home.getWindow().getDecorView());
        }

        assertNotNull("an error view is shown", error);
        assertEquals("its error title is shown", View.VISIBLE, error.findViewById(R.id.a0m).getVisibility());
        assertFalse("no video is listed", ProgramPages.texts(home.getWindow().getDecorView()).contains("Finding a fish"));
    }

    private void serveVideos() {
        RespOfListCurWeekVideo week = new RespOfListCurWeekVideo();
        week.newVideoList = new DubVideo[]{video(1, "Snow song"), video(2, "Toy friends")};
        backend.put(WEEK_PATH, week);
        RespOfListDubVideo list = new RespOfListDubVideo();
        list.allCategoryList = new String[]{"Movies", "Cartoons"};
        list.videoList = new DubVideo[]{video(3, "Finding a fish"), video(4, "The green giant")};
        backend.put(LIST_PATH, list);
    }

    /**
     * Sets only the id and the title, leaving every other field of the video at its default.
     */
    private static DubVideo video(long id, String title) {
        DubVideo video = new DubVideo();
        video.videoId = id;
        video.title = title;
        return video;
    }

    /**
     * Depth-first search from the given view that returns the first ExceptionView which is itself
     * visible, or null; the visibility of its ancestors is not checked.
     */
    private static ExceptionView find(View view) {
        if (view instanceof ExceptionView && view.getVisibility() == View.VISIBLE) {
            return (ExceptionView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ExceptionView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
