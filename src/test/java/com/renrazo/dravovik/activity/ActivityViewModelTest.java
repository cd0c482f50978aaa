/*
 * Checks, under Robolectric with a BackendServer started before and stopped after each test, that
 * the view model turns a served tab answer into list items, and that joining a clock-in activity
 * publishes the joined id and refreshes the list. Each test registers canned answers by request
 * path, calls the view model, then blocks in await until the LiveData it reads holds a value.
 */
package com.renrazo.dravovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.renrazo.dravovik.model.nano.ActivityModule;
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
 * The feed tab's data: ActivityViewModel pulls the activity modules from the backend
 * stand-in, and joining a clock-in activity publishes the medal and pulls the clock-in module
 * again. The Application is the plain one until DravovikApplication can start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityViewModelTest {

    private static final String TAB_PATH = "/ez/app/v1/tab/activityTab";
    private static final String JOIN_PATH = "/ez/app/v1/activity/joinSoloClockInActivity";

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
    public void feedShowsTheServersModules() {
        RespOfActivityTab answer = new RespOfActivityTab();
        answer.activities = new ActivityModule[]{
                new ActivityModule().setModuleType(3), new ActivityModule().setModuleType(5)};
        // The answer is registered before the view model exists, because the request can go out as
        // soon as pullActivityTabs runs.
        backend.put(TAB_PATH, answer);

        ActivityViewModel viewModel = new ActivityViewModel();
        viewModel.pullActivityTabs(false, null);
        // The result arrives asynchronously, so it is read through await rather than with a bare
        // getValue.
        List<ActivityItem> items = await(viewModel.getActivityListLiveData());

        assertNotNull("no modules arrived", items);
        // The two modules in order, then the placeholder row.
        assertEquals(3, items.size());
        assertEquals(3, items.get(0).getType());
        assertEquals(5, items.get(1).getType());
        assertEquals(20, items.get(2).getType());
    }

    @Test
    public void joiningClockInPublishesTheMedalAndPullsTheChallengeAgain() {
        backend.put(JOIN_PATH, new RespOfJoinSoloClockInActivity());
        RespOfActivityTab challenge = new RespOfActivityTab();
        challenge.activities = new ActivityModule[]{new ActivityModule().setModuleType(3)};
        backend.put(TAB_PATH, challenge);

        ActivityViewModel viewModel = new ActivityViewModel();
        viewModel.joinClock(7);

        // The join answer is sent with no fields set, so the 7 asserted here can only be the id
        // passed to joinClock.
        assertEquals(Integer.valueOf(7), await(viewModel.getMedalIdLiveData()));
        // This is a different LiveData from the one feedShowsTheServersModules reads, and it is
        // awaited only after the medal has arrived.
        List<ActivityItem> items = await(viewModel.getActivityTabListLiveData());
        assertNotNull("the challenge was not pulled again", items);
        assertEquals(3, items.get(0).getType());
    }

    /**
     * Polls for up to 10 s and returns null if no value arrives by then, which the callers'
     * assertions report as a failure.
     */
    private static <T> T await(LiveData<T> data) {
        long deadline = System.currentTimeMillis() + 10_000;
        // A LiveData still holding null counts as not set yet. Each round runs the main-looper
        // tasks due within the next 10 ms, then sleeps so background threads can post their
        // results.
        while (data.getValue() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the current value, possibly null,
                // is still returned.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // A final idle delivers any value posted during the last round, because a posted value is
        // only set once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        return data.getValue();
    }
}
