/*
 * Robolectric tests that open the study-plan pages by their links against a BackendServer that
 * each test starts fresh and that answers fixed protobuf messages by request path. Each test
 * registers the answers its pages will fetch, opens the link, polls with waitFor until the page
 * has bound the data, and then asserts on the views. The label page's commit is followed either to
 * the plan-choice page it opens or to the page staying open after a 500. The lesson-count test
 * swaps the settings answer mid-test and also parses the commit request the backend received.
 */
package com.renrazo.dravovik.studyplan;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.openedFrom;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.ChangeMyCategoryItem;
import com.renrazo.dravovik.model.nano.Label;
import com.renrazo.dravovik.model.nano.LearnPlanSettingV2Response;
import com.renrazo.dravovik.model.nano.LessonLabel;
import com.renrazo.dravovik.model.nano.LessonLabelInfoResponse;
import com.renrazo.dravovik.model.nano.PlanDetail;
import com.renrazo.dravovik.model.nano.PlansResponse;
import com.renrazo.dravovik.model.nano.RespOfLearnPlanSettingV2;
import com.renrazo.dravovik.model.nano.RespOfLessonLabelInfo;
import com.renrazo.dravovik.model.nano.ReqOfMakePlanCommit;
import com.renrazo.dravovik.model.nano.RespOfMakePlanCommit;
import com.renrazo.dravovik.model.nano.RespOfPlans;
import com.renrazo.dravovik.model.nano.SelectLessonNumItem;
import com.renrazo.dravovik.search.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.backend.BackendServer;

/**
 * Study-plan creation and settings, opened by their links as the app does: the lesson-label
 * page (//study_plan/lesson_label) offers the backend's labels and makes the plan, then opens the
 * plan choice (//study_plan/choose) with the backend's two plans to tap, the chosen one drawn apart;
 * the setting page (//study_plan/setting) shows the plan's chosen categories and lesson count. A
 * failed commit keeps the page open.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanLinksTest {

    /**
     * A new server is started before and stopped after every test, so each test registers its own
     * answers on an empty server.
     */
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
    public void lessonLabelLinkMakesThePlan() throws Exception {
        // Registers the plans answer as well, because the choice page opened after the commit
        // fetches it.
        serveLabels();
        // An empty commit answer is what this test treats as a successful commit.
        backend.put("/ez/studentapp/v15/makePlanCommit", new RespOfMakePlanCommit());
        Activity page = openLink("//study_plan/lesson_label");
        // Loading is asynchronous, so the title is empty until the label info arrives; asserting
        // before this wait would read "".
        waitFor(() -> ((TextView) page.findViewById(R.id.label_title)).getText().length() > 0);

        assertEquals("What do you like?", ((TextView) page.findViewById(R.id.label_title)).getText().toString());
        // Two children, one per LessonLabel that serveLabels registers (Movies and Music).
        assertEquals(2, ((TagFlowLayout) page.findViewById(R.id.label_flow)).getChildCount());
        page.findViewById(R.id.confirm).performClick();
        // Finishing is the page's answer to the successful commit; the next line asserts it, so a
        // timeout here still fails the test.
        waitFor(page::isFinishing);
        assertTrue("the plan is made and the page leaves", page.isFinishing());

        // The link the page opens comes from the setSchema value in serveLabels.
        Activity choose = openedFrom(page, "//study_plan/choose");
        waitFor(() -> ((TextView) choose.findViewById(R.id.bhn)).getText().length() > 0);
        assertEquals("Choose your plan", ((TextView) choose.findViewById(R.id.bhn)).getText().toString());
        // serveLabels gives isRecommend 1 only to the first plan, and R.id.ko is expected to start
        // selected before any tap.
        assertTrue("the recommended plan is chosen", choose.findViewById(R.id.ko).isSelected());
        // The two colours are read from the app rather than hard-coded, so the test only needs
        // them to differ and to swap.
        int chosen = colour(choose, R.id.ko);
        int other = colour(choose, R.id.an4);
        assertNotEquals("the chosen plan looks chosen", other, chosen);
        // A laid-out height is checked first so that the tap below lands on a view the user could
        // see.
        assertTrue("the plans can be seen", choose.findViewById(R.id.an6).getHeight() > 0);
        // The tap is on R.id.an6, but the view expected to become selected is R.id.an4.
        choose.findViewById(R.id.an6).performClick();
        assertTrue("the tapped plan is chosen", choose.findViewById(R.id.an4).isSelected());
        // After the tap the colours swap: an4 now shows the colour ko had, and ko shows the other
        // one.
        assertEquals("the tapped plan looks chosen", chosen, colour(choose, R.id.an4));
        assertEquals(other, colour(choose, R.id.ko));
        // Tapping R.id.kr moves the choice back, so both colours return to how they were at first.
        choose.findViewById(R.id.kr).performClick();
        assertEquals("the first plan, tapped again, looks chosen", chosen, colour(choose, R.id.ko));
        assertEquals(other, colour(choose, R.id.an4));
        assertEquals("Start learning", ((TextView) choose.findViewById(R.id.aqe)).getText().toString());
    }

    @Test
    public void failedPlanCommitKeepsThePage() throws Exception {
        serveLabels();
        // Every commit now gets HTTP 500 while the label info still loads normally.
        backend.putError("/ez/studentapp/v15/makePlanCommit", 500);
        Activity page = openLink("//study_plan/lesson_label");
        waitFor(() -> ((TextView) page.findViewById(R.id.label_title)).getText().length() > 0);

        page.findViewById(R.id.confirm).performClick();
        // This wait is expected to time out without throwing, which gives the failed commit time
        // to come back before the check.
        waitFor(page::isFinishing);
        assertFalse(page.isFinishing());
    }

    @Test
    public void settingLinkShowsThePlansSettings() throws Exception {
        // Only two of the three labels are marked selected, and the test expects two children in
        // category_flow, that is, only the selected ones.
        ChangeMyCategoryItem category = new ChangeMyCategoryItem().setTitle("My categories");
        category.labels = new Label[]{
                new Label().setLabelId("c1").setLabelName("Business").setSelected(true),
                new Label().setLabelId("c2").setLabelName("Travel").setSelected(true),
                new Label().setLabelId("c3").setLabelName("Exams").setSelected(false)};
        LearnPlanSettingV2Response data = new LearnPlanSettingV2Response().setTitle("Plan settings");
        data.changeMyCategory = category;
        // The selected count 3 is the value expected in lesson_count.
        data.selectLessonNum = new SelectLessonNumItem().setTitle("Lessons a day").setSelectedCount(3);
        RespOfLearnPlanSettingV2 resp = new RespOfLearnPlanSettingV2();
        resp.data = data;
        backend.put("/ez/studentapp/v15/planSettingV2", resp);

        Activity page = openLink("//study_plan/setting");
        // Waiting on lesson_count is enough, because all three checked views come from the same
        // settings answer.
        waitFor(() -> ((TextView) page.findViewById(R.id.lesson_count)).getText().length() > 0);

        assertEquals("My categories", ((TextView) page.findViewById(R.id.category_title)).getText().toString());
        assertEquals(2, ((TagFlowLayout) page.findViewById(R.id.category_flow)).getChildCount());
        assertEquals("3", ((TextView) page.findViewById(R.id.lesson_count)).getText().toString());
    }

    /**
     * The setting saved: the lesson count is changed in its dialog, the plan commit carries it and
     * the page, loading the settings again, shows the count the server now keeps.
     */
    @Test
    public void changedLessonCountIsSavedAndShown() throws Exception {
        // The page first loads a setting with 3 lessons a day.
        backend.put("/ez/studentapp/v15/planSettingV2", lessonCountSetting(3));
        backend.put("/ez/studentapp/v15/makePlanCommit", new RespOfMakePlanCommit());
        Activity page = openLink("//study_plan/setting");
        // contentEquals compares the CharSequence directly, so the wait holds until the text is
        // exactly "3".
        waitFor(() -> "3".contentEquals(((TextView) page.findViewById(R.id.lesson_count)).getText()));

        page.findViewById(R.id.lesson_count_title).performClick();
        // Robolectric records the last dialog shown, which is the one the title click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ProgramPages.find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(5);
        // The answer is changed before Save is clicked, so the reload that follows the commit
        // already gets 5; putting it after the click could let the reload read 3.
        backend.put("/ez/studentapp/v15/planSettingV2", lessonCountSetting(5));
        // "Save" is the confirm text set by lessonCountSetting.
        findText(dialog, "Save").performClick();
        // The count turns to 5 only when the page reloads the settings, so this wait also shows
        // the reload happened.
        waitFor(() -> "5".contentEquals(((TextView) page.findViewById(R.id.lesson_count)).getText()));

        // Parses the raw bytes of the commit request, so this checks what was sent rather than
        // what the reload shows.
        assertEquals(5, ReqOfMakePlanCommit.parseFrom(backend.received("/ez/studentapp/v15/makePlanCommit")).getLessonNum());
        assertEquals("5", ((TextView) page.findViewById(R.id.lesson_count)).getText().toString());
    }

    /** The colour a plan card's background shows now. */
    private static int colour(Activity page, int id) {
        // getCurrent picks the drawable for the view's present state, so the colour follows
        // selection; getColor returns a ColorStateList, whose default colour is compared.
        return ((GradientDrawable) ((ImageView) page.findViewById(id)).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    /**
     * Builds a settings answer holding only a title, the "Save" confirm text and the lesson count,
     * without categories.
     */
    private static RespOfLearnPlanSettingV2 lessonCountSetting(int count) {
        RespOfLearnPlanSettingV2 resp = new RespOfLearnPlanSettingV2();
        resp.data = new LearnPlanSettingV2Response().setTitle("Plan settings").setConfirmText("Save");
        resp.data.selectLessonNum = new SelectLessonNumItem().setTitle("Lessons a day").setSelectedCount(count);
        return resp;
    }

    /**
     * Searches only the direct children of the dialog's first content child, not deeper views.
     */
    private static TextView findText(Dialog dialog, String text) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            // The match is on the whole text, so "Save" does not match "Save all".
            if (root.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) root.getChildAt(i)).getText())) {
                return (TextView) root.getChildAt(i);
            }
        }
        // Failing with AssertionError names the missing text in the test report.
        throw new AssertionError("no " + text + " in the dialog");
    }

    /**
     * Registers the three answers the label flow needs: the plans, the label info and, through it,
     * the link to the choice page.
     */
    private void serveLabels() {
        RespOfPlans plans = new RespOfPlans();
        plans.data = new PlansResponse().setTitle("Choose your plan");
        // Two plans, both with the same next link; only the first, type 5, carries isRecommend 1.
        plans.data.plans = new PlanDetail[]{
                new PlanDetail().setType(5).setIsRecommend(1).setNextSchema("//study_plan/intro"),
                new PlanDetail().setType(4).setNextSchema("//study_plan/intro")};
        backend.put("/ez/studentapp/v15/plans", plans);
        LessonLabelInfoResponse info = new LessonLabelInfoResponse()
                .setTitle("What do you like?").setLessonNumTitle("Lessons a day")
                .setMinLabelCount(1).setConfirmText("Make my plan").setSchema("//study_plan/choose");
        info.lessonLabels = new LessonLabel[]{
                new LessonLabel().setLabelId("l1").setLabelName("Movies").setSelected(true),
                new LessonLabel().setLabelId("l2").setLabelName("Music")};
        // Three lesson counts are offered: 1, 2 and 3.
        info.availableCount = new int[]{1, 2, 3};
        RespOfLessonLabelInfo resp = new RespOfLessonLabelInfo();
        resp.data = info;
        backend.put("/ez/studentapp/v15/lessonLabelInfo", resp);
    }
}
