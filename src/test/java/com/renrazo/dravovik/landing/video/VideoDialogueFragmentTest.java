package com.renrazo.dravovik.landing.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.landing.LandingSpCache;
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog;
import com.renrazo.dravovik.landing.video.helper.SkipSbClickListener;
import com.renrazo.dravovik.feed.proto.AudioInfo;
import com.renrazo.dravovik.feed.proto.ExerciseContent4;
import com.renrazo.dravovik.feed.proto.FeedItem;
import com.renrazo.dravovik.feed.proto.IntroVideo;
import com.renrazo.dravovik.model.nano.CollectProfileOption;
import com.renrazo.dravovik.model.nano.CollectUserProfile;
import com.renrazo.dravovik.model.nano.LandingExercise;
import com.renrazo.dravovik.model.nano.LandingLevelTest;
import com.renrazo.dravovik.model.nano.LandingTestRound;
import com.renrazo.dravovik.model.nano.RespOfVideoLandingConfig;
import com.renrazo.dravovik.model.nano.UserProfileExercise;
import com.renrazo.dravovik.model.nano.VideoLandingConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The first-launch video dialogue, opened by its link //landing/video_dialogue:
 * the backend stand-in serves the landing sequence (the welcome video and two profile questions,
 * then the level test with its intro video and a read-after exercise); the welcome video plays and
 * its card shows, its button leads to the first question's card with its options; answers to the
 * two questions lead to the level test, whose intro video, played to its end, leads on to the
 * read-after card with its sentence. A video that cannot be played and a failed load show the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDialogueFragmentTest {

    private static final String CONFIG_PATH = "/ez/app/v16/landing/videoLandingConfig";
    private static final String HELLO_URL = "http://127.0.0.1:1/hello.mp4";
    private static final String INDUCE_URL = "http://127.0.0.1:1/induce.mp4";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // The dialogue marks the landing as to be continued in a store that outlives the test.
        LandingSpCache.INSTANCE.setNeedContinue(false);
    }

    @Test
    public void welcomeVideoPlaysItsCardThenTheFirstQuestion() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HELLO_URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(INDUCE_URL), new ShadowMediaPlayer.MediaInfo(1500, 0));
        // The read-after card records the learner, who has let the app use the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        backend.put(CONFIG_PATH, config("v_hello", model(HELLO_URL)));

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//landing/video_dialogue");
        ProgramPages.waitFor(() -> shownText("Let's get started"));
        Dialog hello = ShadowDialog.getLatestDialog();
        assertTrue("the welcome card: " + dialogTexts(), shownText("Let's get started"));

        hello.findViewById(R.id.afj).performClick();
        ProgramPages.waitFor(() -> shownText("What do you do?"));
        List<String> texts = dialogTexts();
        assertTrue("the first question: " + texts, texts.contains("What do you do?"));
        assertTrue("its options: " + texts, texts.contains("Student") && texts.contains("Office worker"));

        // An answer (reported to the backend) leads to the next question.
        option(0).performClick();
        ProgramPages.waitFor(() -> shownText("What do you like?"));
        option(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.afk).performClick();
        // The level test's intro video plays; played to its end (its card's button is left alone),
        // it leads on to the read-after card.
        ProgramPages.waitFor(() -> shownText("Nice to meet you."));
        texts = dialogTexts();
        assertTrue("the read-after card's sentence: " + texts, texts.contains("Nice to meet you."));
        assertTrue("its translation: " + texts, texts.contains("Glad to meet you, in Chinese"));
        // Once its spring has run, the card's panel lies inside its window.
        ProgramPages.settle();
        View panel = ((BaseLandingDialog) ShadowDialog.getLatestDialog()).getContentView();
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        assertTrue("the panel at y " + at[1] + ", " + panel.getHeight() + " high, in a window " + panel.getRootView().getHeight() + " high",
                panel.getHeight() > 0 && at[1] >= 0 && at[1] + panel.getHeight() <= panel.getRootView().getHeight());
        assertFalse("the page stays", page.isFinishing());
    }

    @Test
    public void debugSkipLeadsFromTheWelcomeCardToTheFirstQuestion() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HELLO_URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        backend.put(CONFIG_PATH, config("v_hello", model(HELLO_URL)));

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//landing/video_dialogue");
        ProgramPages.waitFor(() -> shownText("Let's get started"));

        // The debug skip control moves the dialogue one step on, as the welcome card's button does.
        SkipSbClickListener.INSTANCE.invoke(page.getWindow().getDecorView());
        ProgramPages.waitFor(() -> shownText("What do you do?"));
        assertTrue("the first question: " + dialogTexts(), shownText("What do you do?"));
    }

    @Test
    public void videoThatCannotPlayShowsTheErrorView() throws Exception {
        backend.put(CONFIG_PATH, config("v_unknown", ""));

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//landing/video_dialogue");
        List<String> texts = ProgramPages.waitForText(page, "The video could not be loaded. Please try again.");

        assertTrue("the error message: " + texts, texts.contains("The video could not be loaded. Please try again."));
    }

    @Test
    public void failedLoadShowsTheErrorView() throws Exception {
        backend.putError(CONFIG_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//landing/video_dialogue");
        ProgramPages.settle();

        ExceptionView error = ProgramPages.find(page.getWindow().getDecorView(), ExceptionView.class);
        assertNotNull("the page's error view", error);
        ProgramPages.waitFor(() -> error.findViewById(R.id.a0m).getVisibility() == View.VISIBLE);
        assertEquals("its error title is shown: " + ProgramPages.texts(error), View.VISIBLE, error.findViewById(R.id.a0m).getVisibility());
        assertTrue("no card is shown", dialogTexts().isEmpty());
    }

    private static IntroVideo video(String vid, String model) {
        IntroVideo video = new IntroVideo();
        video.audioInfo = new AudioInfo();
        video.audioInfo.vid = vid;
        video.audioInfo.videoModelV2 = model;
        video.audioInfo.duration = 60;
        return video;
    }

    /** The profile stage: the welcome video, then two questions, each with its video. */
    private static RespOfVideoLandingConfig config(String vid, String videoModel) throws IOException {
        UserProfileExercise occupation = new UserProfileExercise().setTitle("What do you do?").setCollectType(1);
        occupation.video = video(vid, videoModel);
        occupation.options = new CollectProfileOption[]{
                new CollectProfileOption().setId(1).setDesc("Student"),
                new CollectProfileOption().setId(2).setDesc("Office worker")};
        UserProfileExercise interest = new UserProfileExercise().setTitle("What do you like?").setCollectType(3);
        interest.options = new CollectProfileOption[]{new CollectProfileOption().setId(3).setDesc("Travel")};
        interest.video = video(vid, videoModel);
        CollectUserProfile profile = new CollectUserProfile();
        profile.beginIntroVideo = video(vid, videoModel);
        profile.exercises = new UserProfileExercise[]{occupation, interest};
        VideoLandingConfig stage = new VideoLandingConfig().setStage(1);
        stage.collectUserProfile = profile;
        RespOfVideoLandingConfig config = new RespOfVideoLandingConfig();
        config.videoLandingSequence = new VideoLandingConfig[]{stage, levelTest()};
        return config;
    }

    /** The level test stage: its intro video, then one round with a read-after exercise. */
    private static VideoLandingConfig levelTest() throws IOException {
        LandingExercise readAfter = new LandingExercise();
        // The feed item's type (59, read after) and id (7) as the server sends them: a message that
        // carries only what was read off the wire.
        readAfter.exerciseData = MessageNano.mergeFrom(new FeedItem(), new byte[]{8, 7, 16, 59});
        readAfter.exerciseData.meta = new ExerciseContent4();
        readAfter.exerciseData.meta.text = "Nice to meet you.";
        readAfter.exerciseData.meta.translation = "Glad to meet you, in Chinese";
        LandingTestRound round = new LandingTestRound().setRoundId(1).setIsEndRound(true);
        round.exerciseIds = new long[]{7};
        LandingLevelTest test = new LandingLevelTest().setInitRoundId(1).setTotalExerciseCnt(1);
        test.beginIntroVideo = video("v_induce", model(INDUCE_URL));
        test.exerciseMap = Collections.singletonMap(7L, readAfter);
        test.testRoundMap = Collections.singletonMap(1, round);
        VideoLandingConfig stage = new VideoLandingConfig().setStage(2);
        stage.levelTest = test;
        return stage;
    }

    private static String model(String url) {
        return "{\"video_list\":[{\"main_url\":\"" + url + "\"}]}";
    }

    /** The shown card's option at {@code position}, tapped as a user does. */
    private static View option(int position) {
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.afi);
        return options.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shownText(String text) {
        return dialogTexts().contains(text);
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? Collections.emptyList() : ProgramPages.texts(dialog.getWindow().getDecorView());
    }
}
