// Stand-in for the maker's Lighten image library: the configuration that o.a(p) installs.
package com.bytedance.lighten.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.lighten.core.listener.c;
import com.bytedance.lighten.core.listener.o;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class p {
    public Context context;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public int decodeThreads = 1;
    public File diskCacheDir;
    public int retries;
    public boolean flagC;
    public List<?> animSchedulers = new ArrayList<>();
    public List<String> hosts = new ArrayList<>();
    public boolean flagA;
    public boolean monitorLog;
    public long maxMemoryCacheSize = 4 * 1024 * 1024;
    public o monitorListener;
    public c cacheListener;

    public static Builder a(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final p config = new p();

        Builder(Context context) {
            config.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder a(Bitmap.Config bitmapConfig) { config.bitmapConfig = bitmapConfig; return this; }

        public Builder b(int threads) { config.decodeThreads = threads; return this; }

        public Builder a(File diskCacheDir) { config.diskCacheDir = diskCacheDir; return this; }

        public Builder a(int retries) { config.retries = retries; return this; }

        public Builder c(boolean flag) { config.flagC = flag; return this; }

        public Builder a(List<?> animSchedulers) { config.animSchedulers = animSchedulers; return this; }

        public Builder a(String... hosts) { config.hosts = new ArrayList<>(Arrays.asList(hosts)); return this; }

        public Builder a(boolean flag) { config.flagA = flag; return this; }

        public Builder b(boolean monitorLog) { config.monitorLog = monitorLog; return this; }

        public Builder a(long maxMemoryCacheSize) { config.maxMemoryCacheSize = maxMemoryCacheSize; return this; }

        public Builder a(o monitorListener) { config.monitorListener = monitorListener; return this; }

        public Builder a(c cacheListener) { config.cacheListener = cacheListener; return this; }

        public p a() { return config; }
    }
}
