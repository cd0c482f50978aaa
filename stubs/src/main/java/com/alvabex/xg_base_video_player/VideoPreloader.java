// Stand-in for the maker's Flutter video player plugin: preloads the videos a Flutter page names.
package com.alvabex.xg_base_video_player;

import com.ss.ttvideoengine.model.VideoModel;

import java.util.Map;

public interface VideoPreloader {
    void preloadVideo(String videoId, String[] urls, int resolution, int priority, boolean enableSDR);

    void cancelPreload(String videoId, String[] urls, int priority);

    void preloadModel(VideoModel videoModel, int resolution, int priority, Map<Integer, String> params);

    void cancelPreloadModel(VideoModel videoModel, int resolution);
}
