package com.renrazo.dravovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.splash.ui.PrivacySettings;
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
        PrivacySettings.markPrivacyAccepted();
        ActivityController<SplashActivity> splash = ProgramPages.opened(Robolectric.buildActivity(SplashActivity.class).setup());
        splash.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();

        Intent next = StartProgramTest.leaveSplash(splash.get());

        assertNotNull("the splash opens a screen", next);
        assertEquals("//my/bind_phone", "//" + next.getStringExtra("uri_host") + next.getStringExtra("uri_path"));
        assertTrue("the splash closes", splash.get().isFinishing());
    }
}
