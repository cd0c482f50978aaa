// Stand-in for the maker's video player framework (VideoShop), renamed video-info utilities: the
// stream of a play info at a definition index (Resolution ordinal - 1).
package com.ss.android.videoshop.h;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

public class c {
    public static VideoInfo a(VideoRef ref, int index) {
        if (ref == null || index < 0 || index + 1 >= Resolution.values().length) return null;
        Resolution wanted = Resolution.values()[index + 1];
        for (VideoInfo info : ref.getVideoInfoList()) {
            if (info.getResolutionType() == wanted) return info;
        }
        return null;
    }
}
