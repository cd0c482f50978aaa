package com.renrazo.dravovik.studyplan.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.model.nano.LessonLabel;
import com.renrazo.dravovik.model.nano.LessonLabelInfoResponse;
import com.renrazo.dravovik.model.nano.RespOfLessonLabelInfo;
import com.renrazo.dravovik.model.nano.RespOfMakePlanCommit;
import com.renrazo.dravovik.search.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** The lesson label page (//study_plan/lesson_label): the plan is made from the labels the backend offers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LessonLabelFragmentTest {

    private BackendServer backend;
    private FragmentActivity activity;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        LessonLabelInfoResponse info = new LessonLabelInfoResponse()
                .setTitle("What do you like?").setLessonNumTitle("Lessons a day")
                .setMinLabelCount(1).setConfirmText("Make my plan").setSchema("//study_plan/choose");
        info.lessonLabels = new LessonLabel[]{
                new LessonLabel().setLabelId("l1").setLabelName("Movies").setSelected(true),
                new LessonLabel().setLabelId("l2").setLabelName("Music")};
        info.availableCount = new int[]{1, 2, 3};
        RespOfLessonLabelInfo resp = new RespOfLessonLabelInfo();
        resp.data = info;
        backend.put("/ez/studentapp/v15/lessonLabelInfo", resp);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private View open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LessonLabelFragment fragment = new LessonLabelFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        waitFor(() -> ((TextView) view.findViewById(R.id.label_title)).getText().length() > 0);
        return view;
    }

    private static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 5_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void showsTheLabelsToChoose() {
        View view = open();

        assertEquals("What do you like?", ((TextView) view.findViewById(R.id.label_title)).getText().toString());
        assertEquals(2, ((TagFlowLayout) view.findViewById(R.id.label_flow)).getChildCount());
        TextView confirm = view.findViewById(R.id.confirm);
        assertEquals("Make my plan", confirm.getText().toString());
        assertTrue(confirm.isEnabled());
    }

    @Test
    public void confirmMakesThePlanAndLeaves() {
        backend.put("/ez/studentapp/v15/makePlanCommit", new RespOfMakePlanCommit());
        View view = open();

        view.findViewById(R.id.confirm).performClick();
        waitFor(() -> activity.isFinishing());

        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPlanCommitKeepsThePage() {
        backend.putError("/ez/studentapp/v15/makePlanCommit", 500);
        View view = open();

        view.findViewById(R.id.confirm).performClick();
        waitFor(() -> activity.isFinishing());

        assertFalse(activity.isFinishing());
    }
}
