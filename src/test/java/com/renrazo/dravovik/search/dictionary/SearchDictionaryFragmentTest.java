/*
 * Drives the search page under Robolectric against a local BackendServer that answers
 * SUGGEST_PATH. Two helpers carry most tests. openSearchFromTheTab opens the main screen, clicks
 * the middle bottom tab and builds whichever activity that tab started. type sets the search text,
 * polls until the suggestion list becomes visible, and then lays the list out so its rows exist as
 * child views. Tests then inspect the list's texts, the bvi WebView's visibility and last loaded
 * URL, and the search history store. The notification test instead builds the notification service
 * and clicks a button inside the notification's inflated content view.
 */
package com.renrazo.dravovik.search.dictionary;

import static com.renrazo.dravovik.account.ProgramPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.HitVocabulary;
import com.renrazo.dravovik.model.nano.RespOfSuggestVocabulary;
import com.renrazo.dravovik.service.WordSearchNotificationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * Search and dictionary: the main screen's middle tab opens the search page; typing a word
 * asks the backend stand-in for suggestions and the page lists them. A failed request leaves the
 * list empty. The word-search notification's search button opens the search page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDictionaryFragmentTest {

    private static final String SUGGEST_PATH = "/ez/dict/v1/suggest";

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
    public void typedWordListsTheServersSuggestions() throws Exception {
        // Suggest reply for the query app with two hits; each hit's vocabulary and explain are
        // what its row shows.
        RespOfSuggestVocabulary answer = new RespOfSuggestVocabulary().setQuery("app");
        answer.hits = new HitVocabulary[]{
                new HitVocabulary().setVocabulary("apple").setExplain("n. a round fruit"),
                new HitVocabulary().setVocabulary("apply").setExplain("v. to ask for something")};
        backend.put(SUGGEST_PATH, answer);

        Activity search = openSearchFromTheTab();
        RecyclerView suggestions = type(search, "app");

        List<String> texts = texts(suggestions);
        assertTrue("first suggestion shown: " + texts, texts.contains("apple"));
        assertTrue("second suggestion shown: " + texts, texts.contains("apply"));
        assertTrue("its explanation shown: " + texts, texts.contains("v. to ask for something"));

        // Tapping a suggestion opens the word's dictionary page (the template from the backend
        // host) and keeps the word in the history.
        suggestions.getChildAt(0).performClick();
        // Runs the work the click posted, so the page view is shown and its URL is loaded before
        // the checks.
        ShadowLooper.idleMainLooper();
        WebView page = search.findViewById(R.id.bvi);
        assertEquals(View.VISIBLE, page.getVisibility());
        String url = shadowOf(page).getLastLoadedUrl();
        // backend.url() is the local server's base, so the dictionary template must come from that
        // same server under /offlinetpl/.
        assertTrue("the template comes from the backend: " + url, url.startsWith(backend.url() + "/offlinetpl/"));
        assertTrue("the page is asked for the word: " + url, url.contains("query=apple"));
        for (int i = 0; i < 100 && SearchHistoryStore.dao().getAll().isEmpty(); i++) { // written on a background thread: up to 5 s, as waitFor
            Thread.sleep(50);
        }
        // The stored word is the one on the tapped first row, apple.
        assertEquals("apple", SearchHistoryStore.dao().getAll().get(0).getWord());
    }

    @Test
    public void failedSuggestRequestShowsNoSuggestions() throws Exception {
        // Every suggest request fails with status 500.
        backend.putError(SUGGEST_PATH, 500);

        Activity search = openSearchFromTheTab();
        RecyclerView suggestions = type(search, "app");

        // type has already waited for the list to turn visible; it must be visible but hold no
        // rows.
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(0, suggestions.getAdapter().getItemCount());
    }

    @Test
    public void emptySearchOpensNoPage() throws Exception {
        Activity search = openSearchFromTheTab();
        EditText input = search.findViewById(R.id.zn);
        // Spaces only: the search action must treat this as empty and leave the bvi page gone.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, search.findViewById(R.id.bvi).getVisibility());
    }

    @Test
    public void notificationSearchButtonOpensTheSearchPage() throws Exception {
        MainActivity main = ProgramPages.openMain(null);
        // The notification channel is created on the main screen's context before the service
        // runs, so the foreground notification has a channel to go to.
        WordSearchNotificationService.SearchNotificationCompanion.createChannel(main);
        WordSearchNotificationService service = Robolectric.buildService(WordSearchNotificationService.class, new Intent())
                .create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The foreground notification's content view is inflated into a throwaway FrameLayout on
        // the main screen, so its bxz button can be clicked like an ordinary view.
        shown.contentView.apply(main, new FrameLayout(main)).findViewById(R.id.bxz).performClick();

        Activity search = ProgramPages.openedFrom(main, "olschema1335://search");
        assertNotNull("the search page shows its search bar", search.findViewById(R.id.zn));
    }

    /** Opens the main screen and taps its middle tab; returns the screen that opens. */
    private static Activity openSearchFromTheTab() throws Exception {
        // Through the program's pages, so that a later test's start leaves this main screen.
        MainActivity main = ProgramPages.openMain(null);
        // The tab may start its screen from the application instead of the activity, so the lookup
        // below checks both.
        Application app = RuntimeEnvironment.getApplication();

        BottomNavigationView bar = main.findViewById(R.id.arf);
        BottomNavigationMenuView items = (BottomNavigationMenuView) bar.getChildAt(0);
        // The middle item is at index childCount / 2: five items give index 2, three give index 1.
        BottomNavigationItemView middle = (BottomNavigationItemView) items.getChildAt(items.getChildCount() / 2);
        middle.performClick();
        ShadowLooper.idleMainLooper();

        // The main screen is checked first; only if it started nothing is the application's queue
        // used.
        Intent opened = shadowOf(main).getNextStartedActivity();
        if (opened == null) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the middle tab opens a screen", opened);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(screen, opened).setup().get();
        // Advances the main looper a second, so delayed setup work on the new screen runs before
        // the search bar is used.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return search;
    }

    /** Types the text into the search bar and waits (at most 5 s) for the suggestion list. */
    private static RecyclerView type(Activity search, String text) throws InterruptedException {
        EditText input = search.findViewById(R.id.zn);
        assertNotNull("the search page shows its search bar", input);
        input.setText(text);
        RecyclerView suggestions = search.findViewById(R.id.b11);
        // At most 50 rounds, each advancing the looper 100 ms and sleeping 100 ms, which gives the
        // reply about 5 s to arrive and make the list visible.
        for (int i = 0; i < 50 && suggestions.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // Lays out the rows that came.
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // RecyclerView creates its row views during layout, so without this texts(suggestions)
        // would find no rows; 1080 by 1920 only needs to fit the few rows expected.
        suggestions.layout(0, 0, 1080, 1920);
        return suggestions;
    }
}
