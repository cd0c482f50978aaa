// Stand-in for the maker's video engine media data loader: the progress report of a preload task.
package com.ss.ttvideoengine;

public class DataLoaderHelper {
    public static class DataLoaderTaskProgressInfo {
        public String mKey;
        public String mVideoId;
        public long mCacheSizeFromZero;
        public long mMediaSize;
    }
}
