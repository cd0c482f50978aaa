/*
 * Opens the desk screen through //desk_common from the main screen's study_plan tab with a user
 * signed in, and checks what it draws from three backend paths: the desk cards, the lesson history
 * and the lesson favourites. The cases cover the full page with a tab switch, a failed desk
 * request that falls back to the default cards, and the history tab asking for its first page
 * again when it is shown again. After each test the user is signed out and the server is stopped.
 */
package com.renrazo.dravovik.review;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.DeskTab;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.RespOfDeskV16;
import com.renrazo.dravovik.model.nano.RespOfLessonFavor;
import com.renrazo.dravovik.model.nano.RespOfLessonRecord;
import com.renrazo.dravovik.account.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The desk: the //desk_common link opens the page; its cards show the word and note counts
 * deskV16 serves; for a user with a phone on record its history tab lists the two lessons studied,
 * and its favourites tab lists the user's two favourite lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class DeskFragmentTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        // Signing out stops the signed-in user from carrying into the next test.
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void cardsShowTheCountsAndTheFavouritesTabListsTwoLessons() throws Exception {
        RespOfDeskV16 desk = new RespOfDeskV16().setErrNo(0);
        // Card counts come from DeskTab.count: here 2 and 5 are expected below as "2 words" and "5
        // notes".
        desk.deskTabs = new DeskTab[]{
                new DeskTab().setType(3).setCount(2L).setText("Word book").setSchema("//wordbook"),
                new DeskTab().setType(1).setCount(5L).setText("Notes").setSchema("//note/list")};
        backend.put("/ez/studentapp/v16/desk", desk);
        RespOfLessonFavor favor = new RespOfLessonFavor().setErrNo(0).setHasMore(false);
        favor.lessonList = new Cell[]{lesson("l1", "Ordering coffee"), lesson("l2", "At the airport")};
        backend.put("/ez/studentapp/v15/lessonFavor", favor);
        RespOfLessonRecord record = new RespOfLessonRecord().setErrNo(0).setHasMore(false);
        // History cells get cell type 1, while favourite cells keep the helper's default.
        record.lessonList = new Cell[]{lesson("l3", "Meeting a friend").setCellType(1), lesson("l4", "At the bank").setCellType(1)};
        backend.put("/ez/studentapp/v16/lessonRecord", record);
        ProgramPages.signIn("42", "Ann Reader", 2);
        // Saving a mobile number puts a phone on record for the signed-in user, which is the setup
        // under which the history list is checked.
        LoginManager.getInstance().saveLoginInfo("mobile", "13800000001", null);

        MainActivity main = ProgramPages.openMain("study_plan");
        Activity page = ProgramPages.openLink(main, "//desk_common");
        ProgramPages.waitForText(page, "2 words"); // the cards and the history come from two requests
        // History is on the first tab, so its last lesson is waited for before any tab changes.
        List<String> texts = ProgramPages.waitForText(page, "At the bank");
        assertTrue("history: " + texts, texts.contains("Meeting a friend") && texts.contains("At the bank"));
        assertTrue("word card: " + texts, texts.contains("Word book") && texts.contains("2 words"));
        assertTrue("note card: " + texts, texts.contains("Notes") && texts.contains("5 notes"));
        assertTrue("tabs: " + texts, texts.contains("History") && texts.contains("Downloads") && texts.contains("Favourites"));

        ViewPager pager = page.findViewById(R.id.tab_header_viewpager);
        // Selecting page 2 brings in the favourites list, whose second title is then waited for.
        pager.setCurrentItem(2);
        texts = ProgramPages.waitForText(page, "At the airport");
        assertTrue("favourites: " + texts, texts.contains("Ordering coffee") && texts.contains("At the airport"));
    }

    @Test
    public void aFailedDeskRequestKeepsTheDefaultCards() throws Exception {
        // The desk request fails, so no DeskTab data reaches the cards.
        backend.putError("/ez/studentapp/v16/desk", 500);
        ProgramPages.signIn("42", "Ann Reader", 2);

        MainActivity main = ProgramPages.openMain("study_plan");
        Activity page = ProgramPages.openLink(main, "//desk_common");
        // Only a single settle runs here, since the only text to wait on is the default one.
        ProgramPages.settle();

        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());
        // Default cards keep their fixed label and zero counts; the label is compared exactly as
        // the app writes it.
        assertTrue("default cards: " + texts, texts.contains("单词本") && texts.contains("0 words") && texts.contains("0 notes"));
    }

    @Test
    public void historyShownAgainStartsTheVideoLessonsAtTheFirstPageToo() throws Exception {
        // Next offsets of 20 put the history paging past its first page before the tab is left.
        RespOfLessonRecord record = new RespOfLessonRecord().setErrNo(0).setNextOffset(20L).setNextVidLessonOffset(20);
        record.lessonList = new Cell[]{lesson("l3", "Meeting a friend").setCellType(1)};
        backend.put("/ez/studentapp/v16/lessonRecord", record);
        ProgramPages.signIn("42", "Ann Reader", 2);
        LoginManager.getInstance().saveLoginInfo("mobile", "13800000001", null);
        Activity page = ProgramPages.openLink(ProgramPages.openMain("study_plan"), "//desk_common");
        ProgramPages.waitForText(page, "Meeting a friend");

        RespOfLessonRecord first = new RespOfLessonRecord().setErrNo(0);
        first.lessonList = new Cell[]{lesson("l4", "At the bank").setCellType(1)};
        // Registered under the first-page query, with both offsets at 0 and both counts at 20, so
        // seeing "At the bank" shows that the history asked for that page again.
        backend.put("/ez/studentapp/v16/lessonRecord?offset=0&count=20&vid_lesson_offset=0&vid_lesson_count=20", first);
        ViewPager pager = page.findViewById(R.id.tab_header_viewpager);
        // Moving to page 2 and back to page 0 makes the history tab show again.
        pager.setCurrentItem(2);
        ProgramPages.settle();
        pager.setCurrentItem(0);
        List<String> texts = ProgramPages.waitForText(page, "At the bank");
        assertTrue("history shown again: " + texts, texts.contains("At the bank"));
    }

    /**
     * Builds a lesson cell with the given id and title and a fixed level name; callers set a cell
     * type where a list needs one.
     */
    private static Cell lesson(String id, String title) {
        Cell cell = new Cell();
        cell.lessonCell = new LessonCell();
        cell.lessonCell.lessonMeta = new LessonMeta().setLessonId(id).setTitle(title).setLevelName("Level 2");
        return cell;
    }
}
