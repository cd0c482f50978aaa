package com.renrazo.dravovik.activity;

import static com.renrazo.dravovik.account.ProgramPages.find;
import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.settle;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.ActivityClockInChallengeModule;
import com.renrazo.dravovik.model.nano.ActivityModule;
import com.renrazo.dravovik.model.nano.RespOfActivityTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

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

        List<String> texts = waitForText(openMain("feed"), "Night owls");

        assertTrue("first card shown: " + texts, texts.contains("Morning challenge"));
        assertTrue("second card shown: " + texts, texts.contains("Night owls"));
    }

    @Test
    public void failedPullShowsTheErrorView() throws Exception {
        backend.putError(TAB_PATH, 500);

        MainActivity main = openMain("feed");
        settle();

        ActivityFragment feed = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ActivityFragment) {
                feed = (ActivityFragment) tab;
            }
        }
        assertNotNull("the feed tab is shown", feed);
        ExceptionView error = find(feed.requireView(), ExceptionView.class);
        assertNotNull(error);
        assertTrue(error.isShown());
        assertTrue("an error message is shown", !texts(error).isEmpty());
    }

    private static ActivityModule challenge(String name) {
        ActivityModule module = new ActivityModule().setModuleType(3);
        module.clockInChallengeActivity = new ActivityClockInChallengeModule().setName(name);
        return module;
    }
}
