/*
 * Exercises the spoken-training page with Robolectric. A local BackendServer serves the lessonOral
 * dialogue, and SpeechEngine and VoiceTestManager hold queued scoring results and engine state for
 * the whole process. Each test builds its dialogue with line() and registers it before opening
 * LINK, then waits with waitForText because the page loads the dialogue asynchronously. Teardown
 * clears queued results and releases the manager before stopping the backend, so a result one test
 * queued is not read by the next. Recording needs granted permissions, a PermissionActivity set up
 * by hand and settled loopers; playback is checked through the AudioPlayback state of the page's
 * PlaybackDelegate.
 */
package com.renrazo.dravovik.courses.more.oraltraining;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.renrazo.doraemon.activity.PermissionActivity;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.audio.AudioPlayback;
import com.renrazo.dravovik.audio.PlaybackDelegate;
import com.renrazo.dravovik.model.nano.DialogueSentence;
import com.renrazo.dravovik.model.nano.LessonOralResponse;
import com.renrazo.dravovik.model.nano.RespOfLessonOral;
import com.renrazo.oralengine.voicetest2.VoiceTestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The spoken training of a lesson, opened by its link: the dialogue the backend serves
 * starts at its first line and the next button brings the following one; a failed request says
 * the dialogue could not be loaded. The learner's line, recorded through the bottom bar's mic and
 * wave, shows the score the speech engine gave it. Audio the bottom bar's player pauses plays on
 * when it is resumed.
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
        // Drops any result a test queued but the page never consumed, so the next test starts with
        // none.
        SpeechEngine.clearResults();
        // Releases the process-wide manager so the next test does not start with this test's
        // engine.
        VoiceTestManager.release();
        backend.stop();
    }

    @Test
    public void dialogueStartsAtItsFirstLineAndNextBringsTheSecond() throws Exception {
        RespOfLessonOral answer = new RespOfLessonOral();
        answer.data = new LessonOralResponse();
        // Two lines, speaker A and then speaker B; only the first shows until next is pressed.
        answer.data.dialogue = new DialogueSentence[]{
                line("s1", "A", "Where is the station?"), line("s2", "B", "It is next to the bank.")};
        backend.put(ORAL_PATH, answer);

        Activity page = openLink(LINK);
        List<String> texts = waitForText(page, "Where is the station?");
        assertTrue("the first line is shown: " + texts, texts.contains("Where is the station?"));
        assertFalse("the second line waits: " + texts, texts.contains("It is next to the bank."));

        // Clicking R.id.aqd advances the dialogue; idling the main looper runs the posted update
        // before the texts are read.
        page.findViewById(R.id.aqd).performClick();
        ShadowLooper.idleMainLooper();

        texts = texts(page.getWindow().getDecorView());
        assertTrue("next shows the second line: " + texts, texts.contains("It is next to the bank."));
    }

    @Test
    public void recordedLineShowsItsScore() throws Exception {
        // Both permissions are granted up front, yet the recording flow still passes through
        // PermissionActivity below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Queued before the page opens so that the recording is scored with this JSON; each of the
        // three scores is 90, and the page is expected to show 90.
        SpeechEngine.putResult("{\"code\":0,\"scores\":{\"accuracy\":90,\"fluency\":90,\"integrity\":90}}");
        RespOfLessonOral answer = new RespOfLessonOral();
        answer.data = new LessonOralResponse();
        answer.data.dialogue = new DialogueSentence[]{
                line("s1", "A", "Where is the station?"), line("s2", "B", "It is next to the bank.")};
        backend.put(ORAL_PATH, answer);
        Activity page = openLink(LINK);
        waitForText(page, "Where is the station?");
        // The mic is pressed only once isEngineReady(1) returns true, so the click does not race
        // the engine's setup.
        ProgramPages.waitFor(() -> VoiceTestManager.isEngineReady(1));

        // The learner (B) records the second line: the mic asks for the microphone and starts, the
        // wave ends the recording and sends it to be scored.
        page.findViewById(R.id.aqd).performClick();
        // Clicking R.id.b0m starts an activity that Robolectric does not run by itself, so the
        // started intent is fed to a PermissionActivity that is set up by hand, and settle lets
        // the page react.
        page.findViewById(R.id.b0m).performClick();
        Robolectric.buildActivity(PermissionActivity.class, ProgramPages.nextStarted(page)).setup();
        ProgramPages.settle();
        // Clicking R.id.bvf ends the recording and sends it to the engine, whose queued result
        // gives the score.
        page.findViewById(R.id.bvf).performClick();

        // The expected text is formatted from the page's own resource with 90, so the check
        // follows whatever wording the resource has.
        String score = RuntimeEnvironment.getApplication().getString(R.string.oral_training_score, 90);
        List<String> texts = waitForText(page, score);
        assertTrue("the line's score is shown: " + texts, texts.contains(score));
    }

    @Test
    public void pausedAudioPlaysOnWhenResumed() throws Exception {
        RespOfLessonOral answer = new RespOfLessonOral();
        answer.data = new LessonOralResponse();
        answer.data.dialogue = new DialogueSentence[]{line("s1", "A", "Where is the station?")};
        backend.put(ORAL_PATH, answer);
        Activity page = openLink(LINK);
        waitForText(page, "Where is the station?");
        // The audio URL points at the local backend. ShadowMediaPlayer is told this source lasts
        // 60000 ms with no preparation delay, so the player can prepare and start it.
        String audioUrl = backend.url() + "/audio/s1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The delegate is taken from the page's bottom view, so the test drives the same player
        // the page uses.
        PlaybackDelegate playback = ((SpokenBottomView) page.findViewById(R.id.oral_training_bottom)).getPlaybackDelegate();
        AudioPlayback player = playback.getPlayback();

        playback.playMedia("s1", audioUrl);
        // Player states change asynchronously, so each step waits for the new state; resume is
        // only sent once the pause has been seen.
        ProgramPages.waitFor(() -> player.getPlaybackState() == PlaybackStateCompat.STATE_PLAYING);
        playback.pause();
        ProgramPages.waitFor(() -> player.getPlaybackState() == PlaybackStateCompat.STATE_PAUSED);
        playback.resume();
        ProgramPages.waitFor(() -> player.getPlaybackState() == PlaybackStateCompat.STATE_PLAYING);

        assertEquals("the paused audio plays on", PlaybackStateCompat.STATE_PLAYING, player.getPlaybackState());
        // Stops playback so it does not run past the end of the test.
        playback.stop();
    }

    @Test
    public void failedRequestSaysTheDialogueCouldNotBeLoaded() throws Exception {
        // Only an error is registered for the dialogue path; no dialogue is served.
        backend.putError(ORAL_PATH, 500);

        // Read from the resource so that the assertion follows its wording.
        String failed = RuntimeEnvironment.getApplication().getString(R.string.oral_training_failed);
        List<String> texts = waitForText(openLink(LINK), failed);

        assertTrue("the failure is shown: " + texts, texts.contains(failed));
    }

    /**
     * Builds one dialogue sentence from an id, a speaker and a target text; the id s1 is also the
     * media id the playback test plays.
     */
    private static DialogueSentence line(String id, String speaker, String text) {
        return new DialogueSentence().setSentenceId(id).setSpeaker(speaker).setTarget(text);
    }
}
