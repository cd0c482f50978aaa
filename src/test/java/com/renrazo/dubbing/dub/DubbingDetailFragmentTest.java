/*
 * Robolectric tests that open a work's detail page by link with a work_id bundle, with a
 * BackendServer started and stopped around each test. One test puts a work response and checks
 * that its title, subtitle, score and both lines appear. The other puts an HTTP 500 on the detail
 * path and polls for a visible ExceptionView.
 */
package com.renrazo.dubbing.dub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.DubScore;
import com.renrazo.dravovik.model.nano.DubSentence;
import com.renrazo.dravovik.model.nano.DubWork;
import com.renrazo.dravovik.model.nano.RespOfGetDubWorkDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Dubbing: //dubbing/work_detail with a work_id (as the works list opens it) opens a work's detail page; the backend
 * stand-in serves the work with its title, score and two lines, which the page shows. A failed
 * request shows the error view. The screen is a phone's (360 x 740 dp), so that the lines below
 * the video get room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DubbingDetailFragmentTest {

    /**
     * The only path this page is served on; both tests put their response here before opening the
     * page.
     */
    private static final String DETAIL_PATH = "/ez/app/v16/dub/getDubWorkDetail";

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
    public void detailShowsTheWorksTitleScoreAndLines() throws Exception {
        DubWork work = new DubWork();
        work.workId = 31;
        work.videoId = 7;
        work.title = "Finding a fish";
        work.subTitle = "Ocean friends";
        // The average score 86 is what the page is expected to show as the text "86".
        work.dubScore = new DubScore().setAvgScore(86);
        work.sentences = new DubSentence[]{line(1, "Where are you going?", 0), line(2, "To find my son.", 2500)};
        RespOfGetDubWorkDetail detail = new RespOfGetDubWorkDetail();
        detail.work = work;
        backend.put(DETAIL_PATH, detail);

        // The bundle from workArgs is passed with the link and carries the id 31, which the served
        // work also has.
        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//dubbing/work_detail", workArgs(31));
        // Waits for the second line, the last expected text, before the other checks read the
        // returned texts.
        List<String> texts = ProgramPages.waitForText(page, "To find my son.");

        assertTrue("the work's title: " + texts, texts.contains("Finding a fish"));
        assertTrue("its subtitle: " + texts, texts.contains("Ocean friends"));
        assertTrue("its score: " + texts, texts.contains("86"));
        assertTrue("its first line: " + texts, texts.contains("Where are you going?"));
        assertTrue("its second line: " + texts, texts.contains("To find my son."));
    }

    @Test
    public void failedDetailShowsTheErrorView() throws Exception {
        backend.putError(DETAIL_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//dubbing/work_detail", workArgs(31));
        ExceptionView error = null;
        // Up to 50 settle-and-search rounds; the loop ends early once it finds an ExceptionView
        // with a visible a0m child, and otherwise the asserts below fail.
        for (int i = 0; i < 50 && (error == null || error.findViewById(R.id.a0m).getVisibility() != View.VISIBLE); i++) {
            ProgramPages.settle();
            error = ProgramPages.find(page.getWindow().getDecorView(), ExceptionView.class);
        }

        assertNotNull("an error view is shown", error);
        assertTrue("its error title is shown", error.findViewById(R.id.a0m).getVisibility() == View.VISIBLE);
        // Only the second line's text is checked as absent from the window.
        assertFalse("no line is listed", ProgramPages.texts(page.getWindow().getDecorView()).contains("To find my son."));
    }

    /** The works list opens a work with its id in a bundle (DubListWorkAdApter). */
    private static Bundle workArgs(long workId) {
        Bundle args = new Bundle();
        // The id is stored as a long under the key work_id.
        args.putLong("work_id", workId);
        return args;
    }

    private static DubSentence line(long id, String text, int begin) {
        DubSentence line = new DubSentence();
        line.sentenceId = id;
        line.text = text;
        line.beginTime = begin;
        // Each line lasts 2000 ms, so here they span 0 to 2000 ms and 2500 to 4500 ms.
        line.endTime = begin + 2000;
        return line;
    }
}
