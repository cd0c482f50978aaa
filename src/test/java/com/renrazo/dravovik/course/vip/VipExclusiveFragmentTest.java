/*
 * Robolectric tests of the VIP exclusive page. Each test puts a RespOfVipExclusiveLesson or a
 * status-500 failure under PATH, opens the main screen on its course tab and opens the page by
 * link from it. The success test waits for a lesson and then for the course title before checking
 * the header's course, summary and expiry text and both lessons. The failure test checks that
 * Retry shows and none of the served text does.
 */
package com.renrazo.dravovik.course.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.Course;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.RespOfVipExclusiveLesson;
import com.renrazo.dravovik.model.nano.VipExclusiveLessonResponse;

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
 * The VIP exclusive page (//course/vip_exclusive): opened by its link, it shows the course and
 * the VIP expiry from the backend stand-in in its header and the lessons in its first tab; a failed
 * load shows the tab's error with a retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class VipExclusiveFragmentTest {

    /**
     * The page loads its course, expiry text and lessons from this path.
     */
    private static final String PATH = "/ez/studentapp/v15/vipExclusiveLesson";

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
    public void vipLinkShowsTheCourseAndItsLessons() throws Exception {
        RespOfVipExclusiveLesson answer = new RespOfVipExclusiveLesson();
        answer.data = new VipExclusiveLessonResponse();
        // The course and the lessons are assigned as fields, while the expiry text is set through
        // its setter on data.
        answer.data.course = new Course().setCourseId("5").setTitle("Members only").setSummary("Lessons for VIP members");
        answer.data.setVipExpireText("VIP until 2027-01-31");
        answer.data.lessonList = new Cell[]{cell("51", "Job interview basics"), cell("52", "Small talk at work")};
        backend.put(PATH, answer);

        // As on the latest-courses page, the link is opened from a main screen on its course tab.
        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//course/vip_exclusive");
        // The first wait covers the lessons and the second the header. The second snapshot holds
        // both and is the one asserted.
        ProgramPages.waitForText(page, "Small talk at work");
        List<String> texts = ProgramPages.waitForText(page, "Members only");

        assertTrue("course name shown: " + texts, texts.contains("Members only"));
        assertTrue("course description shown: " + texts, texts.contains("Lessons for VIP members"));
        assertTrue("VIP expiry shown: " + texts, texts.contains("VIP until 2027-01-31"));
        assertTrue("first lesson shown: " + texts, texts.contains("Job interview basics"));
        assertTrue("second lesson shown: " + texts, texts.contains("Small talk at work"));
    }

    @Test
    public void failedLoadOffersARetry() throws Exception {
        // Status 500 on the only path the page loads from, so nothing from a served answer can
        // appear.
        backend.putError(PATH, 500);

        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//course/vip_exclusive");
        ProgramPages.waitForText(page, "Retry"); // the failed response may come after a settle()

        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());
        assertTrue("retry offered: " + texts, texts.contains("Retry"));
        // Neither the header's course nor a lesson may show once the load has failed.
        assertFalse(texts.contains("Members only"));
        assertFalse(texts.contains("Job interview basics"));
    }

    /**
     * Same builder as the latest-courses test: privilege status 1, and a schema of //lesson/detail
     * carrying the given lesson id.
     */
    private static Cell cell(String lessonId, String title) {
        Cell cell = new Cell();
        cell.lessonCell = new LessonCell();
        cell.lessonCell.lessonMeta = new LessonMeta().setLessonId(lessonId).setTitle(title).setPrivilegeStatus(1)
                .setSchema("//lesson/detail?lesson_id=" + lessonId);
        return cell;
    }
}
