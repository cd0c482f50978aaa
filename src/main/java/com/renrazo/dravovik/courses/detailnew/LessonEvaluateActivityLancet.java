/*
 * Inserted into a LessonEvaluateActivity method through Lancet's @Insert: Origin.callVoid runs the
 * body of the method it is woven into, and then, when EnterTransitionCrashOptimizer has a context
 * and the device runs API 21 or later, a pre-draw pass is dispatched on the activity window's
 * decor view, with any throwable swallowed.
 */
package com.renrazo.dravovik.courses.detailnew;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.sysoptimizer.EnterTransitionLancet;
import com.meituan.robust.PatchProxy;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class LessonEvaluateActivityLancet {
    public LessonEvaluateActivityLancet() {
    }

    @Insert
    @TargetClass
    public static void preDrawActivity(LessonEvaluateActivity activity) {
        // A handled redirect skips both the target body and the pre-draw dispatch.
        if (!PatchProxy.proxy(new Object[0], activity, EnterTransitionLancet.changeQuickRedirect, false, 22690).isSupported) {
            me.ele.lancet.base.Origin.callVoid();
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    try {
                        ((Activity) activity).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                    } catch (Throwable ignored) {
                        // dispatching the pre-draw pass is best effort
                    }
                }
            }

        }
    }
}
