/*
 * Reports whether the device brand, lowercased in the default locale, is exactly "google" or
 * "android"; a null brand gives false.
 */
package com.renrazo.dravovik.hook;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

public class BrandChecker {
    public static ChangeQuickRedirect quickRedirect;

    public static boolean isGoogleBrand() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // check below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 42330);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String str = Build.BRAND;
        if (str != null) {
            String lowerCase = str.toLowerCase(Locale.getDefault());
            if (TextUtils.equals(lowerCase, "google") || TextUtils.equals(lowerCase, "android")) {
                return true;
            }
        }
        return false;
    }
}
