/*
 * Checks the level result page against two backend routes: RESULT_PATH serves the level list and
 * the user's current level, and LESSONS_PATH serves the lessons shown for a level. The first test
 * serves A2 with two lessons and checks the heading in view blr, the level tabs and the lessons.
 * It then edits the same response objects, registers them again and posts an update_level event on
 * the message bus, so the page loads a second set of data. The second test serves a 500 and polls
 * until the child a0m of the error view becomes visible.
 */
package com.renrazo.dravovik.courses.testresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.renrazo.base.event.JsonParamsEvent;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.Level;
import com.renrazo.dravovik.model.nano.LevelLessonResponse;
import com.renrazo.dravovik.model.nano.LevelQuestionResultResponse;
import com.renrazo.dravovik.model.nano.RespOfLevelLesson;
import com.renrazo.dravovik.model.nano.RespOfLevelQuestionResult;
import com.ss.android.messagebus.BusProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Level result: the link //level/result opens the page; the backend stand-in serves two
 * levels with the user's level (A2) and two lessons per level: the page shows the user's level,
 * a tab per level, and the chosen level's lessons, and shows them again once the level test
 * updates the level. A failed request shows the error view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LevelResultFragmentTest {

    /**
     * The page reads the levels and the current level from this path; the lessons it lists come
     * separately from LESSONS_PATH.
     */
    private static final String RESULT_PATH = "/ez/studentapp/v15/levelResult";
    private static final String LESSONS_PATH = "/ez/studentapp/v15/levelLesson";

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
    public void resultShowsTheUsersLevelTheLevelsAndTheirLessons() throws Exception {
        LevelQuestionResultResponse data = new LevelQuestionResultResponse();
        // levelList supplies the tabs; curLevel repeats id 2, so the heading is expected to read
        // "Level A2" and that level's lessons are the ones served.
        data.levelList = new Level[]{level(1, "A1"), level(2, "A2")};
        data.curLevel = level(2, "A2");
        RespOfLevelQuestionResult result = new RespOfLevelQuestionResult();
        result.data = data;
        backend.put(RESULT_PATH, result);
        LevelLessonResponse lessons = new LevelLessonResponse();
        lessons.lessonList = new Cell[]{lesson("11", "Ordering a coffee"), lesson("12", "Asking the way")};
        RespOfLevelLesson lessonResponse = new RespOfLevelLesson();
        lessonResponse.data = lessons;
        backend.put(LESSONS_PATH, lessonResponse);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//level/result");
        // Waiting on a lesson title means both routes have been answered before the heading and
        // the tabs are read.
        List<String> texts = ProgramPages.waitForText(page, "Asking the way");

        assertEquals("the user's level", "Level A2", ((TextView) page.findViewById(R.id.blr)).getText().toString());
        assertTrue("a tab per level: " + texts, texts.contains("A1") && texts.contains("A2"));
        assertTrue("the level's lessons: " + texts, texts.contains("Ordering a coffee"));

        // The level test's page tells the app the level changed (view.pageStateChange
        // "update_level"); the page loads the result again.
        data.curLevel = level(1, "A1");
        // The same response objects are edited in place and registered again under the same paths,
        // so the reload receives level A1 and two lessons not served before.
        backend.put(RESULT_PATH, result);
        lessons.lessonList = new Cell[]{lesson("21", "Saying hello"), lesson("22", "Counting to ten")};
        backend.put(LESSONS_PATH, lessonResponse);
        // The event is posted on the bus with type update_level, testing_type 1 and level_change
        // true. Afterwards the test waits for "Counting to ten", a title that exists only in the
        // second round of data, which proves the reload reached the list.
        BusProvider.post(new JsonParamsEvent(new JSONObject("{\"type\":\"update_level\",\"testing_type\":1,\"level_change\":true}")));
        texts = ProgramPages.waitForText(page, "Counting to ten");
        assertEquals("the new level", "Level A1", ((TextView) page.findViewById(R.id.blr)).getText().toString());
        assertTrue("its lessons: " + texts, texts.contains("Saying hello"));
    }

    @Test
    public void failedResultShowsTheErrorView() throws Exception {
        backend.putError(RESULT_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain(null), "//level/result");
        ExceptionView error = page.findViewById(R.id.am8);
        // Polls for up to 50 settle rounds until a0m inside the error view is visible. The view
        // itself is looked up once, before the loop, so if it is absent the loop runs all 50
        // rounds and assertNotNull reports the failure.
        for (int i = 0; i < 50 && (error == null || error.findViewById(R.id.a0m).getVisibility() != View.VISIBLE); i++) {
            ProgramPages.settle();
        }

        assertNotNull("the page's error view", error);
        assertTrue("its error title is shown", error.findViewById(R.id.a0m).getVisibility() == View.VISIBLE);
        // This reads every text under the decor view, so the lesson title appearing anywhere in
        // the window would fail the check.
        assertFalse("no lesson is listed", ProgramPages.texts(page.getWindow().getDecorView()).contains("Asking the way"));
    }

    /**
     * Builds a level whose schema carries its id; for example, level(2, "A2") gets the link
     * //level/detail?level_id=2.
     */
    private static Level level(int id, String name) {
        return new Level().setLevelId(id).setName(name).setSchema("//level/detail?level_id=" + id);
    }

    /**
     * Wraps a lesson in the Cell and LessonCell nesting that the lesson list reads. Only
     * lessonMeta is filled, so each entry rests on its id, title and schema alone.
     */
    private static Cell lesson(String id, String title) {
        Cell cell = new Cell();
        cell.lessonCell = new LessonCell();
        cell.lessonCell.lessonMeta = new LessonMeta().setLessonId(id).setTitle(title).setSchema("//lesson/detail?lesson_id=" + id);
        return cell;
    }
}
