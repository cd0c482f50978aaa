// Stand-in for the maker's settings SDK: the meta store under its renamed name h.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class h extends MetaStore {
    private static volatile h sInstance;

    private h(Context context) {
        super(context);
    }

    public static h a(Context context) {
        if (sInstance == null) {
            synchronized (h.class) {
                if (sInstance == null) sInstance = new h(context);
            }
        }
        return sInstance;
    }

    /** getVersion */
    public int c(String key) { return getVersion(key); }

    /** setVersion */
    public void a(String key, int version) { setVersion(key, version); }

    /** isTokenChanged */
    public boolean c(String key, String token) { return isTokenChanged(key, token); }

    /** setToken */
    public void b(String key, String token) { setToken(key, token); }

    /** isMigrated */
    public boolean e(String key) { return isMigrated(key); }

    /** markMigrated */
    public void d(String key) { markMigrated(key); }
}
