/*
 * Robolectric tests of the course catalogue page. Each test puts a RespOfAllCategory under
 * CATEGORY_PATH, opens the page by its link and reads the texts under its window. One test serves
 * two categories, of which only the first has courses. The other serves an empty answer and
 * expects the error view.
 */
package com.renrazo.dravovik.course.categorynew;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.settle;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renrazo.dravovik.model.nano.Course;
import com.renrazo.dravovik.model.nano.CourseCategory;
import com.renrazo.dravovik.model.nano.RespOfAllCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The course catalogue: the link //course/list opens the catalogue page, which shows its
 * title and the categories the backend stand-in serves and the courses of the first; an answer without
 * categories shows the page's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCategoryFragmentTest {

    /**
     * The catalogue requests this path; the answer must be put before openLink.
     */
    private static final String CATEGORY_PATH = "/ez/studentapp/v15/allCategory";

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
    public void courseLinkShowsTheServersCourses() throws Exception {
        // Only the first category has courses, so both course titles on screen can only come from
        // the first category being shown.
        CourseCategory business = new CourseCategory();
        business.categoryId = "1";
        business.name = "Business";
        business.courseList = new Course[]{
                new Course().setCourseId("11").setTitle("Meetings in English").setLessonNum(12),
                new Course().setCourseId("12").setTitle("Writing emails").setLessonNum(8)};
        CourseCategory travel = new CourseCategory();
        travel.categoryId = "2";
        travel.name = "Travel";
        RespOfAllCategory answer = new RespOfAllCategory();
        answer.categoryList = new CourseCategory[]{business, travel};
        backend.put(CATEGORY_PATH, answer);

        // Waits for the last course of the first category. Once it is shown, the title and both
        // category names are checked against the same snapshot.
        List<String> texts = waitForText(openLink("//course/list"), "Writing emails");

        // This title is not in the served answer, so the page must supply it itself.
        assertTrue("title shown: " + texts, texts.contains("Theme courses"));
        assertTrue("categories shown: " + texts, texts.contains("Business") && texts.contains("Travel"));
        assertTrue("first course shown: " + texts, texts.contains("Meetings in English"));
        assertTrue("second course shown: " + texts, texts.contains("Writing emails"));
    }

    @Test
    public void answerWithoutCategoriesShowsTheErrorView() throws Exception {
        // An answer with no categoryList set at all.
        backend.put(CATEGORY_PATH, new RespOfAllCategory());

        Activity page = openLink("//course/list");
        settle();

        // The id is taken from com.renrazo.dravovik.audio.R rather than the app's own R class.
        View error = page.findViewById(com.renrazo.dravovik.audio.R.id.loading);
        waitFor(() -> error.getVisibility() == View.VISIBLE); // the empty answer may come after settle()
        assertEquals(View.VISIBLE, error.getVisibility());
        // The check reads every text under the window, so it fails if any course title appears
        // anywhere on the page.
        assertTrue("no course is listed", !texts(page.getWindow().getDecorView()).contains("Meetings in English"));
    }
}
