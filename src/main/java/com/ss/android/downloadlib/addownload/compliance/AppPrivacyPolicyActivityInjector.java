/*
 * Same pre-create hook as for the app detail screen, applied to AppPrivacyPolicyActivity:
 * PatchProxy may take over and return early; otherwise callOriginal runs first, and only after it,
 * if EnterTransitionCrashOptimizer has a context, the decor view's ViewTreeObserver is made to
 * dispatch OnPreDraw.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.sysoptimizer.EnterTransitionLancet;
import com.meituan.robust.PatchProxy;

import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class AppPrivacyPolicyActivityInjector {
    @Insert
    @TargetClass
    public static void onActivityPreCreate(AppPrivacyPolicyActivity appPrivacyPolicyActivity) {
        if (PatchProxy.proxy(new Object[0], appPrivacyPolicyActivity, EnterTransitionLancet.changeQuickRedirect, false, 22690).isSupported) {
            return;
        }
        appPrivacyPolicyActivity.callOriginal();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            Activity appPrivacyPolicyActivity2 = (Activity) appPrivacyPolicyActivity;
            if (Build.VERSION.SDK_INT >= 21) {
                // The dispatch is limited to API 21 and later and wrapped in a catch-all, so a
                // failure in any pre-draw listener cannot escape the hook.
                try {
                    appPrivacyPolicyActivity2.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable unused) {
                }
            }
        }
    }
}
