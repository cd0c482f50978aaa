// Stand-in for the maker's IM SDK: its JSON helper (renamed): a(object) the object as JSON text.
package com.bytedance.im.core.internal.utils;

import com.google.gson.Gson;

public class e {
    private static final Gson GSON = new Gson();

    public static String a(Object object) {
        return GSON.toJson(object);
    }
}
