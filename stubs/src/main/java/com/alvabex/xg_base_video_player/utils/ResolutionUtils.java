// Stand-in for the maker's Flutter video player plugin: a definition index from Flutter as a
// Resolution (the index is the Resolution ordinal; out of range gives Standard).
package com.alvabex.xg_base_video_player.utils;

import com.ss.ttvideoengine.Resolution;

public class ResolutionUtils {
    public static Resolution toResolution(int index) {
        Resolution[] values = Resolution.values();
        return index > 0 && index < values.length ? values[index] : Resolution.Standard;
    }
}
