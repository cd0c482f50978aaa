/*
 * Robolectric tests of the latest-courses detail page. Each test puts a RespOfLatestLesson or a
 * status-500 failure under PATH. It then opens the main screen on its course tab, opens the page
 * by its link from that activity, and waits for text before asserting. cell builds the lesson rows
 * the answer carries.
 */
package com.renrazo.dravovik.course.lastestdetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.Course;
import com.renrazo.dravovik.model.nano.LastestLessonResponse;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.RespOfLatestLesson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The latest-courses detail (//course/lastest_detail): opened by its link, it shows the
 * course from the backend stand-in in its header and the lessons in its tabs; a failed load
 * shows the tab's error with a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseLastestDetailFragmentTest {

    /**
     * Every request the page makes here gets the same answer, whether it is for the header's
     * course or for the lessons.
     */
    private static final String PATH = "/ez/studentapp/v15/latestLesson";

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
    public void lastestLinkShowsTheCourseAndItsLessons() throws Exception {
        RespOfLatestLesson answer = new RespOfLatestLesson();
        // The course and the lesson list travel in the same data object, so whichever part a
        // request reads, the served values match.
        answer.data = new LastestLessonResponse();
        answer.data.course = new Course().setCourseId("9").setTitle("Fresh this week").setSummary("New lessons every day");
        answer.data.lessonList = new Cell[]{cell("91", "Booking a table"), cell("92", "Asking for directions")};
        backend.put(PATH, answer);

        // The link is opened from a running main screen, as the app reaches this page from its
        // course tab.
        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//course/lastest_detail");
        // The wait on the last lesson covers the lesson load, and the wait on the course title
        // covers the header's. The snapshot returned by the second wait is the one asserted.
        ProgramPages.waitForText(page, "Asking for directions");
        // The header's course comes with its own request.
        List<String> texts = ProgramPages.waitForText(page, "Fresh this week");

        assertTrue("course name shown: " + texts, texts.contains("Fresh this week"));
        assertTrue("course description shown: " + texts, texts.contains("New lessons every day"));
        assertTrue("first lesson shown: " + texts, texts.contains("Booking a table"));
        assertTrue("second lesson shown: " + texts, texts.contains("Asking for directions"));
    }

    @Test
    public void failedLoadOffersARetry() throws Exception {
        // The lessons' path fails with status 500, so neither the header nor the tab gets a body.
        backend.putError(PATH, 500);

        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//course/lastest_detail");
        ProgramPages.waitForText(page, "Retry"); // the failed response may come after a settle()

        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());
        assertTrue("retry offered: " + texts, texts.contains("Retry"));
        // No lesson row is shown because no lesson list was ever delivered.
        assertFalse(texts.contains("Booking a table"));
    }

    /**
     * Builds a lesson cell with privilege status 1 and a schema of //lesson/detail with the given
     * id, e.g. cell("91", ...) gets lesson_id=91. Only the title is read by the assertions.
     */
    private static Cell cell(String lessonId, String title) {
        Cell cell = new Cell();
        cell.lessonCell = new LessonCell();
        cell.lessonCell.lessonMeta = new LessonMeta().setLessonId(lessonId).setTitle(title).setPrivilegeStatus(1)
                .setSchema("//lesson/detail?lesson_id=" + lessonId);
        return cell;
    }
}
