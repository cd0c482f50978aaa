package com.renrazo.dravovik.courses.highlevellesson.phasetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.Exercise;
import com.renrazo.dravovik.model.nano.ExerciseOption;
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer;
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer;
import com.renrazo.dravovik.model.nano.ReqOfCommitPhaseTestExercise;
import com.renrazo.dravovik.model.nano.RespOfCommitPhaseTestExercise;
import com.renrazo.dravovik.model.nano.RespOfGetPhaseTestExercise;
import com.renrazo.dravovik.model.nano.RespOfGetPhaseTestReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import standin.backend.BackendServer;

/**
 * High-level phase test (J12): //high_level/phase_test loads the test from the backend stand-in
 * (two text choices, no oral part) and shows its intro; past the intro each choice is answered
 * by tapping an option, one right and one wrong. Each answer is committed with its score (a wrong
 * one scores 0 and the page goes on all the same), and after the last one the page closes and
 * the report opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhaseTestExerciseTest {

    private static final String EXERCISE_PATH = "/ez/app/v16/highLevel/getPhaseTestExercise";
    private static final String COMMIT_PATH = "/ez/studentapp/v16/highLevel/commitPhaseTestExercise";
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
    public void twoAnswersGoOnToTheReport() throws Exception {
        RespOfGetPhaseTestExercise test = new RespOfGetPhaseTestExercise().setIndexExercise(0);
        test.objectiveExercises = new Exercise[]{choice("e1"), choice("e2")};
        backend.put(EXERCISE_PATH, test);
        backend.put(COMMIT_PATH, new RespOfCommitPhaseTestExercise());
        RespOfGetPhaseTestReport report = new RespOfGetPhaseTestReport()
                .setObjectiveExerciseScore(50)
                .setObjectiveExerciseRightCount(1);
        report.objectiveExercises = new ExerciseWithUserAnswer[]{answered("e1", 10, 10), answered("e2", 10, 0)};
        backend.put(REPORT_PATH, report);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//high_level/phase_test?lesson_id=7");
        ProgramPages.waitFor(() -> page.findViewById(R.id.a18) != null);
        assertNotNull("the intro comes first", page.findViewById(R.id.a18));

        page.findViewById(R.id.a18).performClick();
        ProgramPages.waitForText(page, "Pick e1");
        tap(page, "yes");
        ProgramPages.waitFor(() -> backend.received(COMMIT_PATH) != null);
        PhaseTestExerciseAnswer first = ReqOfCommitPhaseTestExercise.parseFrom(backend.received(COMMIT_PATH)).answers;
        assertEquals("e1", first.getExerciseId());
        assertEquals("the right answer scores", 10, first.getScore());

        ProgramPages.waitForText(page, "Pick e2");
        assertTrue("the second exercise follows", ProgramPages.texts(page.getWindow().getDecorView()).contains("Pick e2"));
        tap(page, "no");
        ProgramPages.waitFor(page::isFinishing);
        PhaseTestExerciseAnswer second = ReqOfCommitPhaseTestExercise.parseFrom(backend.received(COMMIT_PATH)).answers;
        assertEquals("e2", second.getExerciseId());
        assertEquals("the wrong answer scores nothing", 0, second.getScore());

        assertTrue("the test page closes", page.isFinishing());
        Activity shown = ProgramPages.openedFrom(page, "//high_level/phase_test_report");
        ProgramPages.waitForText(shown, "2 questions, 1 right, 1 wrong");
        assertTrue("the report shows the result",
                ProgramPages.texts(shown.getWindow().getDecorView()).contains("2 questions, 1 right, 1 wrong"));
    }

    /** Taps the option row that shows {@code text}, as a user does. */
    private static void tap(Activity page, String text) throws InterruptedException {
        View row = row(page.getWindow().getDecorView(), text);
        assertNotNull("the option " + text + " is shown" + dump(page.getWindow().getDecorView(), ""), row);
        row.performClick();
        ProgramPages.settle();
    }

    static String dump(View v, String ind) {
        StringBuilder b = new StringBuilder("\n" + ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : " hidden") + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")
                + (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null ? " items=" + ((RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i), ind + " "));
        return b.toString();
    }

    private static View row(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Exercise choice(String id) {
        Exercise exercise = new Exercise().setExerciseId(id).setType(1).setScore(10).setStemCn("Pick " + id);
        exercise.answers = new int[]{0};
        exercise.options = new ExerciseOption[]{new ExerciseOption().setText("yes"), new ExerciseOption().setText("no")};
        return exercise;
    }

    private static ExerciseWithUserAnswer answered(String id, int fullScore, int score) {
        ExerciseWithUserAnswer item = new ExerciseWithUserAnswer();
        item.exercise = new Exercise().setScore(fullScore);
        item.exerciseAnswer = new PhaseTestExerciseAnswer().setExerciseId(id).setScore(score);
        return item;
    }
}
