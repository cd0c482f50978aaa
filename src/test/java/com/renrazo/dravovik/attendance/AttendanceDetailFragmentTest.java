/*
 * Opens the clock-in calendar page through ProgramPages.openLink with canned record and statistic
 * answers, waits for a view to fill, then checks the calendar's marked days and the text views.
 * The records path and the statistic path are served separately, so a test can make one fail while
 * the other still answers. The tests cover a full load, a failed reload after switching month, and
 * a failed first load.
 */
package com.renrazo.dravovik.attendance;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.attendance.view.AttendanceView;
import com.renrazo.dravovik.attendance.view.ClockTimeUtils;
import com.renrazo.dravovik.model.nano.ClockInRecord;
import com.renrazo.dravovik.model.nano.RespOfClockInRecord;
import com.renrazo.dravovik.model.nano.RespOfClockInStatistic;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

import standin.backend.BackendServer;

/**
 * The clock-in calendar, opened by its link //attendance/detail: the days the backend has
 * records for are marked, today's study minutes and the totals are shown. A failed load shows the
 * page's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceDetailFragmentTest {

    private static final String RECORD_PATH = "/ez/studentapp/v15/clockInRecord";
    private static final String STATISTIC_PATH = "/ez/studentapp/v15/clockInStatistic";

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
    public void calendarMarksTheTwoClockedInDays() throws Exception {
        // Before the clock-in day starts, the study day is still yesterday.
        LocalDate studyDay = ClockTimeUtils.isDayStarted() ? LocalDate.now() : LocalDate.now().minusDays(1);
        // Dates use the yyyy-MM-dd form, which is the form the records carry and the form
        // getClockedInDays is compared against.
        String day = studyDay.toString("yyyy-MM-dd");
        String dayBefore = studyDay.minusDays(1).toString("yyyy-MM-dd");
        RespOfClockInRecord records = new RespOfClockInRecord();
        // The day before gets 600 s and the study day gets 1800 s, so the two days can be told
        // apart in study_time.
        records.records = new ClockInRecord[]{
                new ClockInRecord().setStatDate(dayBefore).setDuration(600),
                new ClockInRecord().setStatDate(day).setDuration(1800)};
        backend.put(RECORD_PATH, records);
        backend.put(STATISTIC_PATH, new RespOfClockInStatistic().setClockInCount(2).setTotalDuration(5400));

        Activity page = openLink("//attendance/detail");
        TextView totalClock = page.findViewById(R.id.total_clock);
        // A non-empty total_clock is the sign that the load has finished, before any other view is
        // read.
        waitFor(() -> totalClock.getText().length() > 0);

        AttendanceView calendar = page.findViewById(R.id.attendance_card);
        // The marked days come back in date order, with the earlier day first.
        assertEquals(Arrays.asList(dayBefore, day), calendar.getClockedInDays());
        // Only the study day's 1800 s counts here and shows as 30; the 600 s from the day before
        // is left out.
        assertEquals("30", ((TextView) page.findViewById(R.id.study_time)).getText().toString());
        assertEquals("2", totalClock.getText().toString());
        // A total of 5400 s shows as 1.5, which is 5400 / 3600.
        assertEquals("1.5", ((TextView) page.findViewById(R.id.total_time)).getText().toString());
    }

    @Test
    public void failedMonthReloadKeepsTheMarkedDays() throws Exception {
        String day = LocalDate.now().toString("yyyy-MM-dd");
        RespOfClockInRecord records = new RespOfClockInRecord();
        records.records = new ClockInRecord[]{new ClockInRecord().setStatDate(day).setDuration(600)};
        backend.put(RECORD_PATH, records);
        backend.put(STATISTIC_PATH, new RespOfClockInStatistic().setClockInCount(1));
        Activity page = openLink("//attendance/detail");
        AttendanceView calendar = page.findViewById(R.id.attendance_card);
        waitFor(() -> !calendar.getClockedInDays().isEmpty());

        // From this point every records request fails with HTTP 500, while the statistic answer
        // stays as it is.
        backend.putError(RECORD_PATH, 500);
        // Moving to the previous month requests that month's records, and that request now fails.
        page.findViewById(R.id.attendance_month_prev).performClick();
        // The loading indicator hiding again is the sign that the failed request has ended.
        waitFor(() -> page.findViewById(R.id.monthcalendar_loading).getVisibility() != android.view.View.VISIBLE);

        // The day marked by the first load is still there after the failed reload.
        assertEquals(Arrays.asList(day), calendar.getClockedInDays());
    }

    @Test
    public void failedLoadShowsTheErrorView() throws Exception {
        // Only the records path fails; no statistic answer is registered.
        backend.putError(RECORD_PATH, 500);

        Activity page = openLink("//attendance/detail");
        ExceptionView error = page.findViewById(R.id.exception_view);
        // The test waits until texts(error) returns something, which shows the failure has reached
        // the page.
        waitFor(() -> !texts(error).isEmpty());

        assertTrue(error.isShown());
        assertTrue("an error message is shown", !texts(error).isEmpty());
        // No totals were filled in, so total_clock is still empty.
        assertEquals("", ((TextView) page.findViewById(R.id.total_clock)).getText().toString());
    }
}
