package com.renrazo.base.screenshot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.renrazo.doraemon.activity.PermissionActivity;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.ReqOfUploadImage;
import com.renrazo.dravovik.model.nano.RespOfUploadImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Screenshot feedback: ollocal://my/feedback_error from the main screen, with the screenshot's
 * path, opens the feedback form (IFeedbackModule.jumpFeedBack); a type, a description and submit
 * post the form to the feedback API.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * The post and the upload are answered on separate paths, so a test can make either one fail
     * on its own.
     */
    private static final String FEEDBACK_PATH = "/feedback/2/post_message/";
    private static final String UPLOAD_PATH = "/ez/studentapp/v15/uploadImage";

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
    public void screenshotAndGalleryPictureAreSentAndThePageCloses() throws Exception {
        backend.put(FEEDBACK_PATH, "{\"success\":true}".getBytes(StandardCharsets.UTF_8));
        RespOfUploadImage uploaded = new RespOfUploadImage();
        // Every upload gets uri shot-1 back, so the screenshot and the picked picture both appear
        // as shot-1 in the posted form.
        uploaded.uri = "shot-1";
        backend.put(UPLOAD_PATH, uploaded);
        Activity page = openWithScreenshot();

        List<String> texts = ProgramPages.waitForText(page, "1/4");
        assertTrue("the screenshot is attached: " + texts, texts.contains("1/4"));
        assertFalse("no dubbing options on the screenshot form: " + texts, texts.contains("Dubbing problem") || texts.contains("Other"));

        // The + tile: the album permission granted, the gallery answers with a media store content Uri.
        Uri picked = Uri.parse("content://media/external/images/media/77");
        // Six bytes, two more than the screenshot file's four, so the upload checks can tell the
        // picked picture from the screenshot.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 7, 7};
        shadowOf(page.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((FeedbackActivity) page).getFooterView().performClick();
        // Runs the PermissionActivity the page started, with the page's intent, through its
        // lifecycle before the gallery result is delivered.
        Robolectric.buildActivity(PermissionActivity.class, ProgramPages.nextStarted(page)).setup();
        // Answers the activity the page started for a result, passing RESULT_OK with the picked
        // Uri as data, the way a gallery returns a choice.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload happens asynchronously, so the test waits for the server to record it before
        // reading its body.
        ProgramPages.waitFor(() -> backend.received(UPLOAD_PATH) != null);
        assertNotNull("the picked picture is uploaded once picked", backend.received(UPLOAD_PATH));
        assertArrayEquals(picture, ReqOfUploadImage.parseFrom(backend.received(UPLOAD_PATH)).getUploadFile());

        describeAndSubmit(page);
        // The page finishes only after the post succeeds; the second test shows that a refused
        // post leaves it open.
        ProgramPages.waitFor(page::isFinishing);

        // On success the toast must equal the string resource pa.
        assertEquals(page.getString(R.string.pa), ProgramPages.latestToast());
        assertTrue("the form closes once sent", page.isFinishing());
        // By now the last upload recorded is the four-byte screenshot, which came after the
        // six-byte picture checked above.
        assertEquals("the screenshot's bytes are uploaded", 4, ReqOfUploadImage.parseFrom(backend.received(UPLOAD_PATH)).getUploadFile().length);
        // The form body arrives URL-encoded; decoding it restores the image list as JSON text for
        // the contains check, with two shot-1 entries, one per upload.
        String form = java.net.URLDecoder.decode(new String(backend.received(FEEDBACK_PATH), StandardCharsets.UTF_8), "UTF-8");
        assertTrue("the form carries the screenshot and the picked picture: " + form,
                form.contains("[{\"image_uri\":\"shot-1\"},{\"image_uri\":\"shot-1\"}]"));
    }

    @Test
    public void aRefusedSubmitKeepsTheForm() throws Exception {
        // A 500 on the post must leave the page open, with the string ado as the latest toast.
        backend.putError(FEEDBACK_PATH, 500);
        Activity page = openWithScreenshot();

        describeAndSubmit(page);
        String failed = page.getString(R.string.ado);
        ProgramPages.waitFor(() -> failed.equals(ProgramPages.latestToast()));

        assertEquals(failed, ProgramPages.latestToast());
        assertFalse("the form stays open", page.isFinishing());
    }

    @Test
    public void aFailedUploadIsNotSentWithoutThePicture() throws Exception {
        backend.put(FEEDBACK_PATH, "{\"success\":true}".getBytes(StandardCharsets.UTF_8));
        // The post itself would succeed here, so an empty feedback path shows that the failed
        // upload stopped the submit before the post.
        backend.putError(UPLOAD_PATH, 500);
        Activity page = openWithScreenshot();

        describeAndSubmit(page);
        String failed = page.getString(R.string.ado);
        ProgramPages.waitFor(() -> failed.equals(ProgramPages.latestToast()));

        assertEquals(failed, ProgramPages.latestToast());
        assertFalse("the form stays open", page.isFinishing());
        // The test expects received to give null, meaning no request reached the feedback path.
        assertNull("no form is posted without the screenshot", backend.received(FEEDBACK_PATH));
    }

    @Test
    public void noTypeChosenIsRefusedBeforeSending() throws Exception {
        // Same steps as describeAndSubmit minus the click on b00; the toast must then be the
        // string a5y, and the page must stay open.
        Activity page = openWithScreenshot();

        ((EditText) page.findViewById(R.id.zn)).setText("The lesson audio stops halfway");
        page.findViewById(R.id.bcv).performClick();
        ProgramPages.settle();

        assertEquals(page.getString(R.string.a5y), ProgramPages.latestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aDubbingLessonsFeedbackShowsTheDubbingForm() throws Exception {
        // from_dub=1 is what separates this link from the general one below; the page must show
        // the title nt, both dubbing options and the dubbing tip.
        String link = "//my/i_want_feedback?from_dub=1&dub_lesson_id=42";
        Activity host = ProgramPages.openLink(ProgramPages.openMain("mine"), link);
        Activity page = ProgramPages.openedFrom(host, link);

        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());
        assertTrue("the dubbing form's title: " + texts, texts.contains(page.getString(R.string.nt)));
        assertTrue("the dubbing options and tip: " + texts, texts.containsAll(java.util.Arrays.asList("Dubbing problem", "Other", page.getString(R.string.feedback_dub_tip))));
    }

    @Test
    public void aGeneralFeedbackOffersNoDubbingOptions() throws Exception {
        String link = "//my/i_want_feedback";
        Activity host = ProgramPages.openLink(ProgramPages.openMain("mine"), link);
        Activity page = ProgramPages.openedFrom(host, link);

        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());
        assertTrue("the general form: " + texts, texts.contains("Add screenshots"));
        assertFalse("no dubbing options: " + texts, texts.contains("Dubbing problem") || texts.contains("Other"));
    }

    private static Activity openWithScreenshot() throws Exception {
        File shot = File.createTempFile("screenshot", ".png");
        // Four bytes, the length the first test expects on the uploaded screenshot.
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Bundle extras = new Bundle();
        // The path as the screenshot watcher gives it: the media store's file path.
        extras.putString("SCREEN_SHOT_PATH", shot.getPath());
        // The page opens from the main screen, with mine passed to openMain, and the extras carry
        // the screenshot path.
        return ProgramPages.openLink(ProgramPages.openMain("mine"), "ollocal://my/feedback_error", extras);
    }

    private static void describeAndSubmit(Activity page) {
        page.findViewById(R.id.b00).performClick();
        ((EditText) page.findViewById(R.id.zn)).setText("The lesson audio stops halfway");
        page.findViewById(R.id.bcv).performClick();
    }
}
