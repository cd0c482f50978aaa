// Stand-in for the maker's video player framework (VideoShop): the state inquirer under its plain
// names.
package com.ss.android.videoshop.api;

import com.ss.ttm.player.PlaybackParams;

public interface VideoStateInquirer extends o {
    default boolean isVideoPlaying() {
        return e();
    }

    default boolean isVideoPaused() {
        return f();
    }

    default boolean isVideoPlayCompleted() {
        return h();
    }

    default int getDuration() {
        return c();
    }

    default int getCurrentPosition() {
        return d();
    }

    default PlaybackParams getPlaybackParams() {
        return m();
    }
}
