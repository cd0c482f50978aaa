/*
 * Robolectric tests of the dubbing page reached from a lesson's preview, each with its own
 * BackendServer. The recording test grants the microphone permission, waits for the speech engine,
 * and queues one SpeechEngine result before each of two recordings. After every test the queued
 * results, the VoiceTestManager and the server are all cleared. Saving is checked by parsing the
 * request body the server received on the add path.
 */
package com.renrazo.dubbing.dub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.doraemon.activity.PermissionActivity;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.DubSentence;
import com.renrazo.dravovik.model.nano.DubVideo;
import com.renrazo.dravovik.model.nano.ReqOfAddDubWork;
import com.renrazo.dravovik.model.nano.RespOfGetDubVideoDetail;
import com.renrazo.oralengine.voicetest2.VoiceTestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Dubbing: the preview's "Start dubbing" button opens the dubbing page (//dubbing/action with
 * the lesson id); the backend stand-in serves the lesson with two lines: the page shows the first
 * line as the one to dub and lists both. Once both lines are recorded and scored, the button saves
 * the work and the page closes. A failed lesson request shows the error view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DubbingActionFragmentTest {

    /**
     * The lesson detail path is served before the preview opens; the add path is only read back,
     * to inspect the saved work.
     */
    private static final String DETAIL_PATH = "/ez/app/v16/dub/getDubVideoDetail";
    private static final String ADD_PATH = "/ez/app/v16/dub/addDubWork";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        // Results a test left queued, and the voice engine, are cleared here so the next test
        // starts with neither.
        SpeechEngine.clearResults();
        VoiceTestManager.release();
        backend.stop();
    }

    @Test
    public void startButtonOpensTheDubbingPageOnTheFirstLine() throws Exception {
        Activity page = openFromPreview();
        List<String> texts = ProgramPages.waitForText(page, "A very big friend.");

        TextView current = page.findViewById(R.id.dubbing_action_line);
        assertNotNull("the dubbing page is open", current);
        assertEquals("the line to dub is the first", "Who lives here?", current.getText().toString());
        assertEquals("with its translation", "Shei zhu zai zheli?",
                ((TextView) page.findViewById(R.id.dubbing_action_translation)).getText().toString());
        assertTrue("the lesson's title: " + texts, texts.contains("The green giant"));
        assertTrue("the second line is listed: " + texts, texts.contains("A very big friend."));
        assertTrue("the record button: " + texts, texts.contains("Record this line"));
    }

    @Test
    public void savingTheScoredLinesSendsTheWorkAndClosesThePage() throws Exception {
        // Granted up front on the application shadow; the record helper still sets up the
        // PermissionActivity the page starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity page = openFromPreview();
        // Recording starts only once VoiceTestManager reports isEngineReady(1).
        ProgramPages.waitFor(() -> VoiceTestManager.isEngineReady(1));

        // Queued before the first recording, with all three scores at 80, which the page then
        // shows as the text "80".
        SpeechEngine.putResult("{\"code\":0,\"scores\":{\"accuracy\":80,\"fluency\":80,\"integrity\":80}}");
        record(page);
        ProgramPages.waitForText(page, "80");
        SpeechEngine.putResult("{\"code\":0,\"scores\":{\"accuracy\":91,\"fluency\":91,\"integrity\":91}}");
        record(page);
        // After the second line is scored with 91, the record button's text becomes the save
        // label.
        List<String> texts = ProgramPages.waitForText(page, "Save my dubbing");
        assertTrue("both lines scored, the button saves: " + texts, texts.contains("Save my dubbing"));

        // The same button, now labelled to save, sends the work; the test then waits until the
        // page is finishing.
        page.findViewById(R.id.dubbing_action_record).performClick();
        ProgramPages.waitFor(page::isFinishing);

        assertNotNull("the work is sent", backend.received(ADD_PATH));
        ReqOfAddDubWork sent = ReqOfAddDubWork.parseFrom(backend.received(ADD_PATH));
        assertEquals("the work's video", 7L, sent.videoId);
        // The lines scored 80 and 91, whose mean is 85.5; the expected 85 is that mean with its
        // fraction dropped.
        assertEquals("its score, the lines' average", 85, sent.score);
        assertTrue("the dubbing page closes", page.isFinishing());
    }

    @Test
    public void failedLessonShowsTheErrorView() throws Exception {
        backend.putError(DETAIL_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//dubbing/action?lesson_id=7");
        ExceptionView error = null;
        // The same bounded poll as the other error tests: up to 50 settle-and-search rounds,
        // ending once the ExceptionView's a0m child is visible.
        for (int i = 0; i < 50 && (error == null || error.findViewById(R.id.a0m).getVisibility() != View.VISIBLE); i++) {
            ProgramPages.settle();
            error = ProgramPages.find(page.getWindow().getDecorView(), ExceptionView.class);
        }

        assertNotNull("an error view is shown", error);
        assertTrue("its error title is shown", error.findViewById(R.id.a0m).getVisibility() == View.VISIBLE);
        assertFalse("no line is listed", ProgramPages.texts(page.getWindow().getDecorView()).contains("Who lives here?"));
    }

    /** The preview of the served two-line lesson 7, and its "Start dubbing" button's dubbing page. */
    private Activity openFromPreview() throws Exception {
        // Lesson 7 has two lines, and the second has an empty translation; its id matches the
        // lesson_id in the preview link and the videoId the save request is checked for.
        DubVideo lesson = new DubVideo();
        lesson.videoId = 7;
        lesson.title = "The green giant";
        lesson.sentences = new DubSentence[]{line(1, "Who lives here?", "Shei zhu zai zheli?", 0), line(2, "A very big friend.", "", 3000)};
        RespOfGetDubVideoDetail detail = new RespOfGetDubVideoDetail();
        detail.lesson = lesson;
        backend.put(DETAIL_PATH, detail);

        Activity preview = ProgramPages.openLink(ProgramPages.openMain(null), "//dubbing/line_preview?lesson_id=7");
        ProgramPages.waitForText(preview, "A very big friend.");
        // openedFrom returns the page started from the preview for //dubbing/action.
        preview.findViewById(R.id.yq).performClick();
        return ProgramPages.openedFrom(preview, "//dubbing/action");
    }

    /** The record button asks for the microphone and starts; tapped again, it ends the recording and sends it to be scored. */
    private static void record(Activity page) throws InterruptedException {
        page.findViewById(R.id.dubbing_action_record).performClick();
        // The first click starts a PermissionActivity; the test builds it from the intent
        // nextStarted reports and sets it up, before the second click ends the recording.
        Robolectric.buildActivity(PermissionActivity.class, ProgramPages.nextStarted(page)).setup();
        ProgramPages.settle();
        page.findViewById(R.id.dubbing_action_record).performClick();
        ProgramPages.settle();
    }

    private static DubSentence line(long id, String text, String translation, int begin) {
        DubSentence line = new DubSentence();
        line.sentenceId = id;
        line.text = text;
        line.translation = translation;
        line.beginTime = begin;
        // Each line lasts 2500 ms, so the lines span 0 to 2500 ms and 3000 to 5500 ms.
        line.endTime = begin + 2500;
        return line;
    }
}
