// Stand-in for the maker's video engine: a task that preloads the head of a video given by its URLs.
package com.ss.ttvideoengine;

public class PreloaderURLItem extends PreloaderItem {
    public final String mKey;
    public final String mVideoId;
    public final long mPreloadSize;
    public final String[] mUrls;

    public PreloaderURLItem(String key, String videoId, long preloadSize, String[] urls) {
        this.mKey = key;
        this.mVideoId = videoId;
        this.mPreloadSize = preloadSize;
        this.mUrls = urls;
    }

    @Override
    String taskKey() {
        return mKey;
    }

    @Override
    String videoId() {
        return mVideoId;
    }
}
