/*
 * Covers MainActivity's feed tab against a local backend server; each test sets the answer for
 * TAB_PATH before opening the tab. Cards are built from ActivityModule objects of module type 3
 * that carry a clock-in challenge name, and the tests wait for a card's text to appear on the
 * page. The join test signs in, serves a not-joined card, and replaces the tab answer before
 * tapping the card's button, so the pull that follows the join returns the joined card. It signs
 * out in finally, so a failed assertion does not leave the user signed in.
 */
package com.renrazo.dravovik.activity;

import static com.renrazo.dravovik.account.ProgramPages.find;
import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.settle;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.ActivityClockInChallengeModule;
import com.renrazo.dravovik.model.nano.ActivityModule;
import com.renrazo.dravovik.model.nano.ButtonInfo;
import com.renrazo.dravovik.model.nano.RespOfActivityTab;
import com.renrazo.dravovik.model.nano.RespOfJoinSoloClockInActivity;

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
 * The feed tab: MainActivity opened on tab "feed" pulls the activity modules from the backend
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

        // Waiting for the second name means both cards have been bound, and the returned texts are
        // then checked for both names.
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
        // Keeps the last ActivityFragment among the main activity's fragments; the assertNotNull
        // below fails if the feed tab was never added.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ActivityFragment) {
                feed = (ActivityFragment) tab;
            }
        }
        assertNotNull("the feed tab is shown", feed);
        ExceptionView error = find(feed.requireView(), ExceptionView.class);
        // The error view is looked up once; waitFor then polls until it is shown with some text,
        // since the failed response may arrive after settle.
        waitFor(() -> error != null && error.isShown() && !texts(error).isEmpty()); // the failed response may come after settle()
        assertNotNull(error);
        assertTrue(error.isShown());
        assertTrue("an error message is shown", !texts(error).isEmpty());
    }

    /**
     * Joining a clock-in activity: a signed-in user taps the challenge card's button; the app joins
     * (joinSoloClockInActivity) and pulls the card again, which now shows the joined state.
     */
    @Test
    public void joiningTheClockInChallengeShowsTheJoinedCard() throws Exception {
        ProgramPages.signIn("1001", "Ann Reader", 2);
        try {
            backend.put(TAB_PATH, tab(clockIn(0, "Join the challenge")));
            backend.put("/ez/app/v1/activity/joinSoloClockInActivity", new RespOfJoinSoloClockInActivity());
            MainActivity main = openMain("feed");
            waitForText(main, "Join the challenge");

            // The new answer is put before the tap, so the pull that follows the join gets status
            // 1 and the joined button text.
            backend.put(TAB_PATH, tab(clockIn(1, "Day 1 of 21")));
            main.findViewById(R.id.a43).performClick();
            List<String> texts = waitForText(main, "Day 1 of 21");

            // A non-null received value shows that the join request reached the server.
            assertNotNull("the join reached the backend", backend.received("/ez/app/v1/activity/joinSoloClockInActivity"));
            assertTrue("the joined card: " + texts, texts.contains("Day 1 of 21"));
        } finally {
            ProgramPages.signOut();
        }
    }

    private static RespOfActivityTab tab(ActivityModule module) {
        RespOfActivityTab answer = new RespOfActivityTab();
        answer.activities = new ActivityModule[]{module};
        return answer;
    }

    private static ActivityModule clockIn(int status, String button) {
        ActivityModule module = challenge("21-day clock-in");
        // In this test, status 0 goes with the not-joined button text and status 1 with the joined
        // one; a medal and a button are also set on the challenge.
        module.clockInChallengeActivity.clockInChallenge = new ActivityClockInChallengeModule.ClockInChallenge()
                .setStatus(status).setTitle("21-day clock-in");
        module.clockInChallengeActivity.clockInChallenge.medal = new ActivityClockInChallengeModule.ClockInChallenge.Medal().setId(7);
        module.clockInChallengeActivity.clockInChallenge.button = new ButtonInfo().setText(button);
        return module;
    }

    private static ActivityModule challenge(String name) {
        // challenge gives every card module type 3 and takes the card's name from the module's
        // clockInChallengeActivity, which clockIn then fills in further.
        ActivityModule module = new ActivityModule().setModuleType(3);
        module.clockInChallengeActivity = new ActivityClockInChallengeModule().setName(name);
        return module;
    }
}
