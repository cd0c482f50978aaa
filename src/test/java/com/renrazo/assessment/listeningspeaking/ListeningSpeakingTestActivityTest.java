/*
 * Drives the listening and speaking assessment end to end under Robolectric against a local
 * backend. Each test queues protobuf replies on the exercise and answer paths, opens the activity
 * through its link and taps or clicks views by id or shown text. It then polls with ProgramPages
 * until the page reacts, and reads the requests the backend received. Fragment lifecycle callbacks
 * hook the page container R.id.a15, so a page's texts can be captured as it leaves, even when it
 * comes and goes within one wait. Builder helpers at the end assemble chunks and FeedItems. The
 * pinch, drag and fingers helpers synthesise the touch streams that the picture tests feed to
 * PinchImageView.
 */
package com.renrazo.assessment.listeningspeaking;

import static com.renrazo.dravovik.account.ProgramPages.find;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.google.protobuf.nano.MessageNano;
import com.renrazo.assessment.listeningspeaking.exercisecard.ImageOralExerciseCard;
import com.renrazo.assessment.listeningspeaking.exercisecard.ImmersiveImageOralView;
import com.renrazo.assessment.listeningspeaking.exercisecard.SingleChoiceExerciseCard;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.feed.proto.AudioInfo;
import com.renrazo.dravovik.feed.proto.ExerciseContent3;
import com.renrazo.dravovik.feed.proto.ExerciseData;
import com.renrazo.dravovik.feed.proto.ExerciseOption2;
import com.renrazo.dravovik.feed.proto.FeedItem;
import com.renrazo.dravovik.feed.proto.ImageInfo;
import com.renrazo.dravovik.feed.proto.IntroVideo;
import com.renrazo.dravovik.feed.proto.QuestionText;
import com.renrazo.dravovik.model.nano.LAOLevelTestChunk;
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise;
import com.renrazo.dravovik.model.nano.RespOfAnswerUESTCLevelTestExercise;
import com.renrazo.dravovik.model.nano.RespOfGetUESTCLevelTestExercise;
import com.renrazo.oralengine.voicetest2.AiLabVoiceTestDelegate;
import com.renrazo.oralengine.voicetest2.VoiceTestManager;
import com.renrazo.uikit.widget.PinchImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The listening and speaking assessment, opened by its link: from the vocabulary test it
 * starts on the intro, whose short recording (stopped by a tap, answered by the engine) brings its
 * buttons; the listening button leads to the exercises the backend serves: a group
 * opening on a scene plays its audio and countdown, then after the scene video each question's card
 * is shown, a tapped option is sent as the answer (a last answer the backend refuses brings the retry
 * dialog, whose message shows and whose positive button sends it again), and once the last answer is
 * taken the closing scene follows, whose countdown opens the result; a failed exercise request shows
 * the page's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningSpeakingTestActivityTest {

    /**
     * Path on which the backend serves the exercise group; each test that reaches the exercises
     * puts a reply or an error here before opening the link.
     */
    private static final String EXERCISE_PATH = "/ez/app/v1/test/getUESTCLevelTestExercise";
    /**
     * Path each tapped answer is posted to; the tests read back what the backend received here and
     * parse it as the answer request.
     */
    private static final String ANSWER_PATH = "/ez/app/v1/test/answerUESTCLevelTestExercise";
    /**
     * Registered with the shadow media player in videoOnWifi and placed in every chunk's video
     * model, so the scene video can be prepared and played to its end.
     */
    private static final String VIDEO_URL = "http://127.0.0.1:1/airport.mp4";
    /**
     * The link openLink starts the activity from; its source marks the entry from the vocabulary
     * test, and its test_id matches RESULT.
     */
    private static final String LINK = "//assessment/listening_speaking_test?test_id=7&source=vocab_level_test";
    /**
     * Result page schema that the answer reply hands back; the first test expects it among the
     * activities started once the group ends.
     */
    private static final String RESULT = "//level/result?test_id=7";

    /**
     * A fresh backend per test, started in startBackend and stopped in stopBackend, so replies and
     * received requests never carry over between tests.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() throws ReflectiveOperationException {
        // Queued engine results and the voice test manager are reset here as well, so a reply
        // queued with putResult in one test cannot answer a recording in the next.
        backend.stop();
        SpeechEngine.clearResults();
        VoiceTestManager.release();
        // The app's engine keeps this test's open-question option; the next test in this JVM gets a new engine.
        Field ready = AiLabVoiceTestDelegate.class.getDeclaredField("engineReady");
        ready.setAccessible(true);
        ready.setBoolean(AiLabVoiceTestDelegate.Companion.getInstance(), false);
    }

    /** The part's video is known to the player, and the device is on Wi-Fi, so it plays without the mobile-data tip. */
    private static void videoOnWifi() {
        // Robolectric's MediaInfo takes a duration of 1000 ms and a preparation delay of 0, so the
        // video prepares at once and finishes one second later on the looper clock.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set to a connected Wi-Fi type, so the page plays the video
        // straight away.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void introLeadsToTheExercisesAndTheirAnswers() throws Exception {
        videoOnWifi();
        // The group carries an opening scene, a video chunk with two questions and a closing
        // scene. Its title is expected later on the closing scene's page.
        RespOfGetUESTCLevelTestExercise answer = new RespOfGetUESTCLevelTestExercise();
        answer.laoLevelTestExerciseGroupInfo = new RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo().setTitle("At the airport");
        answer.laoLevelTestExerciseGroupInfo.laoLevelTestExercises = new LAOLevelTestChunk[]{
                scene("At the cafe"),
                questions(choice(101, "Where is the gate?", "Gate 5", "Gate 9"),
                        choice(102, "When does boarding start?", "At 9:45", "At 10:30")),
                scene("Board the plane")};
        backend.put(EXERCISE_PATH, answer);
        RespOfAnswerUESTCLevelTestExercise answered = new RespOfAnswerUESTCLevelTestExercise();
        // Every accepted answer gets this reply; only the reply to the group's last answer needs
        // the result schema for the result page to open.
        answered.answerLaoLevelTestExerciseResp = new RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp().setTestResultPageSchema(RESULT);
        backend.put(ANSWER_PATH, answered);

        // openLink routes LINK and returns the activity it started. The intro fragment must be in
        // R.id.a3n before the listening button is reached.
        ListeningSpeakingTestActivity activity = (ListeningSpeakingTestActivity) openLink(LINK);
        assertTrue("the intro comes first",
                activity.getSupportFragmentManager().findFragmentById(R.id.a3n) instanceof ListeningSpeakingIntroFragment);

        // The intro asks for a short recording first: the mic, once its animation has readied it,
        // records; a tap on the recording stops it, and the engine's reply shows the buttons.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The poll waits until R.id.ao4 is fully opaque and VoiceTestManager reports the engine
        // ready; a click made earlier may not start a recording.
        ProgramPages.waitFor(() -> activity.findViewById(R.id.ao4).getAlpha() == 1f && VoiceTestManager.isEngineReady(1));
        // The engine reply is queued before the recording starts, so it is there to answer as soon
        // as the tap on R.id.b0p stops it.
        SpeechEngine.putResult("{\"code\":0,\"results\":[{\"raw_sentence\":\"OK\"}],\"audio\":{\"uri\":\"http://127.0.0.1:1/ok.wav\"}}");
        activity.findViewById(R.id.ao4).performClick();
        // settle lets the click's work run, so R.id.b0p is shown by the time the assert checks it.
        ProgramPages.settle();
        assertTrue("recording", activity.findViewById(R.id.b0p).isShown());
        activity.findViewById(R.id.b0p).performClick();
        ProgramPages.waitFor(() -> activity.findViewById(R.id.b9_).isShown());
        assertTrue("the recording is answered and the intro's buttons show (toast " + ProgramPages.latestToast() + ")",
                activity.findViewById(R.id.b9_).isShown());
        // The opening scene's audio plays, then its countdown (Robolectric runs its frames through
        // to the end); then the scene video plays to its end and the first question's card comes up.
        // Robolectric's frames move its clock, so the scene may come and go within one wait: what
        // it showed is read as its page leaves the test's page container.
        List<String> scene = new ArrayList<>();
        // The callback is registered before the listening button is clicked, so the scene page's
        // removal cannot be missed. The false argument limits it to fragments of this manager and
        // leaves out nested child fragments.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (v.findViewById(R.id.a15) != null) {
                    ((ViewGroup) v.findViewById(R.id.a15)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                        public void onChildViewAdded(View parent, View child) {
                        }

                        public void onChildViewRemoved(View parent, View child) {
                            // The isEmpty check keeps only the first removed page holding R.id.sy,
                            // the opening scene; the closing scene leaving later cannot overwrite
                            // it.
                            if (scene.isEmpty() && child.findViewById(R.id.sy) != null) {
                                scene.addAll(ProgramPages.texts(child));
                            }
                        }
                    });
                }
            }
        }, false);
        activity.findViewById(R.id.b9_).performClick();
        // Polls until the first question's stem is on screen; the texts it returns are used to
        // check both options.
        List<String> texts = waitForText(activity, "Where is the gate?");
        assertTrue("the opening scene shows, and its countdown's caption: " + scene, scene.contains("At the cafe")
                && scene.contains(activity.getString(R.string.ls_scene_countdown_desc)));
        assertTrue("both options are shown: " + texts, texts.contains("Gate 5") && texts.contains("Gate 9"));
        // getGlobalVisibleRect returns true only if part of the view lies within the visible
        // window, so a card laid out off screen fails here.
        assertTrue("the card is on the screen", shown(activity, "Gate 9").getGlobalVisibleRect(new Rect()));

        tap(activity, "Gate 5");
        // received stays null until the answer path is hit, so this poll ends once the tap on
        // "Gate 5" has been posted.
        ProgramPages.waitFor(() -> backend.received(ANSWER_PATH) != null);
        ReqOfAnswerUESTCLevelTestExercise first = ReqOfAnswerUESTCLevelTestExercise.parseFrom(backend.received(ANSWER_PATH));
        // choice puts the right option first and sets answerIndex 0, so tapping "Gate 5" on
        // question 101 must report a correct answer.
        assertEquals("101", first.getExerciseId());
        assertTrue("the right option", first.answerLaoLevelTestExerciseReq.getIsCorrect());

        waitForText(activity, "When does boarding start?");
        // The 500 is set only after the first answer was accepted, so the second, last answer of
        // the group is the one refused.
        backend.putError(ANSWER_PATH, 500);
        tap(activity, "At 10:30");
        ProgramPages.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue("the refused answer's dialog says so",
                retry.findViewById(R.id.bdv).isShown() && ((TextView) retry.findViewById(R.id.bdv)).getText().length() > 0);
        // The good reply is restored before the dialog's positive button R.id.bds is clicked, so
        // the resend succeeds. The closing scene then appears, and the body read next is the
        // resent request for 102.
        backend.put(ANSWER_PATH, answered);
        retry.findViewById(R.id.bds).performClick();
        texts = waitForText(activity, "Board the plane");
        ReqOfAnswerUESTCLevelTestExercise second = ReqOfAnswerUESTCLevelTestExercise.parseFrom(backend.received(ANSWER_PATH));
        assertEquals("102", second.getExerciseId());
        // "At 10:30" is the second option of question 102 and answerIndex is 0, so the request
        // must mark the answer wrong and, as the group's last answer, set isLast.
        assertFalse("the wrong option", second.answerLaoLevelTestExerciseReq.getIsCorrect());
        assertTrue("the group's last answer", second.answerLaoLevelTestExerciseReq.getIsLast());
        assertTrue("then the next scene, under the group's title: " + texts,
                texts.contains("Board the plane") && texts.contains("At the airport"));
        // Its countdown ends the group: the result opens and the test closes.
        ProgramPages.waitFor(activity::isFinishing);
        assertTrue("the test closes", activity.isFinishing());
        // Leaving the task's last screen also opens the main page.
        String opened = "";
        // Every activity started so far is drained. The host and path extras of each are joined
        // into one string, so the result page passes wherever it falls in the start order.
        for (Intent link; (link = shadowOf(activity).getNextStartedActivity()) != null; ) {
            opened += " /" + link.getStringExtra("uri_host") + link.getStringExtra("uri_path");
        }
        assertTrue("the result opens:" + opened, opened.contains(" /level/result"));
    }

    @Test
    public void inTheSpeakingPartASceneAfterASceneTakesItsPlace() throws Exception {
        videoOnWifi();
        RespOfGetUESTCLevelTestExercise answer = new RespOfGetUESTCLevelTestExercise();
        answer.laoLevelTestExerciseGroupInfo = new RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo().setTitle("At the airport");
        // Two scenes come in a row before the questions, so the test can see which page leaves
        // R.id.a15 when the second scene comes in.
        answer.laoLevelTestExerciseGroupInfo.laoLevelTestExercises = new LAOLevelTestChunk[]{scene("At the cafe"),
                scene("Board the plane"), questions(choice(106, "Where is the gate?", "Gate 5", "Gate 9"))};
        backend.put(EXERCISE_PATH, answer);

        ListeningSpeakingTestActivity activity = (ListeningSpeakingTestActivity) openLink(LINK);
        // What each page showed as it leaves the part's page container.
        List<List<String>> left = new ArrayList<>();
        // Every removal from the page container is recorded in order with the texts it showed, so
        // left.get(0) is the first page that left.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                ((ViewGroup) v.findViewById(R.id.a15)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    public void onChildViewAdded(View parent, View child) {
                    }

                    public void onChildViewRemoved(View parent, View child) {
                        left.add(ProgramPages.texts(child));
                    }
                });
            }
        }, false);
        activity.findViewById(R.id.h3).performClick();
        ProgramPages.waitFor(() -> !left.isEmpty());

        // The first page to leave must be the finished "At the cafe" scene; if "Board the plane"
        // left first, the new scene would have been dropped instead of taking the old one's place.
        assertTrue("the finished scene leaves, not the next one: " + left, !left.isEmpty() && left.get(0).contains("At the cafe"));
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        // With the exercise request failing, the click on R.id.b9_ below needs no recording step
        // or video set up.
        backend.putError(EXERCISE_PATH, 500);

        ListeningSpeakingTestActivity activity = (ListeningSpeakingTestActivity) openLink(LINK);
        activity.findViewById(R.id.b9_).performClick();
        ExceptionView error = null;
        // The loop runs at most 50 rounds. Each round advances the main looper by 100 ms and
        // sleeps 100 ms of real time so the failed request can come back. It stops once an
        // ExceptionView is found with its title R.id.a0m visible.
        for (int i = 0; i < 50 && (error == null || error.findViewById(R.id.a0m).getVisibility() != View.VISIBLE); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            error = find(activity.getWindow().getDecorView(), ExceptionView.class);
        }

        assertNotNull("an error view is shown", error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("its error title is shown", View.VISIBLE, error.findViewById(R.id.a0m).getVisibility());
        // An empty page container shows that no exercise page was added after the failure.
        assertEquals("no exercise is shown", 0, ((ViewGroup) activity.findViewById(R.id.a15)).getChildCount());
    }

    @Test
    public void tappedPictureLendsTheRecordingViewToTheFullScreenViewUntilItCloses() throws Exception {
        videoOnWifi();
        RespOfGetUESTCLevelTestExercise answer = new RespOfGetUESTCLevelTestExercise();
        answer.laoLevelTestExerciseGroupInfo = new RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo().setTitle("At the airport");
        answer.laoLevelTestExerciseGroupInfo.laoLevelTestExercises = new LAOLevelTestChunk[]{
                questions(imageOral(103, "The gate is next to the cafe."))};
        backend.put(EXERCISE_PATH, answer);

        ListeningSpeakingTestActivity activity = (ListeningSpeakingTestActivity) openLink(LINK);
        activity.findViewById(R.id.b9_).performClick();
        View window = activity.getWindow().getDecorView();
        // find returns the first view of the given class under the window, or null until the
        // picture card has been added.
        ProgramPages.waitFor(() -> find(window, ImageOralExerciseCard.class) != null);
        ImageOralExerciseCard card = find(window, ImageOralExerciseCard.class);
        assertNotNull("the picture card is shown", card);
        View bottom = card.findViewById(R.id.j3);
        // The full-screen view is looked up before the picture R.id.a0v is clicked; it is already
        // in the hierarchy and only changes visibility.
        ImmersiveImageOralView fullScreen = find(window, ImmersiveImageOralView.class);

        card.findViewById(R.id.a0v).performClick();
        ShadowLooper.idleMainLooper();
        // assertSame checks that the card's own R.id.j3 view was moved into the full-screen view,
        // by instance rather than by an equal copy.
        assertSame("the recording view moves into the full-screen view", bottom, find(fullScreen, bottom.getClass()));
        assertEquals("which shows", View.VISIBLE, fullScreen.getVisibility());

        // Closed by a tap on its picture, which dismisses it as its close button does.
        fullScreen.findViewById(R.id.aau).performClick();
        ShadowLooper.idleMainLooper();
        // Closing must reparent the same view back to the card, and the full-screen view ends
        // INVISIBLE rather than being removed.
        assertSame("closing it gives the recording view back to the card", card, bottom.getParent());
        assertTrue("where it shows", bottom.isShown());
        assertEquals(View.INVISIBLE, fullScreen.getVisibility());
    }

    @Test
    public void aPictureZoomedInMovedAndPinchedBackToItsSizeShowsWhereItFits() throws Exception {
        videoOnWifi();
        RespOfGetUESTCLevelTestExercise answer = new RespOfGetUESTCLevelTestExercise();
        answer.laoLevelTestExerciseGroupInfo = new RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo().setTitle("At the airport");
        answer.laoLevelTestExerciseGroupInfo.laoLevelTestExercises = new LAOLevelTestChunk[]{
                questions(imageOral(105, "The gate is next to the cafe."))};
        backend.put(EXERCISE_PATH, answer);

        ListeningSpeakingTestActivity activity = (ListeningSpeakingTestActivity) openLink(LINK);
        activity.findViewById(R.id.b9_).performClick();
        View window = activity.getWindow().getDecorView();
        ProgramPages.waitFor(() -> find(window, ImageOralExerciseCard.class) != null);
        find(window, ImageOralExerciseCard.class).findViewById(R.id.a0v).performClick();
        PinchImageView picture = find(window, ImmersiveImageOralView.class).findViewById(R.id.aau);
        // The wait lasts until the picture has its drawable and a laid-out width, so the matrix
        // read next is its fitted state.
        ProgramPages.waitFor(() -> picture.getDrawable() != null && picture.getWidth() > 0);
        float[] fitted = new float[9];
        // getValues fills the 3×3 image matrix row by row into nine floats, which are compared
        // with the final matrix below.
        picture.getImageMatrix().getValues(fitted);

        // Two fingers spread about the middle, one finger moves the picture, then two fingers
        // pinch it back below its own size about another point.
        long at = pinch(picture, SystemClock.uptimeMillis(), 160, 235, 200, 400);
        at = drag(picture, at + 1000, 160, 235, 40);
        pinch(picture, at + 1000, 130, 200, 400, 180);

        float[] shown = new float[9];
        picture.getImageMatrix().getValues(shown);
        // Each of the nine matrix values may differ by up to 0.5 from the fitted state; the final
        // pinch to a span of 180 makes the picture smaller than its own size.
        assertArrayEquals("the picture is back where it fits", fitted, shown, 0.5f);
    }

    /** Two fingers on the view about (x, y), their distance going from one span to the other; returns the last event's time. */
    private static long pinch(View view, long start, float x, float y, float fromSpan, float toSpan) {
        // With a start time t, the events fall at t (down), t+10 (second finger down), t+20 to
        // t+210 (20 moves), t+220 (second finger up) and t+230 (up), and t+230 is returned.
        long time = start;
        view.dispatchTouchEvent(fingers(start, time, MotionEvent.ACTION_DOWN, x, y, fromSpan, 1));
        // ACTION_POINTER_DOWN combined with index 1 shifted in marks pointer 1 as the finger
        // coming down while pointer 0 stays pressed.
        view.dispatchTouchEvent(fingers(start, time += 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, fromSpan, 2));
        for (int step = 1; step <= 20; step++) {
            // The span moves linearly over 20 steps; from 200 to 400, step 10 gives 200 + 200 × 10
            // / 20 = 300.
            view.dispatchTouchEvent(fingers(start, time += 10, MotionEvent.ACTION_MOVE, x, y, fromSpan + (toSpan - fromSpan) * step / 20, 2));
        }
        // The second finger lifts first, still at the final span. ACTION_UP then carries only
        // pointer 0, so the gesture closes the same way a real two-finger release does.
        view.dispatchTouchEvent(fingers(start, time += 10, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, toSpan, 2));
        view.dispatchTouchEvent(fingers(start, time += 10, MotionEvent.ACTION_UP, x, y, toSpan, 1));
        return time;
    }

    /** One finger pressed at (x, y) and moved down and right by distance; returns the last event's time. */
    private static long drag(View view, long start, float x, float y, float distance) {
        // The finger moves diagonally in 10 equal steps; a distance of 40 from (160, 235) goes 4
        // px per step and ends at (200, 275), and t+110 is returned.
        long time = start;
        view.dispatchTouchEvent(MotionEvent.obtain(start, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, time += 10, MotionEvent.ACTION_MOVE, x + distance * step / 10, y + distance * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, time += 10, MotionEvent.ACTION_UP, x + distance, y + distance, 0));
        return time;
    }

    /** The first one or both of two fingers lying span apart, on a slant, across (x, y). */
    private static MotionEvent fingers(long down, long time, int action, float x, float y, float span, int count) {
        // Only the first count pointers are built, so count 1 gives just finger 0. This matches
        // the events before the second finger lands and after it lifts.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // The fingers sit at ±0.3·span in x and ±0.4·span in y, so their distance is exactly
            // the span. With a span of 200 about (160, 235), they lie at (100, 155) and (220,
            // 315), which are 200 apart.
            coords[i].x = x + (i == 0 ? -0.3f : 0.3f) * span;
            coords[i].y = y + (i == 0 ? -0.4f : 0.4f) * span;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The event has meta state 0, button state 0, precision 1 on both axes, device 0, edge
        // flags 0, flags 0 and the touchscreen source.
        return MotionEvent.obtain(down, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void aMinuteAndAHalfToAnswerCountsDownFromNinety() throws Exception {
        videoOnWifi();
        RespOfGetUESTCLevelTestExercise answer = new RespOfGetUESTCLevelTestExercise();
        answer.laoLevelTestExerciseGroupInfo = new RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo().setTitle("At the airport");
        answer.laoLevelTestExerciseGroupInfo.laoLevelTestExercises = new LAOLevelTestChunk[]{
                questions(choice(104, "Where is the gate?", "Gate 5", "Gate 9", 90))};
        backend.put(EXERCISE_PATH, answer);

        ListeningSpeakingTestActivity activity = (ListeningSpeakingTestActivity) openLink(LINK);
        activity.findViewById(R.id.b9_).performClick();
        View window = activity.getWindow().getDecorView();
        // The wait lasts until the card exists and its R.id.a0q shows some text, so the countdown
        // has begun before it is read.
        ProgramPages.waitFor(() -> find(window, SingleChoiceExerciseCard.class) != null
                && ((TextView) find(window, SingleChoiceExerciseCard.class).findViewById(R.id.a0q)).getText().length() > 0);
        String shown = ((TextView) find(window, SingleChoiceExerciseCard.class).findViewById(R.id.a0q)).getText().toString();
        // Every non-digit character is stripped before parsing, so "88 s" gives 88, which is above
        // 60 as a 90-second start allows while a 30-second one does not.
        assertTrue("the countdown starts near 90 s: " + shown, Integer.parseInt(shown.replaceAll("\\D", "")) > 60);
    }

    /** Taps the option that shows {@code text}, as a user does. */
    private static void tap(ListeningSpeakingTestActivity activity, String text) throws InterruptedException {
        // The option is found by its exact shown text, and settle then lets the click's work run
        // before the caller goes on.
        View option = shown(activity, text);
        assertNotNull("the option " + text + " is shown", option);
        option.performClick();
        ProgramPages.settle();
    }

    private static View shown(ListeningSpeakingTestActivity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    /**
     * The search goes depth first in child index order and returns the first TextView whose text
     * equals the given text exactly. It returns null if none does.
     */
    private static View shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A video chunk (type 1): the scene video, then its single-choice questions. */
    private static LAOLevelTestChunk questions(FeedItem... items) {
        // With no items, the chunk holds an empty exercise array; scene relies on this to get a
        // chunk with only the video fields.
        LAOLevelTestChunk chunk = new LAOLevelTestChunk().setChunkType(1);
        chunk.sceneVideo = new IntroVideo();
        chunk.sceneVideo.audioInfo = new AudioInfo();
        chunk.sceneVideo.audioInfo.vid = "v_airport";
        // The video model's single main URL is VIDEO_URL, the address that videoOnWifi registered
        // with the shadow player.
        chunk.sceneVideo.audioInfo.videoModelV2 = "{\"video_list\":[{\"main_url\":\"" + VIDEO_URL + "\"}]}";
        chunk.sceneVideo.audioInfo.duration = 1;
        chunk.laoExercises = items;
        return chunk;
    }

    /** A single-choice question (type 1), its first option right, with 30 seconds to answer. */
    private static FeedItem choice(int id, String stem, String right, String wrong) throws IOException {
        // With 30 seconds as the default, only aMinuteAndAHalfToAnswerCountsDownFromNinety passes
        // its own value.
        return choice(id, stem, right, wrong, 30);
    }

    private static FeedItem choice(int id, String stem, String right, String wrong, int seconds) throws IOException {
        // The item's id, type (1) and seconds as the server sends them: a message carries
        // only what was read off the wire.
        FeedItem item = MessageNano.mergeFrom(new FeedItem(), new byte[]{8, (byte) id, 16, 1, (byte) 0x90, 1, (byte) seconds});
        item.cover = new ExerciseData();
        item.cover.textStem = new QuestionText();
        item.cover.textStem.english = stem;
        item.cover.options = new ExerciseOption2[]{option(right), option(wrong)};
        // answerIndex 0 points at the first option, so tapping the right text is reported as
        // correct and the wrong one as incorrect.
        item.cover.answerIndex = 0;
        return item;
    }

    /** A picture-speaking question (type 71): the sentence to say about its picture, with 30 seconds to answer. */
    private static FeedItem imageOral(int id, String sentence) throws IOException {
        // Built from wire bytes as in choice, but with its type and the 30 seconds fixed in the
        // array. The sentence and picture go on vote instead of cover.
        FeedItem item = MessageNano.mergeFrom(new FeedItem(), new byte[]{8, (byte) id, 16, 71, (byte) 0x90, 1, 30});
        item.vote = new ExerciseContent3();
        item.vote.text = sentence;
        item.vote.image = new ImageInfo();
        // The picture's URL points at a loopback port; the zoom test waits for a drawable before
        // it reads the picture's matrix.
        item.vote.image.url = "http://127.0.0.1:1/cafe.png";
        return item;
    }

    private static ExerciseOption2 option(String text) {
        ExerciseOption2 option = new ExerciseOption2();
        option.text = text;
        return option;
    }

    /** A scene chunk (type 3): its audio, then the countdown. */
    private static LAOLevelTestChunk scene(String english) {
        // The scene reuses the video fields of an empty questions chunk, then replaces its type
        // and adds the English text, which the tests look for on the scene page.
        return questions().setChunkType(3).setEnglishText(english);
    }
}
