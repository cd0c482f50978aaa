/*
 * Binds ISharePreviewModule to StudyPlanModule in the caller's module map. If the Robust patch
 * proxy reports the call as supported, the method returns early and leaves the map unchanged.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.dravovik.studyplan.StudyPlanModule;
import com.renrazo.modulemanager.modules.ISharePreviewModule;

import java.util.Map;

public class StudyPlanModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 24002).isSupported) {
            return;
        }
        // Replaces any earlier ISharePreviewModule binding.
        dataMap.put(ISharePreviewModule.class, StudyPlanModule.class);
    }
}
