// Stand-in for the maker's settings SDK: the AB vids exposed so far (kept for the app log's AB version), and the settings keys read with the time of their first read.
package com.bytedance.news.common.settings.api.exposed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Exposure {
    static final Set<String> VIDS = new LinkedHashSet<>();
    static final ConcurrentHashMap<String, Long> USED_KEYS = new ConcurrentHashMap<>();

    private Exposure() {
    }

    public static void markVid(String vid) {
        if (vid == null || vid.isEmpty()) return;
        synchronized (VIDS) {
            VIDS.add(vid);
        }
    }

    public static void markKey(String key) {
        if (key != null) USED_KEYS.putIfAbsent(key, System.currentTimeMillis());
    }

    /** The exposed vids, comma separated. */
    public static String vids() {
        synchronized (VIDS) {
            StringBuilder sb = new StringBuilder();
            for (String v : VIDS) {
                if (sb.length() > 0) sb.append(',');
                sb.append(v);
            }
            return sb.toString();
        }
    }

    public static ConcurrentHashMap<String, Long> usedKeys() {
        return USED_KEYS;
    }
}
