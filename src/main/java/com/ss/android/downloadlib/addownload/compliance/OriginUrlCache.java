/*
 * Remembers which new URL replaced each original download URL, in an in-memory LRU cache mirrored
 * to the SharedPreferences file sp_origin_url so the pairs survive restarts. The constructor
 * reloads every stored pair, putOriginUrl writes to both memory and disk, and removeEldestEntry
 * deletes evicted keys from disk, keeping the two in step. Lookups run forward by original URL
 * through getNewUrl or backward by new URL through getOriginUrl.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.downloadlib.addownload.model.SharedPrefsHelper;
import com.ss.android.socialbase.downloader.utils.LruCache;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class OriginUrlCache extends LruCache<String, String> {

    /**
     * volatile for the double-checked locking in getInstance; the field is public, so outside code
     * can also read it directly.
     */
    public static volatile OriginUrlCache INSTANCE = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginUrlCache getInstance() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 70984);
        if (patchResult.isSupported) {
            return (OriginUrlCache) patchResult.result;
        }
        if (INSTANCE == null) {
            synchronized (OriginUrlCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OriginUrlCache();
                }
            }
        }
        return INSTANCE;
    }

    private OriginUrlCache() {
        super(16, 16);
        SharedPreferences sharedPreferences = SharedPrefsHelper.getSharedPreferences("sp_origin_url", Context.MODE_PRIVATE);
        Map<String, ?> urlMap = sharedPreferences.getAll();

        // Values are copied with String.valueOf, so a non-string preference becomes its string
        // form; null values are skipped.
        for (String key : urlMap.keySet()) {
            if (urlMap.get(key) != null) {
                put(key, String.valueOf(urlMap.get(key)));
            }
        }
    }

    public synchronized void putOriginUrl(String originUrl, String newUrl) {
        if (PatchProxy.proxy(new Object[]{originUrl, newUrl}, this, changeQuickRedirect, false, 70982).isSupported) {
            return;
        }
        // Both URLs must be non-empty; otherwise neither memory nor disk changes.
        if (TextUtils.isEmpty(newUrl) || TextUtils.isEmpty(originUrl)) {
            return;
        }
        put(originUrl, newUrl);
        SharedPreferences sharedPreferences = SharedPrefsHelper.getSharedPreferences("sp_origin_url", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(originUrl, newUrl);
        // apply writes asynchronously, so the in-memory entry is visible before the disk copy is
        // saved.
        edit.apply();
    }

    public String getNewUrl(String originUrl) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{originUrl}, this, changeQuickRedirect, false, 70983);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Empty input returns null without touching the cache.
        if (!TextUtils.isEmpty(originUrl)) {
            return get(originUrl);
        }
        return null;
    }

    public String getOriginUrl(String newUrl) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{newUrl}, this, changeQuickRedirect, false, 70985);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (TextUtils.isEmpty(newUrl)) {
            return null;
        }
        // Linear scan over a copy of the keys; the first key in copy order whose value equals
        // newUrl wins, e.g. with a→x and b→x stored, searching x returns whichever of a and b
        // comes first.
        Set<String> keys = new LinkedHashSet<>(keySet());
        if (!keys.isEmpty()) {
            for (String key : keys) {
                if (newUrl.equals(get(key))) {
                    return key;
                }
            }
        }
        return null;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{eldest}, this, changeQuickRedirect, false, 70986);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // When the eldest entry is evicted, removes its key from sp_origin_url so the constructor
        // does not reload it. The eviction decision itself is left to LruCache.
        boolean evict = super.removeEldestEntry(eldest);
        if (evict) {
            SharedPreferences sharedPreferences = SharedPrefsHelper.getSharedPreferences("sp_origin_url", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove(eldest.getKey());
            edit.apply();
        }
        return evict;
    }
}
