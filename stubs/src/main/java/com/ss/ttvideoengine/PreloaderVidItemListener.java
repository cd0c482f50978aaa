// Stand-in for the maker's video engine: asked for the play-info API of a video id and told the
// URLs chosen.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;
import java.util.Map;

public interface PreloaderVidItemListener {
    void onUsingUrlInfos(List<VideoInfo> infos);

    String authString(String videoId, int index);

    String apiString(Map<String, String> params, String videoId, int index);
}
