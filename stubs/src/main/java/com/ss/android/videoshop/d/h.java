// Stand-in for the maker's video player framework (VideoShop), renamed full-screen event (300): a
// whether the player is now full screen.
package com.ss.android.videoshop.d;

import com.ss.android.videoshop.event.VideoEvent;

public class h extends VideoEvent {
    public boolean a;

    public h(boolean fullScreen) {
        super(300);
        this.a = fullScreen;
    }
}
