/*
 * Runs the example step in a 360 by 740 dp configuration against a local BackendServer that serves
 * lessonExample and records requests such as the vocabulary lookup. Each test registers its
 * answer, opens the example link from the main page's mine tab, and reads the texts under the
 * decor view. The retry test fails the first load, then registers exampleAnswer on the same path
 * and clicks the single view that carries the retry text. The translate test long-presses a
 * sentence and searches every window's root view for the translate entry, since the selection menu
 * may be shown outside the page's window.
 */
package com.renrazo.dravovik.courses.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.LessonExampleResponse;
import com.renrazo.dravovik.model.nano.RespOfLessonExample;
import com.renrazo.dravovik.model.nano.Sentence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The example-sentence step of a lesson: //lesson/detail_example?lesson_id=, opened as the
 * lesson page opens its steps, lists the examples the backend's lessonExample gives (each title
 * above its sentences, with their translations); a failed load lists nothing and offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ExampleSentenceStepTest {

    private static final String EXAMPLE_PATH = "/ez/studentapp/v15/lessonExample";
    /**
     * This path is only checked for having received a request; no answer is registered for it.
     */
    private static final String VOCABULARY_PATH = "/ez/dict/v1/vocabularySimple";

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
    public void exampleStepListsTheLessonsSentences() throws Exception {
        backend.put(EXAMPLE_PATH, exampleAnswer());

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail_example?lesson_id=42");
        List<String> texts = ProgramPages.waitForText(page, "Take off your coat.");

        assertTrue("the example's title: " + texts, texts.contains("take off"));
        assertTrue("first sentence: " + texts, texts.contains("The plane takes off at noon."));
        assertTrue("its translation: " + texts, texts.contains("飞机中午起飞。"));
        assertTrue("second sentence: " + texts, texts.contains("Take off your coat."));
    }

    @Test
    public void exampleStepThatFailsToLoadOffersARetry() throws Exception {
        backend.putError(EXAMPLE_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail_example?lesson_id=42");
        // No text is waited for here; one settle lets the failed response be handled before the
        // texts are read.
        ProgramPages.settle();
        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());

        assertFalse("no example shown: " + texts, texts.contains("take off"));
        assertFalse("no sentence shown: " + texts, texts.contains("Take off your coat."));
        assertTrue("the error shown: " + texts, texts.contains(page.getString(R.string.a8t)));
        // findViewsWithText collects the views showing the R.string.a83 text; exactly one must
        // match, so the click below lands on it.
        ArrayList<View> retry = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(retry, page.getString(R.string.a83), View.FIND_VIEWS_WITH_TEXT);
        assertEquals("one retry shown: " + texts, 1, retry.size());

        // The good answer is registered before the click so that the reload receives it.
        backend.put(EXAMPLE_PATH, exampleAnswer());
        retry.get(0).performClick();
        texts = ProgramPages.waitForText(page, "Take off your coat.");

        assertTrue("the retry lists the sentences: " + texts, texts.contains("The plane takes off at noon."));
        // The R.string.a8t text must disappear once the retry succeeds.
        assertFalse("the error is gone: " + texts, texts.contains(page.getString(R.string.a8t)));
    }

    @Test
    public void translatingASelectedWordLooksItUp() throws Exception {
        backend.put(EXAMPLE_PATH, exampleAnswer());
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail_example?lesson_id=42");
        ProgramPages.waitForText(page, "Take off your coat.");
        ArrayList<View> sentence = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(sentence, "Take off your coat.", View.FIND_VIEWS_WITH_TEXT);

        // A long press selects the first word and shows the selection menu; its translate entry is picked.
        sentence.get(0).performLongClick();
        // Views showing R.string.abr's text are collected from every root view that
        // WindowManagerGlobal knows.
        ArrayList<View> translate = new ArrayList<>();
        for (String window : WindowManagerGlobal.getInstance().getViewRootNames()) {
            WindowManagerGlobal.getInstance().getRootView(window)
                    .findViewsWithText(translate, page.getString(R.string.abr), View.FIND_VIEWS_WITH_TEXT);
        }
        // Clicks the first match; the test relies on at least one having been found.
        translate.get(0).performClick();
        // The lookup is asynchronous, so the test waits until the backend has received a
        // vocabulary request.
        ProgramPages.waitFor(() -> backend.received(VOCABULARY_PATH) != null);

        assertNotNull("the selected word is looked up for its bubble", backend.received(VOCABULARY_PATH));
    }

    /**
     * One example titled "take off" with two sentences, each with a Chinese translation as its
     * source; data is an array of examples, here holding one.
     */
    private static RespOfLessonExample exampleAnswer() {
        RespOfLessonExample answer = new RespOfLessonExample().setErrNo(0);
        LessonExampleResponse example = new LessonExampleResponse().setTitle("take off");
        example.sentences = new Sentence[]{
                new Sentence().setSentenceId("s1").setTarget("The plane takes off at noon.").setSource("飞机中午起飞。"),
                new Sentence().setSentenceId("s2").setTarget("Take off your coat.").setSource("把外套脱了。")};
        answer.data = new LessonExampleResponse[]{example};
        return answer;
    }
}
