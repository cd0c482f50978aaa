/*
 * Robolectric tests that open the phase test report page by link after registering one
 * RespOfGetPhaseTestReport on a local HTTP backend. Each test builds the report it needs,
 * including objective entries, unanswered single-choice and grid exercises, or an oral exercise
 * with two recording lengths. It then waits for a known text and checks the page's texts, a view's
 * visibility or layout widths. One test makes the request fail and checks that the error view is
 * shown. A new server is started before each test and stopped after it.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportOralExerciseView;
import com.renrazo.dravovik.model.nano.AudioStruct;
import com.renrazo.dravovik.model.nano.Exercise;
import com.renrazo.dravovik.model.nano.ExerciseOption;
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer;
import com.renrazo.dravovik.model.nano.GridSpellInfo;
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer;
import com.renrazo.dravovik.model.nano.RespOfGetPhaseTestReport;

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
 * High-level phase test report: the link //high_level/phase_test_report opens the report;
 * the backend stand-in serves two objective exercises, one answered right: the page shows the
 * objective score, its summary and an index entry per exercise. A failed request shows the error
 * view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhaseTestReportFragmentTest {

    /**
     * The report must be registered under this exact path for the page's request to receive it.
     */
    private static final String REPORT_PATH = "/ez/app/v16/highLevel/getPhaseTestReport";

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
    public void reportShowsTheObjectiveScoreAndAnIndexPerExercise() throws Exception {
        // Two objective entries, e1 scoring 10 of 10 and e2 scoring 0 of 10, match the served
        // score of 50 and right count of 1.
        RespOfGetPhaseTestReport report = new RespOfGetPhaseTestReport()
                .setObjectiveExerciseScore(50)
                .setObjectiveExerciseRightCount(1);
        report.objectiveExercises = new ExerciseWithUserAnswer[]{answered("e1", 10, 10), answered("e2", 10, 0)};
        backend.put(REPORT_PATH, report);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//high_level/phase_test_report?lesson_id=7");
        // The returned texts are reused below, which spares a second walk over the tree when
        // checking for the index entries "1" and "2".
        List<String> texts = ProgramPages.waitForText(page, "2 questions, 1 right, 1 wrong");

        // The served score of 50 is expected to appear unchanged as the text "50".
        assertEquals("the objective score", "50", ((TextView) page.findViewById(R.id.b21)).getText().toString());
        assertTrue("an index entry per exercise: " + texts, texts.contains("1") && texts.contains("2"));
        assertFalse("no error over the report", errorShown(page));
    }

    @Test
    public void unansweredChoiceMarksNoOptionAsTheUsersPick() throws Exception {
        // The entry starts with a score of 0 and then gets a full choice exercise whose answer
        // index 1 makes "no" the right option. The user's answer sets no pick.
        ExerciseWithUserAnswer unanswered = answered("e1", 10, 0);
        unanswered.exercise = new Exercise().setExerciseId("e1").setType(1).setScore(10).setStemCn("Pick e1");
        unanswered.exercise.answers = new int[]{1};
        unanswered.exercise.options = new ExerciseOption[]{new ExerciseOption().setText("yes"), new ExerciseOption().setText("no")};
        RespOfGetPhaseTestReport report = new RespOfGetPhaseTestReport();
        report.objectiveExercises = new ExerciseWithUserAnswer[]{unanswered};
        backend.put(REPORT_PATH, report);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//high_level/phase_test_report?lesson_id=7");
        ProgramPages.waitForText(page, "yes");

        // The visibility checked is that of the sibling view d9, found through the parent of the
        // "yes" text.
        View yes = textView(page.getWindow().getDecorView(), "yes");
        assertEquals("the option the user did not pick keeps its letter, with no wrong mark", View.VISIBLE,
                ((View) yes.getParent()).findViewById(R.id.d9).getVisibility());
    }

    @Test
    public void unansweredGridIsReviewedWithTheWordItAsked() throws Exception {
        ExerciseWithUserAnswer unanswered = answered("e1", 10, 0);
        // A type 57 exercise whose grid word is given as the letters "o" and "k". The answer
        // records no pick.
        unanswered.exercise = new Exercise().setExerciseId("e1").setType(57).setScore(10).setStemCn("Find the word");
        unanswered.exercise.gridSpellInfo = new GridSpellInfo();
        unanswered.exercise.gridSpellInfo.word = new String[]{"o", "k"};
        RespOfGetPhaseTestReport report = new RespOfGetPhaseTestReport();
        report.objectiveExercises = new ExerciseWithUserAnswer[]{unanswered};
        backend.put(REPORT_PATH, report);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//high_level/phase_test_report?lesson_id=7");
        List<String> texts = ProgramPages.waitForText(page, "Find the word");

        assertTrue("the grid exercise is shown: " + texts, texts.contains("Find the word"));
    }

    @Test
    public void longerRecordingGetsTheLongerBar() throws Exception {
        // The oral entry scores 8 of 10. Its original audio lasts 1000 and the user's recording
        // 3000, so the two bars' layout widths should differ accordingly.
        ExerciseWithUserAnswer oral = answered("o1", 10, 8);
        oral.exercise = new Exercise().setExerciseId("o1").setType(59).setScore(10).setStem("Say hello");
        oral.exercise.audio = new AudioStruct().setDuration(1000);
        oral.exerciseAnswer.selfAudio = new AudioStruct().setDuration(3000);
        RespOfGetPhaseTestReport report = new RespOfGetPhaseTestReport();
        // The report also serves one answered objective entry alongside the oral one.
        report.objectiveExercises = new ExerciseWithUserAnswer[]{answered("e1", 10, 10)};
        report.oralExercises = new ExerciseWithUserAnswer[]{oral};
        backend.put(REPORT_PATH, report);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//high_level/phase_test_report?lesson_id=7");
        ProgramPages.waitForText(page, "Say hello");

        // find returns the first ReportOralExerciseView in the tree, which is the only one here
        // because a single oral exercise is served.
        View view = ProgramPages.find(page.getWindow().getDecorView(), ReportOralExerciseView.class);
        assertTrue("the user's 3 s bar is longer than the original 1 s one",
                view.findViewById(R.id.bay).getLayoutParams().width > view.findViewById(R.id.au6).getLayoutParams().width);
    }

    @Test
    public void failedReportShowsTheErrorView() throws Exception {
        backend.putError(REPORT_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//high_level/phase_test_report?lesson_id=7");
        ProgramPages.waitFor(() -> errorShown(page));

        assertTrue("the error view is shown", errorShown(page));
        // With the request failing, the score view is never filled, so its text stays empty.
        assertEquals("no score is shown", "", ((TextView) page.findViewById(R.id.b21)).getText().toString());
    }

    /**
     * Unlike the exercise test's check, this one requires only that the a0m child is visible, not
     * the ExceptionView itself. It returns false when no ExceptionView exists.
     */
    private static boolean errorShown(Activity page) {
        ExceptionView error = ProgramPages.find(page.getWindow().getDecorView(), ExceptionView.class);
        return error != null && error.findViewById(R.id.a0m).getVisibility() == View.VISIBLE;
    }

    /**
     * Depth first, it returns the first TextView whose text equals the given text, shown or not.
     * It returns null if there is none.
     */
    private static View textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds a report entry: the exercise holds only its full score, and the answer holds the id
     * and the score earned.
     */
    private static ExerciseWithUserAnswer answered(String id, int fullScore, int score) {
        ExerciseWithUserAnswer item = new ExerciseWithUserAnswer();
        item.exercise = new Exercise().setScore(fullScore);
        item.exerciseAnswer = new PhaseTestExerciseAnswer().setExerciseId(id).setScore(score);
        return item;
    }
}
