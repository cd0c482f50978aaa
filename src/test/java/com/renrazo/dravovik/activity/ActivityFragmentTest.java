package com.renrazo.dravovik.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.ActivityClockInChallengeModule;
import com.renrazo.dravovik.model.nano.ActivityModule;
import com.renrazo.dravovik.model.nano.RespOfActivityTab;
import com.renrazo.dravovik.splash.ui.PrivacySettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The feed tab (J21): MainActivity opened on tab "feed" pulls the activity modules from the backend
 * stand-in and lists them as cards with their names. A failed pull shows the tab's error view.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the list lays out (and binds) both cards.
@Config(qualifiers = "h2000dp")
public class ActivityFragmentTest {

    private static final String TAB_PATH = "/ez/app/v1/tab/activityTab";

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
    public void feedTabShowsTheServedCards() throws Exception {
        RespOfActivityTab answer = new RespOfActivityTab();
        answer.activities = new ActivityModule[]{challenge("Morning challenge"), challenge("Night owls")};
        backend.put(TAB_PATH, answer);

        MainActivity main = openFeedTab("Night owls");
        List<String> texts = collectTexts(main.getWindow().getDecorView());

        assertTrue("first card shown: " + texts, texts.contains("Morning challenge"));
        assertTrue("second card shown: " + texts, texts.contains("Night owls"));
    }

    @Test
    public void failedPullShowsTheErrorView() throws Exception {
        backend.putError(TAB_PATH, 500);

        MainActivity main = openFeedTab(null);

        ActivityFragment feed = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ActivityFragment) {
                feed = (ActivityFragment) tab;
            }
        }
        assertNotNull("the feed tab is shown", feed);
        ExceptionView error = findExceptionView(feed.requireView());
        assertNotNull(error);
        assertTrue(error.isShown());
        assertTrue("an error message is shown", !collectTexts(error).isEmpty());
    }

    private static ActivityModule challenge(String name) {
        ActivityModule module = new ActivityModule().setModuleType(3);
        module.clockInChallengeActivity = new ActivityClockInChallengeModule().setName(name);
        return module;
    }

    private static MainActivity openFeedTab(String awaited) throws InterruptedException {
        PrivacySettings.markPrivacyAccepted();
        Application app = RuntimeEnvironment.getApplication();
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        Intent intent = new Intent(app, MainActivity.class).putExtra("tab_name", "feed");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && (awaited == null || !collectTexts(main.getWindow().getDecorView()).contains(awaited)); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            if (awaited == null && i > 20) {
                break;
            }
        }
        return main;
    }

    private static ExceptionView findExceptionView(View view) {
        if (view instanceof ExceptionView) {
            return (ExceptionView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ExceptionView found = findExceptionView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> collectTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
