// Stand-in for the maker's video engine: an info report of the engine's media data loader (a key
// and the cache figures the report carries).
package com.ss.ttvideoengine;

public class VideoEngineInfos {
    private String key;
    private String usingMDLPlayTaskKey;
    private long usingMDLHitCacheSize;

    public VideoEngineInfos(String key, String usingMDLPlayTaskKey, long usingMDLHitCacheSize) {
        this.key = key;
        this.usingMDLPlayTaskKey = usingMDLPlayTaskKey;
        this.usingMDLHitCacheSize = usingMDLHitCacheSize;
    }

    public String getKey() {
        return key;
    }

    public String getUsingMDLPlayTaskKey() {
        return usingMDLPlayTaskKey;
    }

    public long getUsingMDLHitCacheSize() {
        return usingMDLHitCacheSize;
    }
}
