// Stand-in for the maker's Flutter video player plugin, renamed engine listener of a Flutter player:
// told the player's arguments and the engine's info reports.
package com.alvabex.xg_base_video_player;

import com.ss.ttvideoengine.VideoEngineInfos;

public abstract class n {
    public abstract void a(m args);

    public void onVideoEngineInfos(VideoEngineInfos infos) {
    }
}
