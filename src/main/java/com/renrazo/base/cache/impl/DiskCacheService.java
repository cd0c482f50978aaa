/*
 * Wraps the cache object returned by DefaultLruDiskCache.getInstance(). Every read, write and
 * removal first calls open() on it and then delegates, so callers need no separate open step.
 * Directory, size and limit queries go straight through without opening. Two private helpers
 * remove external-storage directories recursively and swallow any failure; one of them runs on its
 * own background thread.
 */
package com.renrazo.base.cache.impl;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.renrazo.base.cache.lru.DefaultLruDiskCache;
import com.renrazo.base.cache.util.CacheException;
import com.renrazo.base.cache.util.FileUtils;
import com.ss.android.agilelogger.ALog;

import java.io.File;

public class DiskCacheService {
    /**
     * Fetched once in the constructor and final, so every call on this service reaches the same
     * cache object.
     */
    private final DefaultLruDiskCache mLruDiskCache;

    public DiskCacheService() {
        ALog.b("DiskCacheService", "new DiskCacheService");
        this.mLruDiskCache = DefaultLruDiskCache.getInstance();
    }

    public String getDirectory() {
        return this.mLruDiskCache.getDirectory();
    }

    public long getSize() {
        return this.mLruDiskCache.getSize();
    }

    public long getMaxsize() {
        return this.mLruDiskCache.getMaxsize();
    }

    public byte[] get(String group, String key) throws CacheException {
        open();
        return this.mLruDiskCache.get(group, key);
    }

    public void removeByGroup(String group) {
        open();
        this.mLruDiskCache.removeByGroup(group);
    }

    public void remove(String key) {
        open();
        this.mLruDiskCache.remove(key);
    }

    public void put(String group, String namespace, String key, byte[] content, long dataTimestamp, long ttl, String contentType) {
        open();
        this.mLruDiskCache.put(group, namespace, key, content, dataTimestamp, ttl, contentType);
    }

    public void close() {
        this.mLruDiskCache.close();
    }

    public void open() {
        this.mLruDiskCache.open();
    }

    /**
     * Runs on a new thread named "deletedFile", so the recursive deletes stay off the caller's
     * thread, and any exception is swallowed. It deletes the external "cache" directory, then
     * "res", then the parent of "cache" if that parent is left empty.
     */
    private void deletedExternalStoragePath(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = FileUtils.getExternalStoragePath(context, "cache");
                    ALog.b("DiskCacheService", "path = " + path);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists() && file.isDirectory()) {
                            DiskCacheService.delete(file);
                        }
                        // "res" is only looked up when the "cache" path was non-empty.
                        String resPath = FileUtils.getExternalStoragePath(context, "res");
                        if (!TextUtils.isEmpty(resPath)) {
                            ALog.b("DiskCacheService", "resPath = " + resPath);
                            File resFile = new File(resPath);
                            if (resFile.exists() && resFile.isDirectory()) {
                                DiskCacheService.delete(resFile);
                            }
                        }
                        // strip the trailing separator plus "cache" to get the parent directory
                        int index = path.length() - 6;
                        // For "/x/y/cache" (length 10) index is 4, and the substring is "/x/y".
                        // For a bare "/cache" index is 0, so the check skips it rather than
                        // building an empty parent path.
                        if (path.endsWith("cache") && index > 0) {
                            String parentPath = path.substring(0, index);
                            File parent = new File(parentPath);
                            ALog.b("DiskCacheService", "parent = " + parentPath);
                            // The parent is removed only when it holds nothing, so other files
                            // stored beside "cache" are kept.
                            if (parent.exists() && parent.isDirectory() && parent.listFiles().length == 0) {
                                parent.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, "deletedFile").start();
    }

    /**
     * Runs only when external storage reports "mounted", and removes the "dravovik" directory at the
     * storage root. Failures are swallowed.
     */
    private void deleteDravovik() {
        try {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                String dravovikPath = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "dravovik";
                ALog.b("DiskCacheService", "dravovik = " + dravovikPath);
                File file = new File(dravovikPath);
                if (file.exists() && file.isDirectory()) {
                    delete(file);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete cannot remove a
     * non-empty directory. A null or empty listing goes straight to deleting the directory itself.
     * Failed deletes are ignored, so some files may remain.
     */
    private static void delete(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < files.length; i++) {
                delete(files[i]);
            }
            file.delete();
        }
    }
}
