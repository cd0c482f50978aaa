/*
 * Deprecated static facade over PluginDirManager. Every method passes its arguments unchanged to
 * the method of the same name there and returns its String result. Before forwarding, each asks
 * PatchProxy whether changeQuickRedirect holds a replacement, and if so returns what
 * accessDispatch yields instead.
 */
package com.bytedance.frameworks.plugin.helper;

import com.bytedance.mira.helper.PluginDirManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

@Deprecated
public class PluginDirHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The null target and the true flag mark these as static calls, and no parameters means empty
     * Object and Class arrays.
     */
    public static String getBaseDir() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 4642, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 4642, new Class[0], String.class) : PluginDirManager.getBaseDir();
    }

    public static String getDownloadDir() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 4643, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 4643, new Class[0], String.class) : PluginDirManager.getDownloadDir();
    }

    /**
     * vc is boxed into an Integer for the argument array, while Integer.TYPE records it as a
     * primitive int so the lookup matches this signature.
     */
    public static String getNativeLibraryDir(String pluginPkg, int vc) {
        return PatchProxy.isSupport(new Object[]{pluginPkg, new Integer(vc)}, null, changeQuickRedirect, true, 4644, new Class[]{String.class, Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{pluginPkg, new Integer(vc)}, null, changeQuickRedirect, true, 4644, new Class[]{String.class, Integer.TYPE}, String.class) : PluginDirManager.getNativeLibraryDir(pluginPkg, vc);
    }

    public static String getSourceFile(String pluginPkg, int vc) {
        // Takes the same package name and vc pair as getNativeLibraryDir and forwards both.
        return PatchProxy.isSupport(new Object[]{pluginPkg, new Integer(vc)}, null, changeQuickRedirect, true, 4645, new Class[]{String.class, Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{pluginPkg, new Integer(vc)}, null, changeQuickRedirect, true, 4645, new Class[]{String.class, Integer.TYPE}, String.class) : PluginDirManager.getSourceFile(pluginPkg, vc);
    }

    public static String ensureDirExists(File targetDir) {
        // The File is passed through as is, and PluginDirManager decides what String comes back.
        return PatchProxy.isSupport(new Object[]{targetDir}, null, changeQuickRedirect, true, 4646, new Class[]{File.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{targetDir}, null, changeQuickRedirect, true, 4646, new Class[]{File.class}, String.class) : PluginDirManager.ensureDirExists(targetDir);
    }
}
