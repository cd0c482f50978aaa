/*
 * Robolectric tests of the course tab inside MainActivity. Each test puts a RespOfCourseTab under
 * COURSE_TAB_PATH (the guide test also puts a user detail) and opens the main screen on a tab. It
 * waits for served text, then drives the page with touch events sent through the window by tap and
 * tapAt, or checks fragment state after a recreate. Before a tap, the screens the main screen
 * started by itself are drained with nextStarted, so the intent read afterwards is the one the tap
 * started. After each test the user is signed out and the backend stopped.
 */
package com.renrazo.dravovik.course;

import static com.renrazo.dravovik.account.ProgramPages.nextStarted;
import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.openMainController;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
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

import com.renrazo.doraemon.utility.SPUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.customviews.navigationview.BottomNavigationViewEx;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.feed.proto.ButtonInfo2;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.AudioVIPGuideModule;
import com.renrazo.dravovik.model.nano.AudioVipInfo;
import com.renrazo.dravovik.model.nano.CourseTabModule;
import com.renrazo.dravovik.model.nano.CourseTabRecommendLessonInfo;
import com.renrazo.dravovik.model.nano.CourseTabRecommendTopicInfo;
import com.renrazo.dravovik.model.nano.HotLessonsCard;
import com.renrazo.dravovik.model.nano.HotLessonsModule;
import com.renrazo.dravovik.model.nano.HotLessonsPage;
import com.renrazo.dravovik.model.nano.LessonGuideModule;
import com.renrazo.dravovik.model.nano.LessonRecommendModule;
import com.renrazo.dravovik.model.nano.RespOfCourseTab;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;
import com.renrazo.dravovik.model.nano.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The course tab: MainActivity opened on its "course" tab loads the course tab's modules from
 * the backend stand-in; a hot-course module with two courses shows both titles, and an audio
 * guide card opens its schema when its button is tapped; the audio-course VIP module shows its
 * header once the list is scrolled to it. A tap on a hot-course card opens the card's schema, and a
 * VIP user's first visit goes through the two-step guide (the recommend row's switch, then the
 * audio-course card) until its cover goes.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTabFragmentTest {

    /**
     * The tab loads its modules from this path; each test puts its answer here before opening the
     * main screen.
     */
    private static final String COURSE_TAB_PATH = "/ez/app/v1/tab/courseTab";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        // Signing out first keeps the guide test's signed-in VIP user from carrying over into
        // later tests.
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void courseTabShowsTheServersCourses() throws Exception {
        HotLessonsPage page = new HotLessonsPage();
        page.hotLessonCard = new HotLessonsCard[]{
                new HotLessonsCard().setLessonTitle("Business English basics"),
                new HotLessonsCard().setLessonTitle("Travel talk in ten days")};
        // Each CourseTabModule pairs a module type with the matching module object. The answer
        // below lists the guide card first, then the hot courses, then the VIP module.
        CourseTabModule hot = new CourseTabModule().setModuleType(5);
        hot.hotLessonsModule = new HotLessonsModule();
        hot.hotLessonsModule.hotLessonPage = new HotLessonsPage[]{page};
        CourseTabModule guide = new CourseTabModule().setModuleType(3);
        guide.audioGuideModule = new LessonGuideModule().setTitle("Audio courses").setSchema("//course/list");
        // This ButtonInfo2 is also reused for both buttons of the VIP module below, so all three
        // show the same text and colours.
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
        // The VIP module is placed last, which is why its header is looked for only after the
        // scroll loop further down.
        answer.modules = new CourseTabModule[]{guide, hot, vip};
        backend.put(COURSE_TAB_PATH, answer);

        MainActivity main = openMain("course");
        // waitForText returns the texts on screen once the second course's title is among them.
        // Both titles and the guide card's title are checked against that one snapshot.
        List<String> texts = waitForText(main, "Travel talk in ten days");

        assertTrue("first course shown: " + texts, texts.contains("Business English basics"));
        assertTrue("second course shown: " + texts, texts.contains("Travel talk in ten days"));
        assertTrue("guide card shown: " + texts, texts.contains("Audio courses"));
        // Drains every intent the main screen has started so far. Without this, nextStarted after
        // the tap could return an earlier screen instead of the guide card's schema.
        while (nextStarted(main) != null) {
            // the screens the main screen opened by itself (the login prompt) are set aside
        }
        // The button is found by its text anywhere in the window and tapped through the window's
        // touch dispatch rather than performClick, so the touch reaches the button the way a
        // finger's would.
        tap(main, textView(main.getWindow().getDecorView(), "Listen now"));
        Intent opened = nextStarted(main);
        assertNotNull("the guide card's button opens its schema", opened);

        // The same search as courseTab(main), except that this loop keeps the last match. tab
        // stays null if no course tab fragment is attached.
        CourseTabFragment tab = null;
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof CourseTabFragment) {
                tab = (CourseTabFragment) shown;
            }
        }
        RecyclerView list = tab.getRecyclerView();
        // Each pass scrolls the list by another 300 px and checks again, so the wait ends as soon
        // as the VIP module's header has been bound into view.
        waitFor(() -> {
            list.scrollBy(0, 300);
            return texts(list).contains("Audio VIP courses");
        });
        assertTrue("the VIP module's header shown: " + texts(list), texts(list).contains("Audio VIP courses"));
    }

    @Test
    public void aTapOnAHotCourseCardOpensItsSchema() throws Exception {
        // The two schemas differ only in course_id, so the opened intent shows which card took the
        // tap.
        HotLessonsPage page = new HotLessonsPage();
        page.hotLessonCard = new HotLessonsCard[]{
                new HotLessonsCard().setLessonTitle("Business English basics: meetings, calls and emails")
                        .setSchema("//course/detail?course_id=1"),
                new HotLessonsCard().setLessonTitle("Travel talk in ten days")
                        .setSchema("//course/detail?course_id=2")};
        CourseTabModule hot = new CourseTabModule().setModuleType(5);
        hot.hotLessonsModule = new HotLessonsModule();
        hot.hotLessonsModule.hotLessonPage = new HotLessonsPage[]{page};
        RespOfCourseTab answer = new RespOfCourseTab();
        answer.modules = new CourseTabModule[]{hot};
        backend.put(COURSE_TAB_PATH, answer);

        MainActivity main = openMain("course");
        waitForText(main, "Travel talk in ten days");
        // settle lets pending work run first, so the screens the main screen starts while loading
        // are recorded before the loop drains them.
        ProgramPages.settle();
        while (nextStarted(main) != null) {
            // the login prompt the main screen opened by itself is set aside
        }
        // The list is scrolled by 200 px and settled before the tap. tap reads the view's position
        // in the window only after that, so the tap follows the scrolled position.
        courseTab(main).getRecyclerView().scrollBy(0, 200);
        ProgramPages.settle();
        tap(main, textView(main.getWindow().getDecorView(), "Travel talk in ten days"));
        Intent opened = nextStarted(main);

        assertNotNull("a tap on the second card opens its schema", opened);
        // The extras are turned into a string so the test does not depend on the key that carries
        // the schema; course_id=2 appears only in the second card's schema.
        assertTrue("the second card's page: " + opened.getExtras(), String.valueOf(opened.getExtras()).contains("course_id=2"));
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height, so the guide's scroll brings the audio-course row in
    public void theTwoStepGuideEndsWithItsCoverGone() throws Exception {
        // A VIP of the audio courses, as the backend tells it when the account is refreshed.
        RespOfUserDetail detail = new RespOfUserDetail();
        // The same VIP info is served from getUserDetail and set on the signed-in user below, so
        // an account refresh does not change the user's VIP state.
        detail.userInfo = new User().setUserId("1001").setNickName("Ann Reader").setMobile("13800000001");
        detail.audioVipInfo = new AudioVipInfo().setIsVip(true).setVipLevel(1).setExpireTime(4102444800L);
        backend.put("/ez/studentapp/v15/getUserDetail", detail);
        // signIn's UserEntity is changed in place to carry the VIP info.
        UserEntity user = ProgramPages.signIn("1001", "Ann Reader", 1);
        user.audioVipInfo = detail.audioVipInfo;
        // A first visit: the guide's store (which SPUtils keeps open from an earlier test) holds no flags.
        SPUtils.getInstance(RuntimeEnvironment.getApplication(), "new_course_tab_user_guide").clear();
        // The first module is the recommend row, with one topic of two lessons, so the row has
        // content for the guide's first step to sit on.
        CourseTabModule recommend = new CourseTabModule().setModuleType(1);
        recommend.lessonRecommendModule = new LessonRecommendModule().setModuleName("Picked for you")
                .setSwitchInterestDesc("Change interests");
        CourseTabRecommendTopicInfo topic = new CourseTabRecommendTopicInfo().setTopicTitle("Work");
        topic.recommendLessons = new CourseTabRecommendLessonInfo[]{
                new CourseTabRecommendLessonInfo().setLessonTitle("Meetings"),
                new CourseTabRecommendLessonInfo().setLessonTitle("Emails")};
        recommend.lessonRecommendModule.recommendTopics = new CourseTabRecommendTopicInfo[]{topic};
        // The guide's second step scrolls the list down by 360 dp to reach the third module.
        HotLessonsPage page = new HotLessonsPage();
        // A single hot card keeps the middle module short, with the audio guide card following it
        // as the third module.
        page.hotLessonCard = new HotLessonsCard[]{new HotLessonsCard().setLessonTitle("Travel talk in ten days")};
        CourseTabModule hot = new CourseTabModule().setModuleType(5);
        hot.hotLessonsModule = new HotLessonsModule();
        hot.hotLessonsModule.hotLessonPage = new HotLessonsPage[]{page};
        CourseTabModule audio = new CourseTabModule().setModuleType(3);
        audio.audioGuideModule = new LessonGuideModule().setTitle("Audio courses");
        audio.audioGuideModule.button = new ButtonInfo2();
        audio.audioGuideModule.button.text = "Listen now";
        audio.audioGuideModule.button.bgColor = "#FF3A7BFF";
        audio.audioGuideModule.button.strokeColor = "#FF3A7BFF";
        RespOfCourseTab answer = new RespOfCourseTab();
        answer.modules = new CourseTabModule[]{recommend, hot, audio};
        backend.put(COURSE_TAB_PATH, answer);

        // As a user comes to it: a tap on the course item of the main screen's bottom bar.
        MainActivity main = openMain("study_plan");
        ((BottomNavigationViewEx) main.findViewById(R.id.arf)).getBottomNavigationItemView(1).performClick();
        // Runs the main looper's queued work so the switch to the course tab has finished before
        // courseTab looks for the fragment.
        ShadowLooper.idleMainLooper();
        CourseTabFragment tab = courseTab(main);
        // Waits for both the cover and the view under R.id.a5n inside it to be visible before the
        // guide step is read.
        waitFor(() -> tab.getGuideCover().getVisibility() == View.VISIBLE
                && tab.getGuideCover().findViewById(R.id.a5n).getVisibility() == View.VISIBLE);
        // getGuideStep must report 2 for a VIP user on a first visit.
        assertEquals("the guide has two steps", 2, tab.getGuideCover().getGuideStep());

        View window = main.getWindow().getDecorView();
        // A tap at the centre of the window moves the guide on; no particular view is aimed at.
        tapAt(main, window.getWidth() / 2f, window.getHeight() / 2f);
        // Waits for the view under R.id.a59 on the cover. The assertion after it repeats the check
        // so a failure carries its message.
        waitFor(() -> tab.getGuideCover().findViewById(R.id.a59).getVisibility() == View.VISIBLE);
        assertEquals("the second step shows the audio-course text", View.VISIBLE,
                tab.getGuideCover().findViewById(R.id.a59).getVisibility());
        // settle before and after the last tap lets pending work finish, so the cover's visibility
        // is read only after the tap has been fully handled.
        ProgramPages.settle();
        tapAt(main, window.getWidth() / 2f, window.getHeight() / 2f);
        ProgramPages.settle();

        assertEquals("the cover is gone", View.GONE, tab.getGuideCover().getVisibility());
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyItsOwnTab() throws Exception {
        // openMainController returns the controller instead of the activity, so the screen can be
        // recreated later in the test.
        ActivityController<MainActivity> controller = openMainController("study_plan");
        ((BottomNavigationViewEx) controller.get().findViewById(R.id.arf)).getBottomNavigationItemView(1).performClick();
        // Idling the main looper finishes the switch to the course tab before its fragment is
        // looked up.
        ShadowLooper.idleMainLooper();
        assertNotNull("the course tab is open", courseTab(controller.get()));

        // The system recreates the screen from its saved state, as after a rotation; the intent opens the study plan.
        controller.recreate();
        // Runs the work the rebuilt activity posted, so the restored fragments are attached before
        // the lookup below.
        ShadowLooper.idleMainLooper();

        CourseTabFragment restored = courseTab(controller.get());
        assertNotNull("the course tab is restored", restored);
        // A restored course tab that was not hidden would show at the same time as the study plan,
        // so isHidden is what proves only one tab is in view.
        assertTrue("the restored course tab is out of view", restored.isHidden());
    }

    /**
     * Returns the first CourseTabFragment in the main screen's support fragment manager, or null
     * when none is attached.
     */
    private static CourseTabFragment courseTab(MainActivity main) {
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof CourseTabFragment) {
                return (CourseTabFragment) shown;
            }
        }
        return null;
    }

    /** A finger's tap at the middle of the view, through the window as the screen hands it on. */
    private static void tap(MainActivity main, View view) {
        // getLocationInWindow gives the view's top-left corner in window coordinates, which the
        // decor view's dispatchTouchEvent expects; half the width and half the height are added to
        // reach its centre.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tapAt(main, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /**
     * Sends a down event and then an up event at window coordinates (x, y) to the decor view, with
     * event times 50 ms apart. It then runs the main looper so the resulting click and any work it
     * posts happen before the method returns.
     */
    private static void tapAt(MainActivity main, float x, float y) {
        long now = SystemClock.uptimeMillis();
        View window = main.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search from view for the first TextView whose text equals the given text
     * exactly; contentEquals compares against the CharSequence itself. Returns null when nothing
     * in the tree matches.
     */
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
