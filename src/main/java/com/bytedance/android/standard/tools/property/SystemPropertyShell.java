/*
 * Reads a system property by running getprop with the name and returning the first line of its
 * output decoded as UTF-8.
 */
package com.bytedance.android.standard.tools.property;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class SystemPropertyShell {

    static String readSystemProperty(String propName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{propName}, null, quickRedirect, true, 466);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        BufferedReader bufReader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + propName);
            bufReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"), 1024);

            // Only the first line is returned; readLine gives null if the command printed nothing.
            String line = bufReader.readLine();
            bufReader.close();
            return line;

        } catch (IOException e) {
            // An IOException from starting the process or reading its output yields null instead
            // of propagating.
            return null;
        } finally {
            // On the success path the reader is already closed; closing again is harmless and any
            // IOException is ignored.
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException ignored) { }
            }
            if (process != null) {
                // The process is destroyed whether or not the read succeeded, so it is released on
                // every path.
                process.destroy();
            }
        }
    }

    public static ChangeQuickRedirect quickRedirect;
}
