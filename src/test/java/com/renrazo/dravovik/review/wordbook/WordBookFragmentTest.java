package com.renrazo.dravovik.review.wordbook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.RespOfMyWordDelete;
import com.renrazo.dravovik.model.nano.RespOfMyWordList;
import com.renrazo.dravovik.model.nano.Vocabulary;
import com.renrazo.dravovik.model.nano.VocabularyExplanation;
import com.renrazo.dravovik.review.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The word book (J16): //wordbook lists the user's saved words from myWordList with their count;
 * a long press deletes one once myWordDelete confirms. No words: the page's own empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class WordBookFragmentTest {

    private static final String LIST_PATH = "/ez/studentapp/v15/myWordList";
    private static final String DELETE_PATH = "/ez/studentapp/v15/myWordDelete";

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
    public void twoWordsAreListedAndOneIsDeleted() throws Exception {
        RespOfMyWordList words = new RespOfMyWordList().setErrNo(0);
        words.vocabularyList = new Vocabulary[]{word("v1", "apple", "n.", "a round fruit"), word("v2", "banana", "n.", "a long fruit")};
        backend.put(LIST_PATH, words);
        backend.put(DELETE_PATH, new RespOfMyWordDelete().setErrNo(0));
        ProgramPages.signIn("42", "Ann Reader", 2);

        MainActivity main = ProgramPages.openMain("study_plan");
        Activity page = ProgramPages.openLink(main, "//wordbook");
        List<String> texts = ProgramPages.waitForText(page, "banana");
        RecyclerView shown = page.findViewById(R.id.recycler_view);
        assertTrue("words: " + texts + " rows " + shown.getChildCount() + " of " + shown.getAdapter().getItemCount()
                + ", list " + shown.getWidth() + "x" + shown.getHeight() + " shown " + shown.isShown(),
                texts.contains("apple") && texts.contains("banana"));
        assertTrue("meaning: " + texts, texts.contains("n. a round fruit"));
        assertTrue("count: " + texts, texts.contains("2 words"));

        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        texts = ProgramPages.waitForText(page, "1 words");

        assertFalse("deleted word gone: " + texts, texts.contains("apple"));
        assertTrue("other word stays: " + texts, texts.contains("banana") && texts.contains("1 words"));
    }

    @Test
    public void anEmptyWordBookShowsTheEmptyText() throws Exception {
        backend.put(LIST_PATH, new RespOfMyWordList().setErrNo(0));
        ProgramPages.signIn("42", "Ann Reader", 2);

        MainActivity main = ProgramPages.openMain("study_plan");
        Activity page = ProgramPages.openLink(main, "//wordbook");
        String empty = page.getString(R.string.no_favor_word);
        List<String> texts = ProgramPages.waitForText(page, empty);

        assertTrue("empty text: " + texts, texts.contains(empty));
    }

    private static Vocabulary word(String id, String target, String category, String meaning) {
        Vocabulary vocabulary = new Vocabulary().setVocabularyId(id).setTarget(target);
        vocabulary.explanations = new VocabularyExplanation[]{new VocabularyExplanation().setCategory(category).setSimple(meaning)};
        return vocabulary;
    }
}
