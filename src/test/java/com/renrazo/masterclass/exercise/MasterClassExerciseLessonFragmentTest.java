/*
 * Tests the master-class drill lesson page end to end. Each test puts a lesson-detail response on
 * the test backend at DETAIL_PATH, opens the main screen and then the lesson link, and reads the
 * page's visible texts through ProgramPages. Spoken exercises need a scoring reply queued with
 * SpeechEngine.putResult and the microphone permission that openSpokenExercise grants. record()
 * taps the mic, waits for the wave, then taps the wave to stop. Static helpers build the exercises
 * and find views in the view tree by type, id and text.
 */
package com.renrazo.masterclass.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.renrazo.doraemon.AppForegroundObserver;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.lesson.more.oraltraining.CoveredLottieView;
import com.renrazo.dravovik.entities.AudioStructEntity;
import com.renrazo.dravovik.model.nano.AudioStruct;
import com.renrazo.dravovik.model.nano.Chunk;
import com.renrazo.dravovik.model.nano.ExeDialogue;
import com.renrazo.dravovik.model.nano.ExerciseType;
import com.renrazo.dravovik.model.nano.ExerciseV2;
import com.renrazo.dravovik.model.nano.ExerciseV2Option;
import com.renrazo.dravovik.model.nano.ExerciseV2OralAnswer;
import com.renrazo.dravovik.model.nano.MasterClassDrillLessonExercise;
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetLessonDetail;
import com.renrazo.masterclass.exercise.mainprocess.choose.ChooseOptionItemView;
import com.renrazo.masterclass.exercise.mainprocess.widget.AudioClickListener;
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseTextVoiceView;
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.FillBlankOptionView;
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
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Master class exercises: //master_class/exercise_lesson opens the drill lesson page; the
 * backend stand-in serves a choice exercise and a sentence-sorting one. Picking an option marks it
 * and says whether it was right; the sorting exercise fills its blanks from the tapped words; a
 * spoken dialogue, with or without a video, scores the learner's line.
 * A lesson the server refuses shows its message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MasterClassExerciseLessonFragmentTest {

    /**
     * The lesson-detail endpoint the page requests; every lesson in this class is served from this
     * path.
     */
    private static final String DETAIL_PATH = "/ez/app/v16/masterClass/getLessonDetail";
    /**
     * The page gets course_id and lesson_id from the query parameters of this link.
     */
    private static final String LINK = "//master_class/exercise_lesson?course_id=c1&lesson_id=l1";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        // The oral view stops recording when the app goes to the background. The observer that
        // tells it counts started activities process-wide, and earlier tests leave its count off,
        // so this test's app gets a fresh one, as a new process would.
        AppForegroundObserver.instance = null;
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppForegroundObserver.Companion.getInstance());
    }

    @After
    public void stopBackend() {
        // A queued score or a prepared voice engine left by one test would change the next one, so
        // both are reset before the backend stops.
        SpeechEngine.clearResults();
        VoiceTestManager.release();
        backend.stop();
    }

    @Test
    public void answeringTheServedExercisesMarksThem() throws Exception {
        RespOfMasterClassGetLessonDetail resp = new RespOfMasterClassGetLessonDetail();
        // The choice exercise comes first and the sorting one second; the page shows them in that
        // order, one per Next.
        resp.exercises = new MasterClassDrillLessonExercise[]{choice(), sorting()};
        backend.put(DETAIL_PATH, resp);

        // The lesson page is reached from the main screen by following the link.
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), LINK);
        List<String> texts = ProgramPages.waitForText(page, "Which word means hello?");
        assertTrue("the options: " + texts, texts.contains("Hi") && texts.contains("Bye") && texts.contains("Thanks"));
        // Letters A to C label the three options before any answer is given.
        assertTrue("lettered: " + texts, texts.contains("A") && texts.contains("B") && texts.contains("C"));
        assertFalse("no verdict before an answer: " + texts, texts.contains("Correct!"));

        // A wrong pick: the page says so and shows the right answer in the learner's row.
        View picked = optionCard(page, "Bye");
        // Bye is option index 1 while optionAnswer is {0}, so this pick is wrong.
        picked.performClick();
        texts = ProgramPages.waitForText(page, "Not quite. Look at the right answer.");
        assertTrue("the verdict: " + texts, texts.contains("Not quite. Look at the right answer."));
        // After a wrong pick "Hi" appears twice: once on its own card and once in the learner's
        // row as the right answer.
        assertEquals("the right answer, highlighted in the learner's row: " + texts, 2, count(texts, "Hi"));
        // texts(picked) lists only that card's texts, so a marked card shows its word and no
        // letter.
        assertEquals("the picked card is marked, not lettered (options are shuffled)", List.of("Bye"), ProgramPages.texts(picked));
        View next = page.findViewById(R.id.masterclass_exercise_next);
        assertEquals("Next shows once answered", View.VISIBLE, next.getVisibility());

        // The sorting exercise: tapping the words in order fills the blanks.
        next.performClick();
        // Waits for a word tile's text, which shows that the sorting exercise has replaced the
        // choice one.
        texts = ProgramPages.waitForText(page, "fine");
        assertTrue("the fixed part of the sentence and the words: " + texts,
                texts.contains("thank you.") && texts.contains("I'm") && texts.contains("fine") && texts.contains("good"));
        tapTile(page, "I'm");
        tapTile(page, "fine");
        texts = ProgramPages.waitForText(page, "Correct!");
        assertTrue("the verdict: " + texts, texts.contains("Correct!"));
        // The filled words and the fixed chunk are joined with spaces into a single sentence.
        assertTrue("the learner's row says the sentence: " + texts, texts.contains("I'm fine thank you."));

        next.performClick();
        // One right answer out of two: the choice pick was wrong and the sorting was right.
        texts = ProgramPages.waitForText(page, "All exercises done: 1 of 2 right");
        assertTrue("the lesson's end: " + texts, texts.contains("All exercises done: 1 of 2 right"));
    }

    @Test
    public void spokenExerciseScoresTheRecordedAnswer() throws Exception {
        // Queued before the page opens, so the first scoring after record() gets 90 on each score
        // and the page shows "Great 90分".
        SpeechEngine.putResult("{\"code\":0,\"scores\":{\"accuracy\":90,\"fluency\":90,\"integrity\":90}}");
        Activity page = openSpokenExercise();

        record(page);
        List<String> texts = ProgramPages.waitForText(page, "Great 90分");

        assertTrue("the score: " + texts, texts.contains("Great 90分"));
        assertTrue("the learner's row says the sentence: " + texts, texts.contains("Good morning, teacher."));
        // Next appears only after the score is handled, so it is polled rather than checked at
        // once.
        ProgramPages.waitFor(() -> page.findViewById(R.id.masterclass_exercise_next).getVisibility() == View.VISIBLE);
        assertEquals("Next shows once passed", View.VISIBLE, page.findViewById(R.id.masterclass_exercise_next).getVisibility());
    }

    @Test
    public void failedScoringLetsTheLearnerRecordAgain() throws Exception {
        // No scoring result is queued, so the take fails: the page must show the toast and let the
        // learner record again, with no score and no Next.
        Activity page = openSpokenExercise();

        record(page);
        ProgramPages.waitFor(() -> "录音失败，请重试".equals(ProgramPages.latestToast()));

        assertEquals("录音失败，请重试", ProgramPages.latestToast());
        assertEquals("the mic is back", View.VISIBLE, page.findViewById(R.id.i4).getVisibility());
        assertFalse("no score: " + ProgramPages.texts(page.getWindow().getDecorView()),
                ProgramPages.texts(page.getWindow().getDecorView()).contains("Good morning, teacher."));
        assertEquals(View.GONE, page.findViewById(R.id.masterclass_exercise_next).getVisibility());
    }

    @Test
    public void spokenDialogueScoresTheLearnersLine() throws Exception {
        SpeechEngine.putResult("{\"code\":0,\"scores\":{\"accuracy\":88,\"fluency\":88,\"integrity\":88}}");
        ExerciseV2 exercise = new ExerciseV2();
        // OralTest with an exeDialogue gives a two-line dialogue. The first sentence is the
        // partner's and is waited for on open; the second is the learner's line to record.
        exercise.setExeType(ExerciseType.OralTest);
        exercise.exeDialogue = new ExeDialogue().setSentences("[{\"text\":\"How are you?\",\"tips\":\"你好吗？\"},"
                + "{\"text\":\"I'm fine, thanks.\",\"tips\":\"我很好，谢谢。\"}]");
        MasterClassDrillLessonExercise dialogue = new MasterClassDrillLessonExercise();
        dialogue.exercise = exercise;
        Activity page = openSpokenExercise(dialogue, "How are you?");

        // The learner's line shows before the answer: masked, with its tips, the tips button unmasking it.
        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());
        assertTrue("the learner's line's tips: " + texts, texts.contains("我很好，谢谢。"));
        assertFalse("masked: " + texts, texts.contains("I'm fine, thanks."));
        page.findViewById(R.id.bh8).performClick();
        texts = ProgramPages.texts(page.getWindow().getDecorView());
        assertTrue("the learner's line, unmasked: " + texts, texts.contains("I'm fine, thanks."));

        // The scoring uses the 88s queued at the start, so the page shows "Great 88分" next to both
        // lines.
        record(page);
        texts = ProgramPages.waitForText(page, "Great 88分");

        assertTrue("the score: " + texts, texts.contains("Great 88分"));
        assertTrue("the partner's line: " + texts, texts.contains("How are you?"));
        assertTrue("the learner's line: " + texts, texts.contains("I'm fine, thanks."));
    }

    @Test
    public void spokenDialogueWithAVideoScoresTheLearnersLine() throws Exception {
        SpeechEngine.putResult("{\"code\":0,\"scores\":{\"accuracy\":86,\"fluency\":86,\"integrity\":86}}");
        ExerciseV2 exercise = new ExerciseV2();
        exercise.setExeType(ExerciseType.OralTest);
        exercise.exeDialogue = new ExeDialogue().setSentences("[{\"text\":\"Where is the station?\",\"tips\":\"车站在哪儿？\"},"
                + "{\"text\":\"It's over there.\",\"tips\":\"在那边。\"}]");
        // A video id is added to the same kind of dialogue; the tips, the recording and the
        // scoring are expected to behave as without it.
        exercise.exeDialogue.video = new AudioStruct().setVid("v_station");
        MasterClassDrillLessonExercise dialogue = new MasterClassDrillLessonExercise();
        dialogue.exercise = exercise;
        Activity page = openSpokenExercise(dialogue, "Where is the station?");

        assertTrue("the learner's line's tips: " + ProgramPages.texts(page.getWindow().getDecorView()),
                ProgramPages.texts(page.getWindow().getDecorView()).contains("在那边。"));
        record(page);
        List<String> texts = ProgramPages.waitForText(page, "Great 86分");

        assertTrue("the score: " + texts, texts.contains("Great 86分"));
        assertTrue("the learner's line: " + texts, texts.contains("It's over there."));
    }

    private Activity openSpokenExercise() throws Exception {
        // The shown text is the spoken exercise's stem, which the page must display before
        // recording can start.
        return openSpokenExercise(spoken(), "Say it in English: 老师早上好。");
    }

    /** The lesson of a spoken exercise (then a choice one), opened with the microphone allowed. */
    private Activity openSpokenExercise(MasterClassDrillLessonExercise spoken, String shown) throws Exception {
        // Granted before the page opens, so the mic tap in record() is allowed to record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RespOfMasterClassGetLessonDetail resp = new RespOfMasterClassGetLessonDetail();
        // A choice exercise follows the spoken one, so the lesson has a second exercise after it.
        resp.exercises = new MasterClassDrillLessonExercise[]{spoken, choice()};
        backend.put(DETAIL_PATH, resp);
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), LINK);
        // Blocks until the expected text is on screen; the returned texts are not needed here.
        ProgramPages.waitForText(page, shown);
        return page;
    }

    /** The mic starts the recording; the wave shows, and tapping it ends the recording and sends it to be scored. */
    private static void record(Activity page) throws InterruptedException {
        page.findViewById(R.id.ay9).performClick();
        View wave = page.findViewById(R.id.bw6);
        // The wave shows only once recording has started, which can take a moment, so it is
        // polled.
        ProgramPages.waitFor(wave::isShown);
        assertTrue("the wave shows while recording", wave.isShown());
        assertEquals("in its bar", R.id.bw7, ((View) wave.getParent()).getId());
        // Tapping the wave ends the take; settle lets the scoring request and its answer run.
        wave.performClick();
        ProgramPages.settle();
    }

    @Test
    public void refusedLessonShowsTheServersMessage() throws Exception {
        RespOfMasterClassGetLessonDetail refused = new RespOfMasterClassGetLessonDetail();
        // A nonzero error number with tips makes the response a refusal, so the page shows the
        // tips instead of any exercise.
        refused.setErrNo(1001);
        refused.setErrTips("This lesson is not open yet");
        backend.put(DETAIL_PATH, refused);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), LINK);
        List<String> texts = ProgramPages.waitForText(page, "This lesson is not open yet");

        assertTrue("the server's message: " + texts, texts.contains("This lesson is not open yet"));
        // The choice stem is absent because no exercise data was served.
        assertFalse("no exercise: " + texts, texts.contains("Which word means hello?"));
    }

    @Test
    public void lessonFailingAfterTheLearnerLeftIsDropped() throws Exception {
        // The detail request fails with HTTP 500 only after 2000 ms, so the failure arrives after
        // the page has been left.
        backend.putError(DETAIL_PATH, 500);
        backend.putDelay(DETAIL_PATH, 2000);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), LINK);
        ProgramPages.leave(page);
        // The failure comes once the page is gone; the app goes on.
        for (int i = 0; i < 4; i++) {
            ProgramPages.settle();
        }

        assertTrue("the page was left", page.isDestroyed());
    }

    @Test
    public void releasingATextVoiceRowPlaysNothing() {
        // A bare Activity hosts the row alone, with no lesson page or backend involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MasterClassExerciseTextVoiceView row = new MasterClassExerciseTextVoiceView(host);
        row.setText("How are you?");
        row.setAudioEntity(new AudioStructEntity("v1", "http://127.0.0.1/how_are_you.mp3"));
        List<AudioStructEntity> played = new ArrayList<>();
        // Every listener method adds the audio it is given, so a call to any of the four shows up
        // in played.
        row.setOnAudioViewClickListener(new AudioClickListener() {
            @Override
            public void onAudioViewClick(CoveredLottieView view, AudioStructEntity audio, String audioLocalUrl) {
                played.add(audio);
            }

            @Override
            public void playAudio(CoveredLottieView view, AudioStructEntity audio) {
                played.add(audio);
            }

            @Override
            public void onAudioClick(CoveredLottieView view, AudioStructEntity audio) {
                played.add(audio);
            }

            @Override
            public void invoke(CoveredLottieView view, AudioStructEntity audio, String audioLocalUrl) {
                played.add(audio);
            }
        });

        // Releasing the row must call none of the listener's methods.
        row.release();

        assertTrue("audio asked to play on release: " + played, played.isEmpty());
    }

    private static MasterClassDrillLessonExercise choice() {
        ExerciseV2 exercise = new ExerciseV2();
        exercise.setExeType(ExerciseType.SingleChoice);
        exercise.stem = "Which word means hello?";
        exercise.options = new ExerciseV2Option[]{option("Hi"), option("Bye"), option("Thanks")};
        // optionAnswer holds indexes into options: {0} makes Hi the right answer.
        exercise.optionAnswer = new int[]{0};
        MasterClassDrillLessonExercise node = new MasterClassDrillLessonExercise();
        node.exercise = exercise;
        return node;
    }

    private static MasterClassDrillLessonExercise spoken() {
        ExerciseV2 exercise = new ExerciseV2();
        exercise.setExeType(ExerciseType.OralCommon);
        exercise.stem = "Say it in English: 老师早上好。";
        exercise.oralAnswer = new ExerciseV2OralAnswer().setText("Good morning, teacher.");
        MasterClassDrillLessonExercise node = new MasterClassDrillLessonExercise();
        node.exercise = exercise;
        return node;
    }

    private static MasterClassDrillLessonExercise sorting() {
        ExerciseV2 exercise = new ExerciseV2();
        exercise.setExeType(ExerciseType.AssembleSentenceE2C);
        exercise.stem = "How are you?";
        // Placeholder chunks are the blanks the learner fills from word tiles; the chunk that is
        // not a placeholder stays fixed in the sentence, and the disturbed chunk is an extra tile
        // that is not part of the answer.
        exercise.chunks = new Chunk[]{chunk("I'm", true), chunk("fine", true), chunk("thank you.", false)};
        exercise.disturbedChunks = new Chunk[]{chunk("good", false)};
        MasterClassDrillLessonExercise node = new MasterClassDrillLessonExercise();
        node.exercise = exercise;
        return node;
    }

    private static ExerciseV2Option option(String text) {
        return new ExerciseV2Option().setText(text);
    }

    private static Chunk chunk(String text, boolean placeholder) {
        return new Chunk().setText(text).setIsPlaceholder(placeholder);
    }

    /**
     * Collects every option card in the window and returns the first one whose texts include the
     * given text; fails the test when no card does.
     */
    private static View optionCard(Activity page, String text) {
        List<ChooseOptionItemView> cards = new ArrayList<>();
        collect(page.getWindow().getDecorView(), ChooseOptionItemView.class, cards);
        for (ChooseOptionItemView card : cards) {
            if (ProgramPages.texts(card).contains(text)) {
                return card;
            }
        }
        throw new AssertionError("no option card " + text);
    }

    /** Taps the word tile (an enabled text in the option panel) with the text. */
    private static void tapTile(Activity page, String text) throws InterruptedException {
        List<TextView> views = new ArrayList<>();
        collect(page.getWindow().getDecorView(), TextView.class, views);
        TextView tile = null;
        for (TextView view : views) {
            // A tile must have id a1g, the exact text, be enabled, and sit two levels under an a1h
            // view inside a FillBlankOptionView, so the same word shown elsewhere on the page is
            // not tapped; when several match, the last one found is used.
            if (view.getId() == R.id.a1g && text.contentEquals(view.getText()) && view.isEnabled()
                    && ((View) view.getParent().getParent()).getId() == R.id.a1h
                    && view.getParent().getParent().getParent() instanceof FillBlankOptionView) {
                tile = view;
            }
        }
        // Fails when no tile matches, for example after the word was already used or when the
        // option panel is not shown.
        assertNotNull("a word tile " + text, tile);
        tile.performClick();
        ProgramPages.settle();
    }

    /**
     * Counts exact, whole-string matches; used to check that a text appears twice.
     */
    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            if (t.equals(text)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Depth-first walk that adds the root and every descendant that is an instance of the type, in
     * tree order.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
