// Stand-in for the maker's IM SDK: its shared Gson.
package com.bytedance.im.core.internal.utils;

import com.google.gson.Gson;

public class JsonUtils {
    public static final Gson GSON = new Gson();
}
