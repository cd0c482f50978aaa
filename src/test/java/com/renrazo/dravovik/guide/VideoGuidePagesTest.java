/*
 * Checks the two video guide pages opened through their links against a local BackendServer that
 * each test starts before it runs and stops after. The level-test guide's button asks the
 * landing-config path for a schema and opens the page that schema names. On a 500 answer it shows
 * a toast, finishes and starts MainActivity instead. The camp guide fills its title, subtitle and
 * tip rows from the promote-tips path. On a 500 answer it keeps its three built-in rows and leaves
 * the title empty. Each test registers its answer with the backend before opening the page, so the
 * answer is in place whenever the page asks.
 */
package com.renrazo.dravovik.guide;

import static com.renrazo.dravovik.account.ProgramPages.latestToast;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.settle;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.LandingConfigResponse;
import com.renrazo.dravovik.model.nano.PromoteTip;
import com.renrazo.dravovik.model.nano.PromoteTipsResponse;
import com.renrazo.dravovik.model.nano.RespOfLandingConfig;
import com.renrazo.dravovik.model.nano.RespOfPromoteTips;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The video guides opened by their links: the level-test guide asks the backend for the
 * level test's link when "test my English" is tapped and opens it (a failed answer toasts and
 * opens the main page); the camp guide shows the camp's promotion tips the backend serves (a failed
 * load keeps the built-in tips).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoGuidePagesTest {

    /**
     * Request paths the pages call. put and putError key the served answer by these exact strings,
     * so they must match the paths the pages request.
     */
    private static final String LANDING_CONFIG_PATH = "/ez/studentapp/v15/landingConfig";
    private static final String PROMOTE_TIPS_PATH = "/ez/studentapp/v15/promoteTips";

    /**
     * A new server is started for each test by startBackend and stopped by stopBackend, so answers
     * put in one test are not served in the next.
     */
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
    public void testNowOpensTheServedLevelTestLink() throws Exception {
        RespOfLandingConfig config = new RespOfLandingConfig();
        // The served schema has level_entry as its host. The test later reads that host back from
        // the started intent's uri_host extra, which shows the page opened the served link.
        config.data = new LandingConfigResponse().setLevelTestingSchema("//level_entry?from=video_guide");
        backend.put(LANDING_CONFIG_PATH, config);

        Activity page = openLink("//video_guide/level_test");
        TextView testNow = page.findViewById(R.id.test_now);
        assertEquals("Test my English", testNow.getText().toString());
        testNow.performClick();

        // A one-element array lets the lambda keep the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals("level_entry", next[0].getStringExtra("uri_host"));
        // Unlike the failure path below, a successful answer leaves the guide open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void failedLevelTestLinkToastsAndOpensTheMainPage() throws Exception {
        // Every landing-config request gets a 500 answer, which drives the page's failure branch.
        backend.putError(LANDING_CONFIG_PATH, 500);

        Activity page = openLink("//video_guide/level_test");
        ((TextView) page.findViewById(R.id.test_now)).performClick();
        // Waits until the page finishes; the asserts below then read the toast and the started
        // intent.
        waitFor(page::isFinishing);

        assertTrue(page.isFinishing());
        assertEquals("Could not get the level test, please try again later", latestToast());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void campGuideShowsTheServedPromotionTips() throws Exception {
        // The remaining time of 3600 is served but not checked; only the title, subtitle and tip
        // rows are asserted.
        PromoteTipsResponse tips = new PromoteTipsResponse().setTitle("Join the 7-day camp").setSubtitle("Free for new learners").setRemainingTime(3600);
        tips.tips = new PromoteTip[]{new PromoteTip().setText("5 live classes"), new PromoteTip().setText("A study coach")};
        RespOfPromoteTips response = new RespOfPromoteTips();
        response.data = tips;
        backend.put(PROMOTE_TIPS_PATH, response);

        Activity page = openLink("//video_guide/camp");
        TextView title = page.findViewById(R.id.tips_title);
        // The tips arrive asynchronously, so the title is polled until the served text replaces
        // what the page shows first.
        waitFor(() -> "Join the 7-day camp".contentEquals(title.getText()));

        assertEquals("Join the 7-day camp", title.getText().toString());
        assertEquals("Free for new learners", ((TextView) page.findViewById(R.id.tips_subtitle)).getText().toString());
        List<String> shown = texts(page.findViewById(R.id.tips_content));
        // Exactly two children show that the served tips replaced the built-in rows rather than
        // being added to them. The failure test below sees three built-in rows.
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.tips_content)).getChildCount());
        assertTrue(shown.contains("5 live classes"));
        assertTrue(shown.contains("A study coach"));
    }

    @Test
    public void campGuideKeepsItsOwnTipsWhenTheLoadFails() throws Exception {
        backend.putError(PROMOTE_TIPS_PATH, 500);

        Activity page = openLink("//video_guide/camp");
        // settle lets the failed request run its course before the views are read.
        settle();

        ViewGroup content = page.findViewById(R.id.tips_content);
        // The three rows are the page's built-in tips, one of which holds the text checked next.
        // The title stays empty because no served title arrived.
        assertEquals(3, content.getChildCount());
        assertTrue(texts(content).contains("7天班主任伴学"));
        assertEquals("", ((TextView) page.findViewById(R.id.tips_title)).getText().toString());
    }
}
