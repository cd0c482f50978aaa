package com.renrazo.assessment.listeningspeaking;

import static com.renrazo.dravovik.account.ProgramPages.find;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.model.nano.LAOLevelTestChunk;
import com.renrazo.dravovik.model.nano.RespOfGetUESTCLevelTestExercise;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The listening and speaking assessment (J20), opened by its link: from the vocabulary test it
 * starts on the intro, whose listening button leads to the first exercise the backend serves; a
 * failed exercise request shows the page's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningSpeakingTestActivityTest {

    private static final String EXERCISE_PATH = "/ez/app/v1/test/getUESTCLevelTestExercise";
    private static final String LINK = "//assessment/listening_speaking_test?test_id=7&source=vocab_level_test";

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
    public void introLeadsToTheFirstExercise() throws Exception {
        RespOfGetUESTCLevelTestExercise answer = new RespOfGetUESTCLevelTestExercise();
        answer.laoLevelTestExerciseGroupInfo = new RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo().setTitle("At the airport");
        answer.laoLevelTestExerciseGroupInfo.laoLevelTestExercises = new LAOLevelTestChunk[]{
                scene("Check in at the desk"), scene("Board the plane")};
        backend.put(EXERCISE_PATH, answer);

        ListeningSpeakingTestActivity activity = (ListeningSpeakingTestActivity) openLink(LINK);
        assertTrue("the intro comes first",
                activity.getSupportFragmentManager().findFragmentById(R.id.a3n) instanceof ListeningSpeakingIntroFragment);

        activity.findViewById(R.id.b9_).performClick();
        List<String> texts = waitForText(activity, "Check in at the desk");

        assertTrue("the group's title is shown: " + texts, texts.contains("At the airport"));
        assertTrue("the first exercise is shown: " + texts, texts.contains("Check in at the desk"));
        assertFalse("only the first exercise is shown: " + texts, texts.contains("Board the plane"));
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        backend.putError(EXERCISE_PATH, 500);

        ListeningSpeakingTestActivity activity = (ListeningSpeakingTestActivity) openLink(LINK);
        activity.findViewById(R.id.b9_).performClick();
        ExceptionView error = null;
        for (int i = 0; i < 50 && (error == null || error.findViewById(R.id.a0m).getVisibility() != View.VISIBLE); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            error = find(activity.getWindow().getDecorView(), ExceptionView.class);
        }

        assertNotNull("an error view is shown", error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("its error title is shown", View.VISIBLE, error.findViewById(R.id.a0m).getVisibility());
        assertEquals("no exercise is shown", 0, ((ViewGroup) activity.findViewById(R.id.a15)).getChildCount());
    }

    private static LAOLevelTestChunk scene(String english) {
        return new LAOLevelTestChunk().setChunkType(3).setEnglishText(english);
    }
}
