// Stand-in for the maker's video player framework (VideoShop): a layer event under its plain name.
package com.ss.android.videoshop.event;

public class VideoEvent extends com.ss.android.videoshop.d.i {
    public VideoEvent(int type) {
        super(type);
    }

    public int getType() {
        return a();
    }
}
