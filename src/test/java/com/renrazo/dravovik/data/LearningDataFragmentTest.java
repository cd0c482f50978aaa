package com.renrazo.dravovik.data;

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
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.learning_data.LearningDataLineChart;
import com.renrazo.dravovik.model.nano.DurationGraphPoint;
import com.renrazo.dravovik.model.nano.LearnDataDetail;
import com.renrazo.dravovik.model.nano.RespOfGetLearnDataDetail;
import com.renrazo.dravovik.studyplan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * Learning data (J24), opened by its link //learning_data/detail: the page shows the user's level
 * and course count from getDataDetail and draws the study time of the days the backend served on
 * the chart of its first tab. A failed request shows the page's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningDataFragmentTest {

    private static final String DETAIL_PATH = "/ez/learndata/v1/getDataDetail";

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
    public void pageDrawsTheServedDays() {
        LearnDataDetail data = new LearnDataDetail();
        data.nickName = "Mia";
        data.level = 3;
        data.levelName = "Level 3";
        data.nextLevelName = "Level 4";
        data.planStatus = 1;
        data.courseCount = 12;
        data.timeContent = "You studied 25 minutes in two days";
        data.dailyTimeList = new DurationGraphPoint[]{point("12-13", 600), point("12-14", 900)};
        RespOfGetLearnDataDetail resp = new RespOfGetLearnDataDetail();
        resp.data = data;
        backend.put(DETAIL_PATH, resp);

        Activity page = open("//learning_data/detail");
        waitFor(() -> findChart(page.getWindow().getDecorView()) != null);

        assertEquals("Level 3", ((TextView) page.findViewById(R.id.tvLevel1)).getText().toString());
        assertEquals("12", ((TextView) page.findViewById(R.id.tvCourseNum)).getText().toString());
        LearningDataLineChart chart = findChart(page.getWindow().getDecorView());
        assertNotNull("the day tab draws its chart", chart);
        assertEquals(2, chart.getData().getEntryCount());
        assertEquals(900f, chart.getData().getYMax(), 0f);
    }

    @Test
    public void failedRequestShowsTheErrorView() {
        backend.putError(DETAIL_PATH, 500);

        Activity page = open("//learning_data/detail");
        ExceptionView error = page.findViewById(R.id.loadingView);
        waitFor(() -> !texts(error).isEmpty());

        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue("an error message is shown", !texts(error).isEmpty());
        assertEquals(View.GONE, page.findViewById(R.id.layoutUserHasData).getVisibility());
    }

    private static DurationGraphPoint point(String date, long seconds) {
        DurationGraphPoint point = new DurationGraphPoint();
        point.date = date;
        point.duration = seconds;
        return point;
    }

    /** Opens a link as the app's links are opened and starts the screen it names. */
    private static Activity open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        SchemaHandler.openSchema(app, link);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens a screen", started);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(host, started).setup().get();
            ShadowLooper.idleMainLooper();
            return page;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static LearningDataLineChart findChart(View view) {
        if (view instanceof LearningDataLineChart) {
            return (LearningDataLineChart) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LearningDataLineChart found = findChart(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, java.util.List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
