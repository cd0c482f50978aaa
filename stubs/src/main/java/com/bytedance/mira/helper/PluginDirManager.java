// Stand-in for the maker's plugin framework (Mira): where plugins live, under the app's files dir.
package com.bytedance.mira.helper;

import android.content.Context;

import com.bytedance.mira.AppContextHolder;

import java.io.File;

public class PluginDirManager {
    public static String ensureDirExists(File dir) {
        if (dir == null) return null;
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getBaseDir() {
        Context context = AppContextHolder.getAppContext();
        File base = context == null ? new File(System.getProperty("java.io.tmpdir"), "plugins") : new File(context.getFilesDir(), "plugins");
        return ensureDirExists(base);
    }

    public static String getDownloadDir() {
        return ensureDirExists(new File(getBaseDir(), "download"));
    }

    public static String getNativeLibraryDir(String pluginPkg, int versionCode) {
        return ensureDirExists(new File(new File(new File(getBaseDir(), pluginPkg), "version-" + versionCode), "lib"));
    }

    public static String getSourceFile(String pluginPkg, int versionCode) {
        File dir = new File(new File(getBaseDir(), pluginPkg), "version-" + versionCode);
        ensureDirExists(dir);
        return new File(dir, "base-1.apk").getAbsolutePath();
    }
}
