// Stand-in for the maker's video player framework (VideoShop), renamed state inquirer: what a
// layer or a listener may ask the player. Times in ms.
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttm.player.PlaybackParams;

public interface o {
    /** the current music-stream volume */
    float a();

    /** the highest music-stream volume */
    float b();

    /** the duration */
    int c();

    /** the current position */
    int d();

    /** playing */
    boolean e();

    /** paused */
    boolean f();

    /** released (no engine) */
    boolean g();

    /** played to the end */
    boolean h();

    /** full screen */
    boolean i();

    /** the position playback started from */
    long j();

    /** the playback speed */
    PlaybackParams m();

    /** the video context of the player's activity */
    VideoContext n();
}
