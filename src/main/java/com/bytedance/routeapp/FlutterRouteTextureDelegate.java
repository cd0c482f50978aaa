package com.bytedance.routeapp;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Runs a Flutter route page drawn in a texture view for FlutterRouteTextureActivity: the page's
 * delegate, plus the route the Dart side reports and whether it paused.
 */
public class FlutterRouteTextureDelegate extends FlutterDelegate implements FlutterRouteHost.Callbacks {
    private String currentRoute;
    private boolean flutterPaused;

    public FlutterRouteTextureDelegate(Activity activity) {
        super(activity);
    }

    /** The drawable shown while the page starts: the view's background. */
    public Drawable getLaunchDrawable() {
        return getBackgroundDrawable();
    }

    /** The route the Dart side shows last, else the one the intent named. */
    public String getCurrentRoute() {
        return currentRoute != null ? currentRoute : getRoute();
    }

    public boolean isFlutterPaused() {
        return flutterPaused;
    }

    @Override
    public void onRouteChanged(String route) {
        currentRoute = route;
        flutterPaused = false;
    }

    @Override
    public void onFlutterPaused() {
        flutterPaused = true;
    }
}
