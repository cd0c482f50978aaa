package com.renrazo.dravovik.guide;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renrazo.base.arch.CommonActivity;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The level-test guide the welcome page opens by //guide/level_test: its two buttons come up
 * after the animations' delayed start; "take the test" leads to the level test entry, "skip" to the
 * main screen, and either leaves the guide. The camp guide (//guide/camp) leads on to the level
 * test entry once its three seconds are over.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTestGuideTest {

    private static TextView shownButton(Activity page, int id) throws InterruptedException {
        settle();
        // What the page's start opened before (the link's own start) is not the button's doing.
        while (shadowOf(page).getNextStartedActivity() != null) {
        }
        TextView button = page.findViewById(id);
        assertNotNull(button);
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    /** The links of the screens the page started (a guide left at the task root also opens //main). */
    private static List<String> startedHosts(Activity page) {
        List<String> hosts = new ArrayList<>();
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            hosts.add(next.getStringExtra("uri_host"));
        }
        return hosts;
    }

    @Test
    public void takeTheTestOpensTheLevelTestEntry() throws Exception {
        Activity page = openLink("//guide/level_test");
        assertTrue(page instanceof CommonActivity);
        TextView testNow = shownButton(page, R.id.btn_test_now);
        assertEquals("Take the level test", testNow.getText().toString());

        testNow.performClick();
        assertTrue(startedHosts(page).contains("level_entry"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreen() throws Exception {
        Activity page = openLink("//guide/level_test");
        TextView skip = shownButton(page, R.id.btn_test_no);
        assertEquals("Skip for now", skip.getText().toString());

        skip.performClick();
        // The guide's own start of the main screen (the task root's //main carries its link).
        boolean mainOpened = false;
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            mainOpened |= MainActivity.class.getName().equals(next.getComponent().getClassName())
                    && next.getStringExtra("uri_host") == null;
        }
        assertTrue(mainOpened);
        assertTrue(page.isFinishing());
    }

    @Test
    public void campGuideLeadsToTheLevelTestAfterItsAnimation() throws Exception {
        Activity page = openLink("//guide/camp");
        while (shadowOf(page).getNextStartedActivity() != null) {
        }
        assertTrue(!page.isFinishing());

        for (int i = 0; i < 4 && !page.isFinishing(); i++) {
            settle();
        }
        assertTrue(startedHosts(page).contains("level_entry"));
        assertTrue(page.isFinishing());
    }
}
