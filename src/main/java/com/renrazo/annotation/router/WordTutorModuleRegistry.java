/*
 * Binds IWordTutorModule to WordTutorModule in the caller's module map. If the Robust patch proxy
 * reports the call as supported, the method returns before the put.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.modulemanager.modules.IWordTutorModule;
import com.renrazo.wordtutor.WordTutorModule;

import java.util.Map;

public class WordTutorModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 24003).isSupported) {
            return;
        }
        // A null map throws NullPointerException here, and a later put for the same key would
        // replace this binding.
        dataMap.put(IWordTutorModule.class, WordTutorModule.class);
    }
}
