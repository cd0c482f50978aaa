/*
 * Drives a Flutter page's two voice-test channels through FlutterTextureView.send. Before
 * recording, the scoring engine's next reply is either queued with SpeechEngine.putResult or left
 * empty. One shared Result writes every success, error and notImplemented into a synchronized
 * list, which tests poll with waitFor because some replies come after send returns. record() is
 * the common order of calls: prepare, wait until the engine is ready, start, settle, then stop.
 * After each test the queued scoring results are cleared so none reach the next test.
 */
package com.renrazo.flutter.oral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.flutter.OLFlutterRouteActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterTextureView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Voice test channels of the Flutter pages: on a Flutter page, the page's "ol_voice_test_plugin"
 * prepares the scoring engine, records a sentence and answers with its scores; without a scoring
 * reply, or to a start without a request, it answers with a -1 response. "open_voice_test_plugin"
 * refuses an empty config and answers a pause.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTestPluginTest {

    /**
     * Answers in arrival order; tests read it, and record() clears it between prepare and start.
     */
    private final List<Object> answers = Collections.synchronizedList(new ArrayList<>());

    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override
        public void success(Object value) {
            answers.add(value);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add("error " + code);
        }

        @Override
        public void notImplemented() {
            answers.add("not implemented");
        }
    };

    @After
    public void clearScores() {
        com.bytedance.speech.speechengine.SpeechEngine.clearResults();
    }

    @Test
    public void recordedSentenceComesBackScored() throws Exception {
        FlutterTextureView view = openFlutterPage();
        // Queued before recording, so the take stopped in record() is scored with these numbers
        // and they come back inside the plugin's answer.
        com.bytedance.speech.speechengine.SpeechEngine.putResult(
                "{\"code\":0,\"scores\":{\"accuracy\":85,\"fluency\":80,\"integrity\":90}}");

        String answer = record(view);

        assertTrue("the scores come back: " + answer, answer.contains("\"accuracy\":85") && answer.contains("\"fluency\":80"));
    }

    @Test
    public void failedScoringAnswersMinusOne() throws Exception {
        FlutterTextureView view = openFlutterPage();

        // Nothing is queued here, so scoring gets no reply; the plugin must answer with the -1
        // response and show the failure toast.
        String answer = record(view);

        assertTrue("a -1 response: " + answer, answer.contains("\"code\":-1"));
        assertEquals("识别失败，请重试", ProgramPages.latestToast());
    }

    @Test
    public void openVoiceTestRefusesAnEmptyConfig() throws Exception {
        FlutterTextureView view = openFlutterPage();

        // An empty config is refused at once with success(false), so the list holds exactly one
        // false without any waiting.
        assertTrue(view.send("open_voice_test_plugin", new MethodCall("prepare", Collections.singletonMap("config", "")), result));

        assertEquals(Collections.singletonList(false), answers);
    }

    @Test
    public void startWithoutARequestAnswersMinusOne() throws Exception {
        FlutterTextureView view = openFlutterPage();

        // A start with an empty argument map carries no request; its answer can come later, so the
        // list is polled.
        view.send("ol_voice_test_plugin", new MethodCall("start", Collections.emptyMap()), result);
        ProgramPages.waitFor(() -> !answers.isEmpty());

        // Exactly one answer is expected: the start is answered once, with the -1 response.
        assertEquals("one answer", 1, answers.size());
        assertTrue("a -1 response: " + answers, String.valueOf(answers.get(0)).contains("\"code\":-1"));
    }

    @Test
    public void openVoiceTestAnswersPause() throws Exception {
        FlutterTextureView view = openFlutterPage();

        assertTrue(view.send("open_voice_test_plugin", new MethodCall("pauseTalking", null), result));
        // Lets the queued main-thread work finish before checking that the single answer is true.
        ProgramPages.settle();

        assertEquals(Collections.singletonList(true), answers);
    }

    private FlutterTextureView openFlutterPage() throws Exception {
        // Opens the main screen, then follows the link to a Flutter page; the audio and storage
        // permissions are granted on the application before any recording call needs them.
        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//learning_data/rank");
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return ((OLFlutterRouteActivity) page).getFlutterView();
    }

    /** Prepares the engine, starts a take of "Nice to meet you", waits a moment and stops it. */
    private String record(FlutterTextureView view) throws Exception {
        // The config's engineType matches the value later passed to isEngineReady and to the start
        // request.
        assertTrue(view.send("ol_voice_test_plugin", new MethodCall("prepare",
                Collections.singletonMap("config", "{\"engineType\":1,\"oralRegion\":0}")), result));
        // prepare answers true at once, but the engine only becomes ready later, hence the wait on
        // isEngineReady.
        assertEquals("prepared", Collections.singletonList(true), answers);
        ProgramPages.waitFor(() -> com.renrazo.oralengine.voicetest2.VoiceTestManager.isEngineReady(1));
        // Cleared so that only the answers to start and stop remain; after stop the list should
        // hold stop's true and the scoring reply, in either order.
        answers.clear();
        view.send("ol_voice_test_plugin", new MethodCall("start",
                Collections.singletonMap("request", "{\"refText\":\"Nice to meet you\",\"engineType\":1}")), result);
        ProgramPages.settle();
        view.send("ol_voice_test_plugin", new MethodCall("stop", null), result);
        // Both answers may arrive on other threads, so the list is polled until it holds at least
        // two.
        ProgramPages.waitFor(() -> answers.size() >= 2);
        // remove(Boolean.TRUE) drops stop's answer wherever it sits and fails the test if there
        // was none; the scoring reply is then left at index 0.
        assertTrue("stop answers true: " + answers, answers.remove(Boolean.TRUE));
        return String.valueOf(answers.get(0));
    }
}
