package com.renrazo.dravovik.studyplan.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.model.nano.ChangeMyCategoryItem;
import com.renrazo.dravovik.model.nano.Label;
import com.renrazo.dravovik.model.nano.LearnPlanSettingV2Response;
import com.renrazo.dravovik.model.nano.RespOfLearnPlanSettingV2;
import com.renrazo.dravovik.model.nano.SelectLessonNumItem;
import com.renrazo.dravovik.search.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import standin.backend.BackendServer;

/** The study-plan setting page (//study_plan/setting) shows the plan's settings the backend serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyPlanSettingFragmentTest {

    private static final String PATH = "/ez/studentapp/v15/planSettingV2";
    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private View open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyPlanSettingFragment fragment = new StudyPlanSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        long deadline = System.currentTimeMillis() + 5_000;
        View view = fragment.getView();
        while (System.currentTimeMillis() < deadline
                && view.findViewById(R.id.loading).getVisibility() == View.VISIBLE
                && ((TextView) view.findViewById(R.id.lesson_count)).getText().length() == 0) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void showsTheChosenCategoriesAndLessonCount() {
        ChangeMyCategoryItem category = new ChangeMyCategoryItem().setTitle("My categories");
        category.labels = new Label[]{
                new Label().setLabelId("c1").setLabelName("Business").setSelected(true),
                new Label().setLabelId("c2").setLabelName("Travel").setSelected(true),
                new Label().setLabelId("c3").setLabelName("Exams").setSelected(false)};
        LearnPlanSettingV2Response data = new LearnPlanSettingV2Response().setTitle("Plan settings");
        data.changeMyCategory = category;
        data.selectLessonNum = new SelectLessonNumItem().setTitle("Lessons a day").setSelectedCount(3);
        RespOfLearnPlanSettingV2 resp = new RespOfLearnPlanSettingV2();
        resp.data = data;
        backend.put(PATH, resp);

        View view = open();

        TagFlowLayout flow = view.findViewById(R.id.category_flow);
        assertEquals(2, flow.getChildCount());
        assertEquals("My categories", ((TextView) view.findViewById(R.id.category_title)).getText().toString());
        assertEquals("3", ((TextView) view.findViewById(R.id.lesson_count)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void failedLoadShowsTheRetryView() {
        backend.putError(PATH, 500);

        View view = open();

        assertEquals(View.VISIBLE, view.findViewById(R.id.loading).getVisibility());
        assertTrue(((TextView) view.findViewById(R.id.lesson_count)).getText().length() == 0);
    }
}
