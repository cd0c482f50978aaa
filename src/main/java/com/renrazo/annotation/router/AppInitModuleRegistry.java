package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.dravovik.ImModuleEntry;
import com.renrazo.dravovik.feedback.IMModuleImpl;
import com.renrazo.dravovik.push.PushModuleImpl;
import com.renrazo.modulemanager.modules.IAppInitModule;
import com.renrazo.modulemanager.modules.IIMModule;
import com.renrazo.modulemanager.modules.PushModule;

import java.util.Map;

/**
 * The app module's bindings: IAppInitModule to ImModuleEntry, IIMModule to IMModuleImpl and
 * PushModule to PushModuleImpl. A later
 * put for the same interface key would replace one.
 */
public class AppInitModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23999).isSupported) {
            // Patched path: the bindings below are not made.
            return;
        }
        dataMap.put(IAppInitModule.class, ImModuleEntry.class);
        dataMap.put(IIMModule.class, IMModuleImpl.class);
        dataMap.put(PushModule.class, PushModuleImpl.class);
    }
}
