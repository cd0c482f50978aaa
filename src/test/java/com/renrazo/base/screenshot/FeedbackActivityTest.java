package com.renrazo.base.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Screenshot feedback (J31): ollocal://my/feedback_error from the main screen, with the screenshot's
 * path, opens the feedback form (IFeedbackModule.jumpFeedBack); a type, a description and submit
 * post the form to the feedback API.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private static final String FEEDBACK_PATH = "/feedback/2/post_message/";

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
    public void screenshotFeedbackIsSentAndThePageCloses() throws Exception {
        backend.put(FEEDBACK_PATH, "{\"success\":true}".getBytes(StandardCharsets.UTF_8));
        Activity page = openWithScreenshot();

        List<String> texts = ProgramPages.waitForText(page, "1/4");
        assertTrue("the screenshot is attached: " + texts, texts.contains("1/4"));

        describeAndSubmit(page);
        ProgramPages.waitFor(page::isFinishing);

        assertEquals(page.getString(R.string.pa), ProgramPages.latestToast());
        assertTrue("the form closes once sent", page.isFinishing());
    }

    @Test
    public void aRefusedSubmitKeepsTheForm() throws Exception {
        backend.putError(FEEDBACK_PATH, 500);
        Activity page = openWithScreenshot();

        describeAndSubmit(page);
        String failed = page.getString(R.string.ado);
        ProgramPages.waitFor(() -> failed.equals(ProgramPages.latestToast()));

        assertEquals(failed, ProgramPages.latestToast());
        assertFalse("the form stays open", page.isFinishing());
    }

    @Test
    public void noTypeChosenIsRefusedBeforeSending() throws Exception {
        Activity page = openWithScreenshot();

        ((EditText) page.findViewById(R.id.zn)).setText("The lesson audio stops halfway");
        page.findViewById(R.id.bcv).performClick();
        ProgramPages.settle();

        assertEquals(page.getString(R.string.a5y), ProgramPages.latestToast());
        assertFalse(page.isFinishing());
    }

    private static Activity openWithScreenshot() throws Exception {
        File shot = File.createTempFile("screenshot", ".png");
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Bundle extras = new Bundle();
        extras.putString("SCREEN_SHOT_PATH", shot.toURI().toString());
        return ProgramPages.openLink(ProgramPages.openMain("mine"), "ollocal://my/feedback_error", extras);
    }

    private static void describeAndSubmit(Activity page) {
        page.findViewById(R.id.b00).performClick();
        ((EditText) page.findViewById(R.id.zn)).setText("The lesson audio stops halfway");
        page.findViewById(R.id.bcv).performClick();
    }
}
