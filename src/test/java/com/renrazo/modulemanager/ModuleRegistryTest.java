/*
 * Checks the module wiring after ModuleManager start-up. The test initializes ModuleManager and
 * expects FlutterModule as the startup module. It then loads twelve generated registries by
 * reflection, collects their interface-to-class bindings into one map, and requires the object c.a
 * gives for each interface to be an instance of its bound class.
 */
package com.renrazo.modulemanager;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.frameworks.a.a.c;
import com.renrazo.annotation.base.ModuleRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * After ModuleManager.initialize, the service registry hands out, for each interface a module
 * registry binds, an instance of the class that registry names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleRegistryTest {

    /**
     * Name stems; each becomes com.renrazo.annotation.router.<stem>ModuleRegistry, which is
     * instantiated and asked to add its bindings to the shared map.
     */
    private static final String[] REGISTRIES = {
            "Review", "StudyPlan", "AppInit", "Courses", "WordTutor", "Dubbing", "Bridge", "Service",
            "Account", "Audio", "Feedback", "Flutter"};

    @Test
    public void eachBindingHandsBackTheNamedImplementation() throws Exception {
        ModuleManager.INSTANCE.initialize(false);
        assertTrue(ModuleManager.INSTANCE.getStartupModule() instanceof com.renrazo.flutter.FlutterModule);

        Map<Class<?>, Class<?>> bindings = new HashMap<>();
        for (String name : REGISTRIES) {
            Class<?> registry = load("com.renrazo.annotation.router." + name + "ModuleRegistry");
            ((ModuleRegistrar) registry.newInstance()).registerModules(bindings);
        }
        // Guards against a vacuous pass: with an empty map the loop below would check nothing.
        assertTrue(bindings.size() > 0);
        for (Map.Entry<Class<?>, Class<?>> binding : bindings.entrySet()) {
            // Every interface key is looked up through c.a only after initialize has run above.
            Object module = c.a(binding.getKey());
            assertTrue(binding.getKey().getName() + " -> " + module,
                    binding.getValue().isInstance(module));
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
