// Stand-in for the maker's Lighten image library: the entry point. a(p) installs the configuration,
// a(url | uri | resId) starts a request (r), b() is the cache, b(level) / c(n) trim it.
package com.bytedance.lighten.core;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import java.io.File;

public class o {
    private static p config;
    private static CacheManager cache;

    public static void a(p configuration) {
        config = configuration;
        cache = new CacheManager(configuration);
        // Lighten draws through Fresco: its views (SimpleDraweeView) need it initialised. Only
        // Fresco's Java modules are on the class path, so it keeps its buffers on the Java heap.
        if (!com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized()) {
            com.facebook.drawee.backends.pipeline.Fresco.initialize(configuration.context,
                    com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(configuration.context)
                            .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY)
                            .experiment().setNativeCodeDisabled(true)
                            .build());
        }
    }

    public static p config() {
        return config;
    }

    public static r a(String url) {
        return new r(url == null ? null : Uri.parse(url), 0);
    }

    public static r a(Uri uri) {
        return new r(uri, 0);
    }

    public static r a(int resId) {
        return new r(null, resId);
    }

    public static CacheManager b() {
        if (cache == null) {
            cache = new CacheManager(config != null ? config : new p());
        }
        return cache;
    }

    /** The system asks to trim memory: from TRIM_MEMORY_MODERATE up the memory cache is emptied. */
    public static void b(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            b().a();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            b().memory.trimToSize(b().memory.maxSize() / 2);
        }
    }

    /** Trims the memory cache by the given number of eighths (1 keeps seven eighths). */
    public static void c(int eighths) {
        LruCache<String, Bitmap> memory = b().memory;
        memory.trimToSize(Math.max(0, memory.size() - memory.maxSize() * eighths / 8));
    }

    /** Memory cache (bitmaps by uri) and the disk cache folder of the configuration. */
    public static class CacheManager {
        final LruCache<String, Bitmap> memory;
        final File diskDir;

        CacheManager(final p configuration) {
            int max = (int) Math.max(1, Math.min(Integer.MAX_VALUE, configuration.maxMemoryCacheSize));
            diskDir = configuration.diskCacheDir;
            memory = new LruCache<String, Bitmap>(max) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }

                @Override
                protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    if (configuration.cacheListener != null) {
                        configuration.cacheListener.d(new com.facebook.cache.common.SimpleCacheKey(key));
                    }
                }
            };
        }

        /** Empties the memory cache. */
        public void a() {
            memory.evictAll();
        }

        /** Empties the disk cache. */
        public void b() {
            File[] files = diskDir == null ? null : diskDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }

        /** Drops one uri from the memory cache. */
        public void d(Uri uri) {
            if (uri != null) {
                memory.remove(uri.toString());
            }
        }

        public Bitmap a(Uri uri) {
            return uri == null ? null : memory.get(uri.toString());
        }

        public void a(Bitmap bitmap, Uri uri) {
            if (bitmap != null && uri != null) {
                memory.put(uri.toString(), bitmap);
            }
        }

        File diskFile(Uri uri) {
            if (diskDir == null || uri == null) {
                return null;
            }
            diskDir.mkdirs();
            return new File(diskDir, Integer.toHexString(uri.toString().hashCode()));
        }
    }
}
