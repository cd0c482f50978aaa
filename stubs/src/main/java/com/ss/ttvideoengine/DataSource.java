// Stand-in for the maker's video engine: the source of the play-info address for a video id.
package com.ss.ttvideoengine;

import java.util.Map;

public interface DataSource {
    String apiForFetcher(Map<String, String> params, int apiVersion);
}
