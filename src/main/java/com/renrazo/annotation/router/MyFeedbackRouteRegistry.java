/*
 * Registers one route, "//my/i_want_feedback", to FeedbackFragment in the caller's map. If the
 * Robust patch proxy reports the call as supported, the method returns first without a put.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.base.screenshot.FeedbackFragment;

import java.util.Map;

public class MyFeedbackRouteRegistry implements RouteRegistrar {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23985).isSupported) {
            return;
        }
        // Replaces any fragment already mapped to this key.
        dataMap.put("//my/i_want_feedback", FeedbackFragment.class);
    }
}
