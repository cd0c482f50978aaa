// Stand-in for the maker's JSON helpers (JsonUtils): reads one value from a JSON text.
package com.ss.android.common.util.json;

import org.json.JSONObject;

public class JsonUtils {
    /** The value under the name as a string; "" when the text is empty, not JSON or lacks it. */
    public static String optString(String json, String name) {
        if (json == null || json.isEmpty() || name == null) return "";
        try {
            return new JSONObject(json).optString(name, "");
        } catch (Exception e) {
            return "";
        }
    }
}
