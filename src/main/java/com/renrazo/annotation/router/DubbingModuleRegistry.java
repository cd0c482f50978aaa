/*
 * Binds IMarkerModule to DubbingModule in the caller's map. If the Robust proxy reports the call
 * as supported, the method returns first and writes no entry.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.dubbing.DubbingModule;
import com.renrazo.modulemanager.modules.IMarkerModule;

import java.util.Map;

public class DubbingModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23994).isSupported) {
            return;
        }
        // Replaces any earlier binding for IMarkerModule.
        dataMap.put(IMarkerModule.class, DubbingModule.class);
    }
}
