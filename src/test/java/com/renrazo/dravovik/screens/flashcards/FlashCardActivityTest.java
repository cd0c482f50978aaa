/*
 * Exercises the flash card screen against a local BackendServer that serves the vocabulary list
 * and, in one test, the remove call. Setup clears any stored account and writes user id 5 with a
 * token, so the screen syncs as a signed-in user; teardown clears it again. Each test stores its
 * canned JSON before building the activity, because the sync starts during setup. It then waits
 * for a word's text, clicks the next, previous or delete views, and reads the decor view's texts
 * to see which card is showing.
 */
package com.renrazo.dravovik.screens.flashcards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.utility.OlAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The flash cards screen syncs the signed-in user's words from the backend and shows them one
 * card at a time; "next" turns to the second word.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashCardActivityTest {
    private BackendServer backend;
    private OlAccount account;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        account = OlAccount.get(RuntimeEnvironment.getApplication());
        // Cleared before the id and token are written, so no account data from an earlier test
        // reaches the sync.
        account.clearUserInfo();
        account.userId("5");
        account.token("token-5");
    }

    @After
    public void tearDown() {
        backend.stop();
        account.clearUserInfo();
    }

    /**
     * Builds one vocabulary entry in the list's JSON shape. user_glossary_id is the id plus 100,
     * so card(2, "bread", "food") gives user_glossary_id 102 and glossary_id 2, which keeps the
     * two ids distinct.
     */
    private static String card(int id, String origin, String translation) {
        return "{\"user_glossary_id\":\"" + (100 + id) + "\",\"glossary_id\":\"" + id + "\",\"phonetics\":\"/x/\","
                + "\"audio\":\"\",\"translation\":\"" + translation + "\",\"origin\":\"" + origin + "\",\"pos\":\"n.\"}";
    }

    @Test
    public void showsTheTwoWordsOneCardAtATime() throws Exception {
        backend.put("/api/v14/vocabulary/list", ("{\"result\":\"OK\",\"data\":{\"vocabularies\":["
                + card(1, "apple", "fruit") + "," + card(2, "bread", "food") + "]}}").getBytes(StandardCharsets.UTF_8));
        FlashCardActivity activity = Robolectric.buildActivity(FlashCardActivity.class).setup().get();

        List<String> texts = ProgramPages.waitForText(activity, "apple");
        assertTrue(texts.toString(), texts.contains("apple"));
        // Only one card is shown at a time, so the second word must not be on screen yet.
        assertFalse(texts.toString(), texts.contains("bread"));

        activity.findViewById(R.id.flash_next).performClick();
        texts = ProgramPages.waitForText(activity, "bread");
        assertTrue(texts.toString(), texts.contains("bread"));
    }

    @Test
    public void deletingACardThenTurningOnRemovesTheDeletedWord() throws Exception {
        backend.put("/api/v14/vocabulary/list", ("{\"result\":\"OK\",\"data\":{\"vocabularies\":["
                + card(1, "apple", "fruit") + "," + card(2, "bread", "food") + "," + card(3, "cherry", "fruit")
                + "]}}").getBytes(StandardCharsets.UTF_8));
        // The remove reply is held back 500 ms, so the turn to the next card happens while the
        // delete request is still unanswered.
        backend.put("/api/v14/vocabulary/remove", "{\"result\":\"OK\"}".getBytes(StandardCharsets.UTF_8))
                .putDelay("/api/v14/vocabulary/remove", 500);
        FlashCardActivity activity = Robolectric.buildActivity(FlashCardActivity.class).setup().get();
        ProgramPages.waitForText(activity, "apple");

        // "apple" is deleted, and the user turns to "bread" before the server answers.
        activity.findViewById(R.id.flash_delete).performClick();
        activity.findViewById(R.id.flash_next).performClick();
        ProgramPages.waitForText(activity, "bread");
        // Waits until the server has actually received the remove request; settle then gives the
        // screen time to handle the delayed answer.
        ProgramPages.waitFor(() -> backend.received("/api/v14/vocabulary/remove") != null);
        ProgramPages.settle();

        List<String> texts = ProgramPages.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("bread"));
        // Turning back from bread must not bring apple back once the delete has been answered.
        activity.findViewById(R.id.flash_prev).performClick();
        ProgramPages.settle();
        texts = ProgramPages.texts(activity.getWindow().getDecorView());
        assertFalse("the deleted word is gone: " + texts, texts.contains("apple"));
    }

    @Test
    public void aTurnedDeviceShowsTheCardAgain() throws Exception {
        backend.put("/api/v14/vocabulary/list", ("{\"result\":\"OK\",\"data\":{\"vocabularies\":["
                + card(1, "apple", "fruit") + "]}}").getBytes(StandardCharsets.UTF_8));
        ActivityController<FlashCardActivity> controller = Robolectric.buildActivity(FlashCardActivity.class).setup();
        ProgramPages.waitForText(controller.get(), "apple");

        // recreate destroys and rebuilds the activity as a configuration change does. The same
        // card must reappear on the new instance, whether it comes from saved state or from a
        // fresh sync.
        controller.recreate();
        List<String> texts = ProgramPages.waitForText(controller.get(), "apple");
        assertTrue(texts.toString(), texts.contains("apple"));
    }
}
