// Stand-in for the maker's video player framework (VideoShop), renamed play configer: picks the
// stream of a video model to play.
package com.ss.android.videoshop.api;

import com.bytedance.common.utility.NetworkUtils;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

public interface f {
    /** the stream to play of this play info; null lets the player choose */
    VideoInfo a(VideoRef ref);

    VideoInfo a(VideoModel model);

    /** whether to play on this network type */
    boolean a(NetworkUtils.NetworkType type);

    /** whether the play info needs refetching */
    boolean b(VideoRef ref);
}
