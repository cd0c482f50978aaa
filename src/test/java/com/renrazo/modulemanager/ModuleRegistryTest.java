package com.renrazo.modulemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.frameworks.a.a.c;
import com.bytedance.learning.customerservicesdk.a_2;
import com.renrazo.annotation.router.AppInitModuleRegistry;
import com.renrazo.dravovik.ImModuleEntry;
import com.renrazo.dravovik.feedback.IMModuleImpl;
import com.renrazo.modulemanager.modules.IAppInitModule;
import com.renrazo.modulemanager.modules.IIMModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The module registries bind each module interface to a class that implements it; the app-init
 * module sets up the IM module it finds in the service registry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleRegistryTest {

    @After
    public void clear() {
        c.b(IIMModule.class);
    }

    @Test
    public void eachBindingNamesAnImplementationOfItsInterface() throws Exception {
        Map<Class<?>, Class<?>> bindings = new HashMap<>();
        new AppInitModuleRegistry().registerModules(bindings);

        assertEquals(ImModuleEntry.class, bindings.get(IAppInitModule.class));
        assertEquals(IMModuleImpl.class, bindings.get(IIMModule.class));
        for (Map.Entry<Class<?>, Class<?>> binding : bindings.entrySet()) {
            Object module = binding.getValue().newInstance();
            assertTrue(binding.getKey().getName(), binding.getKey().isInstance(module));
        }
    }

    @Test
    public void appInitModuleSetsUpTheImModuleOfTheRegistry() throws Exception {
        Map<Class<?>, Class<?>> bindings = new HashMap<>();
        new AppInitModuleRegistry().registerModules(bindings);
        c.a(IIMModule.class, bindings.get(IIMModule.class).newInstance());
        Application app = RuntimeEnvironment.getApplication();

        ((IAppInitModule) bindings.get(IAppInitModule.class).newInstance()).onAttach(app);

        assertTrue(a_2.isInitialized());
    }

    @Test
    public void imModuleOpensTheChatRoomWithTheGivenArguments() throws Exception {
        Map<Class<?>, Class<?>> bindings = new HashMap<>();
        new AppInitModuleRegistry().registerModules(bindings);
        IIMModule im = (IIMModule) bindings.get(IIMModule.class).newInstance();
        Application app = RuntimeEnvironment.getApplication();

        im.openCustomerServiceChatRoom(app, "mine", "order_7", "{}", "{\"a\":1}");

        android.content.Intent started = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(a_2.CHAT_ROOM_ACTIVITY, started.getComponent().getClassName());
        assertEquals("mine", started.getStringExtra("enter_from"));
        assertEquals("order_7", started.getStringExtra("param"));
    }
}
