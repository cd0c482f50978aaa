/*
 * Drives MainActivity's study_plan tab against a BackendServer that is started and stopped around
 * each test. Each test puts its answer before opening the screen. Served home modules use
 * moduleType 13 with a notice title in imNoticeModule, and type 5 with a study card module holding
 * lesson cards; notice and lessonCard build these two shapes. The error test first clears a
 * disk-cached home response. The two popup tests each fill one field of the getPopup answer. A
 * textAlert shows as a Dialog only after the login prompt is left and the main screen resumes.
 * bottomTips shows as a PopupWindow.
 */
package com.renrazo.dravovik.home;

import static com.renrazo.dravovik.account.ProgramPages.nextStarted;
import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.openMainController;
import static com.renrazo.dravovik.account.ProgramPages.settle;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.renrazo.base.arch.DialogHelper;
import com.renrazo.base.arch.LoginDialogHelper;
import com.renrazo.base.cache.DravovikCacheManager;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.feed.proto.ButtonGroup;
import com.renrazo.dravovik.model.nano.BottomTips;
import com.renrazo.dravovik.feed.proto.ButtonInfo2;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.CommonNoticeModule;
import com.renrazo.dravovik.model.nano.PopUpContent;
import com.renrazo.dravovik.model.nano.PopupInfoResponse;
import com.renrazo.dravovik.model.nano.RespOfGetPopup;
import com.renrazo.dravovik.model.nano.RespOfUserHomeV2;
import com.renrazo.dravovik.model.nano.StudyCardModule;
import com.renrazo.dravovik.model.nano.StudyLessonCard;
import com.renrazo.dravovik.model.nano.UserHomeModuleV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The study-plan tab: MainActivity opened on tab study_plan loads the home modules from the
 * backend stand-in and lists them; two notice modules show their titles, and a study card module
 * its title and lesson cards. A failed request shows the tab's error view. A signed-out user's
 * login prompt comes before the popup the server gives the tab, which shows when the home comes
 * back to the front after the prompt has closed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Path of the home request; the tests key their served answers and errors by it.
     */
    private static final String HOME_PATH = "/ez/app/v1/tab/homeTab";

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
    public void studyPlanTabListsTheServersNotices() throws Exception {
        RespOfUserHomeV2 answer = new RespOfUserHomeV2();
        // A moduleType of 5 goes with studyCardModule. The card's title, each lesson's title and
        // its first button text are expected in the tab.
        UserHomeModuleV2 studyCards = new UserHomeModuleV2().setModuleType(5);
        studyCards.studyCardModule = new StudyCardModule().setTitle("My courses");
        studyCards.studyCardModule.lessonCards = new StudyLessonCard[]{
                lessonCard("Ordering coffee", "Continue"), lessonCard("Job interviews", "Start")};
        // The answer lists two notice modules and then the study card module, in this order.
        answer.normalModules = new UserHomeModuleV2[]{
                notice("Notice one: level test"), notice("Notice two: new lesson"), studyCards};
        backend.put(HOME_PATH, answer);

        // waitForText returns the screen's texts once the first lesson title appears, and the
        // asserts read that snapshot.
        List<String> texts = waitForText(openMain("study_plan"), "Ordering coffee");

        assertTrue("first notice shown: " + texts, texts.contains("Notice one: level test"));
        assertTrue("second notice shown: " + texts, texts.contains("Notice two: new lesson"));
        assertTrue("study card shown: " + texts, texts.contains("My courses") && texts.contains("Ordering coffee"));
        // Only the first card's button text is checked; the second card's label is served but not
        // asserted.
        assertTrue("its button shown: " + texts, texts.contains("Continue"));
    }

    @Test
    public void failedRequestShowsTheTabsErrorView() throws Exception {
        backend.putError(HOME_PATH, 500);
        // The home response is kept in a disk cache that outlives a test; a cached one would hide the error.
        DravovikCacheManager.getInstance().getDiskCacheManager().remove("ReqOfUserHomeV2", true);

        // Opening on study_plan makes the HomeFragment send the home request, which the backend
        // answers with 500.
        MainActivity main = openMain("study_plan");
        settle();

        // The tab is found by type among the activity's fragments. If several HomeFragments were
        // present, the last one would be kept.
        HomeFragment home = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                home = (HomeFragment) tab;
            }
        }
        assertNotNull("the study-plan tab is shown", home);
        // The error view is looked up in the fragment's own view, so a view with the same id
        // elsewhere in the activity cannot match.
        ExceptionView error = home.requireView().findViewById(R.id.a0k);
        waitFor(() -> error.getVisibility() == View.VISIBLE && !texts(error).isEmpty()); // the failed response may come after settle()
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse("an error message is shown", texts(error).isEmpty());
    }

    @Test
    public void servedPopupShowsWhenTheHomeComesBackFromTheLoginPrompt() throws Exception {
        // Only textAlert is filled, so the dialog checked below is the text alert with this title
        // and OK text.
        RespOfGetPopup answer = new RespOfGetPopup();
        answer.data = new PopupInfoResponse();
        answer.data.textAlert = new PopUpContent().setTitle("Your study plan is ready").setOkText("Start now");
        backend.put("/ez/app/v16/notification/getPopup", answer);
        // The popup turn and the prompt's one showing are the process's: earlier tests must not hold them.
        DialogHelper.setDialogShowing(false);
        DialogHelper.setLoginDialogShowing(false);
        LoginDialogHelper.setHasShown(false);

        // openMainController returns the controller, so the test can drive the main screen's
        // lifecycle by hand below.
        ActivityController<MainActivity> main = openMainController("study_plan");
        settle();
        // nextStarted reads the intent the main screen started. The login prompt is recognised
        // only by its class name ending in LoginActivity.
        Intent prompt = nextStarted(main.get());
        assertTrue("the login prompt opens first", prompt != null && prompt.getComponent().getClassName().endsWith("LoginActivity"));
        // The user closes the prompt, and the main screen comes to the front again.
        main.pause().stop();
        // The prompt is built from the exact intent the main screen started, so it gets the same
        // extras the app gives it.
        ActivityController<? extends Activity> login = Robolectric.buildActivity(
                Class.forName(prompt.getComponent().getClassName()).asSubclass(Activity.class), prompt).setup();
        settle();
        // Back closes the prompt; the lifecycle steps after it are ones a device would take on its
        // own.
        login.get().onBackPressed();
        settle();
        // Android's order: the prompt is paused, the main screen resumed, and the prompt destroyed.
        login.pause();
        main.restart().start().resume();
        login.stop().destroy();
        // The test waits until a dialog is shown and then settles, so the popup is laid out before
        // its texts are read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        settle();

        // getLatestDialog returns the most recently created dialog, so a dialog shown after the
        // popup would be read here instead.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull("a popup is shown", popup);
        assertTrue("the served text alert: " + texts(popup.getWindow().getDecorView()),
                texts(popup.getWindow().getDecorView()).contains("Your study plan is ready"));
    }

    @Test
    public void servedBottomTipsWithoutABackgroundColourShow() throws Exception {
        // Only bottomTips is filled, with a title, a subtitle and a button text and no background
        // colour, which is the case the test name covers.
        RespOfGetPopup answer = new RespOfGetPopup();
        answer.data = new PopupInfoResponse();
        answer.data.bottomTips = new BottomTips().setTitle("Finish today's lesson").setSubtitle("Two minutes left");
        answer.data.bottomTips.button = new ButtonInfo2();
        answer.data.bottomTips.button.text = "Go on";
        backend.put("/ez/app/v16/notification/getPopup", answer);

        openMain("study_plan");
        // The bottom tips are read from the application's latest PopupWindow, polled until one
        // holding the served title exists.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                        .contains("Finish today's lesson"));

        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the bottom tips show", tips);
        // Title and button text are checked; the served subtitle is not asserted.
        assertTrue("the tips' title and button: " + texts(tips.getContentView()),
                texts(tips.getContentView()).contains("Finish today's lesson") && texts(tips.getContentView()).contains("Go on"));
    }

    /**
     * Builds a lesson card with one button whose text is the given label. The study-plan test
     * looks for both the lesson title and this label.
     */
    private static StudyLessonCard lessonCard(String title, String button) {
        StudyLessonCard card = new StudyLessonCard().setLessonTitle(title);
        card.btnGroup = new ButtonGroup();
        card.btnGroup.buttons = new ButtonInfo2[]{new ButtonInfo2()};
        card.btnGroup.buttons[0].text = button;
        return card;
    }

    /**
     * Builds a type-13 module whose notice title is the given text, the shape the tab lists as a
     * notice.
     */
    private static UserHomeModuleV2 notice(String title) {
        UserHomeModuleV2 module = new UserHomeModuleV2().setModuleType(13);
        module.imNoticeModule = new CommonNoticeModule().setTitle(title);
        return module;
    }
}
