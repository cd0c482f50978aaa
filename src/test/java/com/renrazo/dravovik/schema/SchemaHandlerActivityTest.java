package com.renrazo.dravovik.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.renrazo.base.arch.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A link from outside (VIEW olschema1335://host/path) reaches SchemaHandlerActivity, which hands it
 * on to the route's host; the host shows the fragment the route registry names. A link with no
 * route opens the app's launcher screen instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchemaHandlerActivityTest {

    private static final String ROUTE_LINK = "olschema1335://webview?url=http%3A%2F%2F127.0.0.1%2Fpage";

    private static Intent handle(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ActivityController<SchemaHandlerActivity> controller =
                Robolectric.buildActivity(SchemaHandlerActivity.class, view).setup();
        // Alone in the process, it hands the link on once its window has focus.
        controller.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void linkOpensTheRouteHostWithItsFragment() {
        Intent started = handle(ROUTE_LINK);
        assertEquals(CommonActivity.class.getName(), started.getComponent().getClassName());

        CommonActivity host = Robolectric.buildActivity(CommonActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment page = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("com.renrazo.base.web.WebViewFragment", page.getClass().getName());
        assertEquals("http://127.0.0.1/page", page.getArguments().getString("url"));
        assertEquals("//webview", host.getPresenterTitle());
    }

    @Test
    public void linkWithoutRouteOpensTheLauncher() {
        Intent started = handle("olschema1335://no_such/page");
        assertEquals("com.renrazo.dravovik.splash.ui.SplashActivity", started.getComponent().getClassName());
    }
}
