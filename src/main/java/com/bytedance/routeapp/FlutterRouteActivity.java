package com.bytedance.routeapp;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterTextureView;

/**
 * Setup callbacks call super before the delegate. Teardown callbacks (onStop, onDestroy) call the
 * delegate before super. Keep this mirrored order when adding a callback.
 */
public class FlutterRouteActivity extends AppCompatActivity implements
        StudyPlanMakeView.RouteCallback, PluginRegistry, FlutterTextureView.Provider {
    // Lifecycle, plugin, view and route calls are all forwarded to this delegate.
    private final FlutterDelegate delegate = new FlutterDelegate(this);
    /**
     * These four fields alias the delegate and must stay below it. Field initializers run in
     * textual order, so a field placed above the delegate would store null. The delegate itself
     * receives this while the activity is still being constructed.
     */
    private final FlutterActivityEvents activityEvents = delegate;
    private final FlutterTextureView.Provider textureProvider = delegate;
    private final PluginRegistry pluginRegistry = delegate;
    private final StudyPlanMakeView.RouteCallback routeCallback = delegate;

    /**
     * Returns the background {@link Drawable} supplied by the delegate.
     */
    protected Drawable getBackgroundDrawable() {
        return delegate.getBackgroundDrawable();
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void onSplashHidden() {
    }

    /**
     * Returns the {@link FlutterTextureView} provided by the delegate.
     */
    @Override
    public FlutterTextureView getFlutterView() {
        return textureProvider.getFlutterView();
    }

    /**
     * @see PluginRegistry#hasPlugin(String)
     */
    @Override
    public final boolean hasPlugin(String key) {
        return pluginRegistry.hasPlugin(key);
    }

    /**
     * @see PluginRegistry#valuePublishedByPlugin(String)
     */
    @Override
    public final <T> T valuePublishedByPlugin(String pluginKey) {
        return pluginRegistry.valuePublishedByPlugin(pluginKey);
    }

    /**
     * @see PluginRegistry#registrarFor(String)
     */
    @Override
    public final PluginRegistry.Registrar registrarFor(String pluginKey) {
        return pluginRegistry.registrarFor(pluginKey);
    }

    /**
     * @see FlutterActivityEvents#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityEvents.onCreate(savedInstanceState);
    }

    /**
     * Lets the delegate save its state before the default handling.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The delegate writes into outState before the superclass adds its own view and fragment
        // state.
        delegate.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Lets the delegate restore its state before the default handling.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The delegate reads its entries before the superclass restores view state.
        delegate.restoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * @see FlutterActivityEvents#onStart()
     */
    @Override
    protected void onStart() {
        super.onStart();
        activityEvents.onStart();
    }


    /**
     * @see FlutterActivityEvents#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        activityEvents.onResume();
    }

    /**
     * @see FlutterActivityEvents#onDestroy()
     */
    @Override
    protected void onDestroy() {
        // The delegate is torn down before the superclass runs its own destroy handling.
        activityEvents.onDestroy();
        super.onDestroy();
    }

    /**
     * @see FlutterActivityEvents#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // The superclass default runs only when the delegate returns false.
        if (!activityEvents.onBackPressed()) {
            // We didn't handle the back button event ourselves.
            super.onBackPressed();
        }
    }

    /**
     * @see FlutterActivityEvents#onStop()
     */
    @Override
    protected void onStop() {
        activityEvents.onStop();
        super.onStop();
    }

    /**
     * @see FlutterActivityEvents#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        activityEvents.onPause();
    }

    /**
     * @see FlutterActivityEvents#onPostResume()
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        activityEvents.onPostResume();
    }

    /**
     * @see FlutterActivityEvents#onRequestPermissionsResult(int, String[], int[])
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Only the delegate receives permission results; the superclass implementation is not
        // called. The same holds for onNewIntent, onUserLeaveHint, onTrimMemory and onLowMemory
        // below.
        activityEvents.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * @see FlutterActivityEvents#onActivityResult(int, int, Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityEvents.onActivityResult(requestCode, resultCode, data)) {
            // Not handled by the delegate; fall back to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * @see FlutterActivityEvents#onNewIntent(Intent)
     */
    @Override
    protected void onNewIntent(Intent intent) {
        activityEvents.onNewIntent(intent);
    }

    /**
     * @see FlutterActivityEvents#onUserLeaveHint()
     */
    @Override
    public void onUserLeaveHint() {
        activityEvents.onUserLeaveHint();
    }

    /**
     * @see FlutterActivityEvents#onTrimMemory(int)
     */
    @Override
    public void onTrimMemory(int level) {
        activityEvents.onTrimMemory(level);
    }

    /**
     * @see FlutterActivityEvents#onLowMemory()
     */
    @Override
    public void onLowMemory() {
        activityEvents.onLowMemory();
    }

    /**
     * @see FlutterActivityEvents#onConfigurationChanged(Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        activityEvents.onConfigurationChanged(newConfig);
    }

    /**
     * @see StudyPlanMakeView.RouteCallback#onFlutterReady()
     */
    @Override
    public void onFlutterReady() {
        routeCallback.onFlutterReady();
    }

    /**
     * @see StudyPlanMakeView.RouteCallback#onPluginMessage(String)
     */
    @Override
    public void onPluginMessage(String message) {
        // Calls the delegate field directly. routeCallback refers to the same object, so the
        // behaviour is identical.
        delegate.onPluginMessage(message);
    }

}
