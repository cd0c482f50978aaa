/*
 * Robolectric tests that drive the phase test page end to end against a local HTTP backend. Each
 * test first registers protobuf responses or error statuses by path, then opens the page by link
 * from the main screen. It reads back what the page posted to the commit path and checks the
 * commit's exercise id, score and user answer. Helpers search the decor view tree by exact text,
 * either for the list row to tap or for a visible label, because the options are found only by
 * what they show. Anything a page loads on open must be registered before it opens, since the page
 * requests it straight away.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.AudioStruct;
import com.renrazo.dravovik.model.nano.Exercise;
import com.renrazo.dravovik.model.nano.ExerciseOption;
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer;
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer;
import com.renrazo.dravovik.model.nano.ReqOfCommitPhaseTestExercise;
import com.renrazo.dravovik.model.nano.RespOfCommitPhaseTestExercise;
import com.renrazo.dravovik.model.nano.RespOfGetPhaseTestExercise;
import com.renrazo.dravovik.model.nano.RespOfGetPhaseTestReport;
import com.renrazo.uikit.dialog.ImitateIOSDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * High-level phase test: //high_level/phase_test loads the test from the backend stand-in
 * (two text choices, no oral part) and shows its intro (two tasks); past the intro each choice is answered
 * by tapping an option, one right and one wrong. Each answer is committed with its score (a wrong
 * one scores 0 and the page goes on all the same), and after the last one the page closes and
 * the report opens. A failed commit offers a retry that sends the answer again; a failed load
 * shows the error view, and a refused test's Retry loads it again. A listening choice (an audio
 * stem, type 3) and a choice among audio options (type 61) are answered and committed the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhaseTestExerciseTest {

    /**
     * Responses are registered under these paths and requests are read back from them, so each
     * must match what the page calls exactly.
     */
    private static final String EXERCISE_PATH = "/ez/app/v16/highLevel/getPhaseTestExercise";
    private static final String COMMIT_PATH = "/ez/studentapp/v16/highLevel/commitPhaseTestExercise";
    private static final String REPORT_PATH = "/ez/app/v16/highLevel/getPhaseTestReport";
    /** The link as a server's schema gives it, with no gd_ext_json (the load reads enter_from from it when given). */
    private static final String LINK = "//high_level/phase_test?lesson_id=7";

    /**
     * A new server is started for every test in startBackend and stopped in stopBackend, so
     * responses registered in one test do not carry over into another.
     */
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
        // The exercises must be served before openPastIntro, because the page requests them as
        // soon as the link opens.
        serveTwoChoices();
        backend.put(COMMIT_PATH, new RespOfCommitPhaseTestExercise());
        // The report mirrors the two answers: score 50 with 1 right, e1 scoring 10 of 10 and e2
        // scoring 0 of 10. The report page's summary "2 questions, 1 right, 1 wrong" is derived
        // from these values.
        RespOfGetPhaseTestReport report = new RespOfGetPhaseTestReport()
                .setObjectiveExerciseScore(50)
                .setObjectiveExerciseRightCount(1);
        report.objectiveExercises = new ExerciseWithUserAnswer[]{answered("e1", 10, 10), answered("e2", 10, 0)};
        backend.put(REPORT_PATH, report);

        Activity page = openPastIntro();
        assertFalse("no error over the page", errorShown(page));
        assertTrue("the first of two exercises", ProgramPages.texts(page.getWindow().getDecorView()).contains("1/2"));
        // "yes" is option 0, which is the answer index that choice sets, so this commit should
        // carry the full score of 10.
        tap(page, "yes");
        // The commit is sent asynchronously, so its body is parsed only after it has arrived.
        ProgramPages.waitFor(() -> backend.received(COMMIT_PATH) != null);
        PhaseTestExerciseAnswer first = ReqOfCommitPhaseTestExercise.parseFrom(backend.received(COMMIT_PATH)).answers;
        assertEquals("e1", first.getExerciseId());
        assertEquals("the right answer scores", 10, first.getScore());

        ProgramPages.waitForText(page, "Pick e2");
        assertTrue("the second exercise follows", ProgramPages.texts(page.getWindow().getDecorView()).contains("Pick e2"));
        tap(page, "no");
        ProgramPages.waitFor(page::isFinishing);
        // received returns the body of the latest request to the path, so after the second tap it
        // holds e2's commit rather than e1's.
        PhaseTestExerciseAnswer second = ReqOfCommitPhaseTestExercise.parseFrom(backend.received(COMMIT_PATH)).answers;
        assertEquals("e2", second.getExerciseId());
        assertEquals("the wrong answer scores nothing", 0, second.getScore());

        assertTrue("the test page closes", page.isFinishing());
        // Closing as the last counted page also opens //main (OlBaseActivity.finishActivity); the report is the other.
        Intent main = shadowOf(page).peekNextStartedActivity();
        if (main != null && main.getComponent() != null && MainActivity.class.getName().equals(main.getComponent().getClassName())) {
            shadowOf(page).getNextStartedActivity();
        }
        Activity shown = ProgramPages.openedFrom(page, "//high_level/phase_test_report");
        // waitForText returns the texts it collected, so the assertion message can list everything
        // that was shown when a match fails.
        List<String> texts = ProgramPages.waitForText(shown, "2 questions, 1 right, 1 wrong");
        assertTrue("the report shows the result: " + shown + " " + texts, texts.contains("2 questions, 1 right, 1 wrong"));
    }

    @Test
    public void audioStemAndAudioOptionsAreAnsweredAndCommitted() throws Exception {
        // Index 0 starts the test at the first exercise. With 90 as the duration and two
        // exercises, the intro reads "· 2 tasks, ~2 min", which openPastIntro asserts.
        RespOfGetPhaseTestExercise test = new RespOfGetPhaseTestExercise().setIndexExercise(0).setObjectiveExerciseDuration(90);
        // The listening exercise keeps choice's two text options ("yes", "no") and its answer
        // index 0, adding only type 3 and an audio URL.
        Exercise listen = choice("e1").setType(3);
        listen.audio = new AudioStruct().setAudioUrl("http://127.0.0.1/e1.mp3");
        // e2's two options keep their order (the shuffle is fixed by the id): B is the second, the right one.
        Exercise hear = new Exercise().setExerciseId("e2").setType(61).setScore(10).setStemCn("Pick e2");
        // Answer index 1 is the second option, B. Tapping B is therefore right and is committed as
        // the user answer "[1]".
        hear.answers = new int[]{1};
        hear.options = new ExerciseOption[]{new ExerciseOption().setAudioUrl("http://127.0.0.1/a.mp3"),
                new ExerciseOption().setAudioUrl("http://127.0.0.1/b.mp3")};
        test.objectiveExercises = new Exercise[]{listen, hear};
        backend.put(EXERCISE_PATH, test);
        backend.put(COMMIT_PATH, new RespOfCommitPhaseTestExercise());

        Activity page = openPastIntro();
        tap(page, "yes");
        ProgramPages.waitFor(() -> backend.received(COMMIT_PATH) != null);
        PhaseTestExerciseAnswer first = ReqOfCommitPhaseTestExercise.parseFrom(backend.received(COMMIT_PATH)).answers;
        assertEquals("e1", first.getExerciseId());
        assertEquals("the listening choice scores", 10, first.getScore());

        ProgramPages.waitForText(page, "Pick e2");
        // shown returns only a TextView that is currently visible, so a hidden "B" elsewhere in
        // the tree is not picked up.
        View b = shown(page.getWindow().getDecorView(), "B");
        assertNotNull("the audio options show their letters", b);
        b.performClick();
        ProgramPages.waitFor(page::isFinishing);
        PhaseTestExerciseAnswer second = ReqOfCommitPhaseTestExercise.parseFrom(backend.received(COMMIT_PATH)).answers;
        assertEquals("e2", second.getExerciseId());
        assertEquals("the second option is sent", "[1]", second.getUserAnswer());
        assertEquals("the right audio option scores", 10, second.getScore());
    }

    @Test
    public void failedCommitOffersARetry() throws Exception {
        serveTwoChoices();
        // Every commit fails with 500 until a success response is registered for the path.
        backend.putError(COMMIT_PATH, 500);
        Activity page = openPastIntro();

        tap(page, "yes");
        // Waits until the newest dialog is an ImitateIOSDialog, which is the point at which the
        // failed commit has been handled.
        ProgramPages.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ImitateIOSDialog);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue("the retry dialog is shown", retry instanceof ImitateIOSDialog && retry.isShowing());
        assertTrue("the page stays on the first exercise", ProgramPages.texts(page.getWindow().getDecorView()).contains("Pick e1"));

        // The success response is registered before the dialog is clicked, because the resent
        // commit goes out on that click and would otherwise fail again.
        backend.put(COMMIT_PATH, new RespOfCommitPhaseTestExercise());
        retry.findViewById(R.id.s0).performClick();
        ProgramPages.waitForText(page, "Pick e2");
        // The resent body still names e1, which shows that the page resends the first answer
        // rather than moving on to e2.
        assertEquals("the same answer is sent again", "e1",
                ReqOfCommitPhaseTestExercise.parseFrom(backend.received(COMMIT_PATH)).answers.getExerciseId());
        assertTrue("then the second exercise follows", ProgramPages.texts(page.getWindow().getDecorView()).contains("Pick e2"));
    }

    @Test
    public void failedLoadShowsTheErrorView() throws Exception {
        backend.putError(EXERCISE_PATH, 500);

        // openPastIntro is not used here, because it waits for the intro, which a failed load
        // never shows.
        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), LINK);
        ProgramPages.waitFor(() -> errorShown(page));

        assertTrue("the error view is shown", errorShown(page));
        // A null result means the view was never put into the page's layout.
        assertNull("no intro is shown", page.findViewById(R.id.a18));
    }

    @Test
    public void refusedTestIsLoadedAgainByRetry() throws Exception {
        // The response succeeds at the HTTP level but carries errNo 1 and tips. The test expects
        // the page to show the error view for it, the same as for a 500.
        backend.put(EXERCISE_PATH, new RespOfGetPhaseTestExercise().setErrNo(1).setErrTips("This test is not open yet"));
        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), LINK);
        ProgramPages.waitFor(() -> errorShown(page));
        assertNull("no intro is shown", page.findViewById(R.id.a18));

        // Real exercises are served before the click, so the reload that the click triggers
        // receives them.
        serveTwoChoices();
        page.findViewById(R.id.b2u).performClick();
        ProgramPages.waitFor(() -> page.findViewById(R.id.a18) != null);
        assertFalse("the error view is gone", errorShown(page));
        assertEquals("the test's intro is shown", "· 2 tasks, ~2 min", ((TextView) page.findViewById(R.id.auy)).getText().toString());
    }

    /**
     * Serves two single-choice exercises, e1 and e2, starting at index 0 with duration 90.
     */
    private void serveTwoChoices() {
        RespOfGetPhaseTestExercise test = new RespOfGetPhaseTestExercise().setIndexExercise(0).setObjectiveExerciseDuration(90);
        test.objectiveExercises = new Exercise[]{choice("e1"), choice("e2")};
        backend.put(EXERCISE_PATH, test);
    }

    /** Opens the link from the main screen and taps the intro card, as a user does. */
    private static Activity openPastIntro() throws Exception {
        // Passing null to openMain opens the main screen without a tab name, and the link is then
        // opened from it.
        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), LINK);
        // Loading is asynchronous, so the test waits for the view to appear before asserting on
        // it.
        ProgramPages.waitFor(() -> page.findViewById(R.id.a18) != null);
        assertNotNull("the intro comes first", page.findViewById(R.id.a18));
        assertEquals("the intro sums up the test", "· 2 tasks, ~2 min", ((TextView) page.findViewById(R.id.auy)).getText().toString());
        page.findViewById(R.id.a18).performClick();
        ProgramPages.waitForText(page, "Pick e1");
        return page;
    }

    /**
     * True only when an ExceptionView exists, is visible, and its a0m child is visible. The result
     * is false if no ExceptionView is in the tree.
     */
    private static boolean errorShown(Activity page) {
        ExceptionView error = ProgramPages.find(page.getWindow().getDecorView(), ExceptionView.class);
        return error != null && error.getVisibility() == View.VISIBLE && error.findViewById(R.id.a0m).getVisibility() == View.VISIBLE;
    }

    /** Taps the option row that shows {@code text}, as a user does. */
    private static void tap(Activity page, String text) throws InterruptedException {
        View row = row(page.getWindow().getDecorView(), text);
        assertNotNull("the option " + text + " is shown", row);
        row.performClick();
        // settle lets the work queued by the click run before the caller checks the result.
        ProgramPages.settle();
    }

    /**
     * Searches depth first for a TextView whose text equals the given text, then climbs its
     * parents until it reaches the direct child of a RecyclerView, which is returned as the row. A
     * matching text outside any RecyclerView, such as the stem "Pick e1", yields null for that
     * branch, and the search goes on through the remaining children.
     */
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

    /**
     * Like row, but it returns the matching TextView itself and skips any that are not shown.
     */
    private static View shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A type 1 exercise worth 10, with stem "Pick " plus the id and options "yes" and "no". Its
     * answer index 0 makes "yes" the right option.
     */
    private static Exercise choice(String id) {
        Exercise exercise = new Exercise().setExerciseId(id).setType(1).setScore(10).setStemCn("Pick " + id);
        exercise.answers = new int[]{0};
        exercise.options = new ExerciseOption[]{new ExerciseOption().setText("yes"), new ExerciseOption().setText("no")};
        return exercise;
    }

    /**
     * Builds a report entry: the exercise carries only its full score, and the answer carries the
     * id and the score earned.
     */
    private static ExerciseWithUserAnswer answered(String id, int fullScore, int score) {
        ExerciseWithUserAnswer item = new ExerciseWithUserAnswer();
        item.exercise = new Exercise().setScore(fullScore);
        item.exerciseAnswer = new PhaseTestExerciseAnswer().setExerciseId(id).setScore(score);
        return item;
    }
}
