/*
 * Follows one link from SchemaHandler to the Flutter host activity. The test reads the intent the
 * application started and builds OLFlutterRouteActivity from that same intent with Robolectric. It
 * then checks the route and params extras and that the Flutter view is attached. Last, it drives
 * the page's audioManager channel through the view's send method, collecting each reply in call
 * order in a local list: a known method gives a success value and an unknown one gives
 * notImplemented.
 */
package com.renrazo.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;

import com.renrazo.base.SchemaHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterTextureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Flutter pages: the link //learning_data/rank opens the Flutter page host with the route
 * "/learning_data/rank"; a call on a channel of the page reaches the app's plugin and its answer
 * comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class OLFlutterRouteActivityTest {

    @Test
    public void linkOpensTheFlutterPageWithItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        SchemaHandler.openSchema(app, "//learning_data/rank?from=mine");
        // Runs the work queued on the main looper, so the start that openSchema asked for is
        // recorded before the next started intent is read.
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens a screen", opened);
        assertEquals(OLFlutterRouteActivity.class.getName(), opened.getComponent().getClassName());

        // setup() takes the activity through create, start, resume and visible, so the Flutter
        // view exists for the checks that follow.
        OLFlutterRouteActivity page = Robolectric.buildActivity(OLFlutterRouteActivity.class, opened).setup().get();

        assertEquals("/learning_data/rank", page.getIntent().getStringExtra("route"));
        // The link's query parameters land in the params map next to the route: from=mine gives
        // the entry "from" mapped to "mine".
        Map<?, ?> params = (Map<?, ?>) page.getIntent().getSerializableExtra("params");
        assertEquals("/learning_data/rank", params.get("route"));
        assertEquals("mine", params.get("from"));
        FlutterTextureView view = page.getFlutterView();
        assertTrue("the page shows the Flutter view", view.getParent() != null);

        List<Object> answers = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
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
        // Each Result method adds one entry, so two sends should leave exactly two answers, in the
        // order of the calls.
        assertTrue(view.send("audioManager", new MethodCall("request_focus", null), result));
        assertTrue(view.send("audioManager", new MethodCall("no_such_method", null), result));
        // The answers are read right after the sends with no wait, so both replies must reach the
        // list before send returns.
        assertEquals(AudioManager.AUDIOFOCUS_REQUEST_GRANTED, answers.get(0));
        assertEquals("not implemented", answers.get(1));
    }
}
