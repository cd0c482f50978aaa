/*
 * Hook run before AppDetailInfoActivity is created: unless PatchProxy takes the call and returns
 * early, it calls callOriginal on the activity, then, when EnterTransitionCrashOptimizer holds a
 * context, forces a pre-draw pass on the window's decor view.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.sysoptimizer.EnterTransitionLancet;
import com.meituan.robust.PatchProxy;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class AppDetailInfoActivityInjector {
    @Insert
    @TargetClass
    public static void onActivityPreCreate(AppDetailInfoActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, EnterTransitionLancet.changeQuickRedirect, false, 22690).isSupported) {
            return;
        }
        activity.callOriginal();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            Activity activity2 = (Activity) activity;
            // SDK_INT 21 is Android 5.0, so older devices skip the forced pre-draw, and any
            // Throwable it raises is swallowed here.
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    activity2.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable unused) {
                }
            }
        }
    }
}
