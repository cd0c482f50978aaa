/*
 * Drives the word book page end to end under Robolectric. Each test starts a local BackendServer
 * and stores a canned myWordList reply under LIST_PATH before anything opens, so the reply is
 * already there when the page asks for it. It then signs a user in, opens the main screen and
 * follows the //wordbook link, and waits for one expected text before asserting on the collected
 * view texts. Teardown signs out before stopping the server, so the next test starts with no user.
 */
package com.renrazo.dravovik.review.wordbook;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.RespOfMyWordList;
import com.renrazo.dravovik.model.nano.Vocabulary;
import com.renrazo.dravovik.model.nano.VocabularyExplanation;
import com.renrazo.dravovik.review.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The word book: //wordbook lists the user's saved words from myWordList with their count.
 * No words: the page's own empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class WordBookFragmentTest {

    /**
     * Both tests serve their reply under this path, which the page is expected to request.
     */
    private static final String LIST_PATH = "/ez/studentapp/v15/myWordList";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void twoWordsAreListed() throws Exception {
        RespOfMyWordList words = new RespOfMyWordList().setErrNo(0);
        // Two words, each with one explanation. The page shows category and simple meaning joined
        // by a space, so apple's row reads n. a round fruit, which the meaning assertion checks.
        words.vocabularyList = new Vocabulary[]{word("v1", "apple", "n.", "a round fruit"), word("v2", "banana", "n.", "a long fruit")};
        backend.put(LIST_PATH, words);
        ProgramPages.signIn("42", "Ann Reader", 2);

        MainActivity main = ProgramPages.openMain("study_plan");
        Activity page = ProgramPages.openLink(main, "//wordbook");
        // Waits for the second word, banana, so that the first one is very likely on screen as
        // well when the texts are read.
        List<String> texts = ProgramPages.waitForText(page, "banana");
        RecyclerView shown = page.findViewById(R.id.recycler_view);
        // The failure message compares the rows laid out with the adapter's item count and reports
        // the list's size and visibility. This separates a missing reply from rows that arrived
        // but were never laid out.
        assertTrue("words: " + texts + " rows " + shown.getChildCount() + " of " + shown.getAdapter().getItemCount()
                + ", list " + shown.getWidth() + "x" + shown.getHeight() + " shown " + shown.isShown(),
                texts.contains("apple") && texts.contains("banana"));
        assertTrue("meaning: " + texts, texts.contains("n. a round fruit"));
        // The count line follows the list length: two words give 2 words.
        assertTrue("count: " + texts, texts.contains("2 words"));
    }

    @Test
    public void anEmptyWordBookShowsTheEmptyText() throws Exception {
        // errNo 0 with no vocabularyList is a successful reply that holds no saved words.
        backend.put(LIST_PATH, new RespOfMyWordList().setErrNo(0));
        ProgramPages.signIn("42", "Ann Reader", 2);

        MainActivity main = ProgramPages.openMain("study_plan");
        Activity page = ProgramPages.openLink(main, "//wordbook");
        // The expected text is read from the page's own string resource, so the check holds
        // whatever that text says.
        String empty = page.getString(R.string.no_favor_word);
        List<String> texts = ProgramPages.waitForText(page, empty);

        assertTrue("empty text: " + texts, texts.contains(empty));
    }

    /**
     * Builds one saved word with a single explanation; its category and simple meaning are the
     * parts the row displays.
     */
    private static Vocabulary word(String id, String target, String category, String meaning) {
        Vocabulary vocabulary = new Vocabulary().setVocabularyId(id).setTarget(target);
        vocabulary.explanations = new VocabularyExplanation[]{new VocabularyExplanation().setCategory(category).setSimple(meaning)};
        return vocabulary;
    }
}
