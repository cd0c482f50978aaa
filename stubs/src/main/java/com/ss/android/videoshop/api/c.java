// Stand-in for the maker's video player framework (VideoShop), renamed engine factory: makes the
// video engine a player plays through.
package com.ss.android.videoshop.api;

import android.content.Context;

import com.ss.android.videoshop.c.b_2;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttvideoengine.TTVideoEngine;

public interface c {
    TTVideoEngine a(Context context, int playerType, b_2 playEntity, VideoContext videoContext);
}
