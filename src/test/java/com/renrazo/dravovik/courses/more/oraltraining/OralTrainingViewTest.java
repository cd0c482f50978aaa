package com.renrazo.dravovik.courses.more.oraltraining;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.base.SchemaHandler;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.model.nano.DialogueSentence;
import com.renrazo.dravovik.model.nano.LessonOralResponse;
import com.renrazo.dravovik.model.nano.RespOfLessonOral;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The spoken training of a lesson (J10), opened by its link: the dialogue the backend serves
 * starts at its first line and the next button brings the following one; a failed request says
 * the dialogue could not be loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class OralTrainingViewTest {

    private static final String ORAL_PATH = "/ez/studentapp/v15/lessonOral";
    private static final String LINK = "//lesson/detail_spoken_training?lesson_id=42";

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
    public void dialogueStartsAtItsFirstLineAndNextBringsTheSecond() throws Exception {
        RespOfLessonOral answer = new RespOfLessonOral();
        answer.data = new LessonOralResponse();
        answer.data.dialogue = new DialogueSentence[]{
                line("s1", "A", "Where is the station?"), line("s2", "B", "It is next to the bank.")};
        backend.put(ORAL_PATH, answer);

        Activity page = open("Where is the station?");
        List<String> texts = texts(page.getWindow().getDecorView(), new ArrayList<>());
        assertTrue("the first line is shown: " + texts, texts.contains("Where is the station?"));
        assertFalse("the second line waits: " + texts, texts.contains("It is next to the bank."));

        page.findViewById(R.id.aqd).performClick();
        ShadowLooper.idleMainLooper();

        texts = texts(page.getWindow().getDecorView(), new ArrayList<>());
        assertTrue("next shows the second line: " + texts, texts.contains("It is next to the bank."));
    }

    @Test
    public void failedRequestSaysTheDialogueCouldNotBeLoaded() throws Exception {
        backend.putError(ORAL_PATH, 500);

        String failed = RuntimeEnvironment.getApplication().getString(R.string.oral_training_failed);
        List<String> texts = texts(open(failed).getWindow().getDecorView(), new ArrayList<>());

        assertTrue("the failure is shown: " + texts, texts.contains(failed));
    }

    private static DialogueSentence line(String id, String speaker, String text) {
        return new DialogueSentence().setSentenceId(id).setSpeaker(speaker).setTarget(text);
    }

    /** Opens the training's link as the program does and runs the page until {@code awaited} shows. */
    private static Activity open(String awaited) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SchemaHandler.openSchema(app, LINK);
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens a screen", opened);
        @SuppressWarnings("unchecked")
        Activity page = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().get();
        for (int i = 0; i < 50 && !texts(page.getWindow().getDecorView(), new ArrayList<>()).contains(awaited); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return page;
    }

    private static List<String> texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
