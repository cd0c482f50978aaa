// Stand-in for the maker's settings SDK: the update info (renamed a_2): a the diffs of the last update, b their timestamps, c the diffs of the update before.
package com.bytedance.news.common.settings.api.model;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class a_2 {
    public final List<JSONObject> a = new ArrayList<>();
    public final List<JSONObject> b = new ArrayList<>();
    public final List<JSONObject> c = new ArrayList<>();
}
