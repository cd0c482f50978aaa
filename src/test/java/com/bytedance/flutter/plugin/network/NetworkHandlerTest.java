/*
 * Sends a network call through a Flutter page's view and checks the reply the page receives. Each
 * test starts its own backend server, which serves WORDS at /flutter/words, and opens the rank
 * page by its link through openFlutterPage; the shared result callback appends every reply to
 * answers, which the tests then read.
 */
package com.bytedance.flutter.plugin.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.renrazo.base.SchemaHandler;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.flutter.OLFlutterRouteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterTextureView;
import standin.backend.BackendServer;

/**
 * The Flutter pages' network channel: a Flutter page opened by its link sends a request on
 * channel "tt_network" (a GET, without a body); the app's Flutter network makes it (here to the backend stand-in) and the
 * page gets its status and body. A request without a url gets the plugin's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkHandlerTest {

    /**
     * The exact bytes the server serves; the reply body must equal them byte for byte.
     */
    private static final byte[] WORDS = "{\"words\":[\"apple\",\"pear\"]}".getBytes(StandardCharsets.UTF_8);

    private BackendServer backend;
    /**
     * A list safe to append to on one thread while another reads it, since the first test polls
     * for its reply instead of idling the main looper.
     */
    private final List<Object> answers = new CopyOnWriteArrayList<>();
    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override
        public void success(Object value) {
            answers.add(value);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add("error " + code);
        }

        @Override
        public void notImplemented() {
            answers.add("not implemented");
        }
    };

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // Only this path is registered on the server.
        backend.put("/flutter/words", WORDS);
    }

    @After
    public void stopBackend() {
        // Stopping after each test keeps one test's server from answering the next.
        backend.stop();
    }

    private FlutterTextureView openFlutterPage() {
        Application app = RuntimeEnvironment.getApplication();
        SchemaHandler.openSchema(app, "//learning_data/rank?from=mine");
        // The activity start is posted, so the looper is idled before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens a screen", opened);
        return Robolectric.buildActivity(OLFlutterRouteActivity.class, opened).setup().get().getFlutterView();
    }

    @Test
    public void sendOnTheFlutterPageAnswersWithTheServersReply() throws Exception {
        FlutterTextureView view = openFlutterPage();
        Map<String, Object> request = new HashMap<>();
        request.put("method", "GET");
        // The url is built from the server's own address, so the request reaches the server
        // started for this test.
        request.put("url", backend.url() + "/flutter/words");

        assertTrue(view.send("tt_network", new MethodCall("send", request), result));
        // The reply is awaited by polling rather than by a single looper idle.
        ProgramPages.waitFor(() -> !answers.isEmpty());

        assertEquals(1, answers.size());
        Map<?, ?> reply = (Map<?, ?>) answers.get(0);
        // The whole reply goes into the failure message, so a failed request shows its error
        // fields.
        assertEquals("reply: " + reply, 0, reply.get("code"));
        assertEquals(200, reply.get("status_code"));
        assertArrayEquals(WORDS, (byte[]) reply.get("body"));
    }

    @Test
    public void sendWithoutUrlGetsTheErrorReply() {
        FlutterTextureView view = openFlutterPage();
        Map<String, Object> request = new HashMap<>();
        request.put("method", "GET");

        assertTrue(view.send("tt_network", new MethodCall("send", request), result));
        // With no url, one looper idle is enough for the reply, and no server path is requested.
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        Map<?, ?> reply = (Map<?, ?>) answers.get(0);
        assertEquals(-1, reply.get("code"));
        assertEquals("url or text can not be empty", reply.get("errMsg"));
    }
}
