/*
 * Keeps recent ComplianceResult objects in memory, keyed by a long id derived from the download
 * URL. Callers store and drop results by URL, while lookups can use either the URL or an id
 * already computed with getResultId, so both paths rely on that one hashing step. A single lazily
 * created instance is shared process-wide, and every public method first lets PatchProxy handle
 * the call and returns its result when it does. Eviction is left to the LruCache base class.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;
import com.ss.android.socialbase.downloader.utils.LruCache;

import java.util.Map;

public class ComplianceResultCache extends LruCache<Long, ComplianceResult> {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed cache to
     * other threads.
     */
    private static volatile ComplianceResultCache INSTANCE = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ComplianceResultCache getInstance() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 70964);
        if (patchResult.isSupported) {
            return (ComplianceResultCache) patchResult.result;
        }
        if (INSTANCE == null) {
            synchronized (ComplianceResultCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ComplianceResultCache();
                }
            }
        }
        return INSTANCE;
    }

    private ComplianceResultCache() {
        super(16, 16);
    }

    public void putComplianceResult(String url, ComplianceResult result) {
        if (PatchProxy.proxy(new Object[]{url, result}, this, changeQuickRedirect, false, 70962).isSupported) {
            return;
        }
        // Null results and empty URLs are dropped without storing anything.
        if (result == null || TextUtils.isEmpty(url)) {
            return;
        }
        put(getResultId(url), result);
    }

    public static long getResultId(String url) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 70961);
        if (patchResult.isSupported) {
            return (Long) patchResult.result;
        }
        // The id is the String hashCode of the URL's MD5 hex, widened from int to long, so ids
        // only span the int range and two URLs can share an id; an empty digest maps to 0.
        String urlMd5 = DownloadUtils.md5Hex(url);
        if (TextUtils.isEmpty(urlMd5)) {
            return 0L;
        }
        return urlMd5.hashCode();
    }

    public ComplianceResult getComplianceResult(String url) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 70966);
        if (patchResult.isSupported) {
            return (ComplianceResult) patchResult.result;
        }
        return getComplianceResult(getResultId(url));
    }

    public ComplianceResult getComplianceResult(long id) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 70968);
        if (patchResult.isSupported) {
            return (ComplianceResult) patchResult.result;
        }
        return get(id);
    }

    public ComplianceResult.AuthInfo getAuthInfo(long id) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 70969);
        if (patchResult.isSupported) {
            return (ComplianceResult.AuthInfo) patchResult.result;
        }
        // Returns null when nothing is cached for the id.
        if (getComplianceResult(id) == null) {
            return null;
        }
        return getComplianceResult(id).authInfo;
    }

    public long getCId(long id) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 70967);
        if (patchResult.isSupported) {
            return (Long) patchResult.result;
        }
        // 0 is also the answer for a missing entry, so callers cannot tell an absent result from a
        // stored cId of 0.
        if (getComplianceResult(id) == null) {
            return 0L;
        }
        return getComplianceResult(id).cId;
    }

    public void removeComplianceResult(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 70965).isSupported) {
            return;
        }
        // Empty URLs are ignored, matching putComplianceResult, so no id is ever computed for them
        // on this path.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        remove(getResultId(url));
    }

    /**
     * Overridden to route through PatchProxy; without a patch it keeps the base LruCache eviction
     * rule.
     */
    @Override
    public boolean removeEldestEntry(Map.Entry<Long, ComplianceResult> eldest) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{eldest}, this, changeQuickRedirect, false, 70963);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        return super.removeEldestEntry(eldest);
    }
}
