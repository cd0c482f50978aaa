package com.renrazo.dravovik.landing.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.landing.LandingSpCache;
import com.renrazo.dravovik.feed.proto.AudioInfo;
import com.renrazo.dravovik.feed.proto.IntroVideo;
import com.renrazo.dravovik.model.nano.CollectProfileOption;
import com.renrazo.dravovik.model.nano.CollectUserProfile;
import com.renrazo.dravovik.model.nano.RespOfVideoLandingConfig;
import com.renrazo.dravovik.model.nano.UserProfileExercise;
import com.renrazo.dravovik.model.nano.VideoLandingConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The first-launch video dialogue (J2's video part), opened by its link //landing/video_dialogue:
 * the backend stand-in serves the landing sequence (the welcome video and two profile questions);
 * the welcome video plays and its card shows, and its button leads to the first question's card
 * with its options. A video that cannot be played and a failed load show the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDialogueFragmentTest {

    private static final String CONFIG_PATH = "/ez/app/v16/landing/videoLandingConfig";
    private static final String HELLO_URL = "http://127.0.0.1:1/hello.mp4";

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
        backend.put(CONFIG_PATH, config("v_hello", "{\"video_list\":[{\"main_url\":\"" + HELLO_URL + "\"}]}"));

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//landing/video_dialogue");
        ProgramPages.waitFor(() -> shownText("Let's get started"));
        Dialog hello = ShadowDialog.getLatestDialog();
        assertTrue("the welcome card: " + dialogTexts(), shownText("Let's get started"));

        hello.findViewById(R.id.afj).performClick();
        ProgramPages.waitFor(() -> shownText("What do you do?"));
        List<String> texts = dialogTexts();
        assertTrue("the first question: " + texts, texts.contains("What do you do?"));
        assertTrue("its options: " + texts, texts.contains("Student") && texts.contains("Office worker"));
        assertFalse("the page stays", page.isFinishing());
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
    private static RespOfVideoLandingConfig config(String vid, String videoModel) {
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
        config.videoLandingSequence = new VideoLandingConfig[]{stage};
        return config;
    }

    private static boolean shownText(String text) {
        return dialogTexts().contains(text);
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? java.util.Collections.emptyList() : ProgramPages.texts(dialog.getWindow().getDecorView());
    }
}
