/*
 * Fills the caller's module map with two bindings: IResourceModule to MineModule and
 * IAccountModule to AccountModuleImpl. If the Robust patch proxy reports the call as handled, the
 * map is left untouched.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.dravovik.account.AccountModuleImpl;
import com.renrazo.dravovik.mine.MineModule;
import com.renrazo.modulemanager.modules.IAccountModule;
import com.renrazo.modulemanager.modules.IResourceModule;

import java.util.Map;

public class AccountModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 24000).isSupported) {
            return;
        }
        // Map.put replaces any class already bound to the same interface key.
        dataMap.put(IResourceModule.class, MineModule.class);
        dataMap.put(IAccountModule.class, AccountModuleImpl.class);
    }
}
