/*
 * Robolectric tests that host StudyPlanMakeFragment in a bare FragmentActivity and drive its steps
 * against a BackendServer answering planSettingV3. host adds the fragment under the tag "make" and
 * settles; each test then waits for the first step's button text, finds a step's view among the
 * fragment's child fragments with step, works its widgets, and calls ProgramPages.settle after
 * each action so the page has moved on before the next lookup. After each step the fragment's
 * getters are read to check that the choice was recorded, and the last step's commit is checked
 * through the toast and the started activity.
 */
package com.renrazo.dravovik.studyplan.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renrazo.base.widget.seekbar.EasySeekBar;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.Label;
import com.renrazo.dravovik.model.nano.LearnPlanSettingV3;
import com.renrazo.dravovik.model.nano.PlanLevelIntro;
import com.renrazo.dravovik.model.nano.PlanSetGoals;
import com.renrazo.dravovik.model.nano.PlanStudyAim;
import com.renrazo.dravovik.model.nano.PlanStudyInterest;
import com.renrazo.dravovik.model.nano.PlanStudyMode;
import com.renrazo.dravovik.model.nano.PlanStudyModeInfo;
import com.renrazo.dravovik.model.nano.RespOfLearnPlanSettingV3;
import com.renrazo.dravovik.model.nano.RespOfMakePlanCommit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Making a study plan through its pages: the settings from planSettingV3 give the target-level,
 * interest, mode and confirm steps; the user picks level B2, one interest and the 5-day mode, and
 * the confirm page sums the lessons up to B2 (30 + 40 at 5 a week: 14 weeks) and commits the plan,
 * which leads back to the study-plan tab. No link opens these pages in the program (no route names
 * them), so the test hosts the page in an activity. A failed settings load shows the error view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StudyPlanMakeFragmentTest {

    /**
     * A single path serves both the normal answer and the 500 in the failure test.
     */
    private static final String SETTING = "/ez/studentapp/v15/planSettingV3";

    /**
     * Started anew in startBackend for every test and stopped in stopBackend.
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
    public void planIsMadeThroughItsSteps() throws Exception {
        backend.put(SETTING, setting());
        backend.put("/ez/studentapp/v15/makePlanCommit", new RespOfMakePlanCommit());
        FragmentActivity activity = host();
        // The tag "make" is the one host gives the fragment.
        StudyPlanMakeFragment page = (StudyPlanMakeFragment) activity.getSupportFragmentManager().findFragmentByTag("make");
        // "Set my aim" is aim.buttonText, so its appearance shows that the settings were loaded
        // and bound; the texts returned are printed if the next check fails.
        List<String> texts = ProgramPages.waitForText(activity, "Set my aim");
        assertTrue(texts.toString(), texts.contains("Set my aim"));

        // Target level: B2 (4), above the user's level 2.
        View target = step(page, StudyPlanTargetLevelFragment.class);
        ((EasySeekBar) target.findViewById(R.id.level_choose_seekbar)).setProgress(4);
        // Settled so that the seek bar's change reaches the level label before it is read.
        ProgramPages.settle();
        // Progress 4 with minLevel 1 gives levelNames index 3, which is "Upper intermediate".
        assertEquals("Upper intermediate", ((TextView) target.findViewById(R.id.seek_bar_level)).getText().toString());
        target.findViewById(R.id.target_level_confirm).performClick();
        ProgramPages.settle();
        // The level is stored as the seek bar value 4, not as an index.
        assertEquals(4, page.getCurrentLevel());

        // Interest: "Travel".
        View interest = step(page, StudyPlanInterestChooseFragment.class);
        // clickText searches the whole tree and clicks the TextView reading exactly "Travel",
        // which is label t2.
        clickText(interest.findViewById(R.id.mode_choose_layout), "Travel");
        interest.findViewById(R.id.target_level_confirm).performClick();
        ProgramPages.settle();
        // The chosen interest is recorded by its label id, "t2", not by its name.
        assertEquals(List.of("t2"), page.getWeekDays());

        // Mode: the 5-day one.
        View mode = step(page, StudyPlanModeChooseFragment.class);
        ((ViewGroup) mode.findViewById(R.id.mode_choose_layout)).getChildAt(1).performClick();
        // Child 1 is the second mode in setting, "Steady" with 5 days; the confirm button id is
        // the same on every step.
        mode.findViewById(R.id.target_level_confirm).performClick();
        ProgramPages.settle();
        // The daily count is the 5 days of the chosen mode.
        assertEquals(5, page.getDailyLessonCount());

        // Confirm: the level's name and the weeks to it, then commit.
        View confirm = step(page, StudyPlanConfirmFragment.class);
        // "B2" is the originLevelName of levelId 4, the target chosen above.
        assertEquals("B2", ((TextView) confirm.findViewById(R.id.plan_confirm_level)).getText().toString());
        // The sum of 70 lessons divides by 5 exactly, so rounding of the weeks is not exercised
        // here.
        assertEquals("坚持学习 14 周", ((TextView) confirm.findViewById(R.id.plan_confirm_content_first)).getText().toString());
        confirm.findViewById(R.id.confirm_plan_btn).performClick();
        ProgramPages.waitFor(() -> "已成功为你定制个性化教材".equals(ProgramPages.latestToast())); // told once the commit is answered

        assertEquals("已成功为你定制个性化教材", ProgramPages.latestToast());
        // The started intent may be recorded on the activity or on the application, depending on
        // which context starts it, so both are checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the made plan leads back to the study plan", next);
    }

    @Test
    public void interestIntroWithoutMarkersStillShowsTheChoice() throws Exception {
        RespOfLearnPlanSettingV3 resp = setting();
        // Index 3 is the B2 intro (levelId 4); its interest text loses both "###" markers.
        resp.data.levelIntro[3].interestIntro = "Topics I enjoy";
        backend.put(SETTING, resp);
        FragmentActivity activity = host();
        StudyPlanMakeFragment page = (StudyPlanMakeFragment) activity.getSupportFragmentManager().findFragmentByTag("make");
        ProgramPages.waitForText(activity, "Set my aim");

        View target = step(page, StudyPlanTargetLevelFragment.class);
        ((EasySeekBar) target.findViewById(R.id.level_choose_seekbar)).setProgress(4);
        ProgramPages.settle();
        target.findViewById(R.id.target_level_confirm).performClick();
        ProgramPages.settle();

        // The intro of B2 has no "###", so the page's own text carries the chosen interest.
        View interest = step(page, StudyPlanInterestChooseFragment.class);
        clickText(interest.findViewById(R.id.mode_choose_layout), "Travel");
        // Settled so that the click has updated the top text before it is read.
        ProgramPages.settle();
        String top = ((TextView) interest.findViewById(R.id.top_text_view)).getText().toString();
        assertTrue(top, top.contains("Travel"));
    }

    @Test
    public void failedSettingLoadShowsTheError() throws Exception {
        // The settings load fails with HTTP 500 before any step can be built.
        backend.putError(SETTING, 500);
        FragmentActivity activity = host();
        // Waits for the retry button, the last part of the error view to appear.
        List<String> texts = ProgramPages.waitForText(activity, "Retry");

        assertTrue(texts.toString(), texts.contains("Failed to load, please try again"));
        assertTrue(texts.toString(), texts.contains("Retry"));
    }

    private static FragmentActivity host() throws InterruptedException {
        // setup runs the activity through create, start and resume, so it can take a fragment at
        // once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so findFragmentByTag finds it right after
        // host returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StudyPlanMakeFragment(), "make").commitNow();
        ProgramPages.settle();
        return activity;
    }

    /** The view of the plan page's step of this class (the steps are the pager's child fragments). */
    private static View step(StudyPlanMakeFragment page, Class<? extends Fragment> type) {
        // Only the page's direct child fragments are searched, and the first one of the class
        // wins.
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                // getView is null until the step's view exists, so callers look a step up only
                // after settling.
                return child.getView();
            }
        }
        throw new AssertionError("no step " + type.getSimpleName());
    }

    private static void clickText(View root, String text) {
        // Exact text match; every matching view in the tree is clicked, and a text that matches
        // nothing clicks nothing without an error.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static RespOfLearnPlanSettingV3 setting() {
        LearnPlanSettingV3 data = new LearnPlanSettingV3();
        data.mode = 0x0F;
        // The user's level 2 sits below the B2 target that the tests choose.
        data.userLevel = 2;
        // Level ids 1 to 6 are in array order, so levelIntro[i] holds levelId i + 1.
        data.levelIntro = new PlanLevelIntro[]{intro(1, "A1", 20), intro(2, "A2", 30), intro(3, "B1", 40),
                intro(4, "B2", 50), intro(5, "C1", 60), intro(6, "C2", 70)};
        PlanStudyAim aim = new PlanStudyAim();
        // "###" is the marker the tests expect the page to replace with the chosen value.
        aim.text = "I aim for ###";
        aim.buttonText = "Set my aim";
        aim.minLevel = 1;
        aim.maxLevel = 6;
        aim.levelNames = new String[]{"Beginner", "Elementary", "Intermediate", "Upper intermediate", "Advanced", "Proficient"};
        aim.levelDescriptions = new String[]{"d1", "d2", "d3", "d4", "d5", "d6"};
        data.studyAim = aim;
        PlanStudyInterest interest = new PlanStudyInterest();
        // Travel is the second label, with the id t2 that getWeekDays is expected to return.
        interest.labels = new Label[]{new Label().setLabelId("t1").setLabelName("Business"),
                new Label().setLabelId("t2").setLabelName("Travel")};
        interest.buttonText = "Next";
        data.studyInterest = interest;
        PlanStudyModeInfo modes = new PlanStudyModeInfo();
        // The order matters: the mode test taps child 1, which is "Steady" with 5 days.
        modes.studyMode = new PlanStudyMode[]{mode("Relaxed", 3), mode("Steady", 5)};
        modes.buttonText = "Choose";
        data.studyMode = modes;
        PlanSetGoals goals = new PlanSetGoals();
        goals.aimText = "My plan";
        goals.submitButtonText = "Start";
        goals.modifyButtonText = "Change";
        data.setGoals = goals;
        RespOfLearnPlanSettingV3 resp = new RespOfLearnPlanSettingV3();
        resp.data = data;
        return resp;
    }

    /**
     * Every level gets the same mode and interest intros, each with two "###" markers; only the
     * name and lesson count differ.
     */
    private static PlanLevelIntro intro(int level, String name, int lessons) {
        PlanLevelIntro intro = new PlanLevelIntro();
        intro.levelId = level;
        intro.originLevelName = name;
        intro.lessonCount = lessons;
        intro.modeIntro = "To reach ### I study ###";
        intro.interestIntro = "To reach ### I enjoy ###";
        return intro;
    }

    private static PlanStudyMode mode(String name, int days) {
        PlanStudyMode mode = new PlanStudyMode();
        mode.modeName = name;
        mode.days = days;
        return mode;
    }
}
