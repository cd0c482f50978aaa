/*
 * Robolectric tests that open the audio plan page by its link while a local BackendServer answers
 * the plan request with a prebuilt response. Each test puts its answer on PLAN_PATH first and then
 * waits for the page to show the expected text. The tests check three things: the lesson titles of
 * a served plan appear, an error answer shows its tip text, and an UpdateDayReviewVocabularyEvent
 * posted on the message bus reloads the plan so that the view model holds only the newly served
 * cards.
 */
package com.renrazo.dravovik.courses.audioplanlesson;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renrazo.base.event.UpdateDayReviewVocabularyEvent;
import com.renrazo.dravovik.courses.audioplanlesson.viewmodel.AudioPlanLessonViewModel;
import com.renrazo.dravovik.model.nano.AudioLessonCard;
import com.renrazo.dravovik.model.nano.GetAudioPlanLessonResponse;
import com.renrazo.dravovik.model.nano.HomeNormalCard;
import com.renrazo.dravovik.model.nano.RespOfGetAudioPlanLesson;
import com.ss.android.messagebus.BusProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The audio course plan: the link //audio_plan_lesson opens the plan page, which lists the
 * lessons the backend stand-in serves; an answer with an error number shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlanLessonFragmentTest {

    /**
     * The answers put here reach the page only if this path matches the request it makes;
     * otherwise waitForText waits on text that never appears.
     */
    private static final String PLAN_PATH = "/ez/app/v16/getAudioPlanLesson";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // A fresh server for every test, so an answer put by one test cannot be served to the
        // next.
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        // Runs after failing tests too, so the server does not outlive its test.
        backend.stop();
    }

    @Test
    public void planLinkListsTheServersLessons() throws Exception {
        GetAudioPlanLessonResponse plan = new GetAudioPlanLessonResponse().setTitle("Daily listening");
        plan.cards = new AudioLessonCard[]{lesson("Ordering coffee"), lesson("Asking the way")};
        RespOfGetAudioPlanLesson answer = new RespOfGetAudioPlanLesson();
        answer.data = plan;
        backend.put(PLAN_PATH, answer);

        // Waiting for the later title gives the list time to bind, and the returned texts are then
        // checked for both titles.
        List<String> texts = waitForText(openLink("//audio_plan_lesson"), "Asking the way");

        assertTrue("first lesson shown: " + texts, texts.contains("Ordering coffee"));
        assertTrue("second lesson shown: " + texts, texts.contains("Asking the way"));
    }

    @Test
    public void errorAnswerShowsTheServersMessage() throws Exception {
        // The answer carries an error number and tip but no data, so the tip is the only text the
        // test can wait for.
        backend.put(PLAN_PATH, new RespOfGetAudioPlanLesson().setErrNo(3).setErrTips("Plan not open yet"));

        List<String> texts = waitForText(openLink("//audio_plan_lesson"), "Plan not open yet");

        assertTrue("the server's message is shown: " + texts, texts.contains("Plan not open yet"));
    }

    @Test
    public void planReloadedAfterAReviewUpdateHoldsOnlyTheNewCards() throws Exception {
        GetAudioPlanLessonResponse plan = new GetAudioPlanLessonResponse().setTitle("Daily listening");
        plan.cards = new AudioLessonCard[]{lesson("Ordering coffee"), lesson("Asking the way")};
        RespOfGetAudioPlanLesson answer = new RespOfGetAudioPlanLesson();
        answer.data = plan;
        backend.put(PLAN_PATH, answer);
        Activity page = openLink("//audio_plan_lesson");
        waitForText(page, "Asking the way");
        AudioPlanLessonFragment fragment = null;
        // Scans the fragments of the opened page and keeps the last AudioPlanLessonFragment found,
        // whose view model is read after the reload.
        for (Fragment shown : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (shown instanceof AudioPlanLessonFragment) fragment = (AudioPlanLessonFragment) shown;
        }

        // The day's review, updated on its page, reloads the plan, which now has a third lesson.
        plan.cards = new AudioLessonCard[]{lesson("Ordering coffee"), lesson("Asking the way"), lesson("Booking a room")};
        // Answers the reload with the same response object, whose plan now lists three cards.
        backend.put(PLAN_PATH, answer);
        // The fragment is expected to reload on this bus event. The constructor arguments are
        // passed as they stand and are not what the test checks.
        BusProvider.post(new UpdateDayReviewVocabularyEvent(null, false, 0.0));
        AudioPlanLessonViewModel viewModel = fragment.obtainViewModel();
        // Waiting for at least three cards stops the test from asserting on the first load's two
        // cards.
        waitFor(() -> viewModel.getLessonCardList().size() >= 3);

        // Exactly three catches a reload that appends to the old list, which would give 2 + 3 = 5
        // cards.
        assertEquals("the cards of the last load only", 3, viewModel.getLessonCardList().size());
    }

    private static AudioLessonCard lesson(String title) {
        // Each card carries its title in a HomeNormalCard, and that title is the text the tests
        // look for on screen.
        AudioLessonCard card = new AudioLessonCard().setType(2);
        card.normalCard = new HomeNormalCard().setTitle(title).setButtonText("Listen");
        return card;
    }
}
