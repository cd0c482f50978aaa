// Stand-in for the maker's video engine: a task that preloads a video given only by its id (its
// play info comes from the API its listener names).
package com.ss.ttvideoengine;

public class PreloaderVidItem extends PreloaderItem {
    public final String mVideoId;
    public final Resolution mResolution;
    public final long mPreloadSize;
    public boolean mHttpsEnable;
    public int mApiVersion;
    public PreloaderVidItemListener mListener;

    public PreloaderVidItem(String videoId, Resolution resolution, long preloadSize, boolean isH265) {
        this.mVideoId = videoId;
        this.mResolution = resolution;
        this.mPreloadSize = preloadSize;
    }

    @Override
    String taskKey() {
        return mVideoId;
    }

    @Override
    String videoId() {
        return mVideoId;
    }
}
