/*
 * Runs the activity's onStop work in place of its own override. It always calls the real
 * super.onStop first. Then, when an optimizer context exists and the platform is API 21 or newer,
 * it forces a pre-draw dispatch on the decor view.
 */
package com.bytedance.bdturing.twiceverify;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.sysoptimizer.EnterTransitionLancet;
import com.meituan.robust.PatchProxy;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class EnterTransitionFix {

    @TargetClass(value = "com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity")
    @Insert(value = "onStop")
    public static void fixEnterTransition(TwiceVerifyWebActivity activity) {
        // A supported patch skips everything, including super.onStop.
        if (PatchProxy.proxy(new Object[0], activity, EnterTransitionLancet.changeQuickRedirect, false, 22690).isSupported) {
            return;
        }

        activity.callSuperOnStop();

        if (EnterTransitionCrashOptimizer.getContext() == null) {
            return;
        }

        Activity act = (Activity) activity;
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }

        // force a pre-draw pass on the decor view after stopping
        try {
            // Any Throwable is swallowed, so this step can never make onStop fail.
            act.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable e) {
        }
    }

}
