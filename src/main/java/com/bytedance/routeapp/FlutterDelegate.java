/*
 * The activity forwards its lifecycle events here: onCreate takes the route from the intent unless
 * one is already set and makes a FlutterTextureView the content view, while saveInstanceState,
 * restoreInstanceState and onNewIntent carry the route across recreation and new intents. Plugins
 * get registrars from registrarFor that share the activity, the current view as messenger and one
 * ImageLoaderRegistry, and publish values into pluginMap. onDestroy clears the map and drops the
 * view. The RouteCallback methods only record that Flutter is ready and the latest plugin message.
 */
package com.bytedance.routeapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterTextureView;
import io.flutter.view.ImageLoaderRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs a Flutter page for its activity: keeps the route the intent names, hosts the page's view
 * (the channels' messenger) and the plugins' registrars, and follows the activity's lifecycle.
 */
public class FlutterDelegate implements FlutterActivityEvents, FlutterTextureView.Provider,
        PluginRegistry, StudyPlanMakeView.RouteCallback {
    private static final String KEY_ROUTE = "route";

    private final Activity activity;
    /**
     * Keyed by plugin key in registration order; a key maps to null from registrarFor until its
     * registrar publishes a value.
     */
    private final Map<String, Object> pluginMap = new LinkedHashMap<>();
    /** The image loader the page's image plugin registers, asked for image frames. */
    private final ImageLoaderRegistry imageLoaderRegistry = new ImageLoaderRegistry();
    private FlutterTextureView flutterView;
    private String route;
    private boolean flutterReady;
    private String lastPluginMessage;

    public FlutterDelegate(Activity activity) {
        this.activity = activity;
    }

    public String getRoute() {
        return route;
    }

    public boolean isFlutterReady() {
        return flutterReady;
    }

    public String getLastPluginMessage() {
        return lastPluginMessage;
    }

    public Drawable getBackgroundDrawable() {
        return flutterView == null ? null : flutterView.getBackground();
    }

    @Override
    public FlutterTextureView getFlutterView() {
        return flutterView;
    }

    @Override
    public boolean hasPlugin(String key) {
        return pluginMap.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T valuePublishedByPlugin(String pluginKey) {
        return (T) pluginMap.get(pluginKey);
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        // Each key registers once per delegate; a second call throws until onDestroy clears the
        // map.
        if (pluginMap.containsKey(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        pluginMap.put(pluginKey, null);
        return new Registrar() {
            @Override
            public Activity activity() {
                return activity;
            }

            @Override
            public Context context() {
                return activity.getApplicationContext();
            }

            @Override
            public BinaryMessenger messenger() {
                // Read at call time, so it is null before onCreate and after onDestroy, and
                // follows any view a later onCreate puts in place.
                return flutterView;
            }

            @Override
            public Registrar publish(Object value) {
                // Replaces the null placeholder, and publishing again replaces the earlier value.
                pluginMap.put(pluginKey, value);
                return this;
            }

            @Override
            public ImageLoaderRegistry imageLoaderRegistry() {
                return imageLoaderRegistry;
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A route already set before this call, by restoreInstanceState or onNewIntent, wins over
        // the launching intent's extra.
        if (route == null) {
            route = activity.getIntent().getStringExtra(KEY_ROUTE);
        }
        flutterView = new FlutterTextureView(activity, this);
        activity.setContentView(flutterView);
    }

    public void saveInstanceState(Bundle outState) {
        // A null route is saved as null, which restoreInstanceState then ignores.
        outState.putString(KEY_ROUTE, route);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        String saved = savedInstanceState.getString(KEY_ROUTE);
        if (saved != null) {
            route = saved;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Storing the intent makes later getIntent calls see it; an intent without a route extra
        // keeps the current route.
        activity.setIntent(intent);
        String newRoute = intent.getStringExtra(KEY_ROUTE);
        if (newRoute != null) {
            route = newRoute;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onDestroy() {
        // Afterwards hasPlugin is false for every key and getBackgroundDrawable returns null.
        pluginMap.clear();
        flutterView = null;
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean onBackPressed() {
        // No Dart navigator holds pages here, so the activity itself goes back.
        return false;
    }

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false reports the result as not handled here.
        return false;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onFlutterReady() {
        flutterReady = true;
    }

    @Override
    public void onPluginMessage(String message) {
        // Only the latest message is kept; each call overwrites the one before.
        lastPluginMessage = message;
    }

    public ImageLoaderRegistry getImageLoaderRegistry() {
        // The same instance every registrar hands out, so loaders that plugins register are
        // reachable here too.
        return imageLoaderRegistry;
    }
}
