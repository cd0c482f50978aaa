package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.dravovik.service.AppInfoModule;
import com.renrazo.modulemanager.modules.IHomeModule;
import com.renrazo.base.modules.ShareModule;
import com.renrazo.dravovik.sharing.ShareModuleImpl;

import java.util.Map;

/**
 * Binds IHomeModule to AppInfoModule and ShareModule to ShareModuleImpl. Each interface key holds
 * one class, so a later put for IHomeModule would overwrite this one.
 */
public class ServiceModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23995).isSupported) {
            // A handling patch takes over this single binding.
            return;
        }
        dataMap.put(IHomeModule.class, AppInfoModule.class);
        dataMap.put(ShareModule.class, ShareModuleImpl.class);
    }
}
