package com.renrazo.dravovik.review.note.list;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.openedFrom;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.model.nano.RespOfMyNote;
import com.renrazo.dravovik.model.nano.RespOfMyNoteList;
import com.renrazo.dravovik.model.nano.RespOfMyNoteMDelete;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The desk's notes: the //note/list link opens the page, which lists the user's notes from
 * myNoteList with their count; a tap opens the note's page (//note/detail); a long press deletes one (myNoteMDelete) and the list reloads.
 * No notes: the page's own empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteListFragmentTest {

    private static final String LIST_PATH = "/ez/studentapp/v15/myNoteList";
    private static final String DELETE_PATH = "/ez/studentapp/v15/myNoteMDelete";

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
    public void notesAreListedAndOneIsDeleted() throws Exception {
        backend.put(LIST_PATH, notes(note("n1", "Ordering coffee", "Say 'a flat white, please'"),
                note("n2", "At the airport", "Boarding pass = the card you board with")));
        backend.put(DELETE_PATH, new RespOfMyNoteMDelete().setErrNo(0));

        Activity page = openLink("//note/list");
        // Waiting for the second note's title means both rows are laid out before the texts are
        // read.
        waitForText(page, "At the airport");
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue("first note shown: " + texts, texts.contains("Ordering coffee") && texts.contains("Say 'a flat white, please'"));
        // notes() set count to 2 here, which the page shows as "2 notes".
        assertTrue("count shown: " + texts, texts.contains("2 notes"));

        // The list's first row is its spacer header: the first note is at adapter position 1.
        RecyclerView list = page.findViewById(com.renrazo.dravovik.R.id.recycler_view);
        // With the header at position 0, position 2 is the second note, n2, so the opened detail
        // page must show n2's content.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        texts = texts(openedFrom(page, "//note/detail").getWindow().getDecorView());
        assertTrue("note opened: " + texts, texts.contains("Boarding pass = the card you board with"));

        // Position 1 is the first note, n1; the long press opens its delete dialog.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // From now on the backend has only the other note, as the reload after the delete finds.
        backend.put(LIST_PATH, notes(note("n2", "At the airport", "Boarding pass = the card you board with")));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming sends the delete; the reload that follows finds the single-note answer
        // stubbed just above.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(page.getWindow().getDecorView()).contains("Ordering coffee"));

        texts = texts(page.getWindow().getDecorView());
        assertFalse("deleted note gone: " + texts, texts.contains("Ordering coffee"));
        assertTrue("other note stays: " + texts, texts.contains("At the airport"));
        // The count text now comes from the reloaded answer, whose count is 1.
        assertTrue("count lowered: " + texts, texts.contains("1 notes"));
    }

    @Test
    public void noNotesShowsTheEmptyText() throws Exception {
        // errNo 0 with no noteList and no count set is the empty case.
        backend.put(LIST_PATH, new RespOfMyNoteList().setErrNo(0));
        String empty = RuntimeEnvironment.getApplication().getString(com.renrazo.dravovik.R.string.no_favor_note);

        Activity page = openLink("//note/list");
        waitForText(page, empty);

        assertTrue(texts(page.getWindow().getDecorView()).contains(empty));
    }

    /**
     * count always equals the number of notes passed, so the page's count text matches its rows;
     * two notes give count 2.
     */
    private static RespOfMyNoteList notes(RespOfMyNote... notes) {
        RespOfMyNoteList answer = new RespOfMyNoteList().setErrNo(0);
        answer.noteList = notes;
        answer.count = notes.length;
        return answer;
    }

    private static RespOfMyNote note(String id, String lessonTitle, String content) {
        RespOfMyNote note = new RespOfMyNote();
        note.noteId = id;
        note.lessonTitle = lessonTitle;
        note.content = content;
        // A fixed modify time keeps each built note the same on every run.
        note.modifyTime = 1700000000L;
        return note;
    }
}
