package com.renrazo.dravovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.splash.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The start of a user signed in without a bound phone (J1): the splash hands over to the
 * verification, the phone binding (//my/bind_phone), and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWithoutPhoneTest {

    private BackendServer backend;

    @Before
    public void signIn() throws IOException {
        backend = BackendServer.start();
        ProgramPages.signIn("1001", "Ann Reader", 2);
    }

    @After
    public void signOut() {
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void theSplashOpensThePhoneBinding() throws Exception {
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
    }
}
