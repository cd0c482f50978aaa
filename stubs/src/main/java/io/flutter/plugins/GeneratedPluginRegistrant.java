// Stand-in for Flutter's generated plugin registrant (io.flutter.plugins): registers the plugins of
// the Dart packages. Of those, only the page router (RouteAppPlugin) runs without an engine here.
package io.flutter.plugins;

import com.bytedance.flutter.vessel.route.RouteAppPlugin;

import io.flutter.plugin.common.PluginRegistry;

public final class GeneratedPluginRegistrant {
    public static void registerWith(PluginRegistry registry) {
        String key = RouteAppPlugin.class.getCanonicalName();
        if (registry.hasPlugin(key)) {
            return;
        }
        RouteAppPlugin.registerWith(registry.registrarFor(key));
    }
}
