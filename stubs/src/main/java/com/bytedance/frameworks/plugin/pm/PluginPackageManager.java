// Stand-in for the maker's plugin framework package manager. No plugin is ever installed here, so
// no package is a standalone plugin or one that shares the host's resources.
package com.bytedance.frameworks.plugin.pm;

public class PluginPackageManager {
    public static boolean isStandalone(String packageName) {
        return false;
    }

    public static boolean shareResources(String packageName) {
        return false;
    }
}
