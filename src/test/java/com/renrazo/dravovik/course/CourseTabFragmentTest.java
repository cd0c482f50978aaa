package com.renrazo.dravovik.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.CourseTabModule;
import com.renrazo.dravovik.model.nano.HotLessonsCard;
import com.renrazo.dravovik.model.nano.HotLessonsModule;
import com.renrazo.dravovik.model.nano.HotLessonsPage;
import com.renrazo.dravovik.model.nano.RespOfCourseTab;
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
 * The course tab (J7): MainActivity opened on its "course" tab loads the course tab's modules from
 * the backend stand-in; a hot-course module with two courses shows both titles. A failed request
 * shows the tab's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTabFragmentTest {

    private static final String COURSE_TAB_PATH = "/ez/app/v1/tab/courseTab";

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
    public void courseTabShowsTheServersCourses() throws Exception {
        HotLessonsPage page = new HotLessonsPage();
        page.hotLessonCard = new HotLessonsCard[]{
                new HotLessonsCard().setLessonTitle("Business English basics"),
                new HotLessonsCard().setLessonTitle("Travel talk in ten days")};
        CourseTabModule hot = new CourseTabModule().setModuleType(5);
        hot.hotLessonsModule = new HotLessonsModule();
        hot.hotLessonsModule.hotLessonPage = new HotLessonsPage[]{page};
        RespOfCourseTab answer = new RespOfCourseTab();
        answer.modules = new CourseTabModule[]{hot};
        backend.put(COURSE_TAB_PATH, answer);

        List<String> texts = collectTexts(openCourseTab("Travel talk in ten days").getWindow().getDecorView());

        assertTrue("first course shown: " + texts, texts.contains("Business English basics"));
        assertTrue("second course shown: " + texts, texts.contains("Travel talk in ten days"));
    }

    @Test
    public void failedRequestShowsTheTabsErrorView() throws Exception {
        backend.putError(COURSE_TAB_PATH, 500);

        MainActivity main = openCourseTab(null);

        CourseTabFragment tab = null;
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof CourseTabFragment) {
                tab = (CourseTabFragment) shown;
            }
        }
        assertNotNull("the course tab is shown", tab);
        View error = (View) tab.getExceptionView();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue("an error message is shown", !collectTexts(error).isEmpty());
    }

    /** Opens MainActivity on the course tab and runs it until {@code awaited} shows (or 5 s pass). */
    private static MainActivity openCourseTab(String awaited) throws InterruptedException {
        PrivacySettings.markPrivacyAccepted();
        Application app = RuntimeEnvironment.getApplication();
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        Intent intent = new Intent(app, MainActivity.class).putExtra("tab_name", "course");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && !collectTexts(main.getWindow().getDecorView()).contains(awaited); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return main;
    }

    static List<String> collectTexts(View view) {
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
