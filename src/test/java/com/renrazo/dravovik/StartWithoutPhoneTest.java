package com.renrazo.dravovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.renrazo.base.db.DatabaseManager;
import com.renrazo.doraemon.common.ActivityStack;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.account.carsi.AreaCodeManager;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.splash.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import standin.account.Passport;
import standin.backend.BackendServer;

/**
 * The start of a user signed in without a bound phone: the splash hands over to the
 * verification, the phone binding (//my/bind_phone), and closes; once the phone is bound the
 * binding page closes too, and the main screen is the one left. The user's two downloaded lessons
 * need no repair; a download record left asks for one once.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWithoutPhoneTest {

    private BackendServer backend;

    @Before
    public void signIn() throws IOException {
        backend = BackendServer.start();
        ProgramPages.signIn("1001", "Ann Reader", 2);
        // The screens earlier tests left in the process-wide stack are gone, as at a real start.
        for (Activity left : ActivityStack.getActivityStack()) {
            ActivityStack.INSTANCE.onActivityDestroyed(left);
        }
    }

    @After
    public void signOut() {
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void theSplashOpensThePhoneBinding() throws Exception {
        // The user has downloaded two lessons' audio.
        DatabaseManager.downloadAudioDao().insert("1001", new DatabaseManager.DownloadedAudio("31", "v1", "offline_audio/1001/31/v1", 18, -3, ""));
        DatabaseManager.downloadAudioDao().insert("1001", new DatabaseManager.DownloadedAudio("32", "v2", "offline_audio/1001/32/v2", 18, -3, ""));
        ActivityController<SplashActivity> splash = ProgramPages.opened(Robolectric.buildActivity(SplashActivity.class).setup());
        splash.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        // An install that has not agreed yet (as when this test runs first) agrees, as a user does.
        DialogFragment privacy = (DialogFragment) splash.get().getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
        if (privacy != null) {
            privacy.requireView().findViewById(R.id.bkn).performClick();
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        }

        Intent next = StartProgramTest.leaveSplash(splash.get());

        assertNotNull("the splash opens a screen", next);
        assertEquals("//my/bind_phone", "//" + next.getStringExtra("uri_host") + next.getStringExtra("uri_path"));
        assertTrue("the splash closes", splash.get().isFinishing());

        // The user binds a number (the sign-in stand-in knows it and its code).
        Passport.putAccount(AreaCodeManager.INSTANCE.getCurrentAreaCode() + "13900000002", "5678", 1001L);
        Activity page = ProgramPages.opened(Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup()).get();
        ProgramPages.settle();
        ((EditText) page.findViewById(R.id.zt)).setText("13900000002");
        page.findViewById(R.id.bow).performClick();
        ProgramPages.settle();
        ((EditText) page.findViewById(R.id.zs)).setText("5678");
        page.findViewById(R.id.jp).performClick();
        ProgramPages.waitFor(page::isFinishing);
        assertTrue("the binding page closes once bound", page.isFinishing());

        // What is left is the main screen, started beneath the binding page.
        Intent main = ProgramPages.nextStarted(splash.get());
        while (main != null && !MainActivity.class.getName().equals(main.getComponent().getClassName())) {
            main = ProgramPages.nextStarted(splash.get());
        }
        assertNotNull("the main screen is left once the phone is bound", main);
        ProgramPages.bindAudioService();
        MainActivity shown = ProgramPages.opened(Robolectric.buildActivity(MainActivity.class, main).setup()).get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the main screen shows its first tab", shown.getSupportFragmentManager().findFragmentById(R.id.a3n).isVisible());
        // The downloads are in order: the database check goes on to the downloads' storage
        // permission, no repair prompt is shown, and the downloaded audio stays.
        ProgramPages.waitFor(() -> shadowOf(shown).getLastRequestedPermission() != null);
        assertEquals("no repair prompt", 0, repairPrompts());
        assertNotNull("the check asks for the storage permission", shadowOf(shown).getLastRequestedPermission());
        assertNotNull(DatabaseManager.downloadAudioDao().getTotalSize("31", "1001"));
        assertNotNull(DatabaseManager.downloadAudioDao().getTotalSize("32", "1001"));

        // A download record left: the next start asks once, the one after does not.
        // (through DatabaseManager's helper: it keeps the database it opened first in this JVM)
        Field helper = DatabaseManager.class.getDeclaredField("helper$delegate");
        helper.setAccessible(true);
        ((SQLiteOpenHelper) ((Lazy<?>) helper.get(null)).getValue()).getWritableDatabase()
                .execSQL("INSERT INTO download_record VALUES (?, ?, 1, 0, 0, 18, 1, NULL)", new Object[] {"1001", "31"});
        ProgramPages.openMain(null);
        ProgramPages.waitFor(() -> repairPrompts() > 0);
        assertEquals("asked once", 1, repairPrompts());
        MainActivity later = ProgramPages.openMain(null);
        ProgramPages.waitFor(() -> shadowOf(later).getLastRequestedPermission() != null);
        assertEquals("not asked again", 1, repairPrompts());
    }

    private static int repairPrompts() {
        int prompts = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (ProgramPages.texts(dialog.getWindow().getDecorView()).contains(dialog.getContext().getString(R.string.a1d))) {
                prompts++;
            }
        }
        return prompts;
    }
}
