/*
 * Hosts StepDetailWordFragment in a bare FragmentActivity, set up as the lesson page sets it up,
 * and checks what it shows from BackendServer's lessonVocabulary answer. @Before starts the
 * backend and registers an AudioService binder with Robolectric, so the app's bind to that service
 * gets a result. @After finishes the host and then stops the backend. One test checks the card
 * view and the toolbar switch to the list. The other serves a 500, waits for the retry button,
 * replaces the answer with the two words and taps retry.
 */
package com.renrazo.dravovik.lesson.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.media.MediaBrowserServiceCompat;

import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.courses.step.StepDetailWordFragment;
import com.renrazo.dravovik.entities.LessonEntity;
import com.renrazo.dravovik.model.nano.LessonVocabularyResponse;
import com.renrazo.dravovik.model.nano.RespOfLessonVocabulary;
import com.renrazo.dravovik.model.nano.Vocabulary;
import com.renrazo.dravovik.model.nano.VocabularyExplanation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The lesson's word step, added as the lesson page adds it (its arguments, then shown): the
 * words the backend serves (lessonVocabulary) on cards, and the list it switches to; a failed load
 * shows the error with a retry that loads the words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class StepDetailWordTest {

    /**
     * Served with no query, so every lessonVocabulary request gets the same answer.
     */
    private static final String WORDS_PATH = "/ez/studentapp/v15/lessonVocabulary";

    private BackendServer backend;
    /**
     * Set by openStep(); it stays null if a test fails before that, which stop() checks.
     */
    private FragmentActivity host;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        // Robolectric binds no service by itself: the audio service the app connects to is handed over.
        Application app = RuntimeEnvironment.getApplication();
        // Creates the service under Robolectric; onBind with the MediaBrowserServiceCompat
        // interface intent returns the binder that is registered below.
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        // Registering the binder under AudioService's ComponentName makes a bindService call for
        // that component connect to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @After
    public void stop() {
        if (host != null) {
            // Finishing the host tears the fragment down before its backend goes away.
            host.finish();
        }
        backend.stop();
    }

    @Test
    public void servedWordsShowOnCardsAndInTheList() throws Exception {
        backend.put(WORDS_PATH, words());
        StepDetailWordFragment step = openStep();
        // The toolbar is looked up in the fragment's own view, kept here for the switch below.
        View view = step.getView();

        List<String> cards = ProgramPages.waitForText(host, "apple");
        assertTrue(cards.toString(), cards.contains("apple"));
        // The position on the first card, counted over the two served words.
        assertTrue(cards.toString(), cards.contains("1/2"));
        // Category and simple meaning are joined as shown on the card, trailing space included, so
        // the assertion matches the exact text.
        assertTrue(cards.toString(), cards.contains("n. a round fruit "));

        // The toolbar's switch (action 1) turns the cards into the list with both words.
        ((CommonToolbarLayout) view.findViewById(R.id.title_bar)).getActionView(1).performClick();
        List<String> list = ProgramPages.waitForText(host, "banana");
        assertTrue(list.toString(), list.contains("apple"));
        assertTrue(list.toString(), list.contains("banana"));
        // Built from the same string resource with 2, so the check follows the resource's wording.
        assertTrue(list.toString(), list.contains(host.getString(R.string.vocabulary_list_count, 2)));
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoads() throws Exception {
        backend.putError(WORDS_PATH, 500);
        StepDetailWordFragment step = openStep();
        // The loading view holds both the error state and its retry button.
        View loading = step.getView().findViewById(R.id.loading);
        View retry = loading.findViewById(R.id.b2u);
        // The failed request answers asynchronously, so the retry button is waited for rather than
        // checked at once.
        ProgramPages.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("the error with its retry", View.VISIBLE, retry.getVisibility());
        assertFalse(ProgramPages.texts(step.getView()).contains("apple"));

        // The error's retry loads the words once the backend has them.
        backend.put(WORDS_PATH, words());
        // The answer was replaced before this tap, so the request the retry sends gets the words
        // instead of the 500.
        loading.findViewById(R.id.b2u).performClick();
        List<String> cards = ProgramPages.waitForText(host, "apple");
        assertTrue(cards.toString(), cards.contains("apple"));
    }

    /** Two words as the backend answers lessonVocabulary. */
    private static RespOfLessonVocabulary words() {
        RespOfLessonVocabulary response = new RespOfLessonVocabulary();
        response.data = new LessonVocabularyResponse();
        // Order matters: apple comes first, so it is the word on the first card and the text the
        // tests wait for.
        response.data.keys = new Vocabulary[] {
                word("w1", "apple", "ˈæpl", "n.", "a round fruit"),
                word("w2", "banana", "bəˈnɑːnə", "n.", "a long yellow fruit")};
        return response;
    }

    private static Vocabulary word(String id, String target, String phonetics, String category, String meaning) {
        Vocabulary vocabulary = new Vocabulary().setVocabularyId(id).setTarget(target).setPhonetics(phonetics);
        // Exactly one explanation per word, so each card shows one category and one meaning.
        vocabulary.explanations = new VocabularyExplanation[] {new VocabularyExplanation().setCategory(category).setSimple(meaning)};
        return vocabulary;
    }

    /**
     * The step as LessonNormalDetailFragment.handleSchema adds it for a words item: the lesson's
     * arguments (putEnterArgs), added to the page's container, then marked visible.
     */
    private StepDetailWordFragment openStep() throws InterruptedException {
        // setup() takes the activity through to resumed, so the fragment added later goes through
        // its lifecycle straight away.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The same id is given to the add() below; the transaction needs a view with that id in
        // the host's layout.
        container.setId(R.id.a3n);
        host.setContentView(container);

        LessonEntity lesson = new LessonEntity();
        lesson.lessonId = "42";
        lesson.title = "At the market";
        Bundle args = new Bundle();
        // The keys putEnterArgs fills; values that no test checks are left empty or neutral.
        args.putBoolean("use_offline_data", false);
        args.putString("enter_from", "");
        args.putBoolean("show_im_flag", false);
        args.putString("gd_ext_json", "{}");
        args.putParcelable("lesson_meta", lesson);
        args.putString("lesson_id", "42");
        args.putString("open_url", "");
        args.putString("course_name", "Everyday English");
        args.putString("course_id", "7");
        args.putString("lesson_note_detail_schema", "");
        args.putInt("extra_lesson_privilege", 1);

        StepDetailWordFragment step = new StepDetailWordFragment();
        step.setArguments(args);
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.a3n, step, step.getClass().getSimpleName())
                .commitAllowingStateLoss();
        // Set after the add, in the lesson page's order; settle() then runs the pending
        // transaction and the load, so callers get a fragment with its view created.
        step.setUserVisibleHint(true);
        ProgramPages.settle();
        return step;
    }
}
