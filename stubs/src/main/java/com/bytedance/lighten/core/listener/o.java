// Stand-in for the maker's Lighten image library: receives a monitor record for each load.
package com.bytedance.lighten.core.listener;

import org.json.JSONObject;

public interface o {
    void a(boolean success, String tag, JSONObject extra);
}
