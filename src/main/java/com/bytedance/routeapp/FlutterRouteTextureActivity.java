/*
 * An Android activity that hosts a Flutter texture view and forwards almost every lifecycle,
 * result, plugin and route call to one FlutterRouteTextureDelegate built with this activity. That
 * delegate is stored under several fields, one per interface it serves, and all of them point to
 * the same object. Each method first asks PatchProxy whether it handles the call, and if so
 * returns without running the body. The order of super and delegate calls differs by callback.
 * onCreate, onStart, onResume, onPostResume, onPause and onConfigurationChanged call super first.
 * onStop, onDestroy and both saved-state methods call the delegate first. Back presses and
 * activity results reach super only when the delegate does not consume them.
 */
package com.bytedance.routeapp;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.app.FlutterActivityEvents;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterTextureView;

public class FlutterRouteTextureActivity extends AppCompatActivity implements FlutterRouteHost.Callbacks, PluginRegistry, FlutterTextureView.Provider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the field initializer, before onCreate runs. The four fields below are this same
     * delegate typed by the interface each forward uses.
     */
    private final FlutterRouteTextureDelegate delegate = new FlutterRouteTextureDelegate(this);
    private final FlutterActivityEvents activityEvents = this.delegate;
    private final FlutterTextureView.Provider viewProvider = this.delegate;
    private final PluginRegistry pluginRegistry = this.delegate;
    private final FlutterRouteHost.Callbacks hostCallbacks = this.delegate;

    public Drawable getLaunchDrawable() {
        // Every method in this class opens with this guard: when PatchProxy.isSupport is true,
        // PatchProxy.accessDispatch runs in place of the body and its result, if any, is returned.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8017, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8017, new Class[0], Drawable.class);
        }
        // The launch image comes entirely from the delegate.
        return this.delegate.getLaunchDrawable();
    }

    /**
     * Fixed answer with no guard: this activity always reports itself as not transparent.
     */
    public boolean isTransparent() {
        return false;
    }

    /**
     * Always asks for a splash. onSplashFinished below is empty, so the end of the splash triggers
     * nothing in this class.
     */
    public boolean shouldShowSplash() {
        return true;
    }

    @Override
    public FlutterTextureView getFlutterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8019, new Class[0], FlutterTextureView.class)) {
            return (FlutterTextureView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8019, new Class[0], FlutterTextureView.class);
        }
        // The view is owned by the delegate, which acts as the FlutterTextureView.Provider.
        return this.viewProvider.getFlutterView();
    }

    @Override
    public final boolean hasPlugin(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 8020, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 8020, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return this.pluginRegistry.hasPlugin(key);
    }

    @Override
    public final <T> T valuePublishedByPlugin(String pluginKey) {
        if (PatchProxy.isSupport(new Object[]{pluginKey}, this, changeQuickRedirect, false, 8021, new Class[]{String.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{pluginKey}, this, changeQuickRedirect, false, 8021, new Class[]{String.class}, Object.class);
        }
        return this.pluginRegistry.valuePublishedByPlugin(pluginKey);
    }

    @Override
    public final PluginRegistry.Registrar registrarFor(String pluginKey) {
        if (PatchProxy.isSupport(new Object[]{pluginKey}, this, changeQuickRedirect, false, 8022, new Class[]{String.class}, PluginRegistry.Registrar.class)) {
            return (PluginRegistry.Registrar) PatchProxy.accessDispatch(new Object[]{pluginKey}, this, changeQuickRedirect, false, 8022, new Class[]{String.class}, PluginRegistry.Registrar.class);
        }
        return this.pluginRegistry.registrarFor(pluginKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8023, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8023, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The base Activity completes onCreate before the delegate gets its own onCreate.
        super.onCreate(savedInstanceState);
        this.activityEvents.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, 8024, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, 8024, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The delegate writes into outState first, so the bundle that super saves already holds
        // the delegate's entries.
        this.delegate.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8025, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8025, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The delegate reads its entries before super restores the rest of the saved state.
        this.delegate.restoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8026, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8026, new Class[0], Void.TYPE);
            return;
        }
        // Start, resume and post-resume all follow the same order as onCreate: super first, then
        // the delegate.
        super.onStart();
        this.activityEvents.onStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8027, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8027, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.activityEvents.onResume();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8028, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8028, new Class[0], Void.TYPE);
            return;
        }
        // Teardown reverses creation: the delegate is destroyed while the activity is still
        // intact, and only then does super.onDestroy run.
        this.activityEvents.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8029, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8029, new Class[0], Void.TYPE);
        } else if (!this.activityEvents.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8030, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8030, new Class[0], Void.TYPE);
            return;
        }
        // As with destroy, the delegate stops before super.onStop.
        this.activityEvents.onStop();
        super.onStop();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8031, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8031, new Class[0], Void.TYPE);
            return;
        }
        // Pause calls super first, then the delegate, unlike stop and destroy.
        super.onPause();
        this.activityEvents.onPause();
    }

    @Override
    public void onPostResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8032, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8032, new Class[0], Void.TYPE);
            return;
        }
        super.onPostResume();
        this.activityEvents.onPostResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8033, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 8033, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        // Permission results go only to the delegate; super is not called here.
        this.activityEvents.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 8034, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 8034, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (!this.activityEvents.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 8035, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 8035, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // New intents go only to the delegate, without calling super.
        this.activityEvents.onNewIntent(intent);
    }

    @Override
    public void onUserLeaveHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8036, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8036, new Class[0], Void.TYPE);
            return;
        }
        // The user-leave hint, trim-memory level and low-memory signal below go only to the
        // delegate, and super is not called for them.
        this.activityEvents.onUserLeaveHint();
    }

    @Override
    public void onTrimMemory(int level) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(level)}, this, changeQuickRedirect, false, 8037, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(level)}, this, changeQuickRedirect, false, 8037, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.activityEvents.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8038, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8038, new Class[0], Void.TYPE);
            return;
        }
        this.activityEvents.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.isSupport(new Object[]{newConfig}, this, changeQuickRedirect, false, 8039, new Class[]{Configuration.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newConfig}, this, changeQuickRedirect, false, 8039, new Class[]{Configuration.class}, Void.TYPE);
            return;
        }
        // Super applies the new configuration before the delegate is told about it.
        super.onConfigurationChanged(newConfig);
        this.activityEvents.onConfigurationChanged(newConfig);
    }

    @Override
    public void onFlutterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8040, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8040, new Class[0], Void.TYPE);
            return;
        }
        // hostCallbacks is the delegate itself, so this runs the delegate's own onFlutterReady.
        this.hostCallbacks.onFlutterReady();
    }

    @Override
    public void onRouteChanged(String route) {
        if (PatchProxy.isSupport(new Object[]{route}, this, changeQuickRedirect, false, 8041, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{route}, this, changeQuickRedirect, false, 8041, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Route changes go straight to the delegate; this class keeps no route state of its own.
        this.delegate.onRouteChanged(route);
    }

    /**
     * Intentionally empty, and has no PatchProxy guard.
     */
    public void onSplashFinished() {
    }

    @Override
    public void onFlutterPaused() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8042, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8042, new Class[0], Void.TYPE);
            return;
        }
        // Forwarded to the delegate with no further handling.
        this.delegate.onFlutterPaused();
    }
}
