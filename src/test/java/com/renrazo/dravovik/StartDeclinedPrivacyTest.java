package com.renrazo.dravovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.renrazo.doraemon.common.ActivityStack;
import com.renrazo.doraemon.utility.SPUtils;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.splash.ui.SplashActivity;
import com.renrazo.xspace.utils.FunctionMode;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The start with the privacy agreement declined. Not in StartProgramTest: its native graphics
 * give that one a sandbox of its own, so the start there leaves no state behind for this one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDeclinedPrivacyTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    /**
     * Each test is a first launch in a new process: the stores that SPUtils and MMKV keep open
     * from an earlier test of this JVM (with that test's preferences in them) are dropped, and so
     * are the activities an earlier test left in the app's activity stack.
     */
    @Before
    public void forgetOpenStores() throws ReflectiveOperationException {
        for (Field cache : new Field[] {SPUtils.class.getDeclaredField("SP_UTILS_MAP"), MMKV.class.getDeclaredField("INSTANCES")}) {
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        }
        Field stack = ActivityStack.class.getDeclaredField("stack");
        stack.setAccessible(true);
        ((List<?>) stack.get(ActivityStack.INSTANCE)).clear();
    }

    /** The basic mode chosen here is dropped with the stores, so later tests start as a new install. */
    @After
    public void stopBackend() throws ReflectiveOperationException {
        backend.stop();
        forgetOpenStores();
    }

    @Test
    public void declinedPrivacyGoesOnInBasicMode() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        DialogFragment privacy = (DialogFragment) splash.get().getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
        privacy.requireView().findViewById(R.id.bm5).performClick();
        ShadowLooper.idleMainLooper();

        // Declining asks once more; its basic-mode choice goes on without the agreement.
        DialogFragment keep = (DialogFragment) splash.get().getSupportFragmentManager().findFragmentByTag("PrivacyKeepDialog");
        assertNotNull("declining shows the keep dialog", keep);
        keep.requireView().findViewById(R.id.bko).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        assertTrue(FunctionMode.isBasicMode());
        Intent next = StartProgramTest.leaveSplash(splash.get());
        assertNotNull("basic mode goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

}
