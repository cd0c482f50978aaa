// Stand-in for the maker's Flutter video player plugin: makes the engine a Flutter video plays through.
package com.alvabex.xg_base_video_player;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

public interface VideoEngineCreator {
    TTVideoEngine createEngine(Context context, String subtitleName);
}
