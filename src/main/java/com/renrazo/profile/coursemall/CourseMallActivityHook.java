/*
 * Stops a CourseMallActivity through its handleStop method. Then, when
 * EnterTransitionCrashOptimizer has a context and the device runs API 21 or later, it dispatches a
 * pre-draw pass on the window's decor view and ignores anything that pass throws. A patch proxy
 * keyed on EnterTransitionLancet's redirect can take over the whole call.
 */
package com.renrazo.profile.coursemall;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.sysoptimizer.EnterTransitionLancet;
import com.meituan.robust.PatchProxy;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class CourseMallActivityHook {

    @Insert
    @TargetClass
    public static void forcePreDraw(CourseMallActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, EnterTransitionLancet.changeQuickRedirect, false, 22690).isSupported) {
            return;
        }
        activity.handleStop();
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= 21) {
            try {
                ((Activity) activity).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

}
