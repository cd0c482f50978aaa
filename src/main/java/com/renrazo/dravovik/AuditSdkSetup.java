/*
 * Registers two anonymous callback objects on the instance returned by bdauditsdkbase's a_2.a(),
 * to be called once per setup. The first supplies two ThreadPoolExecutors, one from f.b() and one
 * from f.a(). The second answers a set of boolean queries with fixed values or a check on the
 * device brand. It also forwards throwables under the tag "BDAuditSDKException". Each method can
 * be replaced by PatchProxy, and where it is not, b() and b(String) defer to the base class.
 */
package com.renrazo.dravovik;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.bdauditsdkbase.c;
import com.bytedance.platform.thread.f;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

public class AuditSdkSetup {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void initAuditSdk() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29756).isSupported) {
            return;
        }
        // Registered before the boolean callbacks; a() maps to f.b() and b() maps to f.a(), so the
        // two are crossed relative to their names.
        com.bytedance.bdauditsdkbase.a_2.a().a(new c() { // from class: com.renrazo.dravovik.AuditSdkSetup.1
            public ChangeQuickRedirect changeRedirect;

            @Override
            // com.bytedance.bdauditsdkbase.c
            public ThreadPoolExecutor a() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 29750);
                return proxy.isSupported ? (ThreadPoolExecutor) proxy.result : f.b();
            }

            @Override
            // com.bytedance.bdauditsdkbase.c
            public ThreadPoolExecutor b() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 29751);
                return proxy.isSupported ? (ThreadPoolExecutor) proxy.result : f.a();
            }
        });
        com.bytedance.bdauditsdkbase.a_2.a().a(new com.bytedance.bdauditsdkbase.b_2() { // from class: com.renrazo.dravovik.AuditSdkSetup.2
            public ChangeQuickRedirect changeQuickRedirect;

            // a() and a(String) always answer true whatever the input, and e() always answers
            // false.
            @Override // com.bytedance.bdauditsdkbase.b_2
            public boolean a() {
                return true;
            }

            @Override // com.bytedance.bdauditsdkbase.b_2
            public void a(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 29753).isSupported) {
                    return;
                }
                // A null throwable still reports the tag on its own, through the one-argument
                // overload, so a report is never dropped.
                if (th == null) {
                    com.bytedance.crash.d_2.a("BDAuditSDKException");
                } else {
                    com.bytedance.crash.d_2.a(th, "BDAuditSDKException");
                }
            }

            @Override // com.bytedance.bdauditsdkbase.b_2
            public boolean a(String str) {
                return true;
            }

            @Override // com.bytedance.bdauditsdkbase.b_2
            public boolean b() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29754);
                return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : super.b();
            }

            @Override // com.bytedance.bdauditsdkbase.b_2
            public void b(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 29752).isSupported) {
                    return;
                }
                super.b(str);
            }

            @Override // com.bytedance.bdauditsdkbase.b_2
            public boolean e() {
                return false;
            }

            @Override // com.bytedance.bdauditsdkbase.b_2
            public boolean c() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29755);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Build.BRAND can be null on some builds, and the null check returns false before
                // toLowerCase would throw.
                String str = Build.BRAND;
                if (str == null) {
                    return false;
                }
                // The brand is lowercased so any casing matches, for example "Google" becomes
                // "google" and gives true, while "samsung" gives false.
                String lowerCase = str.toLowerCase(Locale.getDefault());
                return TextUtils.equals(lowerCase, "google") || TextUtils.equals(lowerCase, "android");
            }
        });
    }
}
