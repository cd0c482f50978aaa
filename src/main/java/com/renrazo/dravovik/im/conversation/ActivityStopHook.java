/*
 * Performs IMMainActivity's stop: it calls the platform onStop through superOnStop, then, on API
 * 21 or later with EnterTransitionCrashOptimizer holding a context, dispatches a pre-draw pass on
 * the window's decor view and ignores anything it throws.
 */
package com.renrazo.dravovik.im.conversation;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.sysoptimizer.EnterTransitionLancet;
import com.meituan.robust.PatchProxy;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class ActivityStopHook {

    @Insert("onStop")
    @TargetClass("com.renrazo.dravovik.im.conversation.IMMainActivity")
    public static void onActivityStop(IMMainActivity context) {
        // A supported PatchProxy call skips the whole stop, platform onStop included.
        if (PatchProxy.proxy(new Object[0], context, EnterTransitionLancet.changeQuickRedirect, false, 22690).isSupported) {
            return;
        }
        context.superOnStop();
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        try {
            ((Activity) context).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable th) {
        }
    }
}
