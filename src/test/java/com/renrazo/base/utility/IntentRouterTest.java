package com.renrazo.base.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.renrazo.annotation.router.WebRouteRegistry;
import com.renrazo.base.web.WebViewFragment;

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
    public void hostFindsTheRouteFragmentInTheRouteRegistry() {
        Intent intent = IntentRouter.buildIntent(RuntimeEnvironment.getApplication(),
                "olschema1335://webview?url=http%3A%2F%2F127.0.0.1%2Fh5");
        Map<String, Class<?>> routes = new HashMap<>();
        new WebRouteRegistry().registerRoutes(routes);

        String key = "//" + intent.getStringExtra("uri_host") + intent.getStringExtra("uri_path");
        assertEquals(WebViewFragment.class, routes.get(key));
    }

    @Test
    public void linkWithoutRouteGivesNoIntent() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(IntentRouter.buildIntent(app, "olschema1335://no_such/page"));
        assertNull(IntentRouter.buildIntent(app, "https://m.example.com/camp/info"));
    }
}
