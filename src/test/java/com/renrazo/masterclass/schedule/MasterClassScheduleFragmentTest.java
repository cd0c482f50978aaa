package com.renrazo.masterclass.schedule;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.MasterClassLessonMeta;
import com.renrazo.dravovik.model.nano.MasterClassUnit;
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetSchedule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Master class (J32): //master_class/schedule?course_id=c1 opens the schedule page; the backend
 * stand-in serves two units with a lesson each, whose plans the page lists. A schedule the server
 * refuses shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterClassScheduleFragmentTest {

    private static final String SCHEDULE_PATH = "/ez/app/v16/masterClass/getSchedule";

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
    public void scheduleListsTheServedUnits() throws Exception {
        RespOfMasterClassGetSchedule resp = new RespOfMasterClassGetSchedule();
        resp.units = new MasterClassUnit[]{unit("Unit 1: Greetings", "Say hello at work"),
                unit("Unit 2: Meetings", "Lead a short meeting")};
        backend.put(SCHEDULE_PATH, resp);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//master_class/schedule?course_id=c1");
        List<String> texts = ProgramPages.waitForText(page, "Unit 2: Meetings");

        assertTrue("the first unit: " + texts, texts.contains("Unit 1: Greetings"));
        assertTrue("its plan: " + texts, texts.contains("Say hello at work"));
        assertTrue("the second unit: " + texts, texts.contains("Unit 2: Meetings"));
        assertTrue("its plan: " + texts, texts.contains("Lead a short meeting"));
    }

    @Test
    public void refusedScheduleShowsTheServersMessage() throws Exception {
        RespOfMasterClassGetSchedule refused = new RespOfMasterClassGetSchedule();
        refused.setErrNo(1001);
        refused.setErrTips("You have not joined this master class");
        backend.put(SCHEDULE_PATH, refused);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//master_class/schedule?course_id=c1");
        List<String> texts = ProgramPages.waitForText(page, "You have not joined this master class");

        assertTrue("the server's message: " + texts, texts.contains("You have not joined this master class"));
        assertTrue("no unit is listed: " + texts, !texts.contains("Unit 1: Greetings"));
    }

    private static MasterClassUnit unit(String title, String desc) {
        MasterClassUnit unit = new MasterClassUnit();
        unit.setTitle(title);
        unit.setDesc(desc);
        MasterClassLessonMeta lesson = new MasterClassLessonMeta();
        lesson.setTitle(title + " lesson");
        unit.lessons = new MasterClassLessonMeta[]{lesson};
        return unit;
    }
}
