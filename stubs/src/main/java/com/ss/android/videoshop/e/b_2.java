// Stand-in for the maker's video player framework (VideoShop), renamed layer host: what a layer
// reaches its player through.
package com.ss.android.videoshop.e;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.videoshop.api.VideoStateInquirer;

public interface b_2 {
    /** Sends an event to the host's layers. */
    boolean a(com.ss.android.videoshop.d.i event);

    /** Runs a command on the player. */
    boolean a(com.ss.android.videoshop.a.d command);

    ViewGroup getLayerRoot();

    com.ss.android.videoshop.c.b_2 getPlayEntity();

    VideoStateInquirer getVideoStateInquirer();

    Context getContext();
}
