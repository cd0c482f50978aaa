/*
 * Supplies CaptureActivity's onStop behaviour. It first runs performStop, which reaches
 * Activity.onStop. Then, when EnterTransitionCrashOptimizer has a context and the API level is 21
 * or higher, it forces a pre-draw dispatch on the decor view and swallows any Throwable from it.
 * The patch proxy check can skip all of this.
 */
package com.renrazo.qrcode;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.sysoptimizer.EnterTransitionLancet;
import com.meituan.robust.PatchProxy;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class CaptureActivityHook {

    @Insert
    @TargetClass
    public static void onStopHook(CaptureActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, EnterTransitionLancet.changeQuickRedirect, false, 22690).isSupported) {
            return;
        }
        activity.performStop();
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= 21) {
            try {
                ((Activity) activity).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

}
