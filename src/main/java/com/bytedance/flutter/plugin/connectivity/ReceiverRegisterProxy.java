/*
 * Routes calls to Context.registerReceiver through a wrapper that first lets a PatchProxy redirect
 * answer. Otherwise it tries the normal registration, and if that throws while
 * ReceiverRegisterCrashOptimizer.fixedOpen() is true, it falls back to that optimizer's own
 * registration instead of letting the exception escape.
 */
package com.bytedance.flutter.plugin.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.bytedance.sysoptimizer.ReceiverRegisterLancet;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.Skip;
import me.ele.lancet.base.annotations.TargetClass;

public class ReceiverRegisterProxy {

    @Proxy("registerReceiver")
    @Skip
    @TargetClass("android.content.Context")
    static Intent registerReceiverSafely(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{receiver, filter}, context,
                ReceiverRegisterLancet.changeQuickRedirect, false, 22710);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }

        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            // Only exceptions from registration reach here. With the fallback off, the same
            // exception is rethrown, which compiles without a throws clause because the try body
            // can only throw unchecked exceptions.
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
            }
            throw e;
        }
    }
}
