/*
 * Drives the culture step with Robolectric against a local BackendServer. Each test starts a fresh
 * server and stops it afterwards, so an answer set for a path never carries over to the next test.
 * Each test sets the lessonCulture answer, or a 500 error, before it opens the link from the main
 * page. It then polls with ProgramPages.waitFor until the web view's shadow has recorded loaded
 * data or the error view shows text. Results are read from the ShadowWebView rather than from a
 * rendered page.
 */
package com.renrazo.dravovik.courses.more.culture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.renrazo.base.web.IESWebView;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.LessonCultureResponse;
import com.renrazo.dravovik.model.nano.RespOfLessonCulture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

import standin.backend.BackendServer;

/**
 * The culture step of a lesson: //lesson/detail_culture?lesson_id=, opened as the lesson page
 * opens its steps, shows the culture text the backend's lessonCulture gives in its web view; a
 * failed load shows the error view with a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class CultureStepTest {

    /**
     * Path the culture page requests; backend.put and putError only affect a request to exactly
     * this path.
     */
    private static final String CULTURE_PATH = "/ez/studentapp/v15/lessonCulture";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        // Running in @After stops the server even when a test's assertion has failed.
        backend.stop();
    }

    @Test
    public void cultureStepShowsTheLessonsCulture() throws Exception {
        // errNo 0 marks the answer as a success; the culture HTML itself goes into data.
        RespOfLessonCulture answer = new RespOfLessonCulture().setErrNo(0);
        answer.data = new LessonCultureResponse().setCulture(
                "<p>Afternoon tea is served at four.</p><p>People queue at the bus stop.</p>");
        backend.put(CULTURE_PATH, answer);

        // The step link, with lesson_id 42, is followed on top of the main page opened on its mine
        // tab.
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail_culture?lesson_id=42");
        IESWebView web = ProgramPages.find(page.getWindow().getDecorView(), IESWebView.class);
        assertNotNull("the culture page has its web view", web);
        ShadowWebView shadow = shadowOf(web);
        // The content arrives asynchronously, so the test waits until loadDataWithBaseURL has been
        // called before reading what was loaded.
        ProgramPages.waitFor(() -> shadow.getLastLoadDataWithBaseURL() != null);

        assertNotNull("the culture text is loaded", shadow.getLastLoadDataWithBaseURL());
        // The loaded HTML may wrap the culture text, so each paragraph is checked with contains
        // rather than by equality.
        String html = shadow.getLastLoadDataWithBaseURL().data;
        assertTrue("first paragraph: " + html, html.contains("Afternoon tea is served at four."));
        assertTrue("second paragraph: " + html, html.contains("People queue at the bus stop."));
        assertEquals("text/html", shadow.getLastLoadDataWithBaseURL().mimeType);
    }

    @Test
    public void aPickedMenuEntryGetsTheSelectedTextItself() throws Exception {
        RespOfLessonCulture answer = new RespOfLessonCulture().setErrNo(0);
        answer.data = new LessonCultureResponse().setCulture("<p>Afternoon tea is served at four.</p>");
        backend.put(CULTURE_PATH, answer);
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail_culture?lesson_id=42");
        IESWebView web = ProgramPages.find(page.getWindow().getDecorView(), IESWebView.class);
        ShadowWebView shadow = shadowOf(web);
        ProgramPages.waitFor(() -> shadow.getLastLoadDataWithBaseURL() != null);
        // A two-slot array lets the lambda store the action and the selected text; a local String
        // could not be assigned from inside it.
        String[] picked = new String[2];
        web.setActionSelectListener((action, content) -> { picked[0] = action; picked[1] = content; });

        // Starting a floating action mode lets the web view fill the menu with its own entries;
        // the callback only returns true from onCreateActionMode so that the mode starts.
        ActionMode mode = web.startActionMode(new ActionMode.Callback2() {
            @Override public boolean onCreateActionMode(ActionMode m, Menu menu) { return true; }
            @Override public boolean onPrepareActionMode(ActionMode m, Menu menu) { return false; }
            @Override public boolean onActionItemClicked(ActionMode m, MenuItem item) { return false; }
            @Override public void onDestroyActionMode(ActionMode m) { }
            @Override public void onGetContentRect(ActionMode m, View view, Rect outRect) { }
        }, ActionMode.TYPE_FLOATING);
        // Performs the menu item whose id is 0, with no flags, which makes the web view evaluate
        // its selection script; the reply arrives through the callback the shadow captured.
        mode.getMenu().performIdentifierAction(0, 0);
        // The page answers the selection script with a JSON string.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("\"Tea \\u201cat four\\u201d\\n\\\"please\\\"\"");

        assertEquals(mode.getMenu().getItem(0).getTitle().toString(), picked[0]);
        assertEquals("Tea \u201cat four\u201d\n\"please\"", picked[1]);
    }

    @Test
    public void cultureThatFailsToLoadShowsTheErrorView() throws Exception {
        // A status of 500 on the culture path makes the page's load fail.
        backend.putError(CULTURE_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail_culture?lesson_id=42");
        // The view with id R.id.am0 is looked up as an ExceptionView right after opening, before
        // it is shown.
        ExceptionView error = page.findViewById(R.id.am0);
        assertNotNull("the culture page has its error view", error);
        // Both visibility and text are awaited, because the view can turn visible before its texts
        // are set.
        ProgramPages.waitFor(() -> error.getVisibility() == View.VISIBLE && !ProgramPages.texts(error).isEmpty());

        assertEquals("the error view is shown", View.VISIBLE, error.getVisibility());
        assertTrue("the error view offers a retry: " + ProgramPages.texts(error),
                ProgramPages.texts(error).contains(page.getString(R.string.a83)));
        // getLastLoadDataWithBaseURL stays null while the web view has been given no data, so a
        // failed load must not have loaded anything.
        assertEquals("no culture text is loaded", null,
                shadowOf(ProgramPages.find(page.getWindow().getDecorView(), IESWebView.class)).getLastLoadDataWithBaseURL());
    }
}
