/*
 * Robolectric tests of the study page opened by //word_tutor/study, each driven by NextStudyUnit
 * answers queued on a new BackendServer. A test puts one answer, opens the page, waits for a known
 * text, then replaces the answer before pressing a button, so the request that button makes gets
 * the new one. The answers cover a word unit, an exercise unit, a finished group that leads to the
 * daily result, and an HTTP 500 followed by a retry; a last test opens the report page and taps
 * its submit button before any choice is made.
 */
package com.renrazo.wordtutor.mainprocess;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.settle;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.openvideo.api.model.proto.VocEntity;
import com.openvideo.api.model.proto.VocInfo;
import com.openvideo.api.proto.model.PackUnit;
import com.openvideo.api.proto.model.SummaryRecord;
import com.openvideo.api.proto.model.SummaryResult;
import com.openvideo.client.api.model.ExerciseUnit;
import com.openvideo.client.api.model.NextStudyUnitResponse;
import com.openvideo.client.api.model.UserPackUnit;
import com.openvideo.service.api.model.ChooseExercise;
import com.openvideo.service.api.model.Exercise2;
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
 * Word tutor study: //word_tutor/study asks the backend stand-in for the next study unit and
 * shows its word; the page's button asks for the next one; an exercise unit opens the review; the
 * end of a group opens the day's result; a failed request shows the error with a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class WordTutorMainProcessActivityTest {

    private static final String NEXT_UNIT_PATH = "/ed/client/v1/NextStudyUnit";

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
     * Builds a successful word unit: code 0, group type 3, group index 1, a pack unit with status
     * 1, and the word with its id and meaning.
     */
    private static NextStudyUnitResponse wordUnit(long id, String word, String meaning) {
        VocInfo vocInfo = new VocInfo().setId(id).setWord(word);
        vocInfo.meaning = meaning;
        NextStudyUnitResponse response = new NextStudyUnitResponse().setCode(0).setGroupType(3).setGroupIndex(1);
        // The server always names the pack unit being studied (status 3 once it is finished).
        response.userPackUnit = new UserPackUnit().setStatus(1);
        response.vocEntity = new VocEntity();
        response.vocEntity.vocInfo = vocInfo;
        return response;
    }

    /**
     * Same shape as the review test's helper, but VocInfo is written out in full because the
     * imported VocInfo is the proto class wordUnit uses.
     */
    private static Exercise2 chooseExercise(String word) {
        Exercise2 exercise = new Exercise2().setType(1L);
        exercise.chooseExercise = new ChooseExercise().setCode(1);
        exercise.chooseExercise.vocInfo = new com.openvideo.service.api.model.VocInfo();
        exercise.chooseExercise.vocInfo.wordText = new WordText().setText(word);
        return exercise;
    }

    @Test
    public void studyShowsTheServersWordsOneAfterAnother() throws Exception {
        backend.put(NEXT_UNIT_PATH, wordUnit(1, "apple", "n. a round fruit"));

        Activity study = openLink(openMain(null), "//word_tutor/study");
        List<String> texts = waitForText(study, "apple");

        assertTrue("the first word shown: " + texts, texts.contains("apple"));
        assertTrue("its meaning shown: " + texts, texts.contains("n. a round fruit"));
        assertTrue("the button to go on: " + texts, texts.contains(study.getString(R.string.word_tutor_next_word)));

        // The banana answer is put before the click, so the request the next button sends receives
        // it.
        backend.put(NEXT_UNIT_PATH, wordUnit(2, "banana", "n. a long yellow fruit"));
        study.findViewById(R.id.word_tutor_voc_next).performClick();
        texts = waitForText(study, "banana");

        assertTrue("the second word shown: " + texts, texts.contains("banana"));
        assertTrue("its meaning shown: " + texts, texts.contains("n. a long yellow fruit"));
        // apple must be gone from the texts, so the page replaces the word rather than showing
        // both.
        assertFalse("the first word gone: " + texts, texts.contains("apple"));
    }

    @Test
    public void anExerciseUnitOpensTheReview() throws Exception {
        // No vocEntity here, only an exercise unit of two; code 0 and status 1 are the same as in
        // a word unit.
        NextStudyUnitResponse response = new NextStudyUnitResponse().setCode(0);
        response.userPackUnit = new UserPackUnit().setStatus(1);
        response.exerciseUnit = new ExerciseUnit();
        response.exerciseUnit.exercises = new Exercise2[]{chooseExercise("apple"), chooseExercise("pear")};
        backend.put(NEXT_UNIT_PATH, response);

        Activity study = openLink(openMain(null), "//word_tutor/study");
        List<String> texts = waitForText(study, "1/2");

        assertTrue("the first exercise shown: " + texts, texts.contains("apple"));

        // As on the review page, two clicks on the next button come before the counter reads
        // "2/2".
        study.findViewById(R.id.word_tutor_review_next).performClick();
        study.findViewById(R.id.word_tutor_review_next).performClick();
        texts = waitForText(study, "2/2");

        assertTrue("the second exercise shown: " + texts, texts.contains("pear"));
    }

    @Test
    public void theEndOfAGroupShowsTheDaysSummary() throws Exception {
        backend.put(NEXT_UNIT_PATH, wordUnit(1, "apple", "n. a round fruit"));
        Activity study = openLink(openMain(null), "//word_tutor/study");
        waitForText(study, "apple");

        // Code 3 with pack unit status 3 marks the group as finished, after which the page shows
        // the daily result.
        NextStudyUnitResponse finished = new NextStudyUnitResponse().setCode(3);
        finished.userPackUnit = new UserPackUnit().setStatus(3);
        backend.put(NEXT_UNIT_PATH, finished);
        // Of these numbers the test asserts "11 learned" from learnedCount 11, "Unit: Unit 3" from
        // the pack unit's name, the lesson name Fruits and the medal's 8; reviewCount, dailyGoal,
        // masteredCount and the word counts are not checked.
        SummaryResult result = new SummaryResult().setStudiedCount(8).setReviewCount(2);
        result.lessonProgress = new SummaryRecord().setDailyGoal(10).setMasteredCount(3);
        result.lessonProgress.lesson = new SummaryRecord.SummaryLesson().setName("Fruits").setWordCount(40);
        result.packUnit = new PackUnit().setName("Unit 3").setWordCount(20).setLearnedCount(11);
        // The result is queued before the click, so it is already in place whenever the page asks
        // for it.
        backend.put("/ed/client/v1/GetDailyStudyResult", result);
        study.findViewById(R.id.word_tutor_voc_next).performClick();
        List<String> texts = waitForText(study, "Fruits");

        assertTrue("the day's headline: " + texts, texts.contains(study.getString(R.string.wd)));
        assertTrue("the unit's learned count: " + texts, texts.contains("11 learned"));
        assertTrue("the unit: " + texts, texts.contains("Unit: Unit 3"));
        LottieAnimationView medal = study.findViewById(R.id.fk);
        // The composition must be set before its images are read, so it is waited for on its own
        // after the texts.
        waitFor(() -> medal.getComposition() != null);
        // The image_1 asset must be 8.png, matching the studiedCount of 8.
        assertEquals("the medal shows the studied count", "8.png",
                medal.getComposition().getImages().get("image_1").getFileName());
    }

    @Test
    public void aFailedRequestShowsTheErrorAndRetryLoadsTheWord() throws Exception {
        // Requests to the path fail with status 500 until the word answer replaces the error
        // before the retry click.
        backend.putError(NEXT_UNIT_PATH, 500);

        Activity study = openLink(openMain(null), "//word_tutor/study");
        List<String> texts = waitForText(study, study.getString(R.string.word_tutor_retry));

        assertTrue("the retry shown: " + texts, texts.contains(study.getString(R.string.word_tutor_retry)));

        backend.put(NEXT_UNIT_PATH, wordUnit(1, "apple", "n. a round fruit"));
        study.findViewById(R.id.word_tutor_loading_retry).performClick();
        texts = waitForText(study, "apple");

        assertTrue("the word shown after the retry: " + texts, texts.contains("apple"));
    }

    @Test
    public void aTapOnTheDimmedSubmitOfTheReportPageSendsNoReport() throws Exception {
        Bundle extras = new Bundle();
        // Only the report entrance is passed; no answer is put for AddFeedback, as the test checks
        // that nothing is sent there.
        extras.putInt("extra_report_entrance", 1);
        Activity report = openLink(openMain(null), "//word_tutor/report_error", extras);

        // The user taps the dimmed button before choosing what is wrong.
        View submit = report.findViewById(R.id.b1k);
        long now = SystemClock.uptimeMillis();
        // Real touch events at (1, 1), inside the button's top-left corner, go through the view's
        // own touch handling, which checks whether the view is enabled, unlike performClick, which
        // calls the click listener directly.
        submit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0));
        settle();

        // received must give null for AddFeedback, and the page must still be open after the tap.
        assertNull("no report sent", backend.received("/ed/client/v1/AddFeedback"));
        assertFalse("the page stays open", report.isFinishing());
    }
}
