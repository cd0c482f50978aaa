// Stand-in for the maker's Lighten image library: the loader's cache hook. a(key) drops the image
// the key names from the memory cache.
package com.bytedance.lighten.loader;

import android.net.Uri;

import com.bytedance.lighten.core.o;
import com.facebook.cache.common.CacheKey;

public class l {
    private static final l INSTANCE = new l();

    public static l a() {
        return INSTANCE;
    }

    public void a(CacheKey key) {
        if (key != null) {
            o.b().d(Uri.parse(key.getUriString()));
        }
    }
}
