package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.dravovik.ImModuleEntry;
import com.renrazo.modulemanager.modules.IAppInitModule;

import java.util.Map;

/**
 * Binds IAppInitModule to ImModuleEntry. A later put for the same interface key would replace it.
 */
public class AppInitModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23999).isSupported) {
            // Patched path: the binding below is not made.
            return;
        }
        dataMap.put(IAppInitModule.class, ImModuleEntry.class);
    }
}
