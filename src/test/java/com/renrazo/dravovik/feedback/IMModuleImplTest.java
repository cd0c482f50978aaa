/*
 * Checks the class behind IIMModule under a plain Application. After init, a_2 is expected to
 * report itself initialised. Opening a chat room is expected to start the activity named by
 * a_2.CHAT_ROOM_ACTIVITY, with the caller's arguments as extras.
 */
package com.renrazo.dravovik.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bytedance.learning.customerservicesdk.a_2;
import com.renrazo.modulemanager.modules.IIMModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The IM module (AppInitModuleRegistry binds IIMModule to it): set up with the application, it
 * opens the customer-service chat room with the arguments it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMModuleImplTest {

    @Test
    public void initSetsUpTheCustomerServiceSdk() {
        IIMModule im = new IMModuleImpl();

        im.init(RuntimeEnvironment.getApplication());

        assertTrue(a_2.isInitialized());
    }

    @Test
    public void opensTheChatRoomWithTheGivenArguments() {
        IIMModule im = new IMModuleImpl();
        Application app = RuntimeEnvironment.getApplication();

        im.openCustomerServiceChatRoom(app, "mine", "order_7", "{}", "{\"a\":1}");

        // The started intent is read from the application's shadow, which records intents instead
        // of launching them. Only enter_from and param are checked; the two JSON strings are not.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(a_2.CHAT_ROOM_ACTIVITY, started.getComponent().getClassName());
        assertEquals("mine", started.getStringExtra("enter_from"));
        assertEquals("order_7", started.getStringExtra("param"));
    }
}
