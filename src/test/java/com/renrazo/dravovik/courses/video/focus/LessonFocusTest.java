package com.renrazo.dravovik.courses.video.focus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.LessonFocus;
import com.renrazo.dravovik.model.nano.LessonFocusListResponse;
import com.renrazo.dravovik.model.nano.RespOfLessonFocusList;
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
 * The focus (key points) step of a lesson: //lesson/detail_focus?lesson_id=, opened as the
 * lesson page opens its steps, loads the backend's lessonFocus list and shows its first key point
 * (position of all, the sentence and its translation); a failed load shows no key point.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LessonFocusTest {

    private static final String FOCUS_PATH = "/ez/studentapp/v15/lessonFocus";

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
    public void focusStepShowsTheFirstKeyPoint() throws Exception {
        LessonFocus first = new LessonFocus();
        first.focusSentence = new Sentence().setSentenceId("f1").setTarget("Could I have the bill, please?").setSource("请给我账单好吗？");
        LessonFocus second = new LessonFocus();
        second.focusSentence = new Sentence().setSentenceId("f2").setTarget("Keep the change.").setSource("不用找了。");
        RespOfLessonFocusList answer = new RespOfLessonFocusList();
        answer.data = new LessonFocusListResponse();
        answer.data.lessonFocusList = new LessonFocus[]{first, second};
        backend.put(FOCUS_PATH, answer);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail_focus?lesson_id=42");
        List<String> texts = ProgramPages.waitForText(page, "Could I have the bill, please?");

        assertTrue("position of all: " + texts, texts.contains("Key point 1/2"));
        assertTrue("its translation: " + texts, texts.contains("请给我账单好吗？"));
        assertTrue("on to the next: " + texts, texts.contains("Next"));
        assertFalse("the second waits: " + texts, texts.contains("Keep the change."));
    }

    @Test
    public void focusThatFailsToLoadShowsNoKeyPoint() throws Exception {
        backend.putError(FOCUS_PATH, 500);

        // Another lesson than the one above, whose list the app keeps in its response cache.
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail_focus?lesson_id=43");
        ProgramPages.settle();
        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());

        assertFalse("no key point: " + texts, texts.contains("Key point 1/2"));
    }
}
