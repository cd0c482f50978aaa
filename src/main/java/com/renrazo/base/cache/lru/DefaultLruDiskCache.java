/*
 * Provides one shared disk cache whose directory and size limit come from the device's cache
 * storage. getInstance lazily builds it; callers must then run init, which lets the parent build
 * its maps before load picks a directory and computeSize sets it and a maximum size. Each method
 * first checks PatchProxy and, if a replacement is registered, dispatches to it and returns
 * without running its own body.
 */
package com.renrazo.base.cache.lru;

import android.content.Context;
import android.os.StatFs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.utility.FileUtils;
import com.renrazo.doraemon.CommonApplication;

public class DefaultLruDiskCache extends LruDiskCache {
    private static DefaultLruDiskCache INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mAppContext;

    /**
     * Being synchronized stops two threads from both seeing a null INSTANCE and creating two
     * caches; the constructor does not call init, so the returned cache is not yet set up.
     */
    public synchronized static DefaultLruDiskCache getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 10493, new Class[0], DefaultLruDiskCache.class)) {
            return (DefaultLruDiskCache) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 10493, new Class[0], DefaultLruDiskCache.class);
        }
        if (INSTANCE == null) {
            INSTANCE = new DefaultLruDiskCache();
        }
        return INSTANCE;
    }

    private DefaultLruDiskCache() {
        this.mAppContext = CommonApplication.getAppContext();
    }

    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10494, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10494, new Class[0], Void.TYPE);
            return;
        }
        // The parent's maps are built first, so they exist before load sets the directory and
        // size.
        super.init();
        load();
    }

    private void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10495, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10495, new Class[0], Void.TYPE);
            return;
        }
        // A null external cache directory falls back to the internal cache path.
        String externalCacheDir = FileUtils.getExternalCacheDir(this.mAppContext);
        if (externalCacheDir == null) {
            externalCacheDir = FileUtils.getCacheDirPath(this.mAppContext);
        }
        // If measuring the chosen path throws, the internal cache path is tried; a throw from that
        // second call is not caught here.
        try {
            computeSize(externalCacheDir);
        } catch (Throwable th) {
            computeSize(FileUtils.getCacheDirPath(this.mAppContext));
        }
    }

    // Max size is the free space minus a 512 KB reserve, capped at 1 GB, and at least 512 KB
    private void computeSize(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 10496, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 10496, new Class[]{String.class}, Void.TYPE);
            return;
        }
        StatFs statFs = new StatFs(str);
        // The cast to long before multiplying keeps the product of block size and block count from
        // overflowing an int.
        long blockSize = ((long) statFs.getBlockSize()) * statFs.getAvailableBlocks();
        setDirectory(str);
        // For example, 2 GB free gives 2147483648 - 524288, above the cap, so 1073741824; 300 KB
        // free gives 307200 - 524288 < 0, so 524288.
        blockSize -= 524288;
        if (blockSize > 1073741824) {
            blockSize = 1073741824;
        }
        if (blockSize <= 0) {
            blockSize = 524288;
        }
        setMaxsize(blockSize);
    }
}
