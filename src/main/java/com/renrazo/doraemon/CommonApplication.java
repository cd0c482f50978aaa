/*
 * Stores the running Application instance in a static field during onCreate, so that code with no
 * Context of its own can reach it through getAppContext.
 */
package com.renrazo.doraemon;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.AppContext;

public abstract class CommonApplication extends Application implements AppContext {
    /**
     * When a patch is installed here and covers a method, PatchProxy.isSupport returns true and
     * accessDispatch runs in place of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds null until onCreate has run.
     */
    private static CommonApplication context;

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14670, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14670, new Class[0], Void.TYPE);
            return;
        }
        super.onCreate();
        context = this;

    }

    public static CommonApplication getAppContext() {
        return context;
    }
}
