// Stand-in for the maker's Lighten image library: the monitor listener under the name the older
// image loader (ezimageloader) writes; it receives a monitor record for each load, as o does.
package com.bytedance.lighten.core.listener;

import org.json.JSONObject;

public interface n {
    void a(boolean success, String tag, JSONObject extra);
}
