/*
 * Maps six route strings, all to the single WebViewFragment class, in the caller's route map. The
 * Robust patch check runs first and returns early when the proxy reports the call as handled.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.base.web.WebViewFragment;

import java.util.Map;

public class WebRouteRegistry implements RouteRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23992).isSupported) {
            return;
        }
        dataMap.put("//test/advanced_report", WebViewFragment.class);
        dataMap.put("//test/advanced_test", WebViewFragment.class);
        dataMap.put("//level_entry", WebViewFragment.class);
        dataMap.put("//webview", WebViewFragment.class);
        // "//webviewdialog" and "//webview" are separate keys bound to the same class, so the map
        // itself gives them no different behavior.
        dataMap.put("//webviewdialog", WebViewFragment.class);
        dataMap.put("//fm_discovery", WebViewFragment.class);
    }
}
