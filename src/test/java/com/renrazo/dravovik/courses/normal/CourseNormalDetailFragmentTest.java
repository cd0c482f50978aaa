/*
 * Opens the course detail link from the main page's course tab against a local BackendServer that
 * serves, fails or refuses courseDetail, depending on the test. The outcome is read from the
 * page's texts and from loading_view, which is GONE after a good load and VISIBLE after a failed
 * or refused one. The failure test then registers a good answer on the same path and clicks the
 * retry inside that view, so the page must request again and replace the error with the lessons.
 * Lesson rows come from cell().
 */
package com.renrazo.dravovik.courses.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.Course;
import com.renrazo.dravovik.model.nano.CourseDetailResponse;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.RespOfCourseDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The course detail (//course/detail): opened from the course tab by its link, it shows the
 * course the backend stand-in serves and its lessons; a failed load shows the page's error view, and Retry
 * with a good answer hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseNormalDetailFragmentTest {

    private static final String PATH = "/ez/studentapp/v15/courseDetail";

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
    public void detailLinkShowsTheCourseAndItsLessons() throws Exception {
        RespOfCourseDetail answer = new RespOfCourseDetail();
        answer.data = new CourseDetailResponse();
        // The lesson count of 2 is what the test expects to see as "2 lessons".
        answer.data.course = new Course().setCourseId("7").setTitle("Business English").setSummary("Meetings and mail")
                .setLessonNum(2);
        answer.data.lessonList = new Cell[]{cell("71", "Opening a meeting"), cell("72", "Writing a follow-up")};
        backend.put(PATH, answer);

        // The main page opens on its course tab before the detail link is followed.
        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//course/detail?course_id=7");
        List<String> texts = ProgramPages.waitForText(page, "Writing a follow-up");

        assertTrue("course title shown: " + texts, texts.contains("Business English"));
        assertTrue("course summary shown: " + texts, texts.contains("Meetings and mail"));
        assertTrue("lesson count shown: " + texts, texts.contains("2 lessons"));
        assertTrue("first lesson shown: " + texts, texts.contains("Opening a meeting"));
        assertTrue("second lesson shown: " + texts, texts.contains("Writing a follow-up"));
        // A GONE loading view confirms that the load finished without error.
        assertEquals(View.GONE, page.findViewById(com.renrazo.base.R.id.loading_view).getVisibility());
    }

    @Test
    public void failedLoadShowsTheErrorView() throws Exception {
        backend.putError(PATH, 500);

        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//course/detail?course_id=7");
        ProgramPages.waitForText(page, "Retry"); // the failed response may come after a settle()

        // The error state is shown in loading_view from com.renrazo.base, which also holds the
        // retry clicked below.
        View error = page.findViewById(com.renrazo.base.R.id.loading_view);
        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue("retry offered: " + texts, texts.contains("Retry"));
        // A failed load must not list any lesson.
        assertFalse(texts.contains("Opening a meeting"));

        // Retry, the backend answering well: the lessons show and the error view is gone.
        RespOfCourseDetail answer = new RespOfCourseDetail();
        answer.data = new CourseDetailResponse();
        answer.data.course = new Course().setCourseId("7").setTitle("Business English").setLessonNum(2);
        answer.data.lessonList = new Cell[]{cell("71", "Opening a meeting"), cell("72", "Writing a follow-up")};
        // The good answer replaces the error on the same path, so the next request receives it.
        backend.put(PATH, answer);
        // Clicking R.id.b2u inside the loading view makes the page load again.
        error.findViewById(com.renrazo.dravovik.R.id.b2u).performClick();
        texts = ProgramPages.waitForText(page, "Opening a meeting");
        assertTrue("lesson row shown: " + texts, texts.contains("Opening a meeting"));
        // A successful retry must hide the loading view again.
        assertEquals("error view gone after a good retry", View.GONE, error.getVisibility());
    }

    @Test
    public void refusedLoadShowsTheServersMessage() throws Exception {
        // The request is answered, but errNo 2 marks it as refused, so the page must show errTips
        // in place of the course.
        RespOfCourseDetail answer = new RespOfCourseDetail().setErrNo(2).setErrTips("This course is no longer offered");
        backend.put(PATH, answer);

        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//course/detail?course_id=8");
        List<String> texts = ProgramPages.waitForText(page, "This course is no longer offered");

        assertTrue("server message shown: " + texts, texts.contains("This course is no longer offered"));
        // A refusal leaves the loading view visible, just as a failed load does.
        assertEquals(View.VISIBLE, page.findViewById(com.renrazo.base.R.id.loading_view).getVisibility());
    }

    /**
     * Wraps one lesson in a Cell with its id, title, privilege status 1 and a link built from the
     * id; for example, id 71 gives //lesson/detail?lesson_id=71.
     */
    private static Cell cell(String lessonId, String title) {
        Cell cell = new Cell();
        cell.lessonCell = new LessonCell();
        cell.lessonCell.lessonMeta = new LessonMeta().setLessonId(lessonId).setTitle(title).setPrivilegeStatus(1)
                .setSchema("//lesson/detail?lesson_id=" + lessonId);
        return cell;
    }
}
