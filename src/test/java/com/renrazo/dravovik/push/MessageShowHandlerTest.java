/*
 * Feeds push JSON to MessageShowHandler.showFromJson and reads what the shadow NotificationManager
 * recorded under the "app_notify" tag and the push id. The first case checks the notification's
 * title and text and its saved tap intent, then runs that intent through SchemaHandlerActivity to
 * see which activity it starts. The second case marks the push as a ping and expects no
 * notification under its id.
 */
package com.renrazo.dravovik.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.renrazo.base.arch.CommonActivity;
import com.renrazo.dravovik.schema.SchemaHandlerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A push message the push service hands in is shown as a notification; tapping it opens the
 * push's link through SchemaHandlerActivity, which hands it on to the route's screen. A ping
 * message is counted but shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageShowHandlerTest {

    /**
     * A webview link whose url parameter is percent-encoded; it must come back unchanged as the
     * tap intent's data.
     */
    private static final String LINK = "olschema1335://webview?url=http%3A%2F%2F127.0.0.1%2Fpage";

    /**
     * Idles the main looper first, so any work queued on the main thread has run before the
     * lookup, and then reads the notification by tag and id. It returns null when nothing was
     * posted under that pair.
     */
    private static Notification shown(Application app, int id) {
        ShadowLooper.idleMainLooper();
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification("app_notify", id);
    }

    @Test
    public void pushIsShownAndItsTapOpensTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        // The push id 7 becomes both the notification id and the tap intent's msg_id extra, as the
        // asserts below check.
        MessageShowHandler.showFromJson(app, "{\"id\":7,\"title\":\"New lesson\",\"text\":\"Your lesson is ready\","
                + "\"open_url\":\"" + LINK + "\"}", 2, null, false);

        Notification notification = shown(app, 7);
        assertNotNull("the push is shown as a notification", notification);
        assertEquals("New lesson", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your lesson is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent reads the intent the PendingIntent wraps without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(LINK, tap.getDataString());
        assertEquals(7, tap.getIntExtra("msg_id", 0));

        ActivityController<SchemaHandlerActivity> handler = Robolectric.buildActivity(SchemaHandlerActivity.class, tap).setup();
        // The handler gets window focus and the looper is idled before its started activity is
        // read, so the hand-off has run by the time it is checked.
        handler.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(handler.get()).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void pingPushShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Apart from the id and text, is_ping set to 1 is what separates this push from the one
        // that is shown.
        MessageShowHandler.showFromJson(app, "{\"id\":8,\"title\":\"Ping\",\"text\":\"x\",\"is_ping\":1,"
                + "\"open_url\":\"" + LINK + "\"}", 2, null, false);

        assertNull(shown(app, 8));
    }
}
