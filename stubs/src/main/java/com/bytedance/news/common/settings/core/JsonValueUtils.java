// Stand-in for the maker's settings SDK: reads a settings value out of the settings JSON.
package com.bytedance.news.common.settings.core;

import org.json.JSONObject;

public final class JsonValueUtils {
    private JsonValueUtils() {
    }

    /** The value under the key, or null. */
    public static Object getValue(JSONObject json, String key) {
        return json == null || key == null ? null : json.opt(key);
    }
}
