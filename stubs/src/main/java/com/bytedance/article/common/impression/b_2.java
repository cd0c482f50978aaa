// Stand-in for the maker's impression SDK: a group of impressions (renamed ImpressionGroup): a() its list type, b() its key name, c() its extra JSON.
package com.bytedance.article.common.impression;

import org.json.JSONObject;

public interface b_2 {
    int a();

    String b();

    JSONObject c();
}
