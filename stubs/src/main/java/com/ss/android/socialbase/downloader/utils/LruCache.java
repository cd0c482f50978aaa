// Stand-in for the maker's download SDK (socialbase downloader utils): a map in access order that
// drops its eldest entry once it holds more than maxSize entries.
package com.ss.android.socialbase.downloader.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruCache(int initialCapacity, int maxSize) {
        super(initialCapacity, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
