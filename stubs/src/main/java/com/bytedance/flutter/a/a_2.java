// Stand-in for the maker's Flutter image protocol (image request, renamed): d the url, e the
// drawable name, h the callback that takes the reply map.
package com.bytedance.flutter.a;

import java.util.Map;

public class a_2 {
    public String d;
    public String e;
    public Callback h;

    public a_2(String url, String drawableName, Callback callback) {
        this.d = url;
        this.e = drawableName;
        this.h = callback;
    }

    public interface Callback {
        void a(Map<String, Object> result);
    }
}
