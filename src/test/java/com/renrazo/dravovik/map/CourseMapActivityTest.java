/*
 * Opens CourseMapActivity against a local backend answering getAudioLessonMap, then checks the
 * adapter's rows and the views on screen. open() accepts privacy, hands Robolectric an
 * AudioService binder for the page to bind, and drives the activity through setup(). The
 * controller is kept so @After can pause, stop and destroy the activity before the backend stops.
 * Each test puts its map answer first. One test then swaps the answer and posts
 * RefreshStudyPlanEvent to make the page reload; another makes the path fail with 500.
 */
package com.renrazo.dravovik.map;

import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.media.MediaBrowserServiceCompat;

import com.renrazo.base.event.RefreshStudyPlanEvent;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.map.entities.CourseMapNodeEntity;
import com.renrazo.dravovik.model.nano.GetAudioLessonMapResponse;
import com.renrazo.dravovik.model.nano.LessonMapNode;
import com.renrazo.dravovik.model.nano.LessonMapNodeBrief;
import com.renrazo.dravovik.model.nano.LessonMapNodeDetail;
import com.renrazo.dravovik.model.nano.RespOfGetAudioLessonMap;
import com.renrazo.dravovik.splash.ui.PrivacySettings;

import com.ss.android.messagebus.BusProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The course map, started by its manifest entry (no link names it): the backend serves a
 * level with two units, the map lists the level's lead and both units, and the card shows the unit
 * in progress. A reload that brings a unit into progress shows it. A failed load shows the page's
 * error view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CourseMapActivityTest {

    private static final String MAP_PATH = "/ez/app/v16/getAudioLessonMap";

    private BackendServer backend;
    /**
     * Set only by open(), so it stays null when a test never opens the page and teardown skips it.
     */
    private ActivityController<CourseMapActivity> controller;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stop() {
        if (controller != null) {
            // The activity is torn down before the backend it talks to is stopped.
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private CourseMapActivity open() {
        // Done before the activity is built, so the flag is already set when it is created.
        PrivacySettings.markPrivacyAccepted();
        // Robolectric binds no service by itself: the audio service the page connects to is handed over.
        Application app = RuntimeEnvironment.getApplication();
        // A real AudioService is created and the binder it returns for the media browser interface
        // is registered as the answer to any bindService for its component.
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseMapActivity.class);
        // setup() takes the activity through create, start, resume and into view in one call.
        controller = Robolectric.buildActivity(CourseMapActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Builds one brief node of type 1 with the given status, plus the card details: unit("Unit 2",
     * "At the airport", 2) gives the title "At the airport", the subtitle "Unit 2 lessons" and the
     * button "Continue".
     */
    private static LessonMapNode unit(String name, String title, int status) {
        LessonMapNode node = new LessonMapNode();
        node.content = name;
        node.briefInfo = new LessonMapNodeBrief();
        node.briefInfo.status = status;
        node.briefInfo.type = 1;
        node.detailInfo = new LessonMapNodeDetail().setTitle(title).setSubTitle(name + " lessons")
                .setButtonText("Continue").setSchema("//lesson/detail?lesson_id=7");
        return node;
    }

    @Test
    public void mapShowsTheTwoServedUnitsAndTheCurrentOnesCard() throws Exception {
        RespOfGetAudioLessonMap response = new RespOfGetAudioLessonMap();
        // Level 3 is what the page shows as "Level 3".
        response.data = new GetAudioLessonMapResponse().setCurLevelId(3);
        // Unit 1 has status 3 and Unit 2 has status 2; the test expects the status 2 unit on the
        // card.
        response.data.nodes = new LessonMapNode[]{
                unit("Unit 1", "Greetings", 3),
                unit("Unit 2", "At the airport", 2)};
        backend.put(MAP_PATH, response);

        CourseMapActivity page = open();
        // Two served nodes make four rows: the row above the level, both units and the lead.
        waitFor(() -> page.getAdapter() != null && page.getAdapter().getData().size() == 4);

        // The row above the level, then the level's nodes from the last down to its lead.
        List<CourseMapNodeEntity> rows = page.getAdapter().getData();
        // Index 1 holds the last node, Unit 2, and index 2 holds Unit 1, so the order is reversed
        // from the answer.
        assertEquals(4, rows.size());
        assertEquals("Unit 2", rows.get(1).getNode().content);
        assertEquals("Unit 1", rows.get(2).getNode().content);
        assertEquals(CourseMapNodeEntity.NODE_TYPE_LEAD, rows.get(3).getNodeType());

        // The card can fill after the list, so its title is waited for separately.
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("At the airport"));
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Unit 1"));
        assertTrue(shown.toString(), shown.contains("Unit 2"));
        assertTrue(shown.toString(), shown.contains("Greetings"));
        assertTrue(shown.toString(), shown.contains("Level 3"));
        // The card is the unit in progress.
        assertEquals("At the airport", ((android.widget.TextView) page.findViewById(R.id.bum)).getText().toString());
        assertEquals("Unit 2 lessons", ((android.widget.TextView) page.findViewById(R.id.bul)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.s3).getVisibility());
    }

    @Test
    public void refreshThatBringsTheFirstUnitInProgressShowsIt() throws Exception {
        RespOfGetAudioLessonMap before = new RespOfGetAudioLessonMap();
        before.data = new GetAudioLessonMapResponse().setCurLevelId(3);
        before.data.nodes = new LessonMapNode[]{
                unit("Unit 1", "Greetings", 3),
                unit("Unit 2", "At the airport", 1)};
        backend.put(MAP_PATH, before);

        CourseMapActivity page = open();
        waitFor(() -> page.getAdapter() != null && page.getAdapter().getData().size() == 4);

        // The level is reloaded after a lesson, now with Unit 2 in progress.
        RespOfGetAudioLessonMap after = new RespOfGetAudioLessonMap();
        after.data = new GetAudioLessonMapResponse().setCurLevelId(3);
        after.data.nodes = new LessonMapNode[]{
                unit("Unit 1", "Greetings", 3),
                unit("Unit 2", "At the airport", 2)};
        // The new answer is put before the event is posted, so the reload fetches it rather than
        // the old one.
        backend.put(MAP_PATH, after);
        BusProvider.post(new RefreshStudyPlanEvent());

        // The row count stays four, so the wait keys on Unit 2's status changing from 1 to 2.
        waitFor(() -> page.getAdapter().getData().size() == 4
                && page.getAdapter().getData().get(1).getNode().briefInfo.status == 2);
        assertEquals("Unit 2", page.getAdapter().getData().get(1).getNode().content);
        assertEquals(2, page.getAdapter().getData().get(1).getNode().briefInfo.status);
    }

    @Test
    public void failedLoadShowsTheErrorView() throws Exception {
        // Every request to the map path answers with HTTP 500.
        backend.putError(MAP_PATH, 500);

        CourseMapActivity page = open();
        // The error view is looked up once and then polled until its text shows the load-failure
        // message.
        ExceptionView error = page.findViewById(R.id.aqc);
        String message = page.getString(R.string.a79);
        waitFor(() -> texts(error).contains(message));

        assertTrue(texts(error).toString(), texts(error).contains(message));
        // A failed load leaves the adapter empty.
        assertEquals(0, page.getAdapter().getData().size());
        assertEquals(View.GONE, page.findViewById(R.id.s3).getVisibility());
    }
}
