/*
 * Binds IStartupModule to FlutterModule in the caller's map. If the Robust proxy reports the call
 * as handled, the method returns and this class does not make the binding.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.flutter.FlutterModule;
import com.renrazo.modulemanager.modules.IStartupModule;

import java.util.Map;

public class FlutterModuleRegistry implements ModuleRegistrar {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23997).isSupported) {
            return;
        }
        // Overwrites any prior IStartupModule binding.
        dataMap.put(IStartupModule.class, FlutterModule.class);
    }
}
