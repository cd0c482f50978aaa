/*
 * Hosts a WebViewFragment in a bare FragmentActivity with a Bundle of arguments and checks,
 * through the Robolectric WebView shadow, which URL it loaded. The server started before each test
 * serves a single HTML page at /h5/lesson_intro. The first test passes that page's full URL under
 * the url key; the second passes no arguments and expects nothing to be loaded.
 */
package com.renrazo.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.renrazo.dravovik.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import standin.backend.BackendServer;

/** The //webview page opens the url it is given (a page the backend stand-in serves). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewFragmentTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        backend.put("/h5/lesson_intro", "<html><body>Lesson intro</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * commitNow attaches the fragment synchronously, so getView() is non-null on return; idling
     * the main looper then runs any work the fragment posted before the test reads the shadow.
     */
    private WebViewFragment open(Bundle args) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Builds a failure message from the view tree: the class name and hex id of each view, with a
     * group's children inside brackets and each child followed by a comma, e.g. a layout holding
     * one WebView gives Layout#id[WebView#id,].
     */
    private static String describe(android.view.View v) {
        StringBuilder b = new StringBuilder(v.getClass().getName() + "#" + Integer.toHexString(v.getId()));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            b.append("[");
            for (int i = 0; i < g.getChildCount(); i++) {
                b.append(describe(g.getChildAt(i))).append(",");
            }
            b.append("]");
        }
        return b.toString();
    }

    @Test
    public void pageLoadsTheUrlItIsGiven() {
        String url = backend.url() + "/h5/lesson_intro";
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", "Lesson intro");

        WebViewFragment fragment = open(args);

        WebView webView = fragment.getView().findViewById(R.id.web_view);
        // describe runs only to build this message, so a missing web_view shows what the
        // fragment's view actually holds.
        assertNotNull(describe(fragment.getView()), webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageWithoutUrlLoadsNothing() {
        WebViewFragment fragment = open(new Bundle());

        WebView webView = fragment.getView().findViewById(R.id.web_view);
        // With no url argument the shadow records no load, so the last loaded URL stays null.
        assertEquals(null, shadowOf(webView).getLastLoadedUrl());
    }
}
