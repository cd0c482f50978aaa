// Stand-in for the maker's network SDK (TTNet): its app-wide configuration holder.
package com.bytedance.ttnet.config;

public class AppConfig {
    private static volatile AppConfig sInstance;

    public static AppConfig getInstance() {
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                if (sInstance == null) {
                    sInstance = new AppConfig();
                }
            }
        }
        return sInstance;
    }
}
