/*
 * Opens the report link on top of the main page against a local BackendServer that is started and
 * stopped around each test. Each test answers or fails the report and ranking paths as it needs.
 * Reports are built from OralPracticeReport, with sentence cases made by line(), and the page is
 * read back as the list of texts under its decor view. Responses arrive asynchronously, so each
 * test waits for a known line, waits for a request to reach the backend, or loops settle() until a
 * view turns visible.
 */
package com.renrazo.dravovik.courses.more.oraltraining.report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.OralPracticeReport;
import com.renrazo.dravovik.model.nano.OralSentenceCase;
import com.renrazo.dravovik.model.nano.RespOfOralPracticeReport;
import com.renrazo.dravovik.model.nano.Sentence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Spoken training: the report link //lesson/detail_spoken_training_suggest?lesson_id=N opens
 * the lesson's report; the backend stand-in serves a score and two lines to work on, which the page
 * shows. A failed request shows the page's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class OralReportFragmentTest {

    private static final String REPORT_PATH = "/ez/studentapp/v15/oralPracticeReport";
    private static final String RANKING_PATH = "/ez/studentapp/v15/rankingConfig";
    /**
     * Besides lesson_id, the link carries the level_name the report page is opened with.
     */
    private static final String LINK = "//lesson/detail_spoken_training_suggest?lesson_id=42&level_name=A1";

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
    public void reportShowsTheScoreAndTheLinesToWorkOn() throws Exception {
        OralPracticeReport report = new OralPracticeReport();
        // Score 86 and beatPercent 90; the assertions check the score and the lines' texts and
        // scores.
        report.score = 86;
        report.beatPercent = 90;
        report.sentenceCases = new OralSentenceCase[]{line("s1", "Where is the station?", 62), line("s2", "It is next to the bank.", 71)};
        RespOfOralPracticeReport response = new RespOfOralPracticeReport();
        response.data = report;
        backend.put(REPORT_PATH, response);

        // openMain(null) opens the main page without naming a tab before the link is followed.
        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), LINK);
        // Waiting for the last line ensures the list has been filled before the score and the
        // other lines are checked.
        List<String> texts = ProgramPages.waitForText(page, "It is next to the bank.");

        assertTrue("the score: " + texts, texts.contains("86"));
        assertTrue("the first line to work on: " + texts, texts.contains("Where is the station?"));
        assertTrue("its score: " + texts, texts.contains("62"));
        assertTrue("the second line: " + texts, texts.contains("It is next to the bank."));
    }

    @Test
    public void failedRankingChangePutsTheIconBack() throws Exception {
        OralPracticeReport report = new OralPracticeReport();
        // Rank 3 is set on the report, while the ranking request is made to fail with 500.
        report.rank = 3;
        report.sentenceCases = new OralSentenceCase[]{line("s1", "Where is the station?", 62), line("s2", "It is next to the bank.", 71)};
        RespOfOralPracticeReport response = new RespOfOralPracticeReport();
        response.data = report;
        backend.put(REPORT_PATH, response);
        backend.putError(RANKING_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), LINK);
        ProgramPages.waitForText(page, "It is next to the bank.");
        // Clicking R.id.bld sends the ranking request that the backend then records.
        TextView ranking = page.findViewById(R.id.bld);
        ranking.performClick();
        // Waits until the ranking request has reached the backend, then settles so the failure is
        // handled before the icon is read.
        ProgramPages.waitFor(() -> backend.received(RANKING_PATH) != null);
        ProgramPages.settle();

        // Once the change has failed, the left compound drawable is expected to have been created
        // from R.drawable.ae_.
        assertEquals("the user stays in the ranking, as the server holds it", R.drawable.ae_,
                shadowOf(ranking.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void failedReportShowsTheErrorView() throws Exception {
        backend.putError(REPORT_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), LINK);
        ExceptionView error = page.findViewById(R.id.am6);
        // Calls settle() up to 50 times and stops once R.id.a0m inside the error view is visible;
        // the bound keeps a page that never shows it from looping forever, and the assertion below
        // then fails.
        for (int i = 0; i < 50 && error.findViewById(R.id.a0m).getVisibility() != View.VISIBLE; i++) {
            ProgramPages.settle();
        }

        assertEquals("its error title is shown", View.VISIBLE, error.findViewById(R.id.a0m).getVisibility());
        // No report is served, so none of the lines may be listed.
        assertFalse("no line is listed", ProgramPages.texts(page.getWindow().getDecorView()).contains("Where is the station?"));
    }

    /**
     * Builds a sentence case whose sentence has the given id and target text and whose score is
     * the given number.
     */
    private static OralSentenceCase line(String id, String text, int score) {
        OralSentenceCase line = new OralSentenceCase();
        line.sentence = new Sentence().setSentenceId(id).setTarget(text);
        line.score = score;
        return line;
    }
}
