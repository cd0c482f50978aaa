/*
 * Checks the recommend screen, reached by following //recommend_feed from the main screen's course
 * tab, against a local BackendServer answering PATH. One case serves two lesson cells and waits
 * for the second title before checking the page title and both lessons. The other makes PATH fail
 * with status 500 and expects a visible loading view that offers Retry and shows no lesson. The
 * server is started and stopped around each test.
 */
package com.renrazo.dravovik.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.RecommendLessonResponse;
import com.renrazo.dravovik.model.nano.RespOfRecommendLesson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The recommend list (//recommend_feed): opened from the course tab by its link, it lists
 * the lessons the backend stand-in recommends; a failed load shows the page's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendListFragmentTest {

    /**
     * Request path of the recommend list; both put and putError register under it.
     */
    private static final String PATH = "/ez/studentapp/v15/recommendLesson";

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
    public void recommendLinkListsTheServersLessons() throws Exception {
        RespOfRecommendLesson answer = new RespOfRecommendLesson();
        answer.data = new RecommendLessonResponse();
        // Two cells whose titles the list must draw; the wait below keys on the second one.
        answer.data.cellList = new Cell[]{cell("31", "Small talk at work"), cell("32", "Ordering coffee")};
        backend.put(PATH, answer);

        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//recommend_feed");
        List<String> texts = ProgramPages.waitForText(page, "Ordering coffee");

        assertTrue("title shown: " + texts, texts.contains("Recommended for you"));
        // The list's state goes only into the failure message, so that a missing first row can be
        // told apart from an empty adapter or a list that was never laid out.
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.renrazo.base.R.id.recycler_view);
        // An adapter count of -1 in the message means no adapter is attached.
        String state = texts + " rows=" + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount())
                + " height=" + list.getHeight() + " children=" + list.getChildCount();
        assertTrue("first lesson shown: " + state, texts.contains("Small talk at work"));
        assertTrue("second lesson shown: " + texts, texts.contains("Ordering coffee"));
    }

    @Test
    public void failedLoadShowsTheErrorView() throws Exception {
        // Every request to PATH is answered with HTTP 500.
        backend.putError(PATH, 500);

        MainActivity main = ProgramPages.openMain("course");
        Activity page = ProgramPages.openLink(main, "//recommend_feed");
        ProgramPages.waitForText(page, "Retry"); // the failed response may come after a settle()

        // The error state is shown by the base library's loading view, which must be visible.
        View error = page.findViewById(com.renrazo.base.R.id.loading);
        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue("retry offered: " + texts, texts.contains("Retry"));
        assertFalse(texts.contains("Small talk at work"));
    }

    /**
     * Builds a cell with privilege status 1 and a detail schema derived from the id: "31" gives
     * //lesson/detail?lesson_id=31.
     */
    private static Cell cell(String lessonId, String title) {
        Cell cell = new Cell();
        cell.lessonCell = new LessonCell();
        cell.lessonCell.lessonMeta = new LessonMeta().setLessonId(lessonId).setTitle(title).setPrivilegeStatus(1)
                .setSchema("//lesson/detail?lesson_id=" + lessonId);
        return cell;
    }
}
