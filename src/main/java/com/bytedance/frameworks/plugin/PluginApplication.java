/*
 * Deprecated static accessor that returns the application Context held by AppContextHolder, unless
 * a redirect in changeQuickRedirect answers first.
 */
package com.bytedance.frameworks.plugin;

import android.content.Context;

import com.bytedance.mira.AppContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public class PluginApplication {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Context getAppContext() {
        // The null target and the true flag mark this as a static call.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 4641, new Class[0], Context.class) ? (Context) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 4641, new Class[0], Context.class) : AppContextHolder.getAppContext();
    }
}
