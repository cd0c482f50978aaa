// Stand-in for Flutter's engine (io.flutter.app): the plugin registry of a Flutter view. No engine
// runs here; the registry hands each call on to the registry of the page that hosts the view (its
// activity or delegate), where the plugins register and publish their values.
package io.flutter.app;

import io.flutter.plugin.common.PluginRegistry;

public class FlutterPluginRegistry implements PluginRegistry {
    private final PluginRegistry host;

    public FlutterPluginRegistry(PluginRegistry host) {
        this.host = host;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        return host.registrarFor(pluginKey);
    }

    @Override
    public boolean hasPlugin(String key) {
        return host.hasPlugin(key);
    }

    @Override
    public <T> T valuePublishedByPlugin(String pluginKey) {
        return host.valuePublishedByPlugin(pluginKey);
    }
}
