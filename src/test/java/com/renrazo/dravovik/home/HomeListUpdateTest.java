package com.renrazo.dravovik.home;

import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.settle;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.common.widget.PullLeftToLoadMoreLayout;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.entities.HomeSliderData;
import com.renrazo.dravovik.entities.LessonItem;

import com.renrazo.dravovik.feed.proto.ButtonInfo2;
import com.renrazo.dravovik.home.adapter.dailypractice.TodayExercise;
import com.renrazo.dravovik.home.cards.HomeModuleEntity;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.CommonNoticeModule;
import com.renrazo.dravovik.model.nano.HomePracticeInfo;
import com.renrazo.dravovik.model.nano.RespOfUserHomeV2;
import com.renrazo.dravovik.model.nano.UserHomeModuleV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The study-plan tab after an earlier visit: the tab first shows the home list it cached, then
 * the server's different list replaces it (a diff handed to the list past its header row). Before
 * that hand-over counted the header, the list's layout failed with "Called attach on a child which
 * is not detached".
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListUpdateTest {
    private static final String HOME_PATH = "/ez/app/v1/tab/homeTab";
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception { backend = BackendServer.start(); }

    @After
    public void stopBackend() { backend.stop(); }

    @Test
    public void serversNewListReplacesTheCachedOne() throws Exception {
        RespOfUserHomeV2 first = new RespOfUserHomeV2();
        first.normalModules = new UserHomeModuleV2[]{notice("Notice A"), notice("Notice B")};
        backend.put(HOME_PATH, first);
        waitForText(openMain("study_plan"), "Notice B");
        settle();

        RespOfUserHomeV2 second = new RespOfUserHomeV2();
        second.normalModules = new UserHomeModuleV2[]{notice("Notice C")};
        backend.put(HOME_PATH, second);
        MainActivity main = openMain("study_plan");
        waitForText(main, "Notice C");
        settle();
        List<String> texts = texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Notice C"));
        assertFalse(texts.toString(), texts.contains("Notice A"));
    }

    /**
     * Two lists given in a row (two loads answered at once) end with the last one's rows. Before
     * an update that a later one overtook was dropped, both diffs were taken against the same shown
     * rows and the second one's changes no longer matched the list: its layout failed with
     * "Inconsistency detected".
     */
    @Test
    public void aListGivenRightAfterAnotherEndsTheUpdate() throws Exception {
        RespOfUserHomeV2 first = new RespOfUserHomeV2();
        first.normalModules = new UserHomeModuleV2[]{notice("Notice A")};
        backend.put(HOME_PATH, first);
        MainActivity main = openMain("study_plan");
        waitForText(main, "Notice A");
        settle();

        HomeViewModel home = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                home = (HomeViewModel) ((HomeFragment) tab).getViewModel();
            }
        }
        home.getLessonCardsLiveData().setValue(rows("Notice B", "Notice C"));
        home.getLessonCardsLiveData().setValue(rows("Notice D"));
        waitForText(main, "Notice D"); // the diff is taken off the main thread

        List<String> texts = texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Notice D"));
        assertFalse(texts.toString(), texts.contains("Notice B") || texts.contains("Notice C"));
    }

    /**
     * A practice card bound again with only the word practice (as a reused card is) no longer shows
     * the morning-read slot of its earlier data.
     */
    @Test
    public void practiceCardBoundAgainHidesTheSlotItNoLongerHas() throws Exception {
        TodayExercise card = new TodayExercise(openMain("study_plan"));
        card.setPractices(new HomePracticeInfo[]{practice(1, "Recite 20 words"), practice(2, "Morning read")});
        card.setPractices(new HomePracticeInfo[]{practice(1, "Recite 30 words")});

        List<String> texts = texts(card);
        assertTrue(texts.toString(), texts.contains("Recite 30 words"));
        assertFalse(texts.toString(), texts.contains("Morning read"));
    }

    /**
     * A slider cell whose lesson item came without its lesson still binds (its row left empty);
     * before, the row's title was read from the missing lesson and the bind failed.
     */
    @Test
    public void sliderItemWithoutItsLessonBinds() throws Exception {
        MainActivity main = openMain("study_plan");
        FrameLayout cell = new FrameLayout(main);
        TextView title = new TextView(main);
        title.setId(R.id.lesson_title);
        TextView more = new TextView(main);
        more.setId(R.id.lesson_more);
        PullLeftToLoadMoreLayout slide = new PullLeftToLoadMoreLayout(main);
        slide.setId(R.id.lesson_layout);
        RecyclerView list = new RecyclerView(main);
        list.setId(R.id.lesson_recyclerview);
        slide.addView(list);
        cell.addView(title);
        cell.addView(more);
        cell.addView(slide);
        com.renrazo.dravovik.discovery.HomeSliderCellViewHolder slider =
                new com.renrazo.dravovik.discovery.HomeSliderCellViewHolder(null, null);
        slider.initViews(cell);
        HomeSliderData data = new HomeSliderData();
        data.cellType = 1;
        data.title = "New lessons";
        data.lessons = Collections.singletonList(new LessonItem());
        slider.bindData(data);

        RecyclerView.Adapter adapter = list.getAdapter();
        adapter.onBindViewHolder(adapter.onCreateViewHolder(list, 1), 0);

        assertTrue(texts(cell).toString(), texts(cell).contains("New lessons"));
    }

    private static HomePracticeInfo practice(int type, String title) {
        HomePracticeInfo practice = new HomePracticeInfo().setPracticeType(type).setTitle(title).setBgRgb("FFFFFF");
        practice.btn = new ButtonInfo2();
        practice.btn.text = "Go";
        return practice;
    }

    /** The notice rows and the closing card, as the view model makes them from a response. */
    private static List<HomeModuleEntity> rows(String... titles) {
        List<HomeModuleEntity> rows = new ArrayList<>();
        for (String title : titles) {
            HomeModuleEntity row = new HomeModuleEntity();
            row.moduleType = 13;
            row.commonNoticeModule = new CommonNoticeModule().setTitle(title);
            rows.add(row);
        }
        HomeModuleEntity tail = new HomeModuleEntity();
        tail.itemType = 98;
        rows.add(tail);
        return rows;
    }

    private static UserHomeModuleV2 notice(String title) {
        UserHomeModuleV2 module = new UserHomeModuleV2().setModuleType(13);
        module.imNoticeModule = new CommonNoticeModule().setTitle(title);
        return module;
    }
}
