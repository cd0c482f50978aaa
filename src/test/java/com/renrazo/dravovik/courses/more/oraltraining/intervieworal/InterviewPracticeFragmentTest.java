/*
 * Hosts InterviewPracticeFragment in a bare FragmentActivity under a plain Application, passes the
 * question in the fragment's arguments, and reads results back from TextViews. VoiceTestManager is
 * process-wide, so it is set up before each test and released after it, and SpeechEngine's queued
 * results are cleared. The scoring test queues a JSON result before recording. With nothing
 * queued, the engine's failure message is expected instead. Without a question, a single click on
 * record shows a message.
 */
package com.renrazo.dravovik.courses.more.oraltraining.intervieworal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.renrazo.dravovik.R;
import com.renrazo.oralengine.voicetest2.AiLabConfig;
import com.renrazo.oralengine.voicetest2.ChivoxConfig;
import com.renrazo.oralengine.voicetest2.VoiceTestConfig;
import com.renrazo.oralengine.voicetest2.VoiceTestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An interview practice node: the answer recorded and scored through VoiceTestManager and the
 * speech-engine stand-in, the engine's failure, and a node without a question.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterviewPracticeFragmentTest {

    /**
     * The scoring engine is process-wide and the page sets it up only when it is not yet ready; as
     * in a new process, it starts here with the page's own settings, not an earlier test's.
     */
    @Before
    public void setUpEngine() {
        AiLabConfig aiLab = new AiLabConfig();
        aiLab.setCluster("ez");
        aiLab.setCaptLink(2);
        // The settings are passed as they stand, with false for the config's boolean and 1 as
        // setup's second argument.
        VoiceTestManager.setup(new VoiceTestConfig(RuntimeEnvironment.getApplication(), false, aiLab, new ChivoxConfig()), 1);
    }

    @After
    public void tearDown() {
        SpeechEngine.clearResults();
        // Releasing the manager here lets each @Before set up a new engine.
        VoiceTestManager.release();
    }

    /**
     * Builds and fully sets up a FragmentActivity and grants RECORD_AUDIO. It then adds the
     * fragment to android.R.id.content with commitNow, so the fragment's views exist when this
     * returns.
     */
    private FragmentActivity open(String question) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        InterviewPracticeFragment fragment = new InterviewPracticeFragment();
        Bundle args = new Bundle();
        // A null question leaves the key out of the arguments altogether; that is how the
        // no-question case is made.
        if (question != null) {
            args.putString("question", question);
        }
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper runs the work the fragment posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The first click starts recording and the second stops it and sends it to be scored; the idle
     * then delivers the result to the UI.
     */
    private void recordAndStop(FragmentActivity activity) {
        activity.findViewById(R.id.interview_record).performClick();
        activity.findViewById(R.id.interview_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordedAnswerShowsItsScore() {
        // Queued scores: accuracy 80, fluency 90 and integrity 76.
        SpeechEngine.putResult("{\"code\":0,\"scores\":{\"accuracy\":80,\"fluency\":90,\"integrity\":76}}");
        FragmentActivity activity = open("Why do you want this job?");

        recordAndStop(activity);

        // The question from the arguments is shown exactly as it was given.
        assertEquals("Why do you want this job?",
                ((TextView) activity.findViewById(R.id.interview_question)).getText().toString());
        // (80 + 90 + 76) / 3 = 82
        assertEquals("Score 82", ((TextView) activity.findViewById(R.id.interview_result)).getText().toString());
    }

    @Test
    public void engineFailureShowsItsMessage() {
        // No result is queued, so scoring fails and the engine's message is shown.
        FragmentActivity activity = open("Why do you want this job?");

        recordAndStop(activity);

        assertEquals("speech scoring service unavailable",
                ((TextView) activity.findViewById(R.id.interview_result)).getText().toString());
    }

    @Test
    public void nodeWithoutQuestionRecordsNothing() {
        FragmentActivity activity = open(null);

        // Only one click, not recordAndStop: with no question the fragment reports that instead of
        // starting to record.
        activity.findViewById(R.id.interview_record).performClick();

        assertEquals("This practice has no question.",
                ((TextView) activity.findViewById(R.id.interview_result)).getText().toString());
    }
}
