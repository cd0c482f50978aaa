/*
 * Opens the spoken word-correction page through its link with "station" and "bank" as problem
 * words, and BackendServer answers the dictionary lookup for each word separately. The first test
 * checks what the cards show. The other three run one take through record() and vary what the
 * speech engine returns. With a queued scoring result, the record label resets, playback is
 * enabled and the take stays on disk as a .wav file. With nothing queued, a failure toast shows
 * and the take's URL is left empty. @After stops the backend and clears the engine's queued
 * results so they cannot carry into the next test.
 */
package com.renrazo.dravovik.lesson.more.oraltraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.RespOfVocabularySimple;
import com.renrazo.dravovik.model.nano.Vocabulary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Spoken training, word correction: //lesson/detail_spoken_vocabulary_playing?problem_word=
 * opens with the problem words; the page looks each up in the
 * dictionary (the backend stand-in serves two) and shows them as cards. A word recorded through
 * the speech-engine stand-in comes back scored; with no scoring service the take fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SpokenCorrectActivityTest {

    /**
     * Only the path; open() appends the "?problem_word=" query that names the words.
     */
    private static final String LINK = "//lesson/detail_spoken_vocabulary_playing";
    private static final String DICT_PATH = "/ez/dict/v1/vocabularySimple";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        // Each word is put under the dictionary path with its own "vocabulary" query, so the
        // page's lookups for station and bank each get their own answer.
        backend.put(DICT_PATH + "?vocabulary=station", word("v1", "station", "ˈsteɪʃn"));
        backend.put(DICT_PATH + "?vocabulary=bank", word("v2", "bank", "bæŋk"));
    }

    @After
    public void stopBackend() {
        backend.stop();
        // clearResults is called on the class, so the queued results live in static state that
        // outlives the test; without this, a result queued but not used could score a later test's
        // take.
        com.bytedance.speech.speechengine.SpeechEngine.clearResults();
    }

    @Test
    public void pageShowsTheProblemWords() throws Exception {
        Activity page = open();
        List<String> texts = ProgramPages.waitForText(page, "station");

        assertTrue("the first word: " + texts, texts.contains("station"));
        // The response carries the phonetics bare ("ˈsteɪʃn"); the card shows them between
        // slashes.
        assertTrue("its phonetics: " + texts, texts.contains("/ˈsteɪʃn/"));
        assertTrue("the second word's card: " + texts, texts.contains("bank"));
        // The count for the two words from the link's query, "station,bank".
        assertTrue("the count: " + texts, texts.contains("/2"));
        assertTrue("the tip names two words: " + texts, texts.contains("有2个单词需要重点关注发音，多听原声进行练习"));
    }

    @Test
    public void recordedWordComesBackScored() throws Exception {
        Activity page = open();
        ProgramPages.waitForText(page, "station");
        // Queued before record() so it is there when the take stops: code 0, accuracy 85, and one
        // integrity detail naming the first card's word.
        com.bytedance.speech.speechengine.SpeechEngine.putResult(
                "{\"code\":0,\"scores\":{\"accuracy\":85},\"integrity_details\":[{\"ref\":\"station\"}]}");

        SpokenView spoken = record(page);

        assertEquals("Tap to record again", ((TextView) page.findViewById(R.id.record_text)).getText().toString());
        assertTrue("the take can be played back", page.findViewById(R.id.my_record_btn).isEnabled());
        // The message lists the files in the take's folder, so a failure shows what was written
        // there.
        assertTrue("the take is kept: " + spoken.getRecordVoiceUrl() + " in " + java.util.Arrays.toString(new File(spoken.getRecordVoiceUrl()).getParentFile().list()),
                spoken.getRecordVoiceUrl().endsWith(".wav") && new File(spoken.getRecordVoiceUrl()).exists());
    }

    @Test
    public void scoreWithoutIntegrityDetailsStillEndsTheTake() throws Exception {
        Activity page = open();
        ProgramPages.waitForText(page, "station");
        // The same score with no integrity_details array; the take must still end with the label
        // reset and playback enabled.
        com.bytedance.speech.speechengine.SpeechEngine.putResult("{\"code\":0,\"scores\":{\"accuracy\":85}}");

        record(page);

        assertEquals("Tap to record again", ((TextView) page.findViewById(R.id.record_text)).getText().toString());
        assertTrue("the take can be played back", page.findViewById(R.id.my_record_btn).isEnabled());
    }

    @Test
    public void takeWithoutScoringServiceFails() throws Exception {
        Activity page = open();
        ProgramPages.waitForText(page, "station");

        // Nothing is queued here, so the take gets no scoring result back.
        SpokenView spoken = record(page);

        assertEquals("录音失败，请重试", ProgramPages.latestToast());
        assertEquals("Tap to record again", ((TextView) page.findViewById(R.id.record_text)).getText().toString());
        assertFalse("no take to play back", page.findViewById(R.id.my_record_btn).isEnabled());
        // A failed take leaves the URL empty rather than pointing at a file.
        assertEquals("", spoken.getRecordVoiceUrl());
    }

    private Activity open() throws Exception {
        Bundle args = new Bundle();
        // Extras passed with the link next to its query, as the caller of this page supplies them.
        args.putString("position_type", "oral_redress_detail");
        args.putString("lesson_id", "42");
        args.putInt("oral_engine", 1);
        args.putInt("oral_region", 0);
        args.putString("term_date", "");
        // The words come in the link's query, as a server's link gives them.
        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), LINK + "?problem_word=station,bank", args);
        // Granted once the page is open but before record() taps the record button.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return page;
    }

    /** Once the first card's word has played, taps record, waits a moment, then taps the wave to stop. */
    private SpokenView record(Activity page) throws Exception {
        // Lets the page's pending work run, such as the first card's word playing, before
        // recording starts.
        ProgramPages.settle();
        // Recording needs the app's own speech engine to be ready; tapping earlier could start no
        // take.
        ProgramPages.waitFor(com.renrazo.base.speech.SpeechEngine::isReady);
        page.findViewById(R.id.record_btn).performClick();
        ProgramPages.settle();
        // The wave shows only while recording, so this confirms the tap started a take; the latest
        // toast is in the message in case a refusal explains why not.
        assertTrue("recording: the wave shows (toast " + ProgramPages.latestToast() + ")", page.findViewById(R.id.wave).isShown());
        // Tapping the wave ends the take, and settle() then lets the result and the label change
        // arrive.
        page.findViewById(R.id.wave).performClick();
        ProgramPages.settle();
        return page.findViewById(R.id.spoken_view);
    }

    private static RespOfVocabularySimple word(String id, String target, String phonetics) {
        // Builds a dictionary answer that holds only an id, the word and its phonetics.
        RespOfVocabularySimple response = new RespOfVocabularySimple();
        response.data = new Vocabulary().setVocabularyId(id).setTarget(target).setPhonetics(phonetics);
        return response;
    }
}
