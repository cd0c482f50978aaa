// Stand-in for Flutter's v1 PluginRegistry (io.flutter.plugin.common): plugins get a Registrar by
// key, which gives them the activity, the context and the messenger, and publishes a value.
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String key);

    <T> T valuePublishedByPlugin(String pluginKey);

    interface Registrar {
        Activity activity();

        Context context();

        BinaryMessenger messenger();

        Registrar publish(Object value);

        /** The engine's image loader registry; null where the host has none. */
        default io.flutter.view.ImageLoaderRegistry imageLoaderRegistry() {
            return null;
        }
    }
}
