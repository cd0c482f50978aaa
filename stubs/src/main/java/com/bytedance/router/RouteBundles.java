// Stand-in for SmartRouter's RouteBundles (com.bytedance.router): turns an intent opened by a link
// into a route intent, whose extras carry the link's host ("uri_host"), path ("uri_path") and
// query parameters, as the route's pages read them.
package com.bytedance.router;

import android.content.Intent;
import android.net.Uri;

public final class RouteBundles {
    private static final String KEY_ROUTE = "__smart_router_intent";

    private RouteBundles() {
    }

    public static boolean isRouteIntent(Intent intent) {
        return intent != null && intent.getBooleanExtra(KEY_ROUTE, false);
    }

    public static Intent toRouteIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        Intent route = new Intent(intent);
        Uri uri = intent.getData();
        if (uri != null && uri.isHierarchical()) {
            if (uri.getHost() != null && !route.hasExtra("uri_host")) {
                route.putExtra("uri_host", uri.getHost());
                route.putExtra("uri_path", uri.getPath() == null ? "" : uri.getPath());
            }
            for (String name : uri.getQueryParameterNames()) {
                if (!route.hasExtra(name)) {
                    route.putExtra(name, uri.getQueryParameter(name));
                }
            }
        }
        route.putExtra(KEY_ROUTE, true);
        return route;
    }
}
