// Stand-in for the maker's settings SDK: reads a value out of a migration.
package com.bytedance.news.common.settings.internal;

import com.bytedance.news.common.settings.api.Migration;

public final class MigrationHelper {
    private MigrationHelper() {
    }

    public static boolean getBoolean(Migration migration, String key) {
        return migration != null && migration.getBoolean(key);
    }
}
