/*
 * Robolectric tests of the review page opened by //word_tutor/review: each test queues a
 * GetAdvancedExercises answer on a new BackendServer, opens the link and checks the exercise
 * counter, the words shown and whether the page finishes. The first test steps through two
 * exercises with the next button; the second gives an answer with no exercise list and expects a
 * toast and the page to close.
 */
package com.renrazo.wordtutor.mainprocess;

import static com.renrazo.dravovik.account.ProgramPages.latestToast;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.openvideo.model.edu.api.AdvancedExercisesResponse;
import com.openvideo.service.api.model.ChooseExercise;
import com.openvideo.service.api.model.Exercise2;
import com.openvideo.service.api.model.VocInfo;
import com.openvideo.service.api.model.WordText;
import com.renrazo.dravovik.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Word tutor review: //word_tutor/review asks the backend stand-in for the review's
 * exercises and runs them one after another, closing after the last; with none it says so.
 */
@RunWith(RobolectricTestRunner.class)
public class WordTutorAdvanceReviewActivityTest {

    /**
     * Both tests put their answer under this path before opening the link, so the page's first
     * request finds it.
     */
    private static final String EXERCISES_PATH = "/ed/client/v1/GetAdvancedExercises";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Builds an exercise of type 1 holding a choose exercise with code 1 whose word text is the
     * given word, which the tests then look for on the page.
     */
    private static Exercise2 chooseExercise(String word) {
        Exercise2 exercise = new Exercise2().setType(1L);
        exercise.chooseExercise = new ChooseExercise().setCode(1);
        exercise.chooseExercise.vocInfo = new VocInfo();
        exercise.chooseExercise.vocInfo.wordText = new WordText().setText(word);
        return exercise;
    }

    @Test
    public void reviewRunsTheServersExercisesAndClosesAfterTheLast() throws Exception {
        AdvancedExercisesResponse answer = new AdvancedExercisesResponse();
        answer.exerciseList = new Exercise2[]{chooseExercise("apple"), chooseExercise("pear")};
        backend.put(EXERCISES_PATH, answer);

        Activity review = openLink(openMain(null), "//word_tutor/review");
        // "1/2" is the counter for the first of two exercises; the wait returns the page's texts
        // once it appears.
        List<String> texts = waitForText(review, "1/2");

        assertTrue("the first exercise shown: " + texts, texts.contains("apple"));
        assertTrue("the check button: " + texts, texts.contains(review.getString(R.string.word_tutor_review_check)));

        // Two clicks on the next button per exercise: the counter is only expected to reach "2/2"
        // after the second one.
        review.findViewById(R.id.word_tutor_review_next).performClick();
        review.findViewById(R.id.word_tutor_review_next).performClick();
        texts = waitForText(review, "2/2");
        assertTrue("the second exercise shown: " + texts, texts.contains("pear"));

        review.findViewById(R.id.word_tutor_review_next).performClick();
        review.findViewById(R.id.word_tutor_review_next).performClick();
        // Two more clicks go past the last exercise, after which the page must be finishing.
        waitFor(review::isFinishing);
        assertTrue("the review closes after the last exercise", review.isFinishing());
    }

    @Test
    public void nothingToReviewSaysSoAndCloses() throws Exception {
        // exerciseList is left unset, so the answer holds no exercises at all.
        backend.put(EXERCISES_PATH, new AdvancedExercisesResponse());

        Activity review = openLink(openMain(null), "//word_tutor/review");
        waitFor(review::isFinishing);

        assertTrue("the page closes", review.isFinishing());
        // The toast must be the empty-review string, shown while the page closes.
        assertEquals(review.getString(R.string.word_tutor_review_empty), latestToast());
    }
}
