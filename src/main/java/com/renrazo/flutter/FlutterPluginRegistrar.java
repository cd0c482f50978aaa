/*
 * Called with a page's plugin registry, register walks a fixed list of plugins in order and, for
 * each, asks the registry whether its class name is already taken; only if not does it get a
 * registrar under that name and hand it to the plugin's registration method, so calling register
 * again on the same registry adds nothing.
 */
package com.renrazo.flutter;

import com.bytedance.flutter.plugin.image.ImageHandler;
import com.bytedance.flutter.plugin.network.NetworkHandler;
import com.renrazo.flutter.oral.OpenVoiceTestPlugin;
import com.renrazo.flutter.oral.OralCourseStatusPlugin;
import com.renrazo.flutter.oral.VoiceTestPlugin;
import com.renrazo.flutter.vocabulary.VocabularyLearnHandler;
import com.renrazo.leveltest.LevelTestPlugin;
import com.renrazo.plugin.CommonPlugin;

import io.flutter.plugin.common.PluginRegistry;

/**
 * Registers the app's own Flutter plugins with a Flutter page, each once under its class name.
 */
public class FlutterPluginRegistrar {

    public static void register(PluginRegistry registry) {
        // The hasPlugin check comes before registrarFor because Flutter's registry does not accept
        // a second registrar under a key already in use; the key is the fully qualified class
        // name.
        if (!registry.hasPlugin(AudioFocusPlugin.class.getName())) {
            AudioFocusPlugin.Companion.register(registry.registrarFor(AudioFocusPlugin.class.getName()));
        }
        if (!registry.hasPlugin(VocabularyLearnHandler.class.getName())) {
            VocabularyLearnHandler.Companion.registerWith(registry.registrarFor(VocabularyLearnHandler.class.getName()));
        }
        if (!registry.hasPlugin(OralCourseStatusPlugin.class.getName())) {
            OralCourseStatusPlugin.Companion.register(registry.registrarFor(OralCourseStatusPlugin.class.getName()));
        }
        if (!registry.hasPlugin(OpenVoiceTestPlugin.class.getName())) {
            OpenVoiceTestPlugin.Companion.register(registry.registrarFor(OpenVoiceTestPlugin.class.getName()));
        }
        if (!registry.hasPlugin(VoiceTestPlugin.class.getName())) {
            VoiceTestPlugin.Companion.register(registry.registrarFor(VoiceTestPlugin.class.getName()));
        }
        if (!registry.hasPlugin(CommonPlugin.class.getName())) {
            CommonPlugin.Companion.registerWith(registry.registrarFor(CommonPlugin.class.getName()));
        }
        // LevelTestPlugin, ImageHandler and NetworkHandler are registered through static methods
        // rather than through a Companion object.
        if (!registry.hasPlugin(LevelTestPlugin.class.getName())) {
            LevelTestPlugin.registerWith(registry.registrarFor(LevelTestPlugin.class.getName()));
        }
        if (!registry.hasPlugin(ImageHandler.class.getName())) {
            ImageHandler.register(registry.registrarFor(ImageHandler.class.getName()));
        }
        if (!registry.hasPlugin(NetworkHandler.class.getName())) {
            NetworkHandler.register(registry.registrarFor(NetworkHandler.class.getName()));
        }
    }
}
