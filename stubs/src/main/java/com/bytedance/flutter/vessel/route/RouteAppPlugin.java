// Stand-in for the maker's Flutter route plugin (com.bytedance.flutter.vessel.route): the Dart
// router tells it on the "route_app" channel ("routeChannelReady") that it can take routes.
package com.bytedance.flutter.vessel.route;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class RouteAppPlugin implements MethodChannel.MethodCallHandler {
    private boolean routeChannelReady;

    public static void registerWith(PluginRegistry.Registrar registrar) {
        RouteAppPlugin plugin = new RouteAppPlugin();
        new MethodChannel(registrar.messenger(), "route_app").setMethodCallHandler(plugin);
        registrar.publish(plugin);
    }

    public static RouteAppPlugin getRouteAppPluginFromRegistry(PluginRegistry registry) {
        if (registry == null) {
            return null;
        }
        Object value = registry.valuePublishedByPlugin(RouteAppPlugin.class.getCanonicalName());
        return value instanceof RouteAppPlugin ? (RouteAppPlugin) value : null;
    }

    public boolean isRouteChannelReady() {
        return routeChannelReady;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("routeChannelReady".equals(call.method)) {
            routeChannelReady = true;
            result.success(true);
        } else {
            result.notImplemented();
        }
    }
}
