// Stand-in for the maker's settings SDK: fetched settings data under its renamed name f: a the settings JSON, b the vid info, c the token.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class f {
    public JSONObject a;
    public JSONObject b;
    public String c;

    public f(JSONObject settings, JSONObject vidInfo, String token) {
        a = settings;
        b = vidInfo;
        c = token;
    }
}
