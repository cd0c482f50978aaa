/*
 * Reads an Android system property by key, trying the reflective reader first and falling back to
 * the getprop shell command through SystemPropertyShell when that throws or when the enabled
 * switch is off.
 */
package com.bytedance.android.standard.tools.property;

import com.bytedance.android.standard.tools.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SystemPropertiesUtils {

    public static String getSystemProperty(final String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, null, quickRedirect, true, 541);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String value;

        if (enabled) {
            try {
                value = reflectiveReader.get(key);
            } catch (Throwable e) {
                // Any Throwable, errors included, is logged and answered from the shell instead,
                // so callers never see the failure; the result may still be null.
                Logger2.error("SystemPropertiesUtils", "android.os.SystemProperties reflect fail.", e);
                value = SystemPropertyShell.readSystemProperty(key);
            }
        } else {
            value = SystemPropertyShell.readSystemProperty(key);
        }

        return value;
    }

    /**
     * Volatile so a change made on one thread is seen by reads on others; false skips the
     * reflective reader entirely.
     */
    public static volatile boolean enabled = true;
    private static FavorView reflectiveReader;

    static {
        reflectiveReader = new FavorView();
    }


    public static ChangeQuickRedirect quickRedirect;
}
