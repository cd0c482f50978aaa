/*
 * Opens the main page on its course tab, follows the //audio_course link from it, and waits for a
 * given text to appear, with getAudioCoursePage answered by a BackendServer. One test serves two
 * courses and expects both titles on the page. The other serves a non-zero errNo with errTips and
 * expects that tip text on the page.
 */
package com.renrazo.dravovik.audiocourse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.LatestAudioCourseInfo;
import com.renrazo.dravovik.model.nano.RespOfGetAudioCoursePage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The audio course page (//audio_course), opened by its link: the courses of the answer are
 * listed, and the server's refusal is shown in place of the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCourseFragmentTest {

    private static final String PATH = "/ez/app/v16/course/getAudioCoursePage";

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
    public void answeredCoursesAreListed() throws Exception {
        RespOfGetAudioCoursePage resp = new RespOfGetAudioCoursePage();
        resp.latestAudioCourse = new LatestAudioCourseInfo[] {
                new LatestAudioCourseInfo().setLessonTitle("Morning English"),
                new LatestAudioCourseInfo().setLessonTitle("Travel Talk")};
        // The answer is registered before the page opens, because the page sends its request as it
        // opens.
        backend.put(PATH, resp);

        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//audio_course");
        // waitForText returns the page's texts once the awaited title appears, and the assertion
        // searches that list. Checking both titles shows that the first course was listed as well.
        List<String> texts = ProgramPages.waitForText(page, "Travel Talk");

        assertTrue("both courses shown: " + texts, texts.contains("Morning English") && texts.contains("Travel Talk"));
    }

    @Test
    public void refusedLoadShowsTheServersMessage() throws Exception {
        // No courses are set; the only content of the answer is an error number and the tip the
        // page should show.
        backend.put(PATH, new RespOfGetAudioCoursePage().setErrNo(3).setErrTips("Audio courses are closed today"));

        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//audio_course");
        List<String> texts = ProgramPages.waitForText(page, "Audio courses are closed today");

        assertTrue("server message shown: " + texts, texts.contains("Audio courses are closed today"));
    }
}
