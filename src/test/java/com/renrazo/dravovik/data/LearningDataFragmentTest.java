/*
 * Checks the learning data page, opened straight from its link, against a single backend route,
 * DETAIL_PATH. Two tests serve a LearnDataDetail inside RespOfGetLearnDataDetail: a full one,
 * whose two daily points must reach the line chart with the right maximum, and a single-point one,
 * whose chart must draw without throwing. A third serves hand-encoded bytes with a packed repeated
 * field that must reach the progress view. The fourth serves a 500 and expects the error view with
 * the data layout gone. Each test uses waitFor to poll until the view it inspects is present or
 * filled.
 */
package com.renrazo.dravovik.data;

import static com.renrazo.dravovik.account.ProgramPages.find;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.common.widget.NCProcessView;
import com.renrazo.dravovik.learning_data.LearningDataLineChart;
import com.renrazo.dravovik.model.nano.DurationGraphPoint;
import com.renrazo.dravovik.model.nano.LearnDataDetail;
import com.renrazo.dravovik.model.nano.RespOfGetLearnDataDetail;
import com.renrazo.dravovik.studyplan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

import standin.backend.BackendServer;

/**
 * Learning data, opened by its link //learning_data/detail: the page shows the user's level
 * and course count from getDataDetail and draws the study time of the days the backend served on
 * the chart of its first tab. A failed request shows the page's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningDataFragmentTest {

    /**
     * Unlike the studentapp routes the other pages use, this page's detail is served under
     * /ez/learndata/v1.
     */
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
    public void pageDrawsTheServedDays() throws Exception {
        LearnDataDetail data = new LearnDataDetail();
        data.nickName = "Mia";
        data.level = 3;
        data.levelName = "Level 3";
        data.nextLevelName = "Level 4";
        data.planStatus = 1;
        data.courseCount = 12;
        data.timeContent = "You studied 25 minutes in two days";
        // The two days hold 600 and 900, so the chart should have two entries and a maximum y of
        // exactly 900, as asserted below; the durations are plotted as served.
        data.dailyTimeList = new DurationGraphPoint[]{point("12-13", 600), point("12-14", 900)};
        RespOfGetLearnDataDetail resp = new RespOfGetLearnDataDetail();
        resp.data = data;
        backend.put(DETAIL_PATH, resp);

        Activity page = openLink("//learning_data/detail");
        // The chart appearing in the view tree is taken as the sign that the response has been
        // bound to the page.
        waitFor(() -> find(page.getWindow().getDecorView(), LearningDataLineChart.class) != null);

        assertEquals("Level 3", ((TextView) page.findViewById(R.id.tvLevel1)).getText().toString());
        assertEquals("12", ((TextView) page.findViewById(R.id.tvCourseNum)).getText().toString());
        LearningDataLineChart chart = find(page.getWindow().getDecorView(), LearningDataLineChart.class);
        assertNotNull("the day tab draws its chart", chart);
        assertEquals(2, chart.getData().getEntryCount());
        assertEquals(900f, chart.getData().getYMax(), 0f);
    }

    @Test
    public void oneServedDayDrawsItsChart() throws Exception {
        LearnDataDetail data = new LearnDataDetail();
        data.timeContent = "You studied 10 minutes today";
        // A single daily point is the edge case here: with only one entry the chart still has to
        // build its data and draw.
        data.dailyTimeList = new DurationGraphPoint[]{point("12-14", 600)};
        RespOfGetLearnDataDetail resp = new RespOfGetLearnDataDetail();
        resp.data = data;
        backend.put(DETAIL_PATH, resp);

        Activity page = openLink("//learning_data/detail");
        waitFor(() -> find(page.getWindow().getDecorView(), LearningDataLineChart.class) != null);

        LearningDataLineChart chart = find(page.getWindow().getDecorView(), LearningDataLineChart.class);
        // Draws into a bitmap the size of the chart, so drawing with one entry actually runs and
        // any exception fails the test. The chart must already be laid out, because a zero width
        // or height makes createBitmap throw.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(1, chart.getData().getEntryCount());
    }

    @Test
    public void packedProcessDataReachesTheProgressView() throws Exception {
        // LearnDataDetail level (3) = 3, planStatus (8) = 1, courseCount (10) = 7 and processData
        // (15) = [40, 80] packed, the proto3 default for repeated scalars, in the response's data (3).
        byte[] detail = {0x18, 3, 0x40, 1, 0x50, 7, 0x7A, 2, 40, 80};
        // The detail bytes are wrapped as the outer message's data field: a tag byte, then the
        // length in a single byte, then the bytes themselves. A one-byte length holds only while
        // detail stays under 128 bytes; here it is 10.
        byte[] resp = new byte[detail.length + 2];
        resp[0] = 0x1A;
        resp[1] = (byte) detail.length;
        System.arraycopy(detail, 0, resp, 2, detail.length);
        // The raw bytes are registered directly, so the page parses exactly this encoding rather
        // than one produced by serialising a message object.
        backend.put(DETAIL_PATH, resp);

        Activity page = openLink("//learning_data/detail");
        TextView courseNum = page.findViewById(R.id.tvCourseNum);
        // A course count of 7 on screen shows that the hand-encoded response was parsed; the
        // progress data is read only after that.
        waitFor(() -> "7".contentEquals(courseNum.getText()));

        assertEquals("7", courseNum.getText().toString());
        NCProcessView process = page.findViewById(R.id.processView);
        // The packed values 40 and 80 must arrive as a two-element list in the same order.
        assertEquals(Arrays.asList(40, 80), process.getProcessData());
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        backend.putError(DETAIL_PATH, 500);

        Activity page = openLink("//learning_data/detail");
        ExceptionView error = page.findViewById(R.id.loadingView);
        // The wait ends as soon as any text appears inside the error view; the test checks for no
        // particular message.
        waitFor(() -> !texts(error).isEmpty());

        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue("an error message is shown", !texts(error).isEmpty());
        // The data layout must be GONE, not merely covered by the error view.
        assertEquals(View.GONE, page.findViewById(R.id.layoutUserHasData).getVisibility());
    }

    /**
     * The duration is stored as given; for example, point("12-14", 900) is plotted at y 900, as
     * the first test checks.
     */
    private static DurationGraphPoint point(String date, long seconds) {
        DurationGraphPoint point = new DurationGraphPoint();
        point.date = date;
        point.duration = seconds;
        return point;
    }
}
