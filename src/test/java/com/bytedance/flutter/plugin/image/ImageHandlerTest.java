/*
 * Drives the image channel the way a Flutter page would: it opens the rank page by its link, sends
 * two fetchImage calls through the page's view and checks the replies in the order they arrive.
 */
package com.bytedance.flutter.plugin.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.renrazo.base.SchemaHandler;
import com.renrazo.flutter.OLFlutterRouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterTextureView;

/**
 * The Flutter pages' image channel: a Flutter page opened by its link answers "fetchImage" on
 * channel "tt_image" through the app's image protocol (a drawable by name comes back as its bytes),
 * and a call with neither url nor name gets the plugin's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageHandlerTest {

    @Test
    public void fetchImageOnTheFlutterPageAnswersFromTheAppsImageProtocol() {
        Application app = RuntimeEnvironment.getApplication();
        // Opening the link posts the activity start, so the main looper is idled before the
        // started intent is read.
        SchemaHandler.openSchema(app, "//learning_data/rank?from=mine");
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens a screen", opened);
        // The activity is built from the intent the link produced, so the page starts with the
        // extras the link put on it.
        OLFlutterRouteActivity page = Robolectric.buildActivity(OLFlutterRouteActivity.class, opened).setup().get();
        FlutterTextureView view = page.getFlutterView();

        // Replies are recorded in arrival order; error and notImplemented become strings, so the
        // map casts below fail if the plugin answers either way.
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
        Map<String, Object> byName = new HashMap<>();
        byName.put("name", "m0");
        // The first call names a drawable; the second has an empty argument map, with neither url
        // nor name.
        assertTrue(view.send("tt_image", new MethodCall("fetchImage", byName), result));
        assertTrue(view.send("tt_image", new MethodCall("fetchImage", new HashMap<String, Object>()), result));
        // Idling the main looper lets any reply posted to it run before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(2, answers.size());
        Map<?, ?> image = (Map<?, ?>) answers.get(0);
        assertEquals(0, image.get("code"));
        assertTrue(((byte[]) image.get("data")).length > 0);
        Map<?, ?> error = (Map<?, ?>) answers.get(1);
        // The missing-argument case arrives through success as a map with code -1, not through
        // error.
        assertEquals(-1, error.get("code"));
        assertEquals("need url or drawableName", error.get("errMsg"));
    }
}
