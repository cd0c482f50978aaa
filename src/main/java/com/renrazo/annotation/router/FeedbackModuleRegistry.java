/*
 * Binds IFeedbackModule to FeedbackModuleImpl in the caller's module map. The put is skipped when
 * the Robust patch proxy reports the call as supported.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.dravovik.feedback.FeedbackModuleImpl;
import com.renrazo.modulemanager.modules.IFeedbackModule;

import java.util.Map;

public class FeedbackModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23996).isSupported) {
            return;
        }
        // A null map throws NullPointerException at this put, and an unmodifiable map throws
        // UnsupportedOperationException.
        dataMap.put(IFeedbackModule.class, FeedbackModuleImpl.class);
    }
}
