package com.renrazo.base.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.renrazo.annotation.base.RouteRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * A link opened through the router starts the route's host activity (from the SmartrouterMapping
 * tables) with the link's host, path and query in its extras; the host's presenter finds the page's
 * fragment under "//host/path" in the route registries. A link that names no route gives no intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentRouterTest {

    private static final String LINK = "olschema1335://camp/info?camp_id=42";

    @Test
    public void routeStartsItsHostWithTheLinkInTheExtras() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = IntentRouter.buildIntent(app, LINK);
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.renrazo.base.arch.CommonActivity", started.getComponent().getClassName());
        assertEquals("camp", started.getStringExtra("uri_host"));
        assertEquals("/info", started.getStringExtra("uri_path"));
        assertEquals("42", started.getStringExtra("camp_id"));
    }

    @Test
    public void hostFindsTheRouteFragmentInTheRouteRegistry() throws Exception {
        Class<?> registry = load("com.renrazo.annotation.router.CampRouteRegistry");
        assumeNotNull(registry);
        Intent intent = IntentRouter.buildIntent(RuntimeEnvironment.getApplication(), LINK);
        Map<String, Class<?>> routes = new HashMap<>();
        ((RouteRegistrar) registry.newInstance()).registerRoutes(routes);

        String key = "//" + intent.getStringExtra("uri_host") + intent.getStringExtra("uri_path");
        assertEquals("com.renrazo.dravovik.camp.info.CampInfoFragment", routes.get(key).getName());
    }

    @Test
    public void linkWithoutRouteGivesNoIntent() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(IntentRouter.buildIntent(app, "olschema1335://no_such/page"));
        assertNull(IntentRouter.buildIntent(app, "https://m.example.com/camp/info"));
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
