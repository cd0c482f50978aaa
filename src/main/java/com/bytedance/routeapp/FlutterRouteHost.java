package com.bytedance.routeapp;

/**
 * Holds the callbacks of a Flutter route page: the Dart router is ready, the route shown changed,
 * or the Flutter side paused.
 */
public class FlutterRouteHost {

    public interface Callbacks {
        void onFlutterReady();

        void onRouteChanged(String route);

        void onFlutterPaused();
    }
}
