package com.renrazo.dravovik.review.favor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.base.SchemaHandler;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.RespOfLessonFavor;
import com.renrazo.dravovik.model.nano.RespOfLessonFavorCommit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The desk's favourites (J16): the //favor link opens the page, which lists the signed-in user's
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
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @After
    public void stopBackend() {
        LoginManager.getInstance().clearLoginInfo();
        backend.stop();
    }

    @Test
    public void favouritesAreListedAndOneIsRemoved() throws Exception {
        RespOfLessonFavor answer = new RespOfLessonFavor().setErrNo(0).setHasMore(false);
        answer.lessonList = new Cell[]{lesson("l1", "Ordering coffee"), lesson("l2", "At the airport")};
        backend.put(FAVOR_PATH, answer);
        backend.put(COMMIT_PATH, new RespOfLessonFavorCommit().setErrNo(0));
        LoginManager.getInstance().onLoginSuccess("mobile", "42", "token");

        Activity page = openFavor("At the airport");
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue("first favourite shown: " + texts, texts.contains("Ordering coffee"));
        assertTrue("second favourite shown: " + texts, texts.contains("At the airport"));

        RecyclerView list = page.findViewById(com.renrazo.dravovik.R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(page, null, "Ordering coffee");

        texts = texts(page.getWindow().getDecorView());
        assertFalse("removed favourite gone: " + texts, texts.contains("Ordering coffee"));
        assertTrue("other favourite stays: " + texts, texts.contains("At the airport"));
    }

    @Test
    public void noFavouritesShowsTheEmptyText() throws Exception {
        backend.put(FAVOR_PATH, new RespOfLessonFavor().setErrNo(0));
        LoginManager.getInstance().onLoginSuccess("mobile", "42", "token");
        String empty = RuntimeEnvironment.getApplication().getString(com.renrazo.dravovik.R.string.no_favor_lesson);

        Activity page = openFavor(empty);

        assertTrue(texts(page.getWindow().getDecorView()).contains(empty));
    }

    private static Cell lesson(String id, String title) {
        Cell cell = new Cell();
        cell.lessonCell = new LessonCell();
        cell.lessonCell.lessonMeta = new LessonMeta().setLessonId(id).setTitle(title).setLevelName("Level 2");
        return cell;
    }

    /** Opens //favor as the app's links do and runs the page until {@code awaited} shows (or 5 s pass). */
    private static Activity openFavor(String awaited) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SchemaHandler.openSchema(app, "//favor");
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens a screen", opened);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(host, opened).setup().get();
        waitFor(page, awaited, null);
        return page;
    }

    /** Runs the main looper until {@code shown} is on screen or {@code gone} is not (or 5 s pass). */
    private static void waitFor(Activity page, String shown, String gone) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            List<String> texts = texts(page.getWindow().getDecorView());
            if (shown != null && texts.contains(shown) || gone != null && !texts.contains(gone)) {
                return;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
