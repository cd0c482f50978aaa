package com.bytedance.frameworks.plugin.helper;

/**
 * The process's ActivityThread, read by reflection; null when it cannot be read.
 */
public class ActivityThreadHelper {

    public static Object currentActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
