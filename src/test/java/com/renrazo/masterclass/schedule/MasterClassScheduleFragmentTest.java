/*
 * Drives the master-class schedule page end to end. Each test puts a canned
 * RespOfMasterClassGetSchedule, or an error, on the schedule path of a fresh BackendServer. It
 * then opens the page through its link from the main page and checks the texts on screen and the
 * next intent the page starts. The unit and lesson helpers build the served data, so every
 * expected text follows from the titles the test passes in.
 */
package com.renrazo.masterclass.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.MasterClassLessonMeta;
import com.renrazo.dravovik.model.nano.MasterClassUnit;
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetSchedule;
import com.renrazo.dravovik.R;
import com.renrazo.masterclass.item.MasterClassItemView;
import com.renrazo.masterclass.item.MasterClassLiveItemView;
import com.renrazo.masterclass.lessondetail.recorded.MasterClassRecordedLessonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Master class: //master_class/schedule?course_id=c1 opens the schedule page; the backend
 * stand-in serves two units of two lessons each, whose plans and lessons the page lists; a lesson
 * being studied opens its recorded lesson; a live lesson on air shows its live row, whose tap opens
 * its link. A schedule the server refuses shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterClassScheduleFragmentTest {

    /**
     * Path the page's schedule request is expected on; every test puts its canned response or
     * error here, so a request sent anywhere else would find nothing served.
     */
    private static final String SCHEDULE_PATH = "/ez/app/v16/masterClass/getSchedule";
    /**
     * What the url extra of the screen opened by a live-row tap must equal: the url parameter of
     * LIVE_LINK with its percent-escapes undone.
     */
    private static final String LIVE_URL = "http://127.0.0.1/live/small_talk";
    /**
     * Schema given to the live lesson; its url query value is the percent-encoded form of
     * LIVE_URL.
     */
    private static final String LIVE_LINK = "ollocal://webview?url=http%3A%2F%2F127.0.0.1%2Flive%2Fsmall_talk";

    /**
     * Started anew before each test and stopped after it, so a response put in one test never
     * answers a request in the next.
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
    public void scheduleListsTheServedUnitsAndOpensALesson() throws Exception {
        RespOfMasterClassGetSchedule resp = new RespOfMasterClassGetSchedule();
        // Two units built by unit(), each with two lessons, so four lesson titles such as "Unit 1:
        // Greetings lesson 1" are served.
        resp.units = new MasterClassUnit[]{unit("Unit 1: Greetings", "Say hello at work"),
                unit("Unit 2: Meetings", "Lead a short meeting")};
        backend.put(SCHEDULE_PATH, resp);

        // The page is reached by opening its link on the main page opened at "mine"; course_id=c1
        // matches the course id in each lesson's schema.
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//master_class/schedule?course_id=c1");
        // Waits for the second unit's title, the last one served, before reading; the returned
        // list is what the assertions below search.
        List<String> texts = ProgramPages.waitForText(page, "Unit 2: Meetings");

        assertTrue("the first unit: " + texts, texts.contains("Unit 1: Greetings"));
        assertTrue("its plan: " + texts, texts.contains("Say hello at work"));
        assertTrue("the second unit: " + texts, texts.contains("Unit 2: Meetings"));
        assertTrue("its plan: " + texts, texts.contains("Lead a short meeting"));
        // Only the first unit's lesson titles and the "Go on" button text are required here;
        // "Review" is not checked.
        assertTrue("the first unit's lessons: " + texts, texts.contains("Unit 1: Greetings lesson 1")
                && texts.contains("Unit 1: Greetings lesson 2") && texts.contains("Go on"));

        // Clicks the first MasterClassItemView found under the decor view; the intent it starts
        // must name the recorded lesson activity.
        ProgramPages.find(page.getWindow().getDecorView(), MasterClassItemView.class).performClick();
        Intent opened = ProgramPages.nextStarted(page);
        assertNotNull("the lesson being studied opens a screen", opened);
        assertEquals("its recorded lesson", MasterClassRecordedLessonActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void liveLessonOnAirShowsItsRowAndOpensItsLink() throws Exception {
        MasterClassUnit unit = unit("Unit 3: Live talk", "Talk with a teacher");
        // The unit's first lesson is replaced by a live one with status 6, lesson type 2 and
        // LIVE_LINK as its schema, while the second lesson built by unit() stays.
        unit.lessons[0] = lesson("Small talk, live", 6, "Join now").setLessonType(2).setSchema(LIVE_LINK);
        RespOfMasterClassGetSchedule resp = new RespOfMasterClassGetSchedule();
        resp.units = new MasterClassUnit[]{unit};
        backend.put(SCHEDULE_PATH, resp);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//master_class/schedule?course_id=c1");
        // Waits for "Join now", which only the replaced live lesson carries.
        List<String> texts = ProgramPages.waitForText(page, "Join now");

        assertTrue("the live lesson and its join text: " + texts, texts.contains("Small talk, live") && texts.contains("Join now"));
        MasterClassLiveItemView row = ProgramPages.find(page.getWindow().getDecorView(), MasterClassLiveItemView.class);
        assertNotNull("a live row", row);
        // isShown is true only when the view and all its ancestors are visible, so a hidden row
        // also fails here.
        assertTrue("its live badge shows", row.findViewById(R.id.aiv).isShown());
        row.performClick();
        Intent opened = ProgramPages.nextStarted(page);
        assertNotNull("the live lesson opens a screen", opened);
        // The tap's intent must carry LIVE_URL as its url extra, so the schema's url parameter has
        // to reach the opened screen decoded.
        assertEquals("its link", LIVE_URL, opened.getStringExtra("url"));
    }

    @Test
    public void refusedScheduleShowsTheServersMessage() throws Exception {
        RespOfMasterClassGetSchedule refused = new RespOfMasterClassGetSchedule();
        // Only the error number and its tips are set; no units are served.
        refused.setErrNo(1001);
        refused.setErrTips("You have not joined this master class");
        backend.put(SCHEDULE_PATH, refused);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//master_class/schedule?course_id=c1");
        List<String> texts = ProgramPages.waitForText(page, "You have not joined this master class");

        assertTrue("the server's message: " + texts, texts.contains("You have not joined this master class"));
        // With no units in the response, no unit title may appear.
        assertTrue("no unit is listed: " + texts, !texts.contains("Unit 1: Greetings"));
    }

    @Test
    public void scheduleFailingAfterTheLearnerLeftIsDropped() throws Exception {
        // The schedule request fails with status 500, and only after a delay of 2000, so the
        // failure is answered after the page has been left.
        backend.putError(SCHEDULE_PATH, 500);
        backend.putDelay(SCHEDULE_PATH, 2000);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//master_class/schedule?course_id=c1");
        // Leaves right after opening, before the delayed failure can come back.
        ProgramPages.leave(page);
        // The failure comes once the page is gone; the app goes on.
        for (int i = 0; i < 4; i++) {
            // The test fails if any of these settles throws while the late failure is being
            // handled.
            ProgramPages.settle();
        }

        // isDestroyed confirms the leave took effect, so the failure reached a destroyed page.
        assertTrue("the page was left", page.isDestroyed());
    }

    /**
     * Builds a unit whose two lessons take their titles from the unit's title: lesson 1 with
     * status 2 and "Go on", lesson 2 with status 3 and "Review".
     */
    private static MasterClassUnit unit(String title, String desc) {
        MasterClassUnit unit = new MasterClassUnit();
        unit.setTitle(title);
        unit.setDesc(desc);
        unit.lessons = new MasterClassLessonMeta[]{lesson(title + " lesson 1", 2, "Go on"), lesson(title + " lesson 2", 3, "Review")};
        return unit;
    }

    /**
     * Each schema opens a recorded lesson in course c1, with a lesson id taken from the title's
     * hashCode, so two titles get different ids unless their hashes collide.
     */
    private static MasterClassLessonMeta lesson(String title, int status, String button) {
        return new MasterClassLessonMeta().setTitle(title).setLessonStatus(status).setButtonText(button)
                .setSchema("ollocal://master_class/recorded_lesson?course_id=c1&lesson_id=" + title.hashCode());
    }
}
