/*
 * Binds IFileModule to ReviewModule in the caller's module map. If the Robust proxy reports the
 * call as supported, the method returns before the put.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.dravovik.review.ReviewModule;
import com.renrazo.modulemanager.modules.IFileModule;

import java.util.Map;

public class ReviewModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 24001).isSupported) {
            return;
        }
        // Any earlier IFileModule binding is replaced, and a null map throws NullPointerException
        // here.
        dataMap.put(IFileModule.class, ReviewModule.class);
    }
}
