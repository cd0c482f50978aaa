/*
 * Tracks cache entries in an access-ordered map so that, once the tracked size reaches the limit,
 * the least recently used entry and its file are dropped. init replaces the inherited entity and
 * group maps, so it must run before use, and running it again discards every tracked entry. mSize,
 * mMaxsize and removeCacheFile are inherited.
 */
package com.renrazo.base.cache.lru;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.cache.util.DiskCache;
import com.renrazo.base.cache.util.Entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LruDiskCache extends DiskCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10497, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10497, new Class[0], Void.TYPE);
            return;
        }
        // Access-ordered map; the eldest entry and its file are dropped once the cache is full
        this.mEntities = new LinkedHashMap<String, Entity>(10, 0.75f, true) {
            public static ChangeQuickRedirect changeQuickRedirect;
            private static final long serialVersionUID = -2365362316950114365L;

            // LinkedHashMap calls this after each put; at most one entry goes per put, so one
            // insert can leave mSize still above mMaxsize.
            public boolean removeEldestEntry(Map.Entry<String, Entity> entry) {
                if (PatchProxy.isSupport(new Object[]{entry}, this, changeQuickRedirect, false, 10499, new Class[]{Map.Entry.class}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{entry}, this, changeQuickRedirect, false, 10499, new Class[]{Map.Entry.class}, Boolean.TYPE);
                }
                if (LruDiskCache.this.mSize >= LruDiskCache.this.mMaxsize) {
                    // The size is lowered before the file is deleted and true is returned, keeping
                    // the tracked total in step with the map.
                    LruDiskCache.this.mSize = LruDiskCache.this.mSize - entry.getValue().getSize();
                    LruDiskCache.this.evict(entry.getKey());
                    return true;
                }
                return false;
            }
        };
        this.mGroup = new HashMap<>();
    }

    private void evict(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 10498, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 10498, new Class[]{String.class}, Void.TYPE);
            return;
        }
        removeCacheFile(str);
    }
}
