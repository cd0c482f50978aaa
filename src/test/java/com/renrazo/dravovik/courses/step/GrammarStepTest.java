/*
 * Drives the grammar step end to end. Each test registers either an answer or an HTTP error for
 * GRAMMAR_PATH on a fresh BackendServer, opens the main page and follows the step's link for
 * lesson 42. It then waits until an expected text is on screen and asserts on the texts collected
 * at that point. The server is started before every test and stopped after it, so an answer
 * registered in one test does not carry into the next.
 */
package com.renrazo.dravovik.courses.step;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.Grammar;
import com.renrazo.dravovik.model.nano.RespOfLessonGrammar;
import com.renrazo.dravovik.model.nano.Sentence;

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
 * The grammar step of a lesson: //lesson/detail_grammar?lesson_id=, opened as the lesson page
 * opens its steps, lists the grammar points the backend's lessonGrammar gives (title and example
 * sentences); a failed load shows the error view with a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class GrammarStepTest {

    /**
     * The request path the grammar step is expected to call; both tests register under this exact
     * string, so if the page's path changes, neither test's answer reaches it.
     */
    private static final String GRAMMAR_PATH = "/ez/studentapp/v15/lessonGrammar";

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
    public void grammarStepListsTheLessonsGrammarPoints() throws Exception {
        // There are two grammar points, each with one example sentence, so the assertions can tell
        // the first point's title and sentence apart from the second point's title.
        Grammar first = new Grammar().setTitle("Present perfect").setContent("<p>have + past participle</p>");
        first.sentences = new Sentence[]{new Sentence().setSentenceId("g1").setTarget("I have seen it.").setSource("我看过了。")};
        Grammar second = new Grammar().setTitle("Used to").setContent("<p>a past habit</p>");
        second.sentences = new Sentence[]{new Sentence().setSentenceId("g2").setTarget("I used to swim.").setSource("我以前常游泳。")};
        // errNo is set to 0 explicitly so the answer reads as successful. The grammar points go
        // into data as an array.
        RespOfLessonGrammar answer = new RespOfLessonGrammar().setErrNo(0);
        answer.data = new Grammar[]{first, second};
        backend.put(GRAMMAR_PATH, answer);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail_grammar?lesson_id=42");
        // Only the first title is waited for. The other assertions rely on the rest of the list
        // having been rendered by the moment waitForText returns its texts.
        List<String> texts = ProgramPages.waitForText(page, "Present perfect");

        assertTrue("first grammar point: " + texts, texts.contains("Present perfect"));
        assertTrue("its example sentence: " + texts, texts.contains("I have seen it."));
        assertTrue("second grammar point: " + texts, texts.contains("Used to"));
    }

    @Test
    public void grammarThatFailsToLoadShowsTheErrorView() throws Exception {
        // An HTTP 500 on the grammar path makes the load fail, which should lead the page to its
        // error view instead of the list.
        backend.putError(GRAMMAR_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail_grammar?lesson_id=42");
        // The wait ends once the string resource a83 is on screen; the test takes that text as the
        // error view's retry offer.
        List<String> texts = ProgramPages.waitForText(page, page.getString(R.string.a83));

        assertTrue("a retry is offered: " + texts, texts.contains(page.getString(R.string.a83)));
        assertFalse("no grammar point shown: " + texts, texts.contains("Present perfect"));
    }
}
