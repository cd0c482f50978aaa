/*
 * Adds two bindings to the caller's module map: ICoursesModule to CoursesModuleImpl and
 * IDebugModule to CourseStatisticsModule. If the Robust proxy reports the call as handled, it
 * returns and leaves the map unchanged.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.ModuleRegistrar;
import com.renrazo.dravovik.courses.CoursesModuleImpl;
import com.renrazo.dravovik.courses.statistics.CourseStatisticsModule;
import com.renrazo.modulemanager.modules.ICoursesModule;
import com.renrazo.modulemanager.modules.IDebugModule;

import java.util.Map;

public class CoursesModuleRegistry implements ModuleRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerModules(Map<Class<?>, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23993).isSupported) {
            return;
        }
        dataMap.put(ICoursesModule.class, CoursesModuleImpl.class);
        // This put overwrites any class bound to IDebugModule earlier.
        dataMap.put(IDebugModule.class, CourseStatisticsModule.class);
    }
}
