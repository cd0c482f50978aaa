package com.renrazo.dravovik.review.favor;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.DravovikApplication;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.RespOfLessonFavor;
import com.renrazo.dravovik.model.nano.RespOfLessonFavorCommit;
import com.renrazo.dravovik.splash.ui.PrivacySettings;
import com.renrazo.modulemanager.modules.IStorageModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The desk's favourites: the //favor link opens the page, which lists the signed-in user's
 * favourite lessons from the backend; a long press removes one after the backend confirms. No
 * favourites: the page's own empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class FavorFragmentTest {

    private static final String FAVOR_PATH = "/ez/studentapp/v15/lessonFavor";
    private static final String COMMIT_PATH = "/ez/studentapp/v15/lessonFavorCommit";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        // Robolectric binds no service by itself: the audio service the page's host connects to is handed over.
        Application app = RuntimeEnvironment.getApplication();
        // The service is built and created in-process, and its onBind result is registered for the
        // AudioService component, so a later bindService from the page receives this binder.
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @After
    public void stopBackend() {
        // Signing out before stopping keeps the next test from starting with this test's user.
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void favouritesAreListedAndOneIsRemoved() throws Exception {
        // hasMore false marks this answer as the whole list, so exactly these two lessons are
        // expected on the page.
        RespOfLessonFavor answer = new RespOfLessonFavor().setErrNo(0).setHasMore(false);
        answer.lessonList = new Cell[]{lesson("l1", "Ordering coffee"), lesson("l2", "At the airport")};
        backend.put(FAVOR_PATH, answer);
        // The commit stub answers the removal with errNo 0, the backend's confirmation.
        backend.put(COMMIT_PATH, new RespOfLessonFavorCommit().setErrNo(0));
        // The page lists the signed-in user's favourites, so a user is signed in before the link
        // is opened.
        ProgramPages.signIn("42", "Ann Reader", 2);

        Activity page = openLink("//favor");
        // Waiting for the second title means both rows are bound before the texts are read.
        waitForText(page, "At the airport");
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue("first favourite shown: " + texts, texts.contains("Ordering coffee"));
        assertTrue("second favourite shown: " + texts, texts.contains("At the airport"));

        RecyclerView list = page.findViewById(com.renrazo.dravovik.R.id.recycler_view);
        // Adapter position 0 is the first favourite, "Ordering coffee"; the long press opens the
        // confirm dialog and its positive button sends the commit.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal finishes asynchronously, so the test polls until the first title leaves the
        // view tree instead of asserting right after the click.
        waitFor(() -> !texts(page.getWindow().getDecorView()).contains("Ordering coffee"));

        texts = texts(page.getWindow().getDecorView());
        assertFalse("removed favourite gone: " + texts, texts.contains("Ordering coffee"));
        assertTrue("other favourite stays: " + texts, texts.contains("At the airport"));
    }

    @Test
    public void noFavouritesShowsTheEmptyText() throws Exception {
        // An answer with errNo 0 and no lessonList set is the empty case.
        backend.put(FAVOR_PATH, new RespOfLessonFavor().setErrNo(0));
        ProgramPages.signIn("42", "Ann Reader", 2);
        // The expected text comes from the app's own string resource, so the check holds whatever
        // that text is.
        String empty = RuntimeEnvironment.getApplication().getString(com.renrazo.dravovik.R.string.no_favor_lesson);

        Activity page = openLink("//favor");
        waitForText(page, empty);

        assertTrue(texts(page.getWindow().getDecorView()).contains(empty));
    }

    @Test
    public void aCellWithoutAudioIsNotExpired() throws Exception {
        // The privacy agreement runs the boot tasks, which register (in the background) the lesson store the check asks.
        PrivacySettings.markPrivacyAccepted();
        ((DravovikApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        waitFor(() -> com.bytedance.frameworks.a.a.c.a(IStorageModule.class) != null);

        // A fresh CellEntity has no audio set, and the callable must return false for it.
        assertFalse(new FavorCheckCallable(new CellEntity()).call());
    }

    /**
     * Builds a minimal favourite: only the lesson meta's id, title and level name are set, and the
     * titles are what the assertions look for.
     */
    private static Cell lesson(String id, String title) {
        Cell cell = new Cell();
        cell.lessonCell = new LessonCell();
        cell.lessonCell.lessonMeta = new LessonMeta().setLessonId(id).setTitle(title).setLevelName("Level 2");
        return cell;
    }
}
