/*
 * Static helpers that let callers treat a FlutterTextureView and a FlutterView alike, given only a
 * plain View. Each helper tests FlutterTextureView first, then FlutterView, and calls the matching
 * method on whichever one matches. For any other view, including null (for which instanceof is
 * false), the getters return null and destroyFlutterView does nothing. Callers must therefore
 * handle a null result when the view may be of another kind.
 */
package com.bytedance.routeapp;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterTextureView;
import io.flutter.view.FlutterView;

public class FlutterViewTransHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Names two view kinds, Surface and Texture. The helpers below choose by instanceof checks,
     * not by this enum.
     */
    public enum ViewType {
        Surface,
        Texture;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static FlutterNativeView getNativeView(View flutterView) {
        // The methods here are static, so the guard passes null as the target and true as the
        // static flag.
        if (PatchProxy.isSupport(new Object[]{flutterView}, null, changeQuickRedirect, true, 8085, new Class[]{View.class}, FlutterNativeView.class)) {
            return (FlutterNativeView) PatchProxy.accessDispatch(new Object[]{flutterView}, null, changeQuickRedirect, true, 8085, new Class[]{View.class}, FlutterNativeView.class);
        }
        // The classes are tested in a fixed order, texture view first. A view matching neither
        // gets null.
        if (flutterView instanceof FlutterTextureView) {
            return ((FlutterTextureView) flutterView).getFlutterNativeView();
        }
        if (flutterView instanceof FlutterView) {
            return ((FlutterView) flutterView).getFlutterNativeView();
        }
        return null;
    }

    public static FlutterPluginRegistry getPluginRegistry(View flutterView) {
        if (PatchProxy.isSupport(new Object[]{flutterView}, null, changeQuickRedirect, true, 8088, new Class[]{View.class}, FlutterPluginRegistry.class)) {
            return (FlutterPluginRegistry) PatchProxy.accessDispatch(new Object[]{flutterView}, null, changeQuickRedirect, true, 8088, new Class[]{View.class}, FlutterPluginRegistry.class);
        }
        // Same order and fallback as getNativeView: a non-Flutter or null view yields null.
        if (flutterView instanceof FlutterTextureView) {
            return ((FlutterTextureView) flutterView).getPluginRegistry();
        }
        if (flutterView instanceof FlutterView) {
            return ((FlutterView) flutterView).getPluginRegistry();
        }
        return null;
    }

    public static void destroyFlutterView(View flutterView) {
        // A view of any other kind, or null, is silently ignored, so repeat calls on an unknown
        // view are harmless.
        if (PatchProxy.isSupport(new Object[]{flutterView}, null, changeQuickRedirect, true, 8089, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flutterView}, null, changeQuickRedirect, true, 8089, new Class[]{View.class}, Void.TYPE);
        } else if (flutterView instanceof FlutterTextureView) {
            ((FlutterTextureView) flutterView).destroy();
        } else if (flutterView instanceof FlutterView) {
            ((FlutterView) flutterView).destroy();
        }
    }
}
