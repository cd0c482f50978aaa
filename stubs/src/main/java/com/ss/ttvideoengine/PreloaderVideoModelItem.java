// Stand-in for the maker's video engine: a task that preloads the head of a video given by its model.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

public class PreloaderVideoModelItem extends PreloaderItem {
    public final VideoModel mVideoModel;
    public final Resolution mResolution;
    public final long mPreloadSize;

    public PreloaderVideoModelItem(VideoModel model, Resolution resolution, long preloadSize, boolean isH265) {
        this.mVideoModel = model;
        this.mResolution = resolution;
        this.mPreloadSize = preloadSize;
    }

    public PreloaderVideoModelItem(VideoModel model, Resolution resolution, int priority, boolean isH265) {
        this(model, resolution, 0L, isH265);
        mPriorityLevel = priority;
    }

    public PreloaderVideoModelItem(VideoModel model, Resolution resolution, long preloadSize, long preloadMilliSecond,
            long preloadMilliSecondOffset, boolean isH265) {
        this(model, resolution, preloadSize, isH265);
    }

    @Override
    String taskKey() {
        VideoInfo info = mVideoModel == null ? null : mVideoModel.getVideoInfo(mResolution, false);
        return info == null ? null : info.mFileHash;
    }

    @Override
    String videoId() {
        return mVideoModel == null ? null : mVideoModel.getVideoRefStr(2);
    }
}
