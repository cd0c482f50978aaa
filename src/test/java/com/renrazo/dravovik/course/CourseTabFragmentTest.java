package com.renrazo.dravovik.course;

import static com.renrazo.dravovik.account.ProgramPages.nextStarted;
import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.feed.proto.ButtonInfo2;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.AudioVIPGuideModule;
import com.renrazo.dravovik.model.nano.CourseTabModule;
import com.renrazo.dravovik.model.nano.HotLessonsCard;
import com.renrazo.dravovik.model.nano.HotLessonsModule;
import com.renrazo.dravovik.model.nano.HotLessonsPage;
import com.renrazo.dravovik.model.nano.LessonGuideModule;
import com.renrazo.dravovik.model.nano.RespOfCourseTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The course tab (J7): MainActivity opened on its "course" tab loads the course tab's modules from
 * the backend stand-in; a hot-course module with two courses shows both titles, and an audio
 * guide card opens its schema when its button is tapped; the audio-course VIP module shows its
 * header once the list is scrolled to it.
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
        CourseTabModule guide = new CourseTabModule().setModuleType(3);
        guide.audioGuideModule = new LessonGuideModule().setTitle("Audio courses").setSchema("//course/list");
        guide.audioGuideModule.button = new ButtonInfo2();
        guide.audioGuideModule.button.text = "Listen now";
        guide.audioGuideModule.button.bgColor = "#FF3A7BFF";
        guide.audioGuideModule.button.strokeColor = "#FF3A7BFF";
        guide.audioGuideModule.button.pressedColor = "#FF3A7BFF";
        CourseTabModule vip = new CourseTabModule().setModuleType(7);
        vip.audioVipGuideModule = new AudioVIPGuideModule().setModuleName("Audio VIP courses");
        vip.audioVipGuideModule.buttonFindGreatLesson = guide.audioGuideModule.button;
        vip.audioVipGuideModule.buttonMoreNewLesson = guide.audioGuideModule.button;
        RespOfCourseTab answer = new RespOfCourseTab();
        answer.modules = new CourseTabModule[]{guide, hot, vip};
        backend.put(COURSE_TAB_PATH, answer);

        MainActivity main = openMain("course");
        List<String> texts = waitForText(main, "Travel talk in ten days");

        assertTrue("first course shown: " + texts, texts.contains("Business English basics"));
        assertTrue("second course shown: " + texts, texts.contains("Travel talk in ten days"));
        assertTrue("guide card shown: " + texts, texts.contains("Audio courses"));
        while (nextStarted(main) != null) {
            // the screens the main screen opened by itself (the login prompt) are set aside
        }
        tap(main, textView(main.getWindow().getDecorView(), "Listen now"));
        Intent opened = nextStarted(main);
        assertNotNull("the guide card's button opens its schema", opened);

        CourseTabFragment tab = null;
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof CourseTabFragment) {
                tab = (CourseTabFragment) shown;
            }
        }
        RecyclerView list = tab.getRecyclerView();
        waitFor(() -> {
            list.scrollBy(0, 300);
            return texts(list).contains("Audio VIP courses");
        });
        assertTrue("the VIP module's header shown: " + texts(list), texts(list).contains("Audio VIP courses"));
    }

    /** A finger's tap at the middle of the view, through the window as the screen hands it on. */
    private static void tap(MainActivity main, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = main.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
