/*
 * Woven into OLFlutterRouteActivity by Lancet's @Insert and @TargetClass. Unless a Robust patch
 * takes over, it calls stopBase. Then, when EnterTransitionCrashOptimizer has a context and the
 * device runs API 21 or higher, it forces a pre-draw dispatch on the window's decor view.
 */
package com.renrazo.flutter;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.sysoptimizer.EnterTransitionLancet;
import com.meituan.robust.PatchProxy;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class FlutterRouteTransitionFix {

  @Insert
  @TargetClass(value = "com.renrazo.flutter.OLFlutterRouteActivity")
  public static void forceDecorViewPreDraw(OLFlutterRouteActivity activity) {
    if (PatchProxy.proxy(new Object[0], activity, EnterTransitionLancet.changeQuickRedirect, false, 22690).isSupported) {
      return;
    }
    activity.stopBase();
    // Run a pre-draw pass on the decor view after the original method has returned
    if(EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= 21){
      // Any throwable from the window or its observer is swallowed, so the hook cannot fail the
      // activity's own call.
      try {
        ((Activity)activity).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
      }catch (Throwable ignore){}
    }
  }
}
