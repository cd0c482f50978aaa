package com.renrazo.dravovik.course.categorynew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.base.SchemaHandler;
import com.renrazo.dravovik.model.nano.Course;
import com.renrazo.dravovik.model.nano.CourseCategory;
import com.renrazo.dravovik.model.nano.RespOfAllCategory;
import com.renrazo.dravovik.splash.ui.PrivacySettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The course catalogue (J8): the link //course/list opens the catalogue page, which shows the
 * categories the backend stand-in serves and the courses of the first; an answer without
 * categories shows the page's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCategoryFragmentTest {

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

        List<String> texts = collectTexts(openLink("//course/list", "Writing emails").getWindow().getDecorView());

        assertTrue("categories shown: " + texts, texts.contains("Business") && texts.contains("Travel"));
        assertTrue("first course shown: " + texts, texts.contains("Meetings in English"));
        assertTrue("second course shown: " + texts, texts.contains("Writing emails"));
    }

    @Test
    public void answerWithoutCategoriesShowsTheErrorView() throws Exception {
        backend.put(CATEGORY_PATH, new RespOfAllCategory());

        Activity page = openLink("//course/list", null);

        View error = page.findViewById(com.renrazo.dravovik.audio.R.id.loading);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue("no course is listed", !collectTexts(page.getWindow().getDecorView()).contains("Meetings in English"));
    }

    /** Opens {@code link} as the app's links are opened and runs the page until {@code awaited} shows. */
    private static Activity openLink(String link, String awaited) throws Exception {
        PrivacySettings.markPrivacyAccepted();
        Application app = RuntimeEnvironment.getApplication();
        SchemaHandler.openSchema(app, link);
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens a screen", opened);
        @SuppressWarnings("unchecked")
        Activity page = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().get();
        for (int i = 0; i < 50 && !collectTexts(page.getWindow().getDecorView()).contains(awaited); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return page;
    }

    private static List<String> collectTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
