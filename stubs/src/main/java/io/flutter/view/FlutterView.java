// Stand-in for Flutter's engine (io.flutter.view): the surface view a Flutter page draws in (the
// surface twin of FlutterTextureView). No engine draws here; it keeps its native view and plugin
// registry until destroyed.
package io.flutter.view;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.PluginRegistry;

public class FlutterView extends SurfaceView {
    private FlutterNativeView nativeView;
    private FlutterPluginRegistry pluginRegistry;

    public FlutterView(Context context, PluginRegistry pluginRegistry) {
        super(context);
        this.nativeView = new FlutterNativeView();
        this.pluginRegistry = new FlutterPluginRegistry(pluginRegistry);
    }

    public FlutterNativeView getFlutterNativeView() {
        return nativeView;
    }

    public FlutterPluginRegistry getPluginRegistry() {
        return pluginRegistry;
    }

    public void destroy() {
        if (nativeView != null) {
            nativeView.destroy();
        }
        nativeView = null;
        pluginRegistry = null;
    }
}
