/*
 * Robolectric tests that open the teaching-material pages from the main screen by link, with a
 * BackendServer answering getTeachingMaterialsOverview and, for a single other level, the same
 * path with "V2" appended. Each test builds the overview from the unit and lesson helpers, opens
 * MainActivity on its study_plan tab, follows the link from it, and waits with waitForText for a
 * text that appears only once the list is bound, then checks the texts returned. The failure tests
 * register a 500 for the overview, and one also clears the active network so the page shows its
 * offline message instead.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.Label;
import com.renrazo.dravovik.model.nano.RespOfGetTeachingMaterialsOverview;
import com.renrazo.dravovik.model.nano.RespOfGetTeachingMaterialsOverviewV2;
import com.renrazo.dravovik.model.nano.TeachingMaterialLessonData;
import com.renrazo.dravovik.model.nano.TeachingMaterialLevelData;
import com.renrazo.dravovik.model.nano.TeachingMaterialUnitData;
import com.renrazo.dravovik.model.nano.TeachingMaterialsOverview;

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
 * My teaching material (//study_plan/my_teaching_material), opened from the main screen by its
 * link: the overview from the backend gives the user's level, whose units and lessons the page
 * lists under the level's title and progress. A failed load shows the error view with its retry.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the list lays out (and binds) every row.
@Config(qualifiers = "h2000dp")
public class MyTeachingMaterialFragmentTest {

    /**
     * The V2 path used for another level's material is this path with "V2" appended.
     */
    private static final String OVERVIEW = "/ez/studentapp/v15/getTeachingMaterialsOverview";

    /**
     * A fresh server per test, started in startBackend and stopped in stopBackend.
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
    public void myMaterialListsTheLevelsUnitsAndLessons() throws Exception {
        TeachingMaterialLevelData level = new TeachingMaterialLevelData();
        level.title = "Level 2 material";
        // 3 finished of 20 total is shown as "3/20".
        level.finishLessonCount = 3;
        level.totalLessonCount = 20;
        // Units are numbered by their order, counted from 1 with two digits: Greetings is "UNIT
        // 01. " and Travel "UNIT 02. ".
        level.unitData = new TeachingMaterialUnitData[]{
                unit("Greetings", lesson("Say hello", 3), lesson("Introduce yourself", 2)),
                unit("Travel", lesson("At the airport", 1))};
        TeachingMaterialsOverview overview = new TeachingMaterialsOverview();
        // Two level labels, with Level 2 selected; the test expects neither the tab strip nor
        // "Level 1" to show on this page.
        overview.labels = new Label[]{
                new Label().setLabelId("1").setLabelName("Level 1").setSelected(false),
                new Label().setLabelId("2").setLabelName("Level 2").setSelected(true)};
        overview.data = level;
        RespOfGetTeachingMaterialsOverview resp = new RespOfGetTeachingMaterialsOverview();
        resp.data = overview;
        backend.put(OVERVIEW, resp);

        // The link is opened from the main activity on its study_plan tab.
        MainActivity main = ProgramPages.openMain("study_plan");
        Activity page = ProgramPages.openLink(main, "//study_plan/my_teaching_material?category_id=0");
        // "At the airport" is the last row, so waiting for it means the rows before it are bound
        // too.
        List<String> texts = ProgramPages.waitForText(page, "At the airport");

        assertTrue(texts.toString(), texts.contains("My materials"));
        assertTrue(texts.toString(), texts.contains("Level 2 material"));
        assertTrue(texts.toString(), texts.contains("3/20"));
        assertTrue(texts.toString(), texts.contains("UNIT 01. "));
        assertTrue(texts.toString(), texts.contains("Greetings"));
        assertTrue(texts.toString(), texts.contains("Say hello"));
        assertTrue(texts.toString(), texts.contains("Introduce yourself"));
        assertTrue(texts.toString(), texts.contains("UNIT 02. "));
        assertTrue(texts.toString(), texts.contains("Travel"));
        assertTrue(texts.toString(), texts.contains("At the airport"));
        // The user's own material shows only the user's level: no tab strip.
        assertEquals(View.GONE, page.findViewById(R.id.level_lesson_tab_layout).getVisibility());
        assertFalse(texts.toString(), texts.contains("Level 1"));
    }

    @Test
    public void allMaterialLoadsAnotherLevelByItsId() throws Exception {
        TeachingMaterialLevelData mine = new TeachingMaterialLevelData();
        // This level carries only units, with no title or progress, because the test checks the
        // tabs and the tip.
        mine.unitData = new TeachingMaterialUnitData[]{unit("Greetings", lesson("Say hello", 3))};
        TeachingMaterialsOverview overview = new TeachingMaterialsOverview();
        overview.labels = new Label[]{
                new Label().setLabelId("1").setLabelName("Level 1").setSelected(false),
                new Label().setLabelId("2").setLabelName("Level 2").setSelected(true)};
        // The tip is expected on the all-material page.
        overview.tip = "Pick any level";
        overview.data = mine;
        RespOfGetTeachingMaterialsOverview resp = new RespOfGetTeachingMaterialsOverview();
        resp.data = overview;
        backend.put(OVERVIEW, resp);
        TeachingMaterialLevelData first = new TeachingMaterialLevelData();
        first.unitData = new TeachingMaterialUnitData[]{unit("Numbers", lesson("One to ten", 3))};
        RespOfGetTeachingMaterialsOverviewV2 level = new RespOfGetTeachingMaterialsOverviewV2();
        level.data = first;
        // A second level's material is served only on the V2 path, so reaching it shows that the
        // page fetched the level by its id.
        backend.put(OVERVIEW + "V2", level);

        MainActivity main = ProgramPages.openMain("study_plan");
        // A different link from the first test, with category_id 5, which shows the tab strip.
        Activity page = ProgramPages.openLink(main, "//study_plan/my_all_teaching_material?category_id=5");
        // The page opens on the selected Level 2, whose lesson is "Say hello".
        List<String> texts = ProgramPages.waitForText(page, "Say hello");
        assertTrue(texts.toString(), texts.contains("All materials"));
        assertTrue(texts.toString(), texts.contains("Level 1"));
        assertTrue(texts.toString(), texts.contains("Pick any level"));

        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(0);
        texts = ProgramPages.waitForText(page, "One to ten");
        assertTrue(texts.toString(), texts.contains("Numbers"));
        assertTrue(texts.toString(), texts.contains("One to ten"));
    }

    @Test
    public void failedLoadShowsTheErrorWithRetry() throws Exception {
        backend.putError(OVERVIEW, 500);

        MainActivity main = ProgramPages.openMain("study_plan");
        Activity page = ProgramPages.openLink(main, "//study_plan/my_teaching_material?category_id=0");
        // The retry button is the last part of the error view to appear.
        List<String> texts = ProgramPages.waitForText(page, "Retry");

        assertTrue(texts.toString(), texts.contains("Failed to load, please try again"));
        assertTrue(texts.toString(), texts.contains("Retry"));
        // No unit row may show when the load failed.
        assertFalse(texts.toString(), texts.contains("UNIT 01. "));
    }

    @Test
    public void failedLoadOfflineShowsTheOfflineErrorWithRetry() throws Exception {
        // The same 500 as the previous test; only the missing network changes what the page shows.
        backend.putError(OVERVIEW, 500);
        MainActivity main = ProgramPages.openMain("study_plan");
        // The network is cleared after the main screen opens, so only the material page sees it
        // missing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Activity page = ProgramPages.openLink(main, "//study_plan/my_teaching_material?category_id=0");
        List<String> texts = ProgramPages.waitForText(page, "No network connection");
        assertTrue(texts.toString(), texts.contains("No network connection") && texts.contains("Retry"));
    }

    /**
     * Every unit gets status 2 and the lessons passed in order.
     */
    private static TeachingMaterialUnitData unit(String name, TeachingMaterialLessonData... lessons) {
        TeachingMaterialUnitData unit = new TeachingMaterialUnitData();
        unit.unitName = name;
        unit.unitStatus = 2;
        unit.lessonList = lessons;
        return unit;
    }

    private static TeachingMaterialLessonData lesson(String name, int status) {
        TeachingMaterialLessonData lesson = new TeachingMaterialLessonData();
        lesson.lessonName = name;
        lesson.lessonStatus = status;
        // The lesson link is built from the name's hashCode, so the helper needs no separate id
        // argument.
        lesson.schema = "//lesson/detail?lesson_id=" + name.hashCode();
        return lesson;
    }
}
