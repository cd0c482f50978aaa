// Stand-in for the maker's plugin framework resource helpers: the asset paths an AssetManager holds.
package com.bytedance.frameworks.plugin.util;

import android.content.res.AssetManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ResUtil {
    public static List<String> getAssetPaths(AssetManager assets) {
        List<String> paths = new ArrayList<>();
        if (assets == null) return paths;
        try {
            Method count = AssetManager.class.getDeclaredMethod("getStringBlockCount");
            count.setAccessible(true);
            Method name = AssetManager.class.getDeclaredMethod("getCookieName", int.class);
            name.setAccessible(true);
            int n = (Integer) count.invoke(assets);
            for (int i = 1; i <= n; i++) {
                Object path = name.invoke(assets, i);
                if (path != null) paths.add(path.toString());
            }
        } catch (Throwable ignored) {
        }
        return paths;
    }

    public static String getAssetPathsStr(AssetManager assets) {
        return getAssetPaths(assets).toString();
    }
}
