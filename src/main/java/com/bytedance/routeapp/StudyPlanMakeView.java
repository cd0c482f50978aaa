package com.bytedance.routeapp;

/**
 * Holds the route callbacks of a Flutter page: the Dart router is ready, or a plugin sent a message.
 */
public class StudyPlanMakeView {

    public interface RouteCallback {
        void onFlutterReady();

        void onPluginMessage(String message);
    }
}
