// Stand-in for the maker's Flutter video player plugin: the hooks the app sets for it (a the engine
// creator, c the preloader, f the maker of engine listeners, fetcherProvider the play-info API of a
// video id). The Flutter side cannot run here, so nothing but the app reads them.
package com.alvabex.xg_base_video_player;

import java.util.Map;

public class XgBaseVideoPlayerPlugin {
    public static VideoEngineCreator a;
    public static VideoPreloader c;
    public static h f;
    public static FetcherProvider fetcherProvider;

    public interface FetcherProvider {
        Fetcher getFetcher(String videoId);
    }

    public interface Fetcher {
        String apiForFetcher(Map<String, String> params, int index);
    }
}
