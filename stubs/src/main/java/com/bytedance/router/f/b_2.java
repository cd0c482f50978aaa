// Stand-in for the maker's router SDK: its URL helper (renamed), whose d parses a link's query.
package com.bytedance.router.f;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    /** The query parameters of url, in order (the first value of a repeated name); empty when it has none. */
    public static Map<String, String> d(String url) {
        Map<String, String> map = new LinkedHashMap<>();
        if (url == null) {
            return map;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return map;
        }
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }
}
