// Stand-in for the maker's settings SDK: SettingsManager.obtain under the renamed name e.
package com.bytedance.news.common.settings;

public final class e {
    private e() {
    }

    public static <T> T a(Class<T> type) {
        return SettingsManager.obtain(type);
    }
}
