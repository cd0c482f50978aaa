/*
 * Robolectric tests that open word tutor pages through ProgramPages links and check what each page
 * shows against answers queued on a BackendServer. Each test first puts a response under a request
 * path, then opens the link on top of openMain(null), then waits for a known text or view state
 * before asserting, so that the page has handled the response first. startBackend and stopBackend
 * give every test its own server from BackendServer.start(), and stopBackend also signs out.
 * Besides the home page, the tests cover the word detail pages, the study reminder, the word list
 * and the word book page.
 */
package com.renrazo.wordtutor.home;

import static com.renrazo.dravovik.account.ProgramPages.find;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.settle;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.openvideo.api.model.proto.WordItem;
import com.openvideo.api.model.proto.WordListResponse;
import com.openvideo.api.proto.model.HomeResponse;
import com.openvideo.api.proto.model.PackInfo;
import com.openvideo.api.proto.model.PackResult;
import com.openvideo.api.proto.model.UserVocPack;
import com.openvideo.api.proto.model.VocPackage;
import com.openvideo.api.proto.model.VocPackageListResponse;
import com.openvideo.proto.api.model.TopicWord;
import com.openvideo.proto.api.model.VocListResponse;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.wordtutor.mainprocess.enties.ParcelableVocPageEntity;
import com.renrazo.wordtutor.utils.WordTutorSettings;
import com.renrazo.wordtutor.wordbook.views.WordBookItemGroupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * Word tutor: the link //word_tutor/home opens the word tutor's home; the backend stand-in
 * gives today's plan of three words (one learned) in a word book, and the page shows the book, the
 * words left and the unit's progress; for a user with a phone on record, the days left to finish
 * the book, highlighted in a colour that shows on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WordTutorHomeActivityTest {

    private static final String HOME_PATH = "/ed/client/v1/HomePage";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        // Runs after every test, even those that never sign in, so the sign-in made in
        // homeShowsTodaysWordsFromTheServer is undone before the next test starts.
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void homeShowsTodaysWordsFromTheServer() throws Exception {
        // remain 12 is the number the days-left text must carry; this answer differs from the one
        // in noPlanKeepsTheLoadingView, which sets only planType 0 and expects the page to stay on
        // its loading view.
        HomeResponse answer = new HomeResponse().setPlanType(1).setHasPlan(1).setRemain(12);
        answer.vocPackage = new VocPackage().setBookName("Core words 1");
        // Unit id 2, done 1 and total 3 are the three numbers of the "Unit 2: 1/3" text checked
        // below.
        answer.packInfo = new PackInfo().setUnitId(2).setDoneNum(1).setTotalNum(3);
        // Both counts here and in the pack info say one of three words is learned, so the words
        // left come to 3 - 1 = 2, the "2" asserted below.
        answer.userVocPack = new UserVocPack().setLearnedCount(1).setTotalCount(3);
        backend.put(HOME_PATH, answer);
        // Signing in and saving the mobile login both happen before openLink, so the account is in
        // place when the page first loads.
        ProgramPages.signIn("42", "Ann Reader", 2);
        LoginManager.getInstance().saveLoginInfo("mobile", "13800000001", null);

        Activity home = openLink(openMain(null), "//word_tutor/home");
        List<String> texts = waitForText(home, "Core words 1");

        assertTrue("the word book shown: " + texts, texts.contains("Core words 1"));
        // List.contains compares whole strings, so "2" must be the entire text of one view; a "2"
        // inside a longer text such as "Unit 2: 1/3" does not count.
        assertTrue("two of three words left: " + texts, texts.contains("2"));
        assertTrue("the day's title shown: " + texts, texts.contains(home.getString(R.string.s0)));
        assertTrue("the unit's progress shown: " + texts, texts.contains("Unit 2: 1/3"));
        assertTrue("the button to go on shown: " + texts, texts.contains(home.getString(R.string.r0)));
        Spanned days = (Spanned) ((TextView) home.findViewById(R.id.bye)).getText();
        assertEquals("预计在12天后学完", days.toString());
        // Takes the first ForegroundColorSpan over the whole text; if there is none, the index 0
        // throws and the test fails.
        ForegroundColorSpan highlight = days.getSpans(0, days.length(), ForegroundColorSpan.class)[0];
        assertNotEquals(Color.WHITE, highlight.getForegroundColor());
        // getSpanStart and getSpanEnd bound the highlighted slice, which must be exactly "12", the
        // value from setRemain(12); a span one character wider or narrower fails.
        assertEquals("the highlight covers the number", "12",
                days.subSequence(days.getSpanStart(highlight), days.getSpanEnd(highlight)).toString());
    }

    @Test
    public void noPlanKeepsTheLoadingView() throws Exception {
        backend.put(HOME_PATH, new HomeResponse().setPlanType(0));

        Activity home = openLink(openMain(null), "//word_tutor/home");
        // The toolbar background is polled for until the page sets it, so the visibility checks
        // below run only after the empty answer has been handled.
        waitFor(() -> home.findViewById(R.id.bz8).getBackground() != null);

        assertEquals(View.VISIBLE, home.findViewById(R.id.byw).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.byt).getVisibility());
        // The page took the empty state: the toolbar turns to the loading colour.
        ColorDrawable toolbar = (ColorDrawable) home.findViewById(R.id.bz8).getBackground();
        assertNotNull("the empty state is shown", toolbar);
        assertEquals(home.getColor(R.color.q), toolbar.getColor());
    }

    @Test
    public void theWordPagesLoadTheNextPageOfTheListOnce() throws Exception {
        // The next page of the list: total 5 with nothing after it, and two words that take the
        // three already open up to five.
        VocListResponse next = new VocListResponse().setTotal(5).setHasMore(0).setOffset(5);
        next.topicWordList = new TopicWord[]{new TopicWord().setWord("pear"), new TopicWord().setWord("plum")};
        // The 1000 delay keeps this answer pending while both drags below happen, which is the
        // case the test checks.
        backend.put("/ed/client/v1/GetTopicWordList", next).putDelay("/ed/client/v1/GetTopicWordList", 1000);
        // The word list opens its last three words, with more words after them.
        ArrayList<ParcelableVocPageEntity> pages = new ArrayList<>();
        String[] words = {"apple", "banana", "cherry"};
        for (int i = 0; i < words.length; i++) {
            pages.add(new ParcelableVocPageEntity(i + 1, words[i], "", 0, i, 5, 1, "source_word_list"));
        }
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("extra_exercises_entity", pages);
        // Index 2 opens the pages on cherry, the last of apple, banana and cherry, so a sideways
        // drag goes past what is loaded; offset 3 and has_more true go with those three entries.
        extras.putInt("extra_detail_current_index", 2);
        extras.putInt("offset", 3);
        extras.putBoolean("has_more", true);
        extras.putString("extra_source_type", "source_word_list");
        Activity detail = openLink(openMain(null), "//word_tutor/detail_pages", extras);
        RecyclerView list = detail.findViewById(R.id.word_detail_pages);

        // The user drags the last word twice before the next words arrive.
        dragSideways(list);
        // The second drag comes while the delayed request is still pending; a page that asked
        // again here would add the two words twice.
        dragSideways(list);
        settle();
        settle();

        // Three opened words plus the two from the server make 5; loading the next page twice
        // would give 7.
        assertEquals("the two next words added once", 5, list.getAdapter().getItemCount());
    }

    /**
     * Sends one leftward drag across the middle of the view: down at x 200, moves to 150 and 100,
     * up at 100, with event times spread over 800 ms and the same downTime on every event, as one
     * gesture needs.
     */
    private static void dragSideways(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 150f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, 100f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 100f, y, 0));
        // Three idles of 100 ms each move the main looper 300 ms forward, so the work the list
        // posts after the gesture runs; two drags advance it 600 ms in all.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void reminderPageShowsWithNoReminderSaved() throws Exception {
        // The stand-in answers myStudyReminder with an empty body: no reminder saved yet.
        Activity remind = openLink(openMain(null), "//word_tutor/study_remind");
        settle();

        ExceptionView cover = find(remind.getWindow().getDecorView(), ExceptionView.class);
        assertEquals("the settings are shown, not the error page", View.GONE, cover.getVisibility());
    }

    @Test
    public void aNewSortThatFindsWordsOffersStudy() throws Exception {
        // The list's first load gets an empty answer, so the page opens on its empty state, which
        // the wait for the unlearned-empty title confirms.
        backend.put("/ed/client/v1/GetWordList", new WordListResponse());
        // The list opens on the default sort: the settings object keeps the sort an earlier test chose.
        WordTutorSettings.INSTANCE.setWordSortType(0);
        Bundle book = new Bundle();
        book.putInt("pack_id", 7);
        book.putString("pack_name", "Core words 1");
        Activity list = openLink(openMain(null), "//word_tutor/word_list", book);
        waitForText(list, list.getString(R.string.word_list_unlearned_empty_title));

        // The two-word answer replaces the empty one before the clicks, so the request the clicks
        // set off gets apple and pear; total 2 matches the two items.
        WordListResponse words = new WordListResponse();
        words.total = 2;
        words.vocList = new WordItem[]{word("apple"), word("pear")};
        backend.put("/ed/client/v1/GetWordList", words);
        list.findViewById(R.id.bda).performClick();
        settle();
        list.findViewById(R.id.a0f).performClick();
        waitForText(list, "pear");
        settle();

        assertEquals("the button to start is shown", View.VISIBLE, list.findViewById(R.id.bzj).getVisibility());
        assertEquals(list.getString(R.string.word_list_start_study), ((TextView) list.findViewById(R.id.bzi)).getText().toString());
    }

    @Test
    public void pickingTheCurrentWordBookOnlySaysSo() throws Exception {
        VocPackageListResponse books = new VocPackageListResponse();
        PackResult mine = new PackResult();
        mine.vocPackage = new VocPackage().setId(11).setTitle("Core words").setLabel("Basic");
        books.myVocPackageList = new PackResult[]{mine};
        books.dictList = new VocPackage[]{new VocPackage().setId(12).setTitle("Travel words").setLabel("Basic")};
        backend.put("/ed/client/v1/GetAllVocPackage", books);
        Activity page = openLink(openMain(null), "//word_tutor/word_book");
        waitForText(page, "Travel words");
        WordBookItemGroupView myBooks = find(page.getWindow().getDecorView(), WordBookItemGroupView.class);
        assertEquals("Core words", ((TextView) myBooks.getChildAt(0)).getText().toString());
        // Clears the toasts Robolectric recorded while the page loaded, so the toast checked below
        // comes from the click.
        ShadowToast.reset();

        myBooks.getChildAt(0).performClick();
        settle();

        assertEquals(page.getString(R.string.ahj), ProgramPages.latestToast());
    }

    @Test
    public void withNotificationsBlockedTheMessageShowsInThePage() throws Exception {
        VocPackageListResponse books = new VocPackageListResponse();
        PackResult mine = new PackResult();
        mine.vocPackage = new VocPackage().setId(11).setTitle("Core words").setLabel("Basic");
        books.myVocPackageList = new PackResult[]{mine};
        books.dictList = new VocPackage[]{new VocPackage().setId(12).setTitle("Travel words").setLabel("Basic")};
        backend.put("/ed/client/v1/GetAllVocPackage", books);
        Activity page = openLink(openMain(null), "//word_tutor/word_book");
        waitForText(page, "Travel words");
        // Notifications are turned off through Robolectric's NotificationManager shadow only after
        // the page has loaded, so just the click below meets the blocked state.
        shadowOf(page.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);

        find(page.getWindow().getDecorView(), WordBookItemGroupView.class).getChildAt(0).performClick();
        settle();

        // The same click as in pickingTheCurrentWordBookOnlySaysSo; here the ahj text must be in
        // the latest popup, which must also be non-null and still showing.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the message is shown in the page's own window", shown != null && shown.isShowing()
                && ProgramPages.texts(shown.getContentView()).contains(page.getString(R.string.ahj)));
    }

    private static WordItem word(String text) {
        WordItem item = new WordItem();
        item.text = text;
        return item;
    }
}
